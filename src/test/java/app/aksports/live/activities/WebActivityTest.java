/*
 * Builds WebActivity after installing a config whose website URL points at the local test server.
 * It then checks the page the activity loads and how back moves through the web view's history
 * before closing.
 */
package app.aksports.live.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.aksports.live.app.AppConfig;
import app.aksports.live.app.ProApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    WebActivity web;

    @Before
    public void setUp() throws Exception {
        // Set first so that the activity has a website URL to load when it is created.
        ProApplication.instance.config = AppConfig.parse(new JSONObject("{\"website_url\":\"http://127.0.0.1:8089/site/index.html\"}"));
        web = Robolectric.buildActivity(WebActivity.class).setup().get();
    }

    @Test
    public void showsTheWebsiteOfTheConfig() {
        assertEquals("http://127.0.0.1:8089/site/index.html", shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void backWalksTheHistoryThenFinishes() {
        // The two pages the user went through.
        ShadowWebView pages = shadowOf(web.binding.webView);
        // Two history entries let back go from the about page to the index; with no earlier entry
        // left, the next back finishes.
        pages.pushEntryToHistory("http://127.0.0.1:8089/site/index.html");
        pages.pushEntryToHistory("http://127.0.0.1:8089/site/about.html");

        web.onBackPressed();
        assertEquals("http://127.0.0.1:8089/site/index.html", web.binding.webView.getOriginalUrl());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
