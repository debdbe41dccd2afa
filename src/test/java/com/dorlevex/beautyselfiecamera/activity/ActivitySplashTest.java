/*
 * Tests how the splash screen routes on startup, driven by the ads SDK's splash data. The splash
 * helper writes JSON to a temp file and points the system property
 * ADS_SplashActivity.DATA_PROPERTY at it before each launch. tearDown clears that property so one
 * test's data cannot reach the next. Plain startup goes to the dashboard. A redirect_url, or
 * version_code 2 with an update_url, shows a dialog whose button opens that URL. version_code 1
 * goes to the dashboard, and unreadable JSON restarts the splash.
 */
package com.dorlevex.beautyselfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.app.App;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    @After
    public void tearDown() {
        // Without this, a later test would still read the last temp file set by the helper.
        System.clearProperty(ADS_SplashActivity.DATA_PROPERTY);
    }

    /** The App starts OneSignal with its context; the splash opens the dashboard. */
    @Test
    public void startOpensDashboard() {
        // The Robolectric application is the app's own App class, so its startup has already run
        // before any activity is built.
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
        // Passes if any OneSignal log line starts with "appContext set", which shows the SDK was
        // given a context during App startup.
        assertTrue(ShadowLog.getLogsForTag("OneSignal").stream().anyMatch(log -> log.msg.startsWith("appContext set")));
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityDashboard.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building the dashboard from the very intent the splash started shows that the dashboard
        // can start with whatever that intent carries.
        Robolectric.buildActivity(ActivityDashboard.class, next).setup();
    }

    /** Redirect shows the install dialog (extra logged), a newer version the update dialog; each button opens its url. */
    @Test
    public void redirectAndUpdateDialogsOpenUrl() throws Exception {
        ActivitySplash splash = splash("{\"redirect_url\":\"https://a.example/new\",\"extra\":{\"k\":1}}");
        // The first my_log entry is the extra object as JSON text, with the prefix
        // "ongetExtradata: ".
        assertEquals("ongetExtradata: {\"k\":1}", ShadowLog.getLogsForTag("my_log").get(0).msg);
        assertDialogOpens(splash, "Install Now", "Install our new app now and enjoy", "https://a.example/new");

        splash = splash("{\"version_code\":2,\"update_url\":\"https://a.example/up\"}");
        assertDialogOpens(splash, "Update Now", "Update our new app now and enjoy", "https://a.example/up");

        // With version_code 1, no dialog is shown and the next started activity is the dashboard.
        splash = splash("{\"version_code\":1,\"update_url\":\"https://a.example/up\"}");
        assertEquals(ActivityDashboard.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Data that cannot be read restarts the splash. */
    @Test
    public void unreadableDataRestartsSplash() throws Exception {
        // Text that does not parse as JSON makes the splash start itself again and finish the
        // current instance.
        ActivitySplash splash = splash("not json");
        assertEquals(ActivitySplash.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Each call writes new JSON, repoints the property and launches a fresh splash, so one test
     * can try several payloads in turn.
     */
    private static ActivitySplash splash(String json) throws Exception {
        File data = File.createTempFile("splash", ".json");
        // The temp file is removed only when the JVM exits. Each call creates a new one.
        data.deleteOnExit();
        Files.write(data.toPath(), json.getBytes("UTF-8"));
        System.setProperty(ADS_SplashActivity.DATA_PROPERTY, data.getPath());
        return Robolectric.setupActivity(ActivitySplash.class);
    }

    /**
     * Reads the most recent dialog, so it must be called right after the launch that showed it. It
     * checks the title and the button text, then clicks the button and expects an ACTION_VIEW
     * intent whose data is the given URL.
     */
    private static void assertDialogOpens(ActivitySplash splash, String button, String title, String url) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        TextView update = dialog.findViewById(R.id.update);
        assertEquals(button, update.getText().toString());
        update.performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }
}
