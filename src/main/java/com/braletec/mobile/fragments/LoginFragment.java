/*
 * Runs the sign-in screen, which collects an email and a password, checks them locally and then
 * either compares them with stored values, asks the transport to verify them, or starts a network
 * login. Transport results arrive later as Messages on a main-looper Handler that is registered in
 * onAttach and removed in onDetach. messageReceived then shows an error or advances with nextStep.
 * The entered credentials are kept in static fields, so other screens can read them after this
 * fragment is gone. When showCancel is set, leaving the screen marks the host activity's intent as
 * cancelled and advances. A WebView laid over the form shows the password-reset page and hides
 * again on back or on JavaScript callbacks.
 */
package com.braletec.mobile.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.braletec.mobile.JSWrapper;
import com.braletec.mobile.PasswordToProceedActivity;
import com.braletec.mobile.R;
import com.braletec.mobile.databinding.FragmentLoginBinding;
import com.braletec.mobile.net.AppConfigNet;
import com.braletec.mobile.net.ConfigTransport;
import com.braletec.mobile.net.ConfigTransportConst;
import com.braletec.mobile.utils.ALWrapperConst;
import com.braletec.mobile.utils.ALWrapperFactory;
import com.braletec.mobile.utils.ALWrapperInterface;
import com.braletec.mobile.utils.AppConfig;
import com.braletec.mobile.utils.AppConfigFactory;
import com.braletec.mobile.utils.MyWebViewClient;
import com.braletec.mobile.utils.Utils;

public class LoginFragment extends CustomFragment implements JSWrapper.JSWrapperI {

    // user credentials which is verified
    private static String authorizedEmail;
    /**
     * Static, so these values outlive the fragment and are shared by every instance. They are
     * assigned as soon as the input passes the local format checks, before any stored-value or
     * server check, and are null until the first such assignment.
     */
    private static String authorizedPass;
    private static final String TAG = "BENLOGIN";

    private FragmentLoginBinding binding;
    private Toast toast;
    private static final int MIN_PASS_LEN = 6;

    private boolean showCancel;
    /**
     * Request counter, post-incremented into the string id of each login or verify call, so
     * successive calls get ids "1", "2", "3" and so on.
     */
    private int req = 1;

    /**
     * Set in onAttach to the same object as mConfig through a cast, so the factory must return an
     * AppConfigNet or onAttach throws ClassCastException.
     */
    private AppConfigNet mNetConfig;
    private AppConfig mConfig;
    ALWrapperFactory wrapperFactory;
    private ALWrapperInterface wrapper;


    /**
     * Created in onAttach on the main looper, so transport events are handled on the UI thread. It
     * is null again after onDetach.
     */
    private Handler mHandler;

    /**
     * Stays false until the first onResume, so the first resume never triggers a cancel and only
     * later resumes of a cancelable screen do.
     */
    private boolean mAlreadyShown = false;
    private boolean mShowingBrowser = false;

    /**
     * showCancel controls two things: whether the cancel button is visible, and whether pausing,
     * resuming again or pressing back counts as cancellation.
     */
    public static LoginFragment newInstance(boolean showCancel) {
        LoginFragment fragment = new LoginFragment();
        fragment.showCancel = showCancel;
        return fragment;
    }

    /**
     * Gets the wrapper instance that sign-in uses to look up field names and to verify and store
     * strings under them.
     */
    public LoginFragment(){
        wrapperFactory =new ALWrapperFactory();
        wrapper = wrapperFactory.getInstance();
    }


    public static String getAuthorizedEmail() {
        return authorizedEmail;
    }

    public static String getAuthorizedPass() {
        return authorizedPass;
    }

    /**
     * Blanks both credentials to empty strings, so after a reset the getters return "" rather than
     * null.
     */
    public static void reset() {
        authorizedEmail = "";
        authorizedPass = "";
    }

    /**
     * Returns true when the shared config is network-backed and its transport reports a logged-in
     * session or holds a token. If neither holds, it deinitializes the shared config before
     * returning false. Any other config type gives false.
     */
    public static boolean isInstalled() {
        AppConfig appConfig = AppConfigFactory.getInstance();

        if (appConfig instanceof AppConfigNet) {
            AppConfigNet cfg = (AppConfigNet) appConfig;
            boolean hasToken = cfg.getTransport().hasToken();

            if (cfg.getTransport().isSessionLoggedIn() || hasToken) {
                return true;
            } else if (!hasToken) {
                // probably not logged in yet
                AppConfigFactory.getInstance().deinitialize();
                return false;
            }
        }
        return false;
    }




