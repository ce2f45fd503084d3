package com.braletec.mobile.utils;

import android.os.Build;

public class PhoneInfo {
    /**
     * Maker and model, e.g. "Google Pixel 7".
     */
    public String getName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
