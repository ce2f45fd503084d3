/*
 * Keeps secrets as SHA-256 hex digests in a private SharedPreferences file, under keys that
 * getFieldName makes from field numbers. storeString saves the digest of a value. verifyString
 * digests the candidate the same way and compares the two strings, so both paths must go through
 * digest for a match to be possible.
 */
package com.braletec.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.braletec.mobile.App;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps a SHA-256 digest of each value in SharedPreferences, never the value itself.
 */
public class ALWrapper implements ALWrapperInterface {
    private static final String PREFS = "al_wrapper";

    /**
     * Looked up through App's context on every call rather than held in a field.
     */
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public String getFieldName(int field) {
        // Unknown numbers fall back to "field" plus the number, e.g. 7 gives "field7", so every
        // int maps to some key.
        switch (field) {
            case ALWrapperConst.FIELD_PASSWORD:
                return "password";
            case ALWrapperConst.FIELD_SECURITY_CODE:
                return "security_code";
            default:
                return "field" + field;
        }
    }

    @Override
    public void storeString(String fieldName, String value) {
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new digest, so a verifyString right after sees it.
        prefs().edit().putString(fieldName, digest(value)).apply();
    }

    @Override
    public int verifyString(String fieldName, String value) {
        String stored = prefs().getString(fieldName, null);
        // -1 means nothing is stored yet, which callers can tell apart from 0 for a mismatch.
        if (stored == null) {
            return -1;
        }
        return stored.equals(digest(value)) ? 1 : 0;
    }

    private static String digest(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // A null value is digested as the empty string, so null and "" verify as equal.
            byte[] hash = md.digest((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Each byte becomes two lowercase hex characters, 64 for the 32-byte hash;
                // Formatter treats a Byte as unsigned, so -1 prints as ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is required on every Java platform, so this is not expected; it is rethrown
            // unchecked so callers need no handler.
            throw new IllegalStateException(e);
        }
    }
}
