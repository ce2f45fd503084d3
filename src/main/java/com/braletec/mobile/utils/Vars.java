/*
 * Shared constants: package names of settings, system UI, browsers, installers and permission
 * controllers; view resource IDs; configuration and preference key strings; and a few numbers for
 * a notification, a local HTTP server and a check interval. The String and long fields are public
 * static but not final, so any code can reassign them. Only the int and boolean fields are
 * compile-time constants.
 */
package com.braletec.mobile.utils;

@SuppressWarnings("PointlessBooleanExpression")
public class Vars {
    public static String SETTINGS_PACKAGE_NAME = "com.android.settings";
    public static String SETTINGS_PACKAGE_NAME_LENOVO = "com.android.wantjoin.settings";
    public static String SYSTEM_UI_PACKAGE_NAME = "com.android.systemui";
    public static String YOUTUBE_PACKAGE_NAME = "com.google.android.youtube";
    public static String CHROME_PACKAGE_NAME = "com.android.chrome";
    public static String CHROME_BETA_PACKAGE_NAME = "com.chrome.beta";
    public static String CHROME_DEV_PACKAGE_NAME = "com.chrome.dev";
    public static String CHROME_CANARY_PACKAGE_NAME = "com.chrome.canary";
    public static String DOLPHIN_PACKAGE_NAME = "mobi.mgeek.TunnyBrowser";
    public static String FIREFOX_PACKAGE_NAME = "org.mozilla.firefox";
    public static String SAMSUNG_INTERNET_PACKAGE_NAME = "com.sec.android.app.sbrowser";

    public static String ANDROID_PERMISSIONCONTROLLER = "com.google.android.permissioncontroller";

    public static String PACKAGE_INSTALLER_MI_PACKAGE_NAME = "com.miui.securitycenter";
    public static String PACKAGE_INSTALLER_MI_PACKAGE_NAME2 = "com.miui.cleanmaster";
    public static String PACKAGE_INSTALLER_MI_PACKAGE_NAME3 = "com.miui.home";
    public static String PACKAGE_INSTALLER1_PACKAGE_NAME = "com.android.packageinstaller";
    public static String PACKAGE_INSTALLER2_PACKAGE_NAME = "com.google.android.packageinstaller";
    public static String PACKAGE_INSTALLER_HUAWEI_SYSTEM_MANAGER = "com.huawei.systemmanager";
    /**
     * These resource IDs use the platform's package:id/name form. The first two hold the same
     * value.
     */
    public static String MI_INSTALLER_NODE_ID = "com.miui.securitycenter:id/app_manager_details_applabel";
    public static String MI_INSTALLER_NODE_ID2 = "com.miui.securitycenter:id/app_manager_details_applabel";
    public static String MI_INSTALLER_NODE_ID3 = "com.miui.home:id/uninstall_dialog";
    public static String HUAWEI_POWER_NODE_ID = "com.huawei.systemmanager:id/power_frame";

    public static String CONFIG_SEPARATOR = "@@";
    public static String BROWSER_LIST = "BL";

    public static String NOTIFICATIONS_CHANNEL_ID_SELF_PROTECTION_SUPPORT = "self_protection_support";

    public static String TIME_LIMIT_APP = "timeLimit";
    public static String TIME_LIMIT_APP_WEEK = "timeLimitWeek";
    public static String TIME_LIMIT_NET = "timeLimitNet";
    public static String TIME_LIMIT_NET_WEEK = "timeLimitNetWeek";
    /**
     * Both limits equal 8 * 60, which is 480; the unit is not fixed here.
     */
    public static long TIME_LIMIT_NET_MAX = 8 * 60;
    public static long TIME_LIMIT_APP_MAX = 8 * 60;
    public static String TIME_BONUS_APP = "timeBonus";
    public static String TIME_BONUS_YEAR_DAY_APP = "timeBonusDay";

    public static String TIME_BONUS_SCHEDULE_APP = "timeBonusSchedule";
    public static String SCHEDULE_APPS_PREFIX = "skda";

    public static String SCHEDULE_ON = "skdOn";

    public static String KNOWN_PERMISSION_CONTROLLERS = "PermCtl";
    public static String KNOWN_APPS_LAUNCHERS = "Launchers";
    public static String KNOWN_APPS_WHITE = "White";
    public static String KNOWN_APPS_SETTINGS = "Settings";
    public static final int NOTIFICATION_ID_SELF_PROTECTION_SUPPORT = 7;
    public static final int HTTP_LOCAL_SERVER_PORT = 55878;
    /**
     * 1 * 5 seconds times 1000 gives 5000 milliseconds.
     */
    public static final int SELF_PROTECTION_SUPPORT_CHECK_INTERVAL_MS = (1 * 5) * 1000;  // 5 sec
    public static final boolean START_LOCAL_HTTP_SERVER = true;
}
