package com.braletec.mobile;

import static org.junit.Assert.assertEquals;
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

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private void assertStartedStatusScreen() {
        Intent intent = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void showsUnknownReasonAndUnblockOpensStatusScreenAndCloseCloses() {
        RestrictedAppActivity activity = Robolectric.buildActivity(RestrictedAppActivity.class).setup().get();
        assertEquals("This app is blocked.", ((TextView) activity.findViewById(R.id.reasonText)).getText().toString());
        activity.findViewById(R.id.unblockButton).performClick();
        assertStartedStatusScreen();
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(RestrictedAppActivity.class).setup().get();
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingOpensHomeAndComingBackOpensStatusScreen() {
        ActivityController<RestrictedAppActivity> controller = Robolectric.buildActivity(RestrictedAppActivity.class).setup();
        controller.pause();
        Intent home = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        controller.resume();
        assertStartedStatusScreen();
    }

    @Test
    public void overlayFromServiceAddsTheScreenView() {
        SelfProtectionSupportService service = Robolectric.buildService(SelfProtectionSupportService.class).get();
        RestrictedAppActivity.newTaskWithReasonAndExcludedFromRecents2(service, Utils.BLOCK_REASON_ALWAYS);
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = wm.getViews();
        assertNotNull(views.get(views.size() - 1).findViewById(R.id.unblockButton));
    }
}
