/*
 * Drives MainActivity's sign-in screen end to end against a local AccountServer. Before each test
 * the server loads stubs/accounts.txt and its URL is written into the app's preferences. Tests
 * build activities through start(), type and click through the helpers, and poll with await until
 * the server's answer reaches the UI. Every controller is kept in started, so the teardown can
 * finish each activity's lifecycle before the server stops. The token and device id live in the
 * same preferences, which the second-device case clears by hand.
 */
package com.braletec.mobile.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.braletec.mobile.App;
import com.braletec.mobile.JSWrapper;
import com.braletec.mobile.MainActivity;
import com.braletec.mobile.R;
import com.braletec.mobile.net.ConfigTransportConst;
import com.braletec.mobile.utils.ALWrapperConst;
import com.braletec.mobile.utils.ALWrapperFactory;
import com.braletec.mobile.utils.ALWrapperInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import accountserver.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private AccountServer server;
    /**
     * Every controller built by start(), so stop() can pause, stop and destroy each one after the
     * test.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and url() reports the port chosen, so the
        // preference can only be written after construction.
        server = new AccountServer(Paths.get("stubs/accounts.txt"), 0);
        // commit() writes synchronously, so the server URL is stored before any activity is built.
        prefs().edit().putString(ConfigTransportConst.KEY_SERVER_URL, server.url()).commit();
    }

    @After
    public void stop() {
        for (ActivityController<MainActivity> c : started) {
            c.pause().stop().destroy();
        }
        server.stop();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(ConfigTransportConst.PREFS, Context.MODE_PRIVATE);
    }

    private MainActivity start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        // setup() only drives the lifecycle; idling the main looper runs the work posted during
        // it, such as fragment transactions, before the test looks at views.
        shadowOf(getMainLooper()).idle();
        return c.get();
    }

    private static EditText type(MainActivity a, String email, String pass) {
        EditText emailText = a.findViewById(R.id.emailEditText);
        // A disabled email field is left untouched, so in that case only the password is typed.
        if (emailText.isEnabled()) {
            emailText.setText(email);
        }
        EditText passText = a.findViewById(R.id.passwordEditText);
        passText.setText(pass);
        return passText;
    }

    private static void signIn(MainActivity a, String email, String pass) {
        type(a, email, pass);
        View button = a.findViewById(R.id.signInButton);
        // Asserting here makes a rejected input fail at once, rather than later as a timeout in
        // await.
        assertTrue(button.isEnabled());
        button.performClick();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so
        // replies posted to it get run; the last assert fails the test if the condition never
        // held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Object shown(MainActivity a) {
        // The fragment now in the R.id.content container, or null if none is there.
        return a.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static void awaitDialog(MainActivity a, int message) throws InterruptedException {
        // Dismissing the dialog at the end leaves the latest dialog not showing, so the next
        // awaitDialog waits for a new one instead of matching this one again.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(message), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.dismiss();
    }

    @Test
    public void paidAccountReachesStatusScreenAndASecondDeviceIsRefused() throws Exception {
        // Accounts on this server start unpaid, and login answers LICENSE_EXPIRED for them, so the
        // plan is marked paid first.
        server.markPaid("family@example.com");
        MainActivity first = start();
        signIn(first, "family@example.com", "family99");
        await(() -> shown(first) instanceof MainFragment);
        assertFalse(prefs().getString("token", "").isEmpty());
        ALWrapperInterface wrapper = ALWrapperFactory.getInstance();
        // Waits until the wrapper accepts "778899" for the security-code field; on this server
        // that code comes from the account's line in accounts.txt through POST /config with the
        // new token.
        await(() -> wrapper.verifyString(wrapper.getFieldName(ALWrapperConst.FIELD_SECURITY_CODE), "778899") > 0);

        // With token and device id cleared, the second sign-in comes in as another device; the
        // server keeps the first device registered, refuses once the account's limit is reached,
        // and the app must show the max-devices dialog and save no token.
        prefs().edit().remove("token").remove("device_id").commit();
        MainActivity second = start();
        signIn(second, "family@example.com", "family99");
        awaitDialog(second, R.string.max_devices_count_reached_info);
        assertTrue(shown(second) instanceof LoginFragment);
        assertFalse(prefs().contains("token"));
    }

    @Test
    public void wrongPasswordUnpaidPlanAndNoNetworkStayOnSignIn() throws Exception {
        MainActivity a = start();
        // A wrong password gives WRONG_CREDENTIALS: the test expects a toast and an emptied
        // password field, while the screen stays on sign-in.
        signIn(a, "parent@example.com", "secret999");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(a.getString(R.string.wrong_credentials), ShadowToast.getTextOfLatestToast());
        EditText pass = a.findViewById(R.id.passwordEditText);
        assertEquals("", pass.getText().toString());

        // The right password on an unpaid plan passes the credential check, then fails the paid
        // check with LICENSE_EXPIRED, shown as the extend-plan dialog.
        signIn(a, "parent@example.com", "secret123");
        awaitDialog(a, R.string.account_current_plan_extend);

        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network disconnected, the toast is asserted straight after the click
        // with no await, so the app must refuse before any request is answered.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        signIn(a, "parent@example.com", "secret123");
        assertEquals(a.getString(R.string.no_connection_server), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a) instanceof LoginFragment);
        assertFalse(prefs().contains("token"));
    }

    @Test
    public void badEmailOrShortPasswordKeepButtonOffAndToastOnDone() {
        MainActivity a = start();
        View button = a.findViewById(R.id.signInButton);
        // Pressing Done on the password field runs validation: an address with no dot after the @
        // keeps the button off and toasts wrong_email.
        type(a, "parent@example", "secret123").onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(button.isEnabled());
        assertEquals(a.getString(R.string.wrong_email), ShadowToast.getTextOfLatestToast());

        // A valid email does not help a five-character password: the button stays off and the
        // toast changes to enter_valid_pass.
        type(a, "parent@example.com", "12345").onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(button.isEnabled());
        assertEquals(a.getString(R.string.enter_valid_pass), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordPageClosesOnJsCloseAndBack() {
        MainActivity a = start();
        View forgot = a.findViewById(R.id.forgotPasswordText);
        WebView web = a.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The link shows the web view, loading a URL that ends in /forgot-password.
        forgot.performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadow.getLastLoadedUrl().endsWith("/forgot-password"));
        ((JSWrapper) shadow.getJavascriptInterface("Android")).jsClose();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(View.VISIBLE, forgot.getVisibility());

        forgot.performClick();
        // Fills the shadow history with a data: page and then two https pages, so the web view has
        // pages to go back to.
        shadow.pushEntryToHistory("data:text/html,loading");
        shadow.pushEntryToHistory("https://app.vendor.example/forgot-password");
        shadow.pushEntryToHistory("https://app.vendor.example/reset");
        // The first Back steps the web view back one page and leaves it shown; the second hides it
        // instead of going back further.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(View.VISIBLE, web.getVisibility());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.INVISIBLE, web.getVisibility());
        // Both Backs are consumed by the screen, so the activity is not finishing.
        assertFalse(a.isFinishing());
    }
}
