/*
 * Builds one shared ALWrapper lazily on the first request; synchronized keeps two racing first
 * calls from making two.
 */
package com.braletec.mobile.utils;

/**
 * Hands out the one wrapper.
 */
public class ALWrapperFactory {
    private static ALWrapperInterface instance;

    public static synchronized ALWrapperInterface getInstance() {
        if (instance == null) {
            instance = new ALWrapper();
        }
        return instance;
    }
}
