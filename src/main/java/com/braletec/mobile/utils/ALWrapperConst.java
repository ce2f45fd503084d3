package com.braletec.mobile.utils;

/**
 * Fields that the wrapper keeps.
 */
public class ALWrapperConst {
    public static final int FIELD_PASSWORD = 1;
    public static final int FIELD_SECURITY_CODE = 2;
}
