/*
 * Drives the status screen inside a signed-in MainActivity. signedIn commits a token and builds
 * the activity before each test. assertShows checks the title, both toggle buttons and the status
 * icon together for one protection state. askedForPassword clicks a button and expects a
 * PasswordToProceedActivity launch. The tests then feed canceled or accepted results back with
 * receiveResult, and one follows the uninstall path to the system delete screen.
 */
package com.braletec.mobile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletec.mobile.net.ConfigTransportConst;
import com.braletec.mobile.utils.PhoneInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private MainActivity activity;

    @Before
    public void signedIn() {
        // A stored token makes MainActivity open on MainFragment, as MainActivityTest also checks.
        App.getContext().getSharedPreferences(ConfigTransportConst.PREFS, Context.MODE_PRIVATE)
                .edit().putString("token", "t1").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted fragment work so the status views exist before they are looked up.
        shadowOf(getMainLooper()).idle();
    }

    private void assertShows(boolean enabled) {
        assertEquals(activity.getString(enabled ? R.string.protection_enabled : R.string.protection_disabled),
                ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // The two buttons are expected in opposite states: disabling only while protection is on,
        // re-enabling only while it is off.
        assertEquals(enabled, activity.findViewById(R.id.disableFor1HourButton).isEnabled());
        assertEquals(!enabled, activity.findViewById(R.id.enableAgainButton).isEnabled());
        ImageView stat = activity.findViewById(R.id.compSpinnerStat);
        // getCreatedFromResId names the drawable resource the icon came from, so the icon is
        // checked as well as the text.
        assertEquals(enabled ? R.drawable.comp_spin_stat_ok : R.drawable.comp_spin_stat_err,
                shadowOf(stat.getDrawable()).getCreatedFromResId());
    }

    private Intent askedForPassword(int buttonId) {
        activity.findViewById(buttonId).performClick();
        // The password screen is started for a result; taking that intent here also gives the
        // request to pass to receiveResult.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Also takes the same launch off the plain started-activity queue, so later gets and peeks
        // see only activities started after it.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(PasswordToProceedActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void statusScreenShowsProtectionDeviceAndStartsSelfProtection() {
        // Right after sign-in, protection must show as on.
        assertShows(true);
        assertEquals(new PhoneInfo().getName(),
                ((TextView) activity.findViewById(R.id.deviceNameText)).getText().toString());
        // Opening the status screen must also start SelfProtectionSupportService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SelfProtectionSupportService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void disableForOneHourNeedsPasswordAndEnableAgainRestores() {
        ShadowActivity shadow = shadowOf(activity);
        Intent password = askedForPassword(R.id.disableFor1HourButton);
        // Cancelling the password leaves protection untouched.
        shadow.receiveResult(password, Activity.RESULT_CANCELED, null);
        assertShows(true);

        password = askedForPassword(R.id.disableFor1HourButton);
        // Only an accepted password turns protection off.
        shadow.receiveResult(password, Activity.RESULT_OK, null);
        assertShows(false);

        // Re-enabling asks for no password; the click alone restores the on state.
        activity.findViewById(R.id.enableAgainButton).performClick();
        assertShows(true);
    }

    @Test
    public void uninstallNeedsPasswordThenAsksSystemToUninstall() {
        Intent password = askedForPassword(R.id.uninstallButton);
        // Nothing else may start before the password is accepted.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(activity).receiveResult(password, Activity.RESULT_OK, null);

        // The accepted password first lifts self-protection, announced by a toast, and then the
        // system delete screen opens for this app's package.
        assertEquals(activity.getString(R.string.self_protection_disabled), ShadowToast.getTextOfLatestToast());
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.braletec.mobile", uninstall.getDataString());
        // The one-hour disable button is left inactive afterwards.
        assertFalse(activity.findViewById(R.id.disableFor1HourButton).isEnabled());
    }
}
