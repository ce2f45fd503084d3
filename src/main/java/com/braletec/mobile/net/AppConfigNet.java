package com.braletec.mobile.net;

import com.braletec.mobile.utils.AppConfig;

/**
 * The config whose account comes from the account server.
 */
public class AppConfigNet extends AppConfig {
    private final ConfigTransport transport = new ConfigTransport(this);

    public ConfigTransport getTransport() {
        return transport;
    }
}
