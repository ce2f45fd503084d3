/*
 * Rebuilds per-app foreground time from the platform's usage event stream, and lists installed
 * apps with shortened version strings. getStats3 clears the shared usageMap and orderedPkgs, then
 * replays resume and pause/stop events through handleEventStart and handleEventStop into
 * AppUsageItem records. It then closes any span still open and reports only items with positive
 * elapsed time. getAutoMargin first measures how far before the window to start reading, so an app
 * already in the foreground at timeFrom is picked up. getLogInfo writes raw events out as text,
 * and getInstalledApps2 builds AppInstalledItem entries from the package manager.
 */
package com.braletec.mobile.utils;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.braletec.mobile.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UsageStatsEx {
    private static final String TAG = "BENAPP";

    private UsageStatsManager usageStatsManager;
    private PackageManager packageManager;

    public UsageStatsEx() {
        this(null);
    }

    /**
     * A null manager falls back to the system usage stats service. The package manager always
     * comes from the application context, and getAppName uses it for its label lookups.
     */
    public UsageStatsEx(UsageStatsManager usageStatsManager) {
        Context ctx = App.getContext();

        if (usageStatsManager == null) {
            this.usageStatsManager = (UsageStatsManager) ctx.getSystemService(Context.USAGE_STATS_SERVICE);
        } else {
            this.usageStatsManager = usageStatsManager;
        }

        this.packageManager = ctx.getPackageManager();

        usageMap = new HashMap<>();
        orderedPkgs = new LinkedHashSet<>();
    }

    /**
     * Turns event type constants into readable names for getLogInfo lines. Any type not listed
     * becomes "EVENT_" plus its number, so a type of 99 gives "EVENT_99".
     */
    private String getEventName(int eventType) {
        switch (eventType) {
            case UsageEvents.Event.NONE: return "NONE";
            case UsageEvents.Event.ACTIVITY_RESUMED: return "ACTIVITY_RESUMED";
            case UsageEvents.Event.ACTIVITY_PAUSED: return "ACTIVITY_PAUSED";
            case UsageEvents.Event.ACTIVITY_STOPPED: return "ACTIVITY_STOPPED";
            case UsageEvents.Event.CONFIGURATION_CHANGE: return "CONFIGURATION_CHANGE";
            case UsageEvents.Event.USER_INTERACTION: return "USER_INTERACTION";
            case UsageEvents.Event.SHORTCUT_INVOCATION: return "SHORTCUT_INVOCATION";
            case UsageEvents.Event.STANDBY_BUCKET_CHANGED: return "STANDBY_BUCKET_CHANGED";
            case UsageEvents.Event.SCREEN_INTERACTIVE: return "SCREEN_INTERACTIVE";
            case UsageEvents.Event.SCREEN_NON_INTERACTIVE: return "SCREEN_NON_INTERACTIVE";
            case UsageEvents.Event.KEYGUARD_SHOWN: return "KEYGUARD_SHOWN";
            case UsageEvents.Event.KEYGUARD_HIDDEN: return "KEYGUARD_HIDDEN";
            case UsageEvents.Event.FOREGROUND_SERVICE_START: return "FOREGROUND_SERVICE_START";
            case UsageEvents.Event.FOREGROUND_SERVICE_STOP: return "FOREGROUND_SERVICE_STOP";
            case UsageEvents.Event.DEVICE_SHUTDOWN: return "DEVICE_SHUTDOWN";
            case UsageEvents.Event.DEVICE_STARTUP: return "DEVICE_STARTUP";
            default: return "EVENT_" + eventType;
        }
    }

    private String getEventDesc(int eventType) {
        return "";
    }

    /**
     * Returns the label users see for an installed package. It returns "" when the package is not
     * found or when the label lookup or the String cast throws. handleEventStart treats "" as a
     * reason to ignore the package.
     */
    public String getAppName(String pkgName) {
        String result = "";
        PackageManager pm = packageManager;
        ApplicationInfo ai = null;

        try {
            ai = pm.getApplicationInfo( pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ai = null;
        }

        try {
            result = (String) (ai != null ? pm.getApplicationLabel(ai) : "");
        } catch (Exception ex) {
            result = "";
        }

        return result;
    }

    /**
     * Adds up foreground time for one package across resume and stop events. A startTs above zero
     * marks an open span, and classNames holds the activities resumed in that span, so the span
     * closes only when the last of them stops. Example: resume A at 1000, resume B at 1500
     * (startTs stays 1000), pause A at 1600 leaves {B}, then pause B at 2000 empties the set, adds
     * 1000 to timeElapsed and sets count to 1.
     */
    public class AppUsageItem {
        String packageName;
        String appName;
        long startTs;
        long firstSeen;
        long lastSeen;
        long timeElapsed;

        /**
         * Each closed span's length is divided by this value. With the default of 1, timeElapsed
         * stays in event timestamp units, which toString treats as milliseconds.
         */
        long timeDivider = 1;

        int count;

        /**
         * Ordered set, so a class resumed twice is held once and a single stop removes it.
         */
        Set<String> classNames;

        /**
         * The first activity is recorded here, but startTs stays 0 until eventStart runs, which
         * handleEventStart does right after construction.
         */
        public AppUsageItem(String packageName, String activityName, String appName) {

            this.classNames = new LinkedHashSet<>();

            this.packageName = packageName;
            this.classNames.add(activityName == null ? "" : activityName);
            this.appName = appName;

        }

        public String getPackageName() {
            return packageName;
        }

        public String getAppName() {
            return appName;
        }

        public long getFirstSeen() {
            return firstSeen;
        }

        public long getLastSeen() {
            return lastSeen;
        }

        public long getTimeElapsed() {
            return timeElapsed;
        }

        public int getCount() {
            return count;
        }

        /**
         * firstSeen keeps the earliest start, with 0 meaning unset. A start while a span is
         * already open only adds the class and keeps the original startTs, so overlapping
         * activities are timed once.
         */
        public void eventStart(String className, long timeStamp) {
            if (className == null) {
                className = "";
            }

            this.classNames.add(className);

            if (this.firstSeen == 0 || this.firstSeen > timeStamp) {
                this.firstSeen = timeStamp;
            }

            if (this.startTs <= 0) {
                this.startTs = timeStamp;  // new start event
            }
        }

        /**
         * Closes the open span no matter which activities are still listed; getStats3 uses it at
         * the end for apps still in the foreground. It does nothing when no span is open, and a
         * span of zero or negative length adds neither time nor a count.
         */
        public void eventStopForce(long timeStamp) {
            if (this.startTs == 0) {
                return;
            }

            if (this.lastSeen == 0 || this.lastSeen < timeStamp) {
                this.lastSeen = timeStamp;
            }

            this.classNames.clear();
            long timeDelta = (timeStamp - this.startTs) / timeDivider;
            if (timeDelta > 0) {
                this.timeElapsed += timeDelta;
                this.count++;
            }

            this.startTs = 0;
        }

        /**
         * Removes one activity and closes the span only when none remain. A stop while no span is
         * open (startTs 0) is ignored, so stops for an app never resumed in the replay are
         * dropped. Passing increaseCount as false lets a span be split without counting an extra
         * session.
         */
        public void eventStop(String className, long timeStamp, boolean increaseCount) {
            if (className == null) {
                className = "";
            }

            if (this.startTs == 0) {
                return;
            }

            if (this.lastSeen == 0 || this.lastSeen < timeStamp) {
                this.lastSeen = timeStamp;
            }

            if (this.classNames.contains(className)) {
                this.classNames.remove(className);
            }

            if (this.classNames.size() <= 0) {
                // Example: startTs 10000, stop at 70000 and divider 1 add 60000. A stop at or
                // before startTs adds nothing and leaves count unchanged, but still ends the span.
                long timeDelta = (timeStamp - this.startTs) / timeDivider;
                if (timeDelta > 0) {
                    this.timeElapsed += timeDelta;
                    if (increaseCount) {
                        this.count++;
                    }
                }

                this.startTs = 0;  // mean that event was stopped
            }
        }

        /**
         * Ends the current span at timeStamp without counting it, switches the divider, and
         * reopens at the same instant, so each part of the time is divided by the divider in force
         * then. The first step only closes the span if className was the last open activity.
         */
        public void setTimeDivider(String className, long timeStamp, long value) {
            this.eventStop(className, timeStamp, false);
            this.timeDivider = value;
            this.eventStart(className, timeStamp);
        }

        public boolean isStarted() {
            return this.startTs > 0;
        }

        @Override
        public String toString() {
            // Elapsed time is shown as whole seconds by dividing by 1000, so 61500 gives 61sec.
            return Utils.sl(appName, 20)
                    + " (" + Utils.sl(packageName, 20)
                    + ") first:" + Utils.df(firstSeen)
                    + " last:" + Utils.df(lastSeen)
                    + ", count:" + count
                    + ", elapsed:" + (timeElapsed / 1000L) + "sec";
        }
    }

    /**
     * Only getStats3 fills these, under this object's lock. orderedPkgs keeps packages in order of
     * first resume, and the report follows that order.
     */
    Map<String, AppUsageItem> usageMap;
    Set<String> orderedPkgs;

    /**
     * Creates an item on a package's first resume. Packages whose label comes back empty are
     * skipped entirely, so their later stops also find no item in handleEventStop.
     */
    private void handleEventStart(String packageName, String className, long timeStamp) {
        AppUsageItem ui = usageMap.get(packageName);

        if (ui == null) {
            String appName = getAppName(packageName);
            if (appName == null || appName.length() < 1) {
                return;
            }

            ui = new AppUsageItem(packageName, className, getAppName(packageName));
            usageMap.put(packageName, ui);
            this.orderedPkgs.add(packageName);

        }
        ui.eventStart(className, timeStamp);
    }

    /**
     * Stops for packages with no item are ignored. Each completed span counts as one session.
     */
    private void handleEventStop(String packageName, String className, long timeStamp) {
        AppUsageItem ui = usageMap.get(packageName);

        if (ui == null) {
            return;
        }

        ui.eventStop(className, timeStamp, true);

    }

    /**
     * Converts hours to milliseconds, so 2 gives 7200000.
     */
    public long getSafeMargin(long hours) {
        return hours * 3600000;
    }

    // Looks back in doubling steps of hours until an activity resume is found.
    private long getAutoMargin(long timeFrom) {
        // Tries windows of 1, 2, 4, 8 and 16 hours before timeFrom and returns the first margin
        // whose window holds any ACTIVITY_RESUMED. Each pass queries the whole larger window
        // again. If none match, the loop exits with margin at 32, so the result is 32 hours
        // (115200000 ms).
        long margin = 1;

        UsageEvents.Event event = new UsageEvents.Event();
        for (; margin <= 16; margin = margin * 2) {
            long queryFrom = timeFrom - getSafeMargin(margin);
            long queryTill = timeFrom;

            UsageEvents usageEvents = this.usageStatsManager.queryEvents(queryFrom, queryTill);

            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                int retType =  event.getEventType();

                if ( retType == UsageEvents.Event.ACTIVITY_RESUMED) {
                    return getSafeMargin(margin);
                }

            }
        }

        return getSafeMargin(margin);  // nothing found
    }

    /**
     * Adds to aUsageItems without clearing it. Event times are clamped into [timeFrom, timeTill]
     * before serverTimeDif is added, so an app resumed inside the margin is timed from timeFrom.
     * Example: resume 10 minutes before timeFrom and pause 5 minutes after it counts as 5 minutes.
     */
    public void getStats3(List<AppUsageItem> aUsageItems, long timeFrom, long timeTill, long serverTimeDif) {

        if (this.usageStatsManager == null) {
            return;
        }

        KnownApps knownApps =  KnownApps.getInstance();

        // The margin probe runs its queries before the lock is taken.
        long margin = getAutoMargin(timeFrom);

        UsageEvents.Event event = null;

        // The lock stops another caller from clearing usageMap and orderedPkgs partway through a
        // replay.
        synchronized (this) {
            usageMap.clear();
            orderedPkgs.clear();
            UsageEvents usageEvents = this.usageStatsManager.queryEvents(timeFrom - margin, timeTill);

            event = new UsageEvents.Event();
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);

                int retType =  event.getEventType();

                boolean isResumed = false;
                if (retType == UsageEvents.Event.ACTIVITY_RESUMED) {
                    isResumed = true;
                }
                boolean isInactive = false;
                if (retType == UsageEvents.Event.ACTIVITY_STOPPED
                        || retType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    isInactive = true;
                }

                if (isResumed || isInactive) {
                    String packageName = event.getPackageName();
                    String className = event.getClassName();

                    PkgClazz it = new PkgClazz(packageName, className);
                    // Events are skipped for packages where knownApps.amI is true and for
                    // activities matched by isLauncher, so such activities never open or close a
                    // span.
                    if (knownApps.amI(packageName) || knownApps.isLauncher(it)) {
                        continue;
                    }

                    long et = event.getTimeStamp();
                    if (et < timeFrom) {
                        et = timeFrom;
                    }
                    if (et > timeTill) {
                        et = timeTill;
                    }

                    if (isResumed) {
                        handleEventStart(packageName, className, et + serverTimeDif);
                    } else if (isInactive) {
                        handleEventStop(packageName, className, et + serverTimeDif);
                    }

                    // The event past timeTill has already been applied, clamped to timeTill,
                    // before the replay stops, so all later events are ignored.
                    if (event.getTimeStamp() > timeTill) {
                        break;
                    }
                }
            }

            // Spans still open are closed at the current time, capped at timeTill, with the same
            // serverTimeDif shift that recorded events got.
            for (String prcKey: this.orderedPkgs) {
                AppUsageItem item = usageMap.get(prcKey);

                if (item.isStarted()) {
                    long currentTs = System.currentTimeMillis();
                    if (currentTs >= timeTill) {
                        currentTs = timeTill;
                    }

                    item.eventStopForce(currentTs + serverTimeDif);
                }

                // Items with no elapsed time are left out, for example one whose only span started
                // and ended at the clamped timeFrom.
                if (item.getTimeElapsed() <= 0) {
                    continue;
                }

                aUsageItems.add(item);
            }
        }
    }

    /**
     * Clears aList first, even when no manager is available. A null or blank packageName lists
     * every event in [timeFrom, timeTill]; otherwise only events of that trimmed package are
     * listed. Each line holds the local time with milliseconds, the event name, the package and
     * the class.
     */
    public void getLogInfo(List<String> aList, long timeFrom, long timeTill, String packageName) {
        aList.clear();

        if (this.usageStatsManager == null) {
            return;
        }

        SimpleDateFormat sdfLog = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        UsageEvents.Event event = null;

        packageName = (packageName == null) ? null : packageName.trim();
        boolean isTestMode = (packageName == null || packageName.length() <= 0);

        synchronized (this) {
            UsageEvents usageEvents = this.usageStatsManager.queryEvents(timeFrom, timeTill);

            event = new UsageEvents.Event();

            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);

                if (!isTestMode && !packageName.equals(event.getPackageName())) {
                    continue;
                }

                aList.add(sdfLog.format(event.getTimeStamp()) + " " + getEventName(event.getEventType())
                        + " " + event.getPackageName() + " " + event.getClassName());
            }

        }
    }

    /**
     * Null or empty input gives "empty". If the first space is at index 5 or later, only the text
     * before it is kept, so "1.2.3 (beta)" gives "1.2.3". A space at index 1 to 4 is kept, so "v2
     * build" stays whole. The result is then cut to MAX_SEND_APP_VER_LEN characters.
     */
    private String trimAppVer(String appVer) {
        if (appVer == null || appVer.length() < 1) {
            return "empty";
        }

        int pos = appVer.indexOf(' ');
        if (pos > 0) {
            if (pos >= 5) {
                appVer = appVer.substring(0, pos);
            }

            if (appVer.length() > MAX_SEND_APP_VER_LEN) {
                appVer = appVer.substring(0, MAX_SEND_APP_VER_LEN);
            }
        } else {
            if (appVer.length() > MAX_SEND_APP_VER_LEN) {
                appVer = appVer.substring(0, MAX_SEND_APP_VER_LEN);
            }
        }

        return appVer;
    }

    private static final int MAX_SEND_APP_VER_LEN = 16;

    /**
     * Skips packages that KnownApps whitelists and browsers it does not list as known. Unless
     * showAllApps is set, only apps with a launch intent are kept. An app whose label fails to
     * load is dropped. Missing package info gives the version "null", while a null versionName
     * becomes "empty" through trimAppVer. firstInstallTime is passed as 0.
     */
    public List<AppInstalledItem> getInstalledApps2(boolean showAllApps) {

        long currentTs = System.currentTimeMillis();
        List<AppInstalledItem> retList = new ArrayList<AppInstalledItem>();

        KnownApps ka = KnownApps.getInstance();

        List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo app: installedApps) {

            PkgClazz it = new PkgClazz(app.packageName, app.className);

            if (ka.isWhiteListed(it, true)
                    || (ka.isBrowser(it) && !ka.isKnownBrowser(it))) {
                continue;
            }

            Intent launchIntent = packageManager.getLaunchIntentForPackage(app.packageName);
            PackageInfo pkgInfo = null;

            try {
                pkgInfo = packageManager.getPackageInfo( app.packageName, 0);
            } catch (PackageManager.NameNotFoundException ex) {
                pkgInfo = null;
            }

            if (!showAllApps && launchIntent == null) {
                continue;
            }

            CharSequence appName = "";
            try {
                appName = app.loadLabel(packageManager);
            } catch (Exception ex) {
                continue;
            }

            boolean isSystem = ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            boolean isGame = ((app.flags & ApplicationInfo.FLAG_IS_GAME) != 0);

            String appVer = (pkgInfo == null ? "null" : pkgInfo.versionName);

            if (pkgInfo != null) {
                appVer = trimAppVer(appVer);
            }

            AppInstalledItem item = new AppInstalledItem(app.packageName, (appName==null ? "" : appName.toString()),
                    appVer, app.flags, 0, isSystem, isGame, (launchIntent != null));

            retList.add(item);
        }

        return retList;
    }

    /**
     * Null package and app names become "", and a null version becomes "null", so none of the
     * String getters return null.
     */
    public static class AppInstalledItem {
        String packageName;
        String appName;
        String appVer;
        int flags;
        long firstInstallTime;
        boolean isSystem;
        boolean isGame;
        boolean hasIntent;

        public AppInstalledItem(String packageName, String appName,
                                String appVer, int flags, long firstInstallTime,
                                boolean isSystem, boolean isGame, boolean hasIntent) {
            this.packageName = (packageName == null) ? "" : packageName;
            this.appName = (appName == null) ? "" : appName;
            this.appVer = (appVer == null ? "null" : appVer);
            this.flags = flags;
            this.firstInstallTime = firstInstallTime;
            this.isSystem = isSystem;
            this.isGame = isGame;
            this.hasIntent = hasIntent;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppVer() {
            return appVer;
        }

        public int getFlags() {
            return flags;
        }

        public long getFirstInstallTime() {
            return firstInstallTime;
        }

        public boolean isSystem() {
            return isSystem;
        }

        public boolean isGame() {
            return isGame;
        }

        public boolean isHasIntent() {
            return hasIntent;
        }
    }

}
