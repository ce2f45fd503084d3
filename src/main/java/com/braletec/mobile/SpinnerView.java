package com.braletec.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The status spinner: two rings turning over a background, with a status mark in the middle, in
 * the ok (1) or error (0) colours.
 */
public class SpinnerView extends FrameLayout {
    private ImageView compSpinnerBg;
    private ImageView compSpinner1;
    private ImageView compSpinner2;
    private ImageView compSpinnerStat;

    public SpinnerView(Context context) {
        this(context, null);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_spinner, this, true);
        compSpinnerBg = findViewById(R.id.compSpinnerBg);
        compSpinner1 = findViewById(R.id.compSpinner1);
        compSpinner2 = findViewById(R.id.compSpinner2);
        compSpinnerStat = findViewById(R.id.compSpinnerStat);
    }

    public void startAnimation() {
        compSpinner1.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.spinner1));
        compSpinner2.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.spinner2));
    }

    public void stopAnimation() {
        compSpinner1.clearAnimation();
        compSpinner2.clearAnimation();
    }

    public void setStatus(int status) {
        boolean ok = status == 1;
        compSpinnerBg.setImageResource(ok ? R.drawable.comp_spin_bg_ok : R.drawable.comp_spin_bg_err);
        compSpinner1.setImageResource(ok ? R.drawable.comp_spin_ok1 : R.drawable.comp_spin_err1);
        compSpinner2.setImageResource(ok ? R.drawable.comp_spin_ok2 : R.drawable.comp_spin_err2);
        compSpinnerStat.setImageResource(ok ? R.drawable.comp_spin_stat_ok : R.drawable.comp_spin_stat_err);
    }
}
