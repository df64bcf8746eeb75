package v5;

import android.content.Context;

import c6.AppUtils;

import fragments.ChannelHost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The favourite channels, kept as a JSON array under "favourites" in the app's prefs.
 */
public class FavouritesFragment extends BaseListFragment {
    static JSONArray load(Context context) {
        try {
            return new JSONArray(AppUtils.prefs(context).getString("favourites", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Adds the channel, or removes it when it is already there; true when it was added.
     */
    public static boolean toggle(Context context, JSONObject channel) {
        JSONArray favourites = load(context);
        String id = channel.optString("id");
        for (int i = 0; i < favourites.length(); i++) {
            if (id.equals(favourites.optJSONObject(i).optString("id"))) {
                favourites.remove(i);
                AppUtils.prefs(context).edit().putString("favourites", favourites.toString()).apply();
                return false;
            }
        }
        favourites.put(channel);
        AppUtils.prefs(context).edit().putString("favourites", favourites.toString()).apply();
        return true;
    }

    @Override
    public void refresh() {
        onResponse(load(getActivity()).toString(), true);
    }

    @Override
    public void onItemSelected(JSONObject item) {
        ((ChannelHost) getActivity()).openChannel(item.optString("id"), item.optString("name"));
    }
}
