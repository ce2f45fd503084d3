/*
 * Routes link taps in a WebView. A page whose host matches the start address's host (ignoring
 * case) loads in the view because the method returns false. Any other link goes to an outside app,
 * and true keeps the view where it is.
 */
package com.braletec.mobile.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps pages of the start address's host in the web view; links elsewhere open in the browser.
 */
public class MyWebViewClient extends WebViewClient {
    private final String host;

    public MyWebViewClient(String url) {
        // getHost gives null for an address without a host, and then every link is sent outside.
        this.host = Uri.parse(url).getHost();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if (host != null && host.equalsIgnoreCase(uri.getHost())) {
            return false;
        }
        try {
            // NEW_TASK lets the start work even when the view's context is not an activity.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
        // True even when no app could open the link, so the view never loads a foreign host
        // itself.
        return true;
    }
}
