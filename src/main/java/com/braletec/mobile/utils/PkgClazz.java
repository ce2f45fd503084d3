package com.braletec.mobile.utils;

/**
 * A package and one of its classes (may be null).
 */
public class PkgClazz {
    public final String pkg;
    public final String clazz;

    public PkgClazz(String pkg, String clazz) {
        this.pkg = pkg;
        this.clazz = clazz;
    }
}
