/*
 * Checks UsageStatsEx against a Robolectric package manager and usage-event log built in setUp.
 * Packages are installed with chosen version names and intent filters, and foreground activity is
 * recorded as timed events relative to T0. One test sums foreground time per app inside the window
 * T0..TILL. One lists installed apps with and without the all flag, and one formats the raw event
 * log for one package or for all.
 */
package com.braletec.mobile.utils;

import static android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED;
import static android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED;
import static android.app.usage.UsageEvents.Event.ACTIVITY_STOPPED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.braletec.mobile.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class UsageStatsExTest {
    /**
     * T0 is an hour before now and all times are offsets from it, so the expected strings hold
     * whatever the clock; TILL is ten minutes (600 000 ms) after T0.
     */
    private static final long T0 = System.currentTimeMillis() - 3600000;
    private static final long TILL = T0 + 600000;

    private final ShadowPackageManager spm = shadowOf(App.getContext().getPackageManager());

    private static IntentFilter filter(String action, String category, String scheme) {
        IntentFilter f = new IntentFilter(action);
        f.addCategory(category);
        if (scheme != null) {
            f.addDataScheme(scheme);
        }
        return f;
    }

    private static final IntentFilter LAUNCHABLE = filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
    private static final IntentFilter HOME = filter(Intent.ACTION_MAIN, Intent.CATEGORY_HOME, null);
    private static final IntentFilter WEB = filter(Intent.ACTION_VIEW, Intent.CATEGORY_BROWSABLE, "http");

    private void install(String pkg, String ver, IntentFilter... filters) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionName = ver;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = "App " + pkg;
        spm.installPackage(pi);
        // Each package gets one activity, pkg.Main, carrying all its filters; a package installed
        // with no filters has no launchable intent.
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        spm.addActivityIfNotPresent(c);
        for (IntentFilter f : filters) {
            spm.addIntentFilterForActivity(c, f);
        }
    }

    private void event(String pkg, String cls, long ts, int type) {
        UsageStatsManager usm = (UsageStatsManager) App.getContext().getSystemService(Context.USAGE_STATS_SERVICE);
        ShadowUsageStatsManager s = shadowOf(usm);
        s.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setClass(cls)
                .setTimeStamp(ts).setEventType(type).build());
    }

    private void session(String pkg, long from, long till) {
        // from and till are seconds after T0, and till 0 leaves the session open. For example
        // session("com.a", 10, 50) gives RESUMED at T0+10000, PAUSED at T0+50000 and STOPPED 1 ms
        // later.
        event(pkg, pkg + ".Main", T0 + from * 1000, ACTIVITY_RESUMED);
        if (till > 0) {
            event(pkg, pkg + ".Main", T0 + till * 1000, ACTIVITY_PAUSED);
            event(pkg, pkg + ".Main", T0 + till * 1000 + 1, ACTIVITY_STOPPED);
        }
    }

    @Before
    public void setUp() {
        install("com.early", "1");
        install("com.a", "2.10.4 (build 77)", LAUNCHABLE);
        install("com.b", "1.2 beta");
        install("com.open", "1");
        install("com.home", "1", HOME);
        install(Vars.CHROME_PACKAGE_NAME, "123456789012345678", LAUNCHABLE, WEB);
        install("com.otherbrowser", "1", LAUNCHABLE, WEB);

        // com.early begins 300 s before T0 and ends 15 s after it, so only 15000 ms are counted
        // and its first-seen is clamped to T0 (expected "15000 1 0 15000").
        session("com.early", -300, 15);
        session("com.a", 10, 50);
        // com.gone has events but no installed package, and it is absent from the expected usage.
        session("com.gone", 20, 60);
        // Two activities of com.a overlap between 100 s and 120 s, and they count as 20 s, not 30
        // s. With the 40 s session from 10 s to 50 s that gives 60000 ms over 2 uses, first seen
        // at 10 s and last seen at 120 s.
        event("com.a", "com.a.Main", T0 + 100000, ACTIVITY_RESUMED);
        event("com.a", "com.a.Second", T0 + 105000, ACTIVITY_RESUMED);
        event("com.a", "com.a.Main", T0 + 110000, ACTIVITY_PAUSED);
        event("com.a", "com.a.Second", T0 + 120000, ACTIVITY_PAUSED);
        // A null class and an event type with no named constant here (logged as EVENT_12) don't
        // break com.b's session: 130 s to 160 s counts as 30000 ms.
        event("com.b", null, T0 + 130000, ACTIVITY_RESUMED);
        event("com.b", null, T0 + 150000, 12);
        event("com.b", null, T0 + 160000, ACTIVITY_PAUSED);
        // The home app and the app's own package both have sessions, yet neither appears in the
        // expected usage.
        session("com.home", 200, 300);
        session(App.getContext().getPackageName(), 310, 400);
        // com.open never pauses, so it counts up to TILL: 540 s to 600 s gives 60000 ms and a
        // last-seen of 600000.
        session("com.open", 540, 0);
    }

    @Test
    public void usageCountsForegroundTimeInsideTheWindow() {
        List<UsageStatsEx.AppUsageItem> items = new ArrayList<>();
        new UsageStatsEx().getStats3(items, T0, TILL, 0);

        StringBuilder sb = new StringBuilder();
        for (UsageStatsEx.AppUsageItem it : items) {
            sb.append(it.getAppName()).append(' ').append(it.getTimeElapsed()).append(' ').append(it.getCount())
                    .append(' ').append(it.getFirstSeen() - T0).append(' ').append(it.getLastSeen() - T0).append('\n');
        }
        // Each line holds the label, foreground ms, count, and first and last seen as ms after T0.
        assertEquals("App com.early 15000 1 0 15000\n"
                + "App com.a 60000 2 10000 120000\n"
                + "App com.b 30000 1 130000 160000\n"
                + "App com.open 60000 1 540000 600000\n", sb.toString());
    }

    private String installed(boolean all) {
        // The TreeSet sorts the lines and drops duplicates, so the order the method returns items
        // in doesn't matter.
        Set<String> lines = new TreeSet<>();
        for (UsageStatsEx.AppInstalledItem it : new UsageStatsEx().getInstalledApps2(all)) {
            lines.add(it.getPackageName() + " " + it.getAppVer() + " " + it.isHasIntent());
        }
        return String.join("\n", lines);
    }

    @Test
    public void installedAppsLeaveOutOwnLauncherAndUnknownBrowsers() {
        // Without all, only launchable apps are listed: com.a and Vars.CHROME_PACKAGE_NAME;
        // com.otherbrowser is launchable too but left out. Version names are shortened: "2.10.4
        // (build 77)" gives "2.10.4" and the 18-digit version keeps its first 16 digits, while
        // "1.2 beta" stays whole. With all, the filterless packages join with hasIntent false;
        // com.home and com.otherbrowser are still absent, and so is the app's own package.
        assertEquals("com.a 2.10.4 true\ncom.android.chrome 1234567890123456 true", installed(false));
        assertEquals("com.a 2.10.4 true\ncom.android.chrome 1234567890123456 true\ncom.b 1.2 beta false\n"
                + "com.early 1 false\ncom.open 1 false", installed(true));
    }

    @Test
    public void logListsEventsOfOnePackageOrAll() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        List<String> lines = new ArrayList<>();
        UsageStatsEx ex = new UsageStatsEx();

        // Surrounding spaces don't stop " com.b " from matching, and the event exactly at the
        // start time is listed; a null class prints as "null".
        ex.getLogInfo(lines, T0 + 130000, TILL, " com.b ");
        assertEquals(sdf.format(T0 + 130000) + " ACTIVITY_RESUMED com.b null\n"
                + sdf.format(T0 + 150000) + " EVENT_12 com.b null\n"
                + sdf.format(T0 + 160000) + " ACTIVITY_PAUSED com.b null", String.join("\n", lines));

        // An empty filter lists every package. The 130001 end takes in the event at T0+130000, and
        // only the three new lines are expected, so the earlier lines must not remain in the list.
        ex.getLogInfo(lines, T0 + 110000, T0 + 130001, "");
        assertEquals(sdf.format(T0 + 110000) + " ACTIVITY_PAUSED com.a com.a.Main\n"
                + sdf.format(T0 + 120000) + " ACTIVITY_PAUSED com.a com.a.Second\n"
                + sdf.format(T0 + 130000) + " ACTIVITY_RESUMED com.b null", String.join("\n", lines));
    }
}
