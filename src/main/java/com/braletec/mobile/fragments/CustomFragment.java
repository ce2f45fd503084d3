package com.braletec.mobile.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.braletec.mobile.BaseActivity;

/**
 * A step of the screen flow, shown by a BaseActivity.
 */
public class CustomFragment extends Fragment {

    /**
     * True when the back press was handled here.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Tells the host this step is done.
     */
    public void nextStep() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).nextStep();
        }
    }

    /**
     * Hides the soft keyboard from this fragment's views.
     */
    protected void hideKeyboard() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
