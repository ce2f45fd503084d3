/*
 * Tests the password gate PasswordToProceedActivity. After sign-in through MainActivity it is
 * checked against a running AccountServer, then again with no active network, where the right
 * password and the code 445566 still pass and a wrong one is still refused. A second test checks
 * that cancel, back and pausing each end the screen with RESULT_CANCELED. await polls with real
 * sleeps, idling the main looper each round so results posted from other threads reach the
 * activity.
 */
package com.braletec.mobile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.braletec.mobile.fragments.MainFragment;
import com.braletec.mobile.net.ConfigTransportConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import accountserver.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordToProceedActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 seconds, before the final assertTrue fails the
        // test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ActivityController<PasswordToProceedActivity> open() {
        return Robolectric.buildActivity(PasswordToProceedActivity.class,
                PasswordToProceedActivity.newIntentWithAction(App.getContext(), 1)).setup();
    }

    private static void enter(Activity activity, String password) {
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        // MainActivity's sign-in form and the password screen share these view ids, so enter works
        // on either activity.
        activity.findViewById(R.id.signInButton).performClick();
    }

    private static void assertAccepts(String password) throws InterruptedException {
        PasswordToProceedActivity activity = open().get();
        enter(activity, password);
        // Acceptance shows up as the activity finishing; its result code is checked only after
        // that.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static void assertRefuses(String password) throws InterruptedException {
        PasswordToProceedActivity activity = open().get();
        // Counting toasts first lets the wait notice a new toast rather than an older one.
        int toasts = ShadowToast.shownToastCount();
        enter(activity, password);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(activity.getString(R.string.wrong_credentials), ShadowToast.getTextOfLatestToast());
        // A refused password keeps the screen open for another try.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordCheckedByServerThenOfflineAndSecurityCodePasses() throws Exception {
        AccountServer server = new AccountServer(Paths.get("stubs/accounts.txt"), 0);
        try {
            // Done before sign-in, which must reach MainFragment for the rest of the test.
            server.markPaid("parent@example.com");
            App.getContext().getSharedPreferences(ConfigTransportConst.PREFS, Context.MODE_PRIVATE)
                    .edit().putString(ConfigTransportConst.KEY_SERVER_URL, server.url()).commit();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((EditText) main.findViewById(R.id.emailEditText)).setText("parent@example.com");
            enter(main, "secret123");
            // Reaching MainFragment shows sign-in succeeded, which the password checks below
            // depend on.
            await(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MainFragment);

            // With a network, a wrong password is refused and the right one accepted.
            assertRefuses("wrong-pass");
            assertAccepts("secret123");

            ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network reported, the same two outcomes must hold, and the code
            // 445566 must be accepted as well.
            shadowOf(cm).setActiveNetworkInfo(null);
            assertRefuses("wrong-pass");
            assertAccepts("secret123");
            assertAccepts("445566");
        } finally {
            // Stopped even when an assertion fails partway.
            server.stop();
        }
    }

    @Test
    public void cancelBackOrLeavingGiveCanceled() {
        // Three ways out, each expected to finish the screen with RESULT_CANCELED: the cancel
        // button, the back dispatcher, and a pause that leaves the screen.
        ActivityController<PasswordToProceedActivity> cancel = open();
        cancel.get().findViewById(R.id.cancelSignInButton).performClick();
        ActivityController<PasswordToProceedActivity> back = open();
        back.get().getOnBackPressedDispatcher().onBackPressed();
        ActivityController<PasswordToProceedActivity> leave = open().pause();
        // Checked only after all three are set up; each controller keeps its own activity.
        for (ActivityController<PasswordToProceedActivity> c : List.of(cancel, back, leave)) {
            assertTrue(c.get().isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(c.get()).getResultCode());
        }
    }
}
