/*
 * Shows whether protection and self-protection are both on, and offers to disable them for an
 * hour, re-enable them, or uninstall the app. Actions that weaken protection first open
 * PasswordToProceedActivity for a result, and onActivityResult acts only on RESULT_OK with a
 * matching request code. A background thread wakes each second and posts checkProtection to the UI
 * thread, so the display follows time-limited disables; the thread stops when the view is
 * destroyed or the fragment leaves. Uninstall lifts the guest restriction, device admin and device
 * owner in order, with pauses between steps, before asking the system to remove the package.
 */
package com.braletec.mobile.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.braletec.mobile.App;
import com.braletec.mobile.PasswordToProceedActivity;
import com.braletec.mobile.R;
import com.braletec.mobile.databinding.FragmentMainBinding;
import com.braletec.mobile.utils.AppConfig;
import com.braletec.mobile.utils.AppConfigFactory;
import com.braletec.mobile.utils.PhoneInfo;
import com.braletec.mobile.utils.SpecialPermissions;
import com.braletec.mobile.utils.Utils;

@SuppressWarnings({"FieldCanBeLocal"})
public class MainFragment extends CustomFragment {

    private FragmentMainBinding binding;
    private AppConfig mConfig;

    private static final int PERMISSION_CODE = 700;
    private static final int PERMISSION_EXTERNAL_STORAGE = 701;

    // TODO migrate to constants class or config class
    private static final int DISABLE_FOR_10_MINUTES_PASSWORD_REQUEST = 400;
    // Request codes for startActivityForResult, which onActivityResult matches to choose a disable
    // duration or the uninstall path.
    private static final int DISABLE_FOR_1_HOUR_PASSWORD_REQUEST = 401;
    private static final int UNINSTALL_PASSWORD_REQUEST = 402;
    // TODO migrate to constants class or config class
    private static final long DURATION_1_MINUTE     = 60L;
    // Built step by step: 60, then 60 × 10 = 600, then 600 × 6 = 3600, which gives one minute, ten
    // minutes and one hour at 60 units per minute.
    private static final long DURATION_10_MINUTES   = DURATION_1_MINUTE * 10L;
    private static final long DURATION_1_HOUR       = DURATION_10_MINUTES * 6L;

    // Polling thread started in onCreateView and interrupted in onDestroyView.
    private Thread mCheckProtectionEverySecond;

