package com.braletec.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.braletec.mobile.App;

/**
 * The account and protection state, kept in SharedPreferences so it survives restarts. A
 * protection is off until the time stored for it; a time in the past means it is on.
 */
public class AppConfig {
    private static final String PREFS = "app_config";
    private static final String KEY_INITIALIZED = "initialized";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PROTECTION_OFF_UNTIL = "protection_off_until";
    private static final String KEY_SELF_PROTECTION_OFF_UNTIL = "self_protection_off_until";

    protected SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isInitialized() {
        return prefs().getBoolean(KEY_INITIALIZED, false);
    }

    public void initialize(String email) {
        prefs().edit().putBoolean(KEY_INITIALIZED, true).putString(KEY_EMAIL, email).apply();
    }

    /**
     * Drops the initialized flag; the last known email stays for the next sign-in.
     */
    public void deinitialize() {
        prefs().edit().putBoolean(KEY_INITIALIZED, false).apply();
    }

    public String getLastKnownEmail() {
        return prefs().getString(KEY_EMAIL, "");
    }

    public boolean isProtectionEnabled() {
        return System.currentTimeMillis() >= prefs().getLong(KEY_PROTECTION_OFF_UNTIL, 0);
    }

    public boolean isSelfProtectionEnabled() {
        return System.currentTimeMillis() >= prefs().getLong(KEY_SELF_PROTECTION_OFF_UNTIL, 0);
    }

    /**
     * Turns protection off for the given seconds; 0 turns it back on now.
     */
    public void disableProtection(long seconds) {
        prefs().edit().putLong(KEY_PROTECTION_OFF_UNTIL, System.currentTimeMillis() + seconds * 1000L).apply();
    }

    /**
     * Turns self-protection off for the given seconds; 0 turns it back on now.
     */
    public void disableSelfProtection(long seconds) {
        prefs().edit().putLong(KEY_SELF_PROTECTION_OFF_UNTIL, System.currentTimeMillis() + seconds * 1000L).apply();
    }
}
