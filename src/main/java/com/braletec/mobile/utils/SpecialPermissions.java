/*
 * Removes this app's active device admin through DevicePolicyManager, using Utils.getOwnAdmin to
 * find the component; a null activity or no active admin makes it do nothing.
 */
package com.braletec.mobile.utils;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public class SpecialPermissions {
    /**
     * Drops this app's device admin, if it has one.
     */
    public static void removeDeviceAdmin(Activity activity) {
        if (activity == null) {
            return;
        }
        ComponentName admin = Utils.getOwnAdmin(activity);
        if (admin != null) {
            DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
            dpm.removeActiveAdmin(admin);
        }
    }
}
