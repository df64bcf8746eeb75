/*
 * Runs SplashActivity with the local test backend up or down and with a phone or TV profile. Each
 * test checks which screen the splash opens next and what it stores in the application singleton.
 * The backend is stopped after every test, so a running backend never leaks into the next test.
 */
package app.aksports.live.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.aksports.live.R;
import app.aksports.live.TestSupport;
import app.aksports.live.app.ProApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** Starts the splash and waits for the screen it opens. */
    static Intent next(SplashActivity splash) {
        // A one-element array lets the lambda keep the intent it polls for, since a lambda cannot
        // assign a local. getNextStartedActivity removes the intent from the queue, so it has to
        // be kept as soon as it is found.
        Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @After
    public void tearDown() {
        TestSupport.backendDown();
    }

    @Test
    public void configLoadedOpensMainOnAPhone() {
        TestSupport.backendUp();
        // The phone profile leads to MainActivity, and the loaded config also fills in the website
        // URL and the share link.
        TestSupport.phone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("http://127.0.0.1:8089/site/index.html", ProApplication.instance.config.websiteUrl);
        assertEquals("http://127.0.0.1:8089/app", ProApplication.instance.shareLink);
    }

    @Test
    public void configLoadedOpensTvOnATv() {
        TestSupport.backendUp();
        // The TV profile sends the same loaded config to TvActivity instead.
        TestSupport.tv();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(TvActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void backendDownShowsErrorAndRetryLoadsAgain() {
        TestSupport.backendDown();
        TestSupport.phone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the backend down, the splash shows its error layout and hides the progress bar.
        TestSupport.waitUntil(() -> splash.binding.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.binding.progress.getVisibility());

        TestSupport.backendUp();
        // Retry hides the error at once and, with the backend now up, goes on to MainActivity.
        splash.findViewById(R.id.retry_button).performClick();
        assertEquals(View.GONE, splash.binding.errorLayout.getVisibility());
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void settingsButtonsOpenWifiAndOperatorSettings() {
        TestSupport.backendDown();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each settings button starts the matching system settings action.
        splash.findViewById(R.id.wifi_button).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());
        splash.findViewById(R.id.operator_button).performClick();
        assertEquals("android.settings.NETWORK_OPERATOR_SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());
    }
}