    private static boolean showDebugButtons = true;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    public static void setShowDebugButtons(boolean showDebugButtons) {
        MainFragment.showDebugButtons = showDebugButtons;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = AppConfigFactory.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        binding = FragmentMainBinding.bind(view);

        binding.useRemoteLogger.setVisibility(View.GONE);
        binding.layoutButtonsEx.setVisibility(View.GONE);
        binding.layoutButtonsEx2.setVisibility(View.GONE);

        // The activity is captured once, so the thread ends at once if there is none. Each loop
        // sleeps one second and then stops if the activity is ending, the fragment is detached or
        // being removed, or the thread was interrupted. An interrupt during sleep throws, and the
        // catch also ends the loop.
        mCheckProtectionEverySecond = new Thread(() -> {
            Activity activity = getActivity();
            if (activity != null) {
                //noinspection InfiniteLoopStatement
                while (true) {
                    try {
                        Thread.sleep(1000);
                        if (activity.isFinishing()
                                || activity.isDestroyed()
                                || !isAdded()
                                || isRemoving()
                                || mCheckProtectionEverySecond.isInterrupted()) {

                            break;
                        }
                        activity.runOnUiThread(this::checkProtection);
                    } catch (Exception ignored) {
                        break;
                    }
                }
            }
        });
        mCheckProtectionEverySecond.start();

        Utils.startSefProtectionSupportService(App.getContext());
        PhoneInfo phoneInfo = new PhoneInfo();
        binding.deviceNameText.setText(phoneInfo.getName());
        // TODO translate to other languages
        binding.messagePanelWWW.setText(Utils.translate(getContext(), R.string.change_settings_panel));
        binding.spinnerComp.startAnimation();
        binding.disableFor1HourButton.setOnClickListener(v -> disableFor1HourButtonClick());
        binding.enableAgainButton.setOnClickListener(v -> enableAgainButtonClick());
        binding.uninstallButton.setOnClickListener(v -> uninstallButtonClick());
        binding.sendLogsToServer.setOnClickListener(v -> sendLogsToServerClick());
        binding.testScreen.setOnClickListener(v -> onTestScreenClicked());
        binding.test2.setOnClickListener(v -> onTest2Clicked());
        binding.useRemoteLogger.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckboxChanged(isChecked));
        binding.btnFunction1.setOnClickListener(v -> onBtnFunction1());
        binding.btnAllowAll.setOnClickListener(v -> onBtnAllowAll());
        binding.removeAdmin.setOnClickListener(v -> onRemoveAdmin());
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The spinner animation runs only while the fragment is resumed.
        binding.spinnerComp.stopAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.spinnerComp.startAnimation();
        // Refreshes immediately on resume instead of waiting up to a second for the next poll.
        checkProtection();
    }

    // Acts only when the password screen returns RESULT_OK. Each request code maps to its
    // duration, and the display is refreshed afterwards.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context;
        // process only if user entered the correct password
        switch (requestCode) {
            case DISABLE_FOR_10_MINUTES_PASSWORD_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    mConfig.disableProtection(DURATION_10_MINUTES);
                    checkProtection();
                }
                break;
            case DISABLE_FOR_1_HOUR_PASSWORD_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    mConfig.disableProtection(DURATION_1_HOUR);
                    checkProtection();
                }
                break;
            case UNINSTALL_PASSWORD_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // Self-protection is lifted for one minute, which gives requestToUninstall
                    // time to remove the admin rights and the app.
                    mConfig.disableSelfProtection(DURATION_1_MINUTE);

                    context = getContext();
                    if (context != null) {
                        Toast.makeText(context, R.string.self_protection_disabled, Toast.LENGTH_LONG).show();
                    }

                    requestToUninstall();

                    checkProtection();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCheckProtectionEverySecond != null) {
            mCheckProtectionEverySecond.interrupt();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    // -------------------- RESPONSES --------------------

    void disableFor1HourButtonClick() {
        // ask user for the password before disabling the protection
        askForPassword(DISABLE_FOR_1_HOUR_PASSWORD_REQUEST);
    }

    // A duration of 0 turns both protections back on immediately.
    void enableAgainButtonClick() {
        // enable the protection immediately
        mConfig.disableProtection(0);
        mConfig.disableSelfProtection(0);
        checkProtection();
    }

    // A password is asked for only while self-protection is on; otherwise uninstall starts
    // directly.
    void uninstallButtonClick() {
        // if protection is enabled, ask user to enter the correct password before disabling it
        // and uninstall application
        if (mConfig.isSelfProtectionEnabled()) {
            askForPassword(UNINSTALL_PASSWORD_REQUEST);
        } else {
            requestToUninstall();
        }
    }

    // Does nothing when the fragment is detached. The request code records which action to perform
    // once the password is accepted.
    private void askForPassword(int pwCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent i = PasswordToProceedActivity.newIntentWithAction(context, 1);
        startActivityForResult(i, pwCode);
    }

    void sendLogsToServerClick() {
    }

    // Counts as enabled only when both flags are true. For example, protection on with
    // self-protection off shows the disabled title, disables the one-hour button, enables the
    // re-enable button and sets spinner status 0.
    private void checkProtection() {
        final boolean isProtectionEnabled = mConfig.isProtectionEnabled();
        final boolean isSelfProtectionEnabled = mConfig.isSelfProtectionEnabled();

        binding.titleText.setText((isProtectionEnabled && isSelfProtectionEnabled) ? R.string.protection_enabled : R.string.protection_disabled);
        binding.disableFor1HourButton.setEnabled(isProtectionEnabled && isSelfProtectionEnabled);
        binding.enableAgainButton.setEnabled(!(isProtectionEnabled && isSelfProtectionEnabled));

        if (!isProtectionEnabled || !isSelfProtectionEnabled) {
            binding.spinnerComp.setStatus(0);
        } else {
            binding.spinnerComp.setStatus(1);
        }
    }

    // Called from click and result handlers on the main thread, so the two sleeps block the UI for
    // about two seconds before the uninstall request is made.
    private void requestToUninstall() {
        Utils.setGuestAccountRestricted(false);
        SpecialPermissions.removeDeviceAdmin(getActivity());
        // give the system time to apply each change before the next step
        try {
            Thread.sleep(1000);
        } catch (Exception ignored) {
        }
        Utils.removeDeviceOwner();
        try {
            Thread.sleep(1000);
        } catch (Exception ignored) {
        }
        Utils.uninstallApp(requireActivity(), "com.braletec.mobile");
    }

    void onCheckboxChanged(boolean isChecked) {
    }

    void onTestScreenClicked() {
    }

    void onTest2Clicked() {
    }

    void onRemoveAdmin() {
    }

    void onBtnFunction1() {
    }

    void onBtnAllowAll() {
    }

}