    /**
     * Places the toast just below the anchor. With Gravity.TOP the y value is measured from the
     * top, and center + height/2 equals rect.bottom: a top of 400 and a bottom of 500 give center
     * 450, height 100 and offset 500. If the anchor is not visible on screen, the default toast
     * position is kept.
     */
    private void moveToast(View anchor, Toast toast) {
        if (anchor != null) {
            Rect rect = new Rect();
            boolean gotRect = anchor.getGlobalVisibleRect(rect);
            if (gotRect) {
                int center = (rect.bottom + rect.top) / 2;
                toast.setGravity(Gravity.TOP, 0, center + rect.height() / 2);
            }
        }
    }

    /**
     * Cancels any earlier toast so only one is visible at a time, and does nothing when the
     * fragment has no context. The anchor must be non-null whenever shake is true, because it
     * receives the shake animation.
     */
    private void showToast(View anchor, int id, boolean shake) {
        if (toast != null) {
            toast.cancel();
        }
        Context context = getContext();
        if (context != null) {
            toast = Toast.makeText(context, id, Toast.LENGTH_LONG);
            moveToast(anchor, toast);
            toast.show();
            if (shake) {
                Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
                anchor.startAnimation(shakeAnimation);
            }
        }
    }

    /**
     * Same steps as the resource-id overload, but for literal text such as a server message.
     */
    private void showToast(View anchor, CharSequence text, boolean shake) {
        if (toast != null) {
            toast.cancel();
        }
        Context context = getContext();
        if (context != null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            moveToast(anchor, toast);
            toast.show();
            if (shake) {
                Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
                anchor.startAnimation(shakeAnimation);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A cancelable screen that resumes after it was already shown counts as cancelled, because the
     * user has left and come back. Cancellation is skipped while the activity is finishing or
     * destroyed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (showCancel && !mShowingBrowser && mAlreadyShown) {
                sendCancel();
            }
        }
        mAlreadyShown = true;
        mShowingBrowser = false;
    }


    /**
     * Pausing a cancelable screen while the activity is still alive also sends a cancel, so
     * leaving the screen cannot leave the request open.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (showCancel && !mShowingBrowser) {
                sendCancel();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Registration must happen before any login or verify call, because their results reach this
     * fragment only through this handler.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mConfig = AppConfigFactory.getInstance();
        mNetConfig = (AppConfigNet)mConfig;

        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                messageReceived(msg);
            }
        };

        // add handler
        mNetConfig.getTransport().addHandler(mHandler);
    }

    /**
     * Unregisters the handler so the transport stops posting events to a fragment that is no
     * longer attached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mNetConfig != null) {
            mNetConfig.getTransport().removeHandler(mHandler);
        }
        mHandler = null;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        binding = FragmentLoginBinding.bind(view);
        binding.cancelSignInButton.setOnClickListener(v -> cancelSignInButtonClick());
        binding.signInButton.setOnClickListener(v -> signInButtonClick());
        binding.forgotPasswordText.setOnClickListener(v -> forgotPasswordTextClick());


        view.setOnClickListener(v -> hideKeyboard());
        // One watcher serves both fields and recomputes the button state on every edit. A
        // disabled, prefilled email always counts as acceptable. For example, a 5-character
        // password keeps the button disabled, and typing a sixth character enables it.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmailEditable = binding.emailEditText.isEnabled();
                final boolean isAcceptableEmail =
                        !isEmailEditable || Utils.isEmail(binding.emailEditText.getText().toString().trim());
                final boolean isAcceptablePass =
                        binding.passwordEditText.getText().length() >= MIN_PASS_LEN;
                boolean canSignIn = isAcceptableEmail && isAcceptablePass;
                binding.signInButton.setEnabled(canSignIn);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.emailEditText.addTextChangedListener(textWatcher);
        binding.passwordEditText.addTextChangedListener(textWatcher);
        // The keyboard's Done action runs the same path as the button even while the button is
        // disabled, because signInButtonClick repeats the checks itself.
        binding.passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                signInButtonClick();
                return true;
            }
            return false;
        });

        // retrive last known email
        String lastUser = AppConfigFactory.getInstance().getLastKnownEmail();
        if (!TextUtils.isEmpty(lastUser)) {
            binding.emailEditText.setText(lastUser);
            binding.emailEditText.setEnabled(false);
            binding.passwordEditText.requestFocus();
        }

        if (showCancel) {
            binding.cancelSignInButton.setVisibility(View.VISIBLE);
        } else {
            binding.cancelSignInButton.setVisibility(View.GONE);
        }

        // The hidden WebView starts from an empty cache and history with only a local placeholder
        // page, so the reset page always loads fresh.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.loadData(getString(R.string.webview_loading), "text/html; charset=utf-8", "UTF-8");



        return view;
    }


    /**
     * Dispatches on msg.what, where an arg1 of 0 means failure. A String obj carries the server's
     * error code used to choose the login error. Any other obj leaves json empty, so the generic
     * error is shown.
     */
    private void messageReceived(@NonNull Message msg) {
        String json = "";
        if (msg.obj instanceof String) {
            json = (String) msg.obj;
        }
        if (ConfigTransportConst.EVENT_VERIFY_PASS == msg.what) {
            // A failed verification clears the password and refocuses it for another attempt.
            if (msg.arg1 == 0) {
                Context context = getContext();
                if (context != null) {
                    showToast(binding.signInButton, R.string.wrong_credentials, true);
                }
                binding.passwordEditText.setText("");
                binding.passwordEditText.requestFocus();
            } else {
                // After a successful verification the password is stored under the password field
                // name, which the local comparison in signInButtonClick reads.
                String verifyPassFieldName = wrapper.getFieldName(ALWrapperConst.FIELD_PASSWORD);
                wrapper.storeString(verifyPassFieldName, authorizedPass);
                nextStep();
            }
        } else if (ConfigTransportConst.EVENT_LOGIN == msg.what) {
            if (msg.arg1 == 0) {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                // The server reports that the account's device limit is reached, which is shown as
                // a dialog instead of a toast.
                if (ConfigTransportConst.JSON_ERROR_TOO_MANY.equalsIgnoreCase(json)) {
                    // TODO translations
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppThemeDialogStyle);
                    builder
                    .setTitle(R.string.max_devices_count_reached)
                    .setMessage(R.string.max_devices_count_reached_info)
                    .setNeutralButton(android.R.string.ok, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
                    binding.passwordEditText.setText("");
                } else if (ConfigTransportConst.JSON_LIC_EXPIRED.equalsIgnoreCase(json)) {
                    // TODO translations
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppThemeDialogStyle);
                    // The server reports an expired plan, which is also shown as a dialog, and the
                    // password is cleared.
                    builder
                            .setTitle(getString(R.string.account_current_plan))
                            .setMessage(getString(R.string.account_current_plan_extend))
                            .setNeutralButton(android.R.string.ok, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    binding.passwordEditText.setText("");
                } else {
                    if (context != null) {
                        showToast(binding.signInButton, R.string.wrong_credentials, true);
                    }
                    binding.passwordEditText.setText("");
                    binding.passwordEditText.requestFocus();
                }
            } else {
                // After a successful login the section-manager config is requested, and
                // ProfilesFragment is flagged to ask for profiles before moving on.
                AppConfig config = AppConfigFactory.getInstance();
                if (config instanceof AppConfigNet) {
                    AppConfigNet cfg = (AppConfigNet) config;
                    ConfigTransport transport = cfg.getTransport();
                    if (transport != null) {
                        transport.requestSectionManagerCfg(null);
                    }
                }

                // TODO start device list here or watch for success event?
                ProfilesFragment.askForProfiles = true;
                nextStep();
            }
        } else if (ConfigTransportConst.EVENT_ERROR == msg.what) {
            // errors are not handled on this screen
        }

    }



    // -------------------- RESPONSES --------------------

    void cancelSignInButtonClick() {
        sendCancel();
    }


    void signInButtonClick() {

        String email    = binding.emailEditText.getText().toString().trim();
        String password = binding.passwordEditText.getText().toString();

        final boolean isAcceptableEmail =
                !binding.emailEditText.isEnabled() || Utils.isEmail(email);

        if (isAcceptableEmail) {
            final boolean isAcceptablePass = password.length() >= MIN_PASS_LEN;

            if (isAcceptablePass) {

                // remember user credentials which is verified
                authorizedEmail = email;
                authorizedPass = password;

                String verifyPassFieldName = wrapper.getFieldName(ALWrapperConst.FIELD_PASSWORD);
                String securityCodeFieldName = wrapper.getFieldName(ALWrapperConst.FIELD_SECURITY_CODE);

                hideKeyboard();

                // On a cancelable screen, a password that matches the stored security code
                // proceeds immediately, without any network call.
                if(showCancel && wrapper.verifyString(securityCodeFieldName, password) > 0){
                    nextStep();
                    return;
                }
                // TODO add verify with native lib here
                if (mConfig.isInitialized() && mNetConfig.getTransport().hasToken()) {
                    // TODO start local verify with local email and local pass
                    if (!mNetConfig.getTransport().verifyUserPass(String.valueOf(req++), authorizedEmail, authorizedPass)) {
                        // This branch runs only when the transport call returns false; the
                        // password is then compared with the locally stored value instead. When
                        // the call returns true, the outcome arrives later as EVENT_VERIFY_PASS.
                        if (wrapper.verifyString(verifyPassFieldName, password) > 0) {
                            nextStep();
                        } else {
                            showToast(binding.signInButton, R.string.wrong_credentials, true);
                        }
                    }
                } else {
                    // With no token or an uninitialized config, a full login is sent. Its result
                    // comes back as EVENT_LOGIN, and a false return is reported as no server
                    // connection.
                    if (!mNetConfig.getTransport().login(String.valueOf(req++), email, password)) {
                        showToast(binding.signInButton, R.string.no_connection_server, true);
                    }
                }
            } else {
                showToast(binding.signInButton, R.string.enter_valid_pass, true);
            }
        } else {
            showToast(binding.signInButton, R.string.wrong_email, true);
        }
    }

    /**
     * Clears the password field before opening the reset page.
     */
    void forgotPasswordTextClick() {
        binding.passwordEditText.setText("");
        showForgotPassword();
    }

    /**
     * No-op unless the screen is cancelable. It marks the host activity's intent with
     * ACTION_CANCEL before moving to the next step.
     */
    private void sendCancel() {
        if (showCancel) {
            getActivity().getIntent().putExtra(PasswordToProceedActivity.ACTION,
                    PasswordToProceedActivity.ACTION_CANCEL);
            nextStep();
        }
    }

    /**
     * While the reset page is visible, back steps through web history only when the current index
     * is above 1 and the previous entry is an http(s) URL. Otherwise it closes the overlay, so it
     * never returns to the local placeholder entry. In every case the event is consumed.
     */
    @Override
    public boolean onBackPressed() {
        if (binding.webView.getVisibility() == View.VISIBLE) {
            WebBackForwardList bl = binding.webView.copyBackForwardList();

            if (bl.getSize() > 1) {
                int index = bl.getCurrentIndex();

                if (index > 1) {
                    String url = bl.getItemAtIndex(index -1).getUrl();

                    if (url != null && url.startsWith("http")) {
                        binding.webView.goBack();
                        return true;
                    }
                }
            }

            hideForgotPassword();

            return true;
        }

        // On a screen that cannot be cancelled, back resets the welcome and features screens and
        // advances. On a cancelable screen it sends a cancel and returns false, so the host also
        // handles the back press.
        if (!showCancel) {
            WelcomeFragment.reset();
            FeaturesFragment.reset();
            nextStep();
            return true;
        } else {
            sendCancel();
        }
        return false;
    }

    /**
     * Enables JavaScript and DOM storage and exposes this fragment to the page as "Android"
     * through JSWrapper, so the page can call jsClose or jsSuccess. The form buttons are hidden so
     * they cannot be tapped underneath the overlay.
     */
    private void showForgotPassword() {
        JSWrapper jsWrapper = new JSWrapper(this);
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.clearHistory();
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new MyWebViewClient("https://app.vendor.example/forgot-password"));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.addJavascriptInterface(jsWrapper, "Android");
        binding.webView.loadUrl("https://app.vendor.example/forgot-password");

        binding.webView.bringToFront();

        if (getView() != null) {
            getView().invalidate();
        }

        binding.signInButton.setVisibility(View.INVISIBLE);
        binding.cancelSignInButton.setVisibility(View.INVISIBLE);
        binding.forgotPasswordText.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores the form with the cancel button following showCancel, and reloads the placeholder
     * so the reset page is dropped from the view.
     */
    private void hideForgotPassword() {
            binding.webView.setVisibility(View.INVISIBLE);
            binding.signInButton.setVisibility(View.VISIBLE);
            binding.cancelSignInButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            binding.forgotPasswordText.setVisibility(View.VISIBLE);
            binding.webView.loadData(getString(R.string.webview_loading), "text/html; charset=utf-8", "UTF-8");
    }

    /**
     * Calls from the JavaScript bridge arrive on a WebView background thread, so the view changes
     * are posted to the UI thread.
     */
    @Override
    public void jsClose() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideForgotPassword();
            }
        });
    }

    /**
     * Success closes the overlay exactly as jsClose does.
     */
    @Override
    public void jsSuccess() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideForgotPassword();
            }
        });
    }
}
