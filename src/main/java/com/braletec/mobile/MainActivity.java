package com.braletec.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braletec.mobile.databinding.ActivityMainBinding;
import com.braletec.mobile.fragments.LoginFragment;
import com.braletec.mobile.fragments.MainFragment;

/**
 * The launcher: the status screen when signed in, else the sign-in screen.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    public static Intent newTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyInsets(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        if (savedInstanceState == null) {
            nextStep();
        }
    }

    @Override
    public void nextStep() {
        if (LoginFragment.isInstalled()) {
            showFragment(MainFragment.newInstance());
        } else {
            showFragment(LoginFragment.newInstance(false));
        }
    }
}
