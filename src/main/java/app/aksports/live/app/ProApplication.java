/*
 * Publishes itself as instance, reads the backend base URL from the manifest meta-data into
 * Api.baseUrl and starts AdManager, all before any activity runs.
 */
package app.aksports.live.app;

import android.app.Application;
import android.content.pm.PackageManager;

import app.aksports.live.net.Api;

import mibetro.ads.AdManager;

public class ProApplication extends Application {
    public static ProApplication instance;
    /**
     * The config loaded by the splash.
     */
    public AppConfig config;
    public String shareLink;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            Api.baseUrl = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app.aksports.live.API_BASE");
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this lookup fails only in a broken
            // setup; the app stops rather than run with no base URL.
            throw new IllegalStateException(e);
        }
        AdManager.initialize(this);
    }
}
