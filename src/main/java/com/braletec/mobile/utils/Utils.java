/*
 * Static helpers for email checks, block-reason texts taken from string resources, device owner
 * and device admin calls on DevicePolicyManager, starting the self-protection service and the
 * system uninstall screen, and fixed-width text and date formatting. The device-owner helpers
 * first check that this package owns the device and otherwise return without acting. getOwnAdmin
 * is also used by SpecialPermissions to find this package's admin component.
 */
package com.braletec.mobile.utils;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.UserManager;
import android.util.Patterns;

import com.braletec.mobile.App;
import com.braletec.mobile.R;
import com.braletec.mobile.SelfProtectionSupportService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Utils {
    /**
     * Reason codes for getAppBlockedResultDescription; any other value, 0 among them, gives the
     * unknown-reason text.
     */
    public static final int BLOCK_REASON_ALWAYS = 1;
    public static final int BLOCK_REASON_SCHEDULE = 2;
    public static final int BLOCK_REASON_TIME_LIMIT = 3;

    public static boolean isEmail(String text) {
        // Null and empty text are refused before the pattern is tried.
        return text != null && text.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static String getAppBlockedResultDescription(Context context, int reason) {
        switch (reason) {
            case BLOCK_REASON_ALWAYS:
                return context.getString(R.string.blocked_app_reason_always);
            case BLOCK_REASON_SCHEDULE:
                return context.getString(R.string.blocked_app_reason_schedule);
            case BLOCK_REASON_TIME_LIMIT:
                return context.getString(R.string.blocked_app_reason_timelimit);
            default:
                return context.getString(R.string.blocked_app_reason_unknown);
        }
    }

    public static String translate(Context context, int resId) {
        // A null context gives "" instead of throwing.
        return context == null ? "" : context.getString(resId);
    }

    public static void startSefProtectionSupportService(Context context) {
        // A service started this way must call startForeground soon after, which
        // SelfProtectionSupportServiceTest checks through the notification.
        context.startForegroundService(new Intent(context, SelfProtectionSupportService.class));
    }

    /**
     * Adding users (a guest among them) is restricted only while this app is the device owner.
     */
    public static void setGuestAccountRestricted(boolean restricted) {
        Context context = App.getContext();
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = getOwnAdmin(context);
        // addUserRestriction needs this package's admin component, so a missing admin ends the
        // call as well.
        if (admin == null || !dpm.isDeviceOwnerApp(context.getPackageName())) {
            return;
        }
        if (restricted) {
            dpm.addUserRestriction(admin, UserManager.DISALLOW_ADD_USER);
        } else {
            dpm.clearUserRestriction(admin, UserManager.DISALLOW_ADD_USER);
        }
    }

    public static void removeDeviceOwner() {
        Context context = App.getContext();
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Clearing is skipped unless this package is the device owner, so calling it otherwise
        // does nothing.
        if (dpm.isDeviceOwnerApp(context.getPackageName())) {
            dpm.clearDeviceOwnerApp(context.getPackageName());
        }
    }

    /**
     * The active device admin of this package, or null.
     */
    static ComponentName getOwnAdmin(Context context) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // getActiveAdmins gives null when no admin is active, hence the check.
        List<ComponentName> admins = dpm.getActiveAdmins();
        if (admins != null) {
            for (ComponentName admin : admins) {
                // If the package has several active admins, the first one in the list is returned.
                if (admin.getPackageName().equals(context.getPackageName())) {
                    return admin;
                }
            }
        }
        return null;
    }

    /**
     * Opens the system's uninstall screen for the package.
     */
    public static void uninstallApp(Activity activity, String packageName) {
        // This only opens the system screen; the user still confirms the removal there.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        activity.startActivity(intent);
    }

    /**
     * The text cut or padded with spaces to exactly len characters; null counts as "".
     */
    public static String sl(String text, int len) {
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        if (sb.length() > len) {
            // Example: sl("abcdef", 4) gives "abcd" and sl("ab", 4) gives "ab  "; a negative len
            // makes setLength throw.
            sb.setLength(len);
        }
        while (sb.length() < len) {
            sb.append(' ');
        }
        return sb.toString();
    }

    public static String df(long ms) {
        // A new formatter on each call, in the default time zone; e.g. 0 gives 1970-01-01 00:00:00
        // when that zone is UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
