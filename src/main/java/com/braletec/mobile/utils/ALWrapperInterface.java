package com.braletec.mobile.utils;

/**
 * Keeps secrets as digests under a field name and checks a text against them.
 */
public interface ALWrapperInterface {
    String getFieldName(int field);

    void storeString(String fieldName, String value);

    /**
     * Greater than 0 when value matches the stored one, 0 when it does not, -1 when nothing is
     * stored under fieldName.
     */
    int verifyString(String fieldName, String value);
}
