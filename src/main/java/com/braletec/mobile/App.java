package com.braletec.mobile;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for classes that are created without one.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
