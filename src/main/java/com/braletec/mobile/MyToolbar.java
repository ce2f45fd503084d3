package com.braletec.mobile;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * The app bar of the main screen.
 */
public class MyToolbar extends Toolbar {
    public MyToolbar(@NonNull Context context) {
        super(context);
    }

    public MyToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
