/*
 * Checks the block screen RestrictedAppActivity. It tests the reason text with no reason and with
 * BLOCK_REASON_ALWAYS, unblock opening MainActivity in a new task, close finishing the screen,
 * pause sending the user home, and resume reopening the status screen. The last test has the
 * service call newTaskWithReasonAndExcludedFromRecents2 twice. That adds exactly one overlay view
 * to the window manager and returns an intent for the screen, and building the screen from that
 * intent removes the overlay.
 */
package com.braletec.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braletec.mobile.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RestrictedAppActivityTest {

    /**
     * Activities started by the screen are read from this application-wide queue.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private void assertStartedStatusScreen() {
        Intent intent = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void showsUnknownReasonAndUnblockOpensStatusScreenAndCloseCloses() {
        RestrictedAppActivity activity = Robolectric.buildActivity(RestrictedAppActivity.class).setup().get();
        // With no reason in the intent, the unknown-reason text from Utils' default case is shown.
        assertEquals("This app is blocked.", ((TextView) activity.findViewById(R.id.reasonText)).getText().toString());
        activity.findViewById(R.id.unblockButton).performClick();
        assertStartedStatusScreen();
        // Unblocking also closes the block screen itself.
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(RestrictedAppActivity.class).setup().get();
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingOpensHomeAndComingBackOpensStatusScreen() {
        ActivityController<RestrictedAppActivity> controller = Robolectric.buildActivity(RestrictedAppActivity.class).setup();
        // Pausing the screen must start the home screen.
        controller.pause();
        Intent home = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        // Coming back to the screen opens the status screen instead.
        controller.resume();
        assertStartedStatusScreen();
    }

    @Test
    public void overlayFromServiceAddsTheScreenViewOnceAndTheScreenItOpensTakesItAway() {
        SelfProtectionSupportService service = Robolectric.buildService(SelfProtectionSupportService.class).get();
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // Counted first so that only views added by this test are measured.
        int before = wm.getViews().size();
        RestrictedAppActivity.newTaskWithReasonAndExcludedFromRecents2(service, Utils.BLOCK_REASON_ALWAYS);
        // Called twice on purpose; the count below shows the second call adds no second overlay.
        Intent intent = RestrictedAppActivity.newTaskWithReasonAndExcludedFromRecents2(service, Utils.BLOCK_REASON_ALWAYS);
        List<View> views = wm.getViews();
        assertEquals(before + 1, views.size());
        View overlay = views.get(views.size() - 1);
        // The overlay carries the same unblock button as the screen's layout.
        assertNotNull(overlay.findViewById(R.id.unblockButton));

        assertEquals(RestrictedAppActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        RestrictedAppActivity activity = Robolectric.buildActivity(RestrictedAppActivity.class, intent).setup().get();
        // The reason code carried in the intent gives the always-blocked text.
        assertEquals("This app is always blocked.", ((TextView) activity.findViewById(R.id.reasonText)).getText().toString());
        // Creating the screen takes away the overlay the service added.
        assertFalse(wm.getViews().contains(overlay));
    }
}
