package com.braletec.mobile.net;

/**
 * Events the transport posts, and the error words the account server answers with.
 */
public class ConfigTransportConst {
    public static final int EVENT_LOGIN = 1;
    public static final int EVENT_VERIFY_PASS = 2;
    public static final int EVENT_SECTION_MANAGER_CFG = 3;
    public static final int EVENT_ERROR = 4;

    public static final String JSON_ERROR_TOO_MANY = "TOO_MANY_DEVICES";
    public static final String JSON_LIC_EXPIRED = "LICENSE_EXPIRED";

    /**
     * The server's address is this SharedPreferences setting, the vendor's address by default.
     */
    public static final String PREFS = "transport";
    public static final String KEY_SERVER_URL = "server_url";
    public static final String DEFAULT_SERVER_URL = "https://app.vendor.example";
}
