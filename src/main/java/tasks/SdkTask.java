/*
 * Runs one of three steps of partner ad setup, chosen by kind. Kind 14 fetches and parses the
 * config off the main thread, then posts either a kind 15 task or an InitCallback to
 * AdManager.mainHandler, so the config reaches AdManager's static fields on the main thread. Kind
 * 15 stores it and replays a request that was queued while setup ran. Kind 16 closes an ad
 * activity on a TV.
 */
package tasks;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

import app.aksports.live.net.Api;

import kotlin.Pair;

import mibetro.ads.AdAction;
import mibetro.ads.AdConfig;
import mibetro.ads.AdManager;
import mibetro.ads.InitCallback;
import mibetro.ads.Placement;
import mibetro.ads.TvAdGuard;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Kind 14 fetches the partner config (first: app id, second: context) on its own thread, kind 15
 * applies it on the main thread (first: the AdConfig), and kind 16 closes a partner ad activity
 * on a TV (first: a weak reference to it, second: the TvAdGuard).
 */
public final class SdkTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SdkTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                Context context = (Context) this.second;
                try {
                    // Metadata comes from this package's own manifest. A missing metadata bundle
                    // and a missing key both end in the IOException below.
                    BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    String configUrl = metaData != null ? metaData.getString("com.mibetro.ads.CONFIG_URL") : null;
                    if (configUrl == null) {
                        throw new IOException("missing com.mibetro.ads.CONFIG_URL in the app manifest");
                    }
                    // The manifest value is used as a prefix, and the app id is appended to it
                    // with no separator.
                    JSONObject json = new JSONObject(Api.fetch(configUrl + this.first));
                    JSONObject list = json.getJSONObject("placements");
                    // LinkedHashMap keeps the placements in the order the JSON key iterator yields
                    // their names.
                    LinkedHashMap placements = new LinkedHashMap();
                    Iterator<String> names = list.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        JSONObject placement = list.getJSONObject(name);
                        // Each placement needs both placement_id and unit_id strings. If either is
                        // missing, a JSONException is thrown and the whole config is dropped.
                        placements.put(name, new Placement(placement.getString("placement_id"), placement.getString("unit_id")));
                    }
                    AdConfig adConfig = new AdConfig(json.getString("partner_app_id"), json.getString("partner_app_key"), placements);
                    AdManager.mainHandler.post(new SdkTask(15, adConfig, null));
                } catch (IOException e) {
                    // kind 1 logs the message
                    AdManager.mainHandler.post(new InitCallback("config fetch failed: " + e.getMessage(), 1));
                } catch (JSONException | PackageManager.NameNotFoundException e) {
                    // Parse and package lookup failures are logged with their stack trace and
                    // reported with kind 0. A fetch failure goes out as kind 1 instead.
                    Log.e("MibeTroAds", "unusable config", e);
                    AdManager.mainHandler.post(new InitCallback("unusable config: " + e.getMessage(), 0));
                }
                return;
            case 15:
                AdManager.config = (AdConfig) this.first;
                AdManager.initError = null;
                // The error is cleared and ready is set before initInProgress is released, so
                // AdManager reads as initialized by the time it reads as idle.
                AdManager.ready = true;
                AdManager.initInProgress.set(false);
                Log.d("MibeTroAds", "initialized: " + AdManager.config);
                Pair queued = AdManager.pendingRequest;
                if (queued != null) {
                    // The queued request is cleared before it is replayed, so a request that
                    // AdManager.request queues again is not wiped afterwards.
                    AdManager.pendingRequest = null;
                    // pendingRequest pairs the action with a weak reference to the activity that
                    // asked for it.
                    Activity activity = (Activity) ((WeakReference) queued.getSecond()).get();
                    // A request whose activity is gone is dropped.
                    if (activity != null) {
                        AdManager.request((AdAction) queued.getFirst(), activity);
                    }
                }
                return;
            default:
                // By the time this runs, the activity may have been collected or may already be
                // finishing. In either case it is left alone.
                Activity adActivity = (Activity) ((WeakReference) this.first).get();
                if (adActivity != null && !adActivity.isFinishing()) {
                    Log.i("MibeTroAds", "closing the ad activity on a TV");
                    ((TvAdGuard) this.second).closer.invoke(adActivity);
                }
                return;
        }
    }
}
