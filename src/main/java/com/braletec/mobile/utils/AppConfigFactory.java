package com.braletec.mobile.utils;

import com.braletec.mobile.net.AppConfigNet;

/**
 * Hands out the one config, which talks to the account server.
 */
public class AppConfigFactory {
    private static AppConfig instance;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfigNet();
        }
        return instance;
    }
}
