package com.braletec.mobile.fragments;

/**
 * The features step, which this program does not show, so it keeps no state to reset.
 */
public class FeaturesFragment extends CustomFragment {
    public static void reset() {
    }
}
