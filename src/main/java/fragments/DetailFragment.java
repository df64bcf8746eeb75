package fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

import v5.BaseListFragment;
import v5.FavouritesFragment;

/**
 * The channels of one group (searchSource "channels/<groupId>"). A tap plays a channel, a long
 * press adds it to or removes it from the favourites.
 */
public class DetailFragment extends BaseListFragment {
    public static DetailFragment newInstance(String groupId) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString("source", "channels/" + groupId);
        fragment.setArguments(args);
        // Set now too: the activity reads it before the fragment is created.
        fragment.searchSource = "channels/" + groupId;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listView.setOnItemLongClickListener((parent, itemView, position, id) -> {
            boolean added = FavouritesFragment.toggle(getActivity(), shown.get(position));
            Toast.makeText(getActivity(), added ? "Added to favourites" : "Removed from favourites", Toast.LENGTH_SHORT).show();
            return true;
        });
    }

    /**
     * A filtered list takes the back press to show all its channels again.
     */
    public boolean handleBack() {
        if (query.isEmpty()) {
            return false;
        }
        search("");
        return true;
    }

    @Override
    public void onItemSelected(JSONObject item) {
        ((ChannelHost) getActivity()).openChannel(item.optString("id"), item.optString("name"));
    }
}
