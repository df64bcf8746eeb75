/*
 * Loads the config's website URL into a WebView and registers a back callback. A WebViewClient is
 * set so that links load inside the view instead of going to another app. When the splash stored
 * no config, a fresh AppConfig is used, and its websiteUrl is null.
 */
package app.aksports.live.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.aksports.live.R;
import app.aksports.live.app.AppConfig;
import app.aksports.live.app.ProApplication;

import o5.BackPressCallback;

/**
 * Shows the app's website; links open inside.
 */
public class WebActivity extends AppCompatActivity {
    public static final class Binding {
        public final WebView webView;

        Binding(WebActivity activity) {
            webView = activity.findViewById(R.id.web_view);
        }
    }

    public Binding binding;
    public AppConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        binding = new Binding(this);
        config = ProApplication.instance.config != null ? ProApplication.instance.config : new AppConfig();
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(config.websiteUrl);
        addBackCallback(new BackPressCallback(this, 3));
    }
}
