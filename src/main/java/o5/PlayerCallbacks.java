/*
 * Relays player-screen events back into the player activity: a home request, a chosen stream and
 * network responses. openHome and onStreamSelected ignore kind. onResponse branches on it: kinds 1
 * and 2 pass a successful stream list to onStreamsLoaded and play a fixed hard-coded stream on
 * failure, while any other kind parses update information.
 */
package o5;

import android.content.Intent;

import app.aksports.live.activities.MainActivity;
import app.aksports.live.activities.PlayerActivity;

import c6.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p5.NavigationCallback;
import v5.StreamSelectionListener;
import x5.ResponseCallback;

public final class PlayerCallbacks implements StreamSelectionListener, ResponseCallback, NavigationCallback {
    public final int kind;
    public final PlayerActivity activity;

    public PlayerCallbacks(PlayerActivity playerActivity, int kind) {
        this.kind = kind;
        this.activity = playerActivity;
    }

    @Override
    public void openHome() {
        PlayerActivity playerActivity = this.activity;
        // Starts home first, then finishes the player, so back from home does not return to it.
        playerActivity.startActivity(new Intent(playerActivity, MainActivity.class));
        playerActivity.finish();
    }

    @Override
    public void onStreamSelected(String url, String title, String info, String extra, int index, boolean flag) {
        // Every stream field is stored on the activity before playback starts, so a later replay,
        // such as the needsReload path in PlayerClickListener, can rebuild the same playStream
        // call.
        PlayerActivity playerActivity = this.activity;
        playerActivity.streamUrl = url;
        playerActivity.streamTitle = title;
        playerActivity.streamInfo = info;
        playerActivity.streamIndex = index;
        playerActivity.streamExtra = extra;
        playerActivity.streamFlag = flag;
        playerActivity.playStream(url, title, info, extra, null);
    }

    @Override
    public void onResponse(String response, boolean success) {
        int kind = this.kind;
        PlayerActivity playerActivity = this.activity;
        switch (kind) {
            case 1: {
                if (success) {
                    playerActivity.onStreamsLoaded(response, false);
                    return;
                } else {
                    // On failure a fixed hard-coded stream titled pro is played, with no info,
                    // extra or last argument.
                    playerActivity.playStream("https://pro.com", "pro", null, null, null);
                    return;
                }
            }
            case 2: {
                if (success) {
                    playerActivity.onStreamsLoaded(response, false);
                    return;
                } else {
                    playerActivity.playStream("https://pro.com", "pro", null, null, null);
                    return;
                }
            }
            default: {
                playerActivity.getClass();
                if (success) {
                    try {
                        // Only the first object of the response array is read; a malformed or
                        // empty array throws JSONException and the catch returns with updateInfo
                        // and appVersions unchanged.
                        JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
                        (playerActivity.updateInfo = AppUtils.parseUpdateInfo(playerActivity, playerActivity.config, jsonObject)).status = "no";
                        // When the object lacks app_versions, the default string 5,6 is stored.
                        playerActivity.appVersions = jsonObject.optString("app_versions", "5,6");
                        return;
                    } catch (JSONException | IndexOutOfBoundsException ignored) {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
