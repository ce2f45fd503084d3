/*
 * Classifies packages by asking the PackageManager which activities answer a given intent and
 * checking whether the package owns one, plus fixed name checks against Vars constants and this
 * app's own package. isWhiteListed joins the own-package and system UI checks with the optional
 * launcher check. One lazily created instance is shared.
 */
package com.braletec.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.braletec.mobile.App;

import java.util.Arrays;
import java.util.List;

/**
 * Tells this app, launchers, browsers and white-listed apps apart.
 */
public class KnownApps {
    private static KnownApps instance;

    /**
     * synchronized so that racing first calls still get the same instance.
     */
    public static synchronized KnownApps getInstance() {
        if (instance == null) {
            instance = new KnownApps();
        }
        return instance;
    }

    public boolean amI(String pkg) {
        return App.getContext().getPackageName().equals(pkg);
    }

    /**
     * An app that answers the home intent.
     */
    public boolean isLauncher(PkgClazz it) {
        // Every call queries the PackageManager again; nothing is cached between calls.
        return answers(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), it.pkg);
    }

    /**
     * An app that opens http links.
     */
    public boolean isBrowser(PkgClazz it) {
        // Matches activities whose filters take the http scheme with the BROWSABLE category.
        return answers(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE), it.pkg);
    }

    public boolean isKnownBrowser(PkgClazz it) {
        // Exact package names only: a browser not in this list gives false even when isBrowser
        // gives true.
        List<String> known = Arrays.asList(Vars.CHROME_PACKAGE_NAME, Vars.CHROME_BETA_PACKAGE_NAME,
                Vars.CHROME_DEV_PACKAGE_NAME, Vars.CHROME_CANARY_PACKAGE_NAME, Vars.DOLPHIN_PACKAGE_NAME,
                Vars.FIREFOX_PACKAGE_NAME, Vars.SAMSUNG_INTERNET_PACKAGE_NAME);
        return known.contains(it.pkg);
    }

    /**
     * This app and the system UI; launchers too when withLaunchers is true.
     */
    public boolean isWhiteListed(PkgClazz it, boolean withLaunchers) {
        // The cheap name checks run first; the PackageManager query for launchers runs only when
        // they fail and withLaunchers is true.
        return amI(it.pkg) || Vars.SYSTEM_UI_PACKAGE_NAME.equals(it.pkg) || (withLaunchers && isLauncher(it));
    }

    private boolean answers(Intent intent, String pkg) {
        PackageManager pm = App.getContext().getPackageManager();
        // MATCH_ALL asks the platform not to filter the results, so every matching activity
        // counts, not just a default one.
        for (ResolveInfo ri : pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)) {
            // Entries without activityInfo are skipped instead of dereferenced.
            if (ri.activityInfo != null && ri.activityInfo.packageName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }
}
