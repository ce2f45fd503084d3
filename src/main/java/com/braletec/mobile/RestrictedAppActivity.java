package com.braletec.mobile;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.braletec.mobile.databinding.ActivityRestrictedAppBinding;
import com.braletec.mobile.utils.Utils;

public class RestrictedAppActivity extends BaseActivity {

    private ActivityRestrictedAppBinding binding;

    private static String BLOCK_REASON = "BLOCK_REASON";
    private boolean mAlreadyShown = false;
    private boolean mLauncherOnPause = true;
    // The overlay of newTaskWithReasonAndExcludedFromRecents2, shown until this screen comes up.
    private static View sOverlay;

    public static Intent newTaskWithReasonAndExcludedFromRecents(Service context, int reason){
        Intent intent = new Intent(context, RestrictedAppActivity.class);
        intent.putExtra(BLOCK_REASON, reason);
        // NEW_TASK is required when starting from a Service. CLEAR_TASK and NO_HISTORY leave this
        // screen alone in its task and drop it once the user leaves.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                       Intent.FLAG_ACTIVITY_NEW_TASK |
                       Intent.FLAG_ACTIVITY_CLEAR_TOP |
                       Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                       Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return  intent;
    }

    public static Intent newTaskWithReasonAndExcludedFromRecents2(Service context, int reason){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_restricted_app, null);
        // The overlay window type needs draw-over-other-apps permission. Being not focusable, key
        // input goes to the windows behind it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        removeOverlay();
        windowManager.addView(view, params);
        sOverlay = view;
        Context viewContext = view.getContext();
        // Unwraps context wrappers until an Activity is found.
        while(viewContext instanceof ContextWrapper) {
            if (viewContext instanceof Activity) {
                return ((Activity)viewContext).getIntent();
            }
            viewContext = ((ContextWrapper) viewContext).getBaseContext();
        }
        // A view inflated from a service has no Activity: the intent opens this screen.
        Intent intent = newTaskWithReasonAndExcludedFromRecents(context, reason);
        if (viewContext instanceof Activity) {
            intent = ((Activity)viewContext).getIntent();
        }
        if (intent != null) intent.putExtra(BLOCK_REASON, reason);
        return  intent;
    }

    private static void removeOverlay() {
        if (sOverlay != null) {
            ((WindowManager) sOverlay.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(sOverlay);
            sOverlay = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRestrictedAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyInsets(binding.getRoot());
        removeOverlay();

        binding.unblockButton.setOnClickListener(view -> unblockButtonClick());
        binding.closeButton.setOnClickListener(view -> closeButtonClick());

        Intent intent = getIntent();
        if (intent!=null) {
            // A missing extra gives reason 0.
            int reason = intent.getIntExtra(BLOCK_REASON, 0);
            binding.reasonText.setText(Utils.getAppBlockedResultDescription(this, reason));
        }

        if (savedInstanceState!=null) {
            // recreated from saved state: hand over to the main screen and close
            redirectToMain();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Until redirectToMain runs, leaving this screen in any other way goes to the home screen
        // rather than back to the restricted app.
        if (mLauncherOnPause) {
            showLauncher();
        } else if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag. Any later resume means the user came back, so hand
        // over to the main screen.
        if (!isFinishing() && !isDestroyed() && mAlreadyShown) {
            redirectToMain();
        }
        mAlreadyShown = true;
    }

    void unblockButtonClick(){
        redirectToMain();
        finish();
    }

    void closeButtonClick(){
        finish();
    }

    private void showLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    private void redirectToMain() {
        // Cleared before starting the main screen, so the onPause that start causes finishes this
        // activity instead of opening the home screen.
        mLauncherOnPause = false;
        startActivity(MainActivity.newTask(this));
    }
}
