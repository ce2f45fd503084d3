package com.braletec.mobile.fragments;

/**
 * The welcome step, which this program does not show, so it keeps no state to reset.
 */
public class WelcomeFragment extends CustomFragment {
    public static void reset() {
    }
}
