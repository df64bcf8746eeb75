package app.aksports.live.app;

import org.json.JSONObject;

/**
 * The app's remote config, loaded by the splash from the backend's "config".
 */
public class AppConfig {
    public String websiteUrl;
    public String shareLink;
    public String liveStream;
    /**
     * The backend path of the channel list in front.
     */
    public String currentSource;

    public static AppConfig parse(JSONObject json) {
        AppConfig config = new AppConfig();
        config.websiteUrl = json.optString("website_url", null);
        config.shareLink = json.optString("share_link", "");
        config.liveStream = json.optString("live_stream", null);
        return config;
    }
}
