package com.braletec.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braletec.mobile.databinding.ActivityPasswordToProceedBinding;
import com.braletec.mobile.fragments.LoginFragment;

/**
 * Asks for the account password; RESULT_OK when it was right, RESULT_CANCELED when the user backed
 * out (ACTION_CANCEL).
 */
public class PasswordToProceedActivity extends BaseActivity {

    public static final String ACTION = "ACTION";
    public static final int ACTION_CANCEL = 6;

    private ActivityPasswordToProceedBinding binding;

    public static Intent newIntentWithAction(Context context, int action) {
        Intent intent = new Intent(context, PasswordToProceedActivity.class);
        intent.putExtra(ACTION, action);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordToProceedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyInsets(binding.getRoot());

        if (savedInstanceState == null) {
            showFragment(LoginFragment.newInstance(true));
        }
    }

    @Override
    public void nextStep() {
        if (getIntent().getIntExtra(ACTION, 0) == ACTION_CANCEL) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }
}
