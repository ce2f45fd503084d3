package com.braletec.mobile;

import android.webkit.JavascriptInterface;

/**
 * The "Android" object of the forgot-password page: hands its calls on to the screen.
 */
public class JSWrapper {

    public interface JSWrapperI {
        void jsClose();

        void jsSuccess();
    }

    private final JSWrapperI listener;

    public JSWrapper(JSWrapperI listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void jsClose() {
        listener.jsClose();
    }

    @JavascriptInterface
    public void jsSuccess() {
        listener.jsSuccess();
    }
}
