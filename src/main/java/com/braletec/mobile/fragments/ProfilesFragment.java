package com.braletec.mobile.fragments;

/**
 * The profiles step, which this program does not show: only its flag is kept.
 */
public class ProfilesFragment extends CustomFragment {
    public static boolean askForProfiles = false;
}
