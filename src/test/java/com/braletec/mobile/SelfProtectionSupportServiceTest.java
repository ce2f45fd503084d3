/*
 * Tests the self-protection service end to end. resumed plants a usage event for a package one
 * second in the past. startServiceAndCheck starts the service through Utils, builds it from the
 * recorded intent, checks its foreground notification, advances the main looper by one check
 * interval and returns whatever activity was started. Settings in front must start the block
 * screen with the always reason; another app, or self-protection lifted through AppConfig, must
 * start nothing.
 */
package com.braletec.mobile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.braletec.mobile.utils.AppConfigFactory;
import com.braletec.mobile.utils.Utils;
import com.braletec.mobile.utils.Vars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SelfProtectionSupportServiceTest {

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private void resumed(String pkg) {
        UsageStatsManager usm = (UsageStatsManager) App.getContext().getSystemService(Context.USAGE_STATS_SERVICE);
        // Stamped one second back so the event lies before the check that reads it.
        shadowOf(usm).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg)
                .setTimeStamp(System.currentTimeMillis() - 1000)
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
    }

    private Intent startServiceAndCheck() {
        // Goes through Utils so the started intent is the same one the app sends.
        Utils.startSefProtectionSupportService(App.getContext());
        SelfProtectionSupportService service = Robolectric.buildService(SelfProtectionSupportService.class,
                app.getNextStartedService()).create().get();
        ShadowService shadow = shadowOf(service);
        Notification notification = shadow.getLastForegroundNotification();
        assertEquals(Vars.NOTIFICATION_ID_SELF_PROTECTION_SUPPORT, shadow.getLastForegroundNotificationId());
        assertEquals(Vars.NOTIFICATIONS_CHANNEL_ID_SELF_PROTECTION_SUPPORT, notification.getChannelId());
        assertEquals("Protection is active", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Advancing by one interval lets a scheduled check run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Vars.SELF_PROTECTION_SUPPORT_CHECK_INTERVAL_MS));
        // Null when the check started nothing.
        return app.getNextStartedActivity();
    }

    @Test
    public void settingsInFrontStartsRestrictedScreen() {
        resumed(Vars.SETTINGS_PACKAGE_NAME);
        Intent started = startServiceAndCheck();

        assertEquals(RestrictedAppActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only the two flags under test, so other flags may also be set.
        assertEquals(flags, started.getFlags() & flags);
        RestrictedAppActivity screen = Robolectric.buildActivity(RestrictedAppActivity.class, started).setup().get();
        assertEquals("This app is always blocked.", ((TextView) screen.findViewById(R.id.reasonText)).getText().toString());
    }

    @Test
    public void otherAppOrLiftedSelfProtectionStartsNothing() {
        resumed("com.example.game");
        // An ordinary app in front starts nothing.
        assertNull(startServiceAndCheck());

        resumed(Vars.SETTINGS_PACKAGE_NAME);
        // Self-protection is lifted for 60 seconds, with Settings in front again.
        AppConfigFactory.getInstance().disableSelfProtection(60);
        // One more interval, so a check runs while the lift is in force and must leave Settings
        // alone.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Vars.SELF_PROTECTION_SUPPORT_CHECK_INTERVAL_MS));
        assertNull(app.getNextStartedActivity());
    }
}
