/*
 * Inflates three view bindings under Robolectric and checks that each one exposes its views by id.
 * It then checks that binding a layout whose required child was removed fails with a
 * NullPointerException naming that id.
 */
package com.braletec.mobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braletec.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void unusedBindingsInflateTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertNotNull(ActivityBlockedUrlBinding.inflate(inflater).imageBlocked);
        assertNotNull(FragmentConfirmationBinding.inflate(inflater).panelUrl);
        FragmentFeaturesBinding features = FragmentFeaturesBinding.inflate(inflater);
        assertEquals(R.id.useSmsCalls, features.useSmsCalls.getId());
        assertNotNull(features.group);

        ViewGroup root = features.getRoot();
        // With buttonContinue detached, bind finds no view with that id, so it throws instead of
        // returning a binding with a null field; the message carries the full resource name.
        root.removeView(features.buttonContinue);
        try {
            FragmentFeaturesBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.braletec.mobile:id/buttonContinue", e.getMessage());
        }
    }
}
