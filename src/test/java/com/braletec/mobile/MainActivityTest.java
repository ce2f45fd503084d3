/*
 * Checks which fragment MainActivity places in R.id.content, depending on whether the transport
 * preferences hold a "token": LoginFragment without one, and MainFragment once "t1" is committed.
 * shown builds a new activity each time, so the second build sees the newly written token.
 */
package com.braletec.mobile;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.braletec.mobile.fragments.LoginFragment;
import com.braletec.mobile.fragments.MainFragment;
import com.braletec.mobile.net.ConfigTransportConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Fragment shown() {
        // A fresh activity on every call, so preferences written between calls take effect.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void startsOnSignInWithoutTokenAndOnStatusWithOne() {
        assertTrue(shown() instanceof LoginFragment);

        App.getContext().getSharedPreferences(ConfigTransportConst.PREFS, Context.MODE_PRIVATE)
                .edit().putString("token", "t1").commit();
        assertTrue(shown() instanceof MainFragment);
    }
}
