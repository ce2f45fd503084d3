package com.braletec.mobile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.braletec.mobile.utils.AppConfigFactory;
import com.braletec.mobile.utils.Utils;
import com.braletec.mobile.utils.Vars;

import java.util.Arrays;

/**
 * Foreground service that, while self-protection is on, covers the system settings and the package
 * installers with the restricted-app screen, so the app can't be removed or stripped of its
 * permissions.
 */
public class SelfProtectionSupportService extends Service {
    /**
     * How far back the usage events are read to find the app in front.
     */
    private static final long LOOK_BACK_MS = 24L * 3600L * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkForegroundApp();
            handler.postDelayed(this, Vars.SELF_PROTECTION_SUPPORT_CHECK_INTERVAL_MS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(Vars.NOTIFICATIONS_CHANNEL_ID_SELF_PROTECTION_SUPPORT,
                getString(R.string.self_protection_support_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, Vars.NOTIFICATIONS_CHANNEL_ID_SELF_PROTECTION_SUPPORT)
                .setContentTitle(getString(R.string.self_protection_support_notification_title))
                .setSmallIcon(R.drawable.comp_spin_stat_ok)
                .setOngoing(true)
                .build();
        startForeground(Vars.NOTIFICATION_ID_SELF_PROTECTION_SUPPORT, notification);
        handler.postDelayed(check, Vars.SELF_PROTECTION_SUPPORT_CHECK_INTERVAL_MS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void checkForegroundApp() {
        if (!AppConfigFactory.getInstance().isSelfProtectionEnabled()) {
            return;
        }
        String pkg = getForegroundPackage();
        if (pkg != null && isRestricted(pkg)) {
            startActivity(RestrictedAppActivity.newTaskWithReasonAndExcludedFromRecents(this, Utils.BLOCK_REASON_ALWAYS));
        }
    }

    /**
     * The package of the last activity resumed, or null.
     */
    private String getForegroundPackage() {
        UsageStatsManager usm = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = usm.queryEvents(now - LOOK_BACK_MS, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String pkg = null;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                pkg = event.getPackageName();
            }
        }
        return pkg;
    }

    /**
     * The system settings and the package installers that Vars names; not the MIUI home screen.
     */
    private static boolean isRestricted(String pkg) {
        return Arrays.asList(Vars.SETTINGS_PACKAGE_NAME, Vars.SETTINGS_PACKAGE_NAME_LENOVO,
                Vars.PACKAGE_INSTALLER1_PACKAGE_NAME, Vars.PACKAGE_INSTALLER2_PACKAGE_NAME,
                Vars.PACKAGE_INSTALLER_MI_PACKAGE_NAME, Vars.PACKAGE_INSTALLER_MI_PACKAGE_NAME2,
                Vars.PACKAGE_INSTALLER_HUAWEI_SYSTEM_MANAGER).contains(pkg);
    }
}
