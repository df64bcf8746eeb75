/*
 * Loads a JSON array of items from the backend path given in the "source" argument, keeps the
 * items across view recreation, and lists those whose name matches the current search. A status
 * line reports loading, errors and empty results. refresh starts a request through Api.get with
 * this fragment as the callback, and onResponse stores the result. Every state change ends in
 * show(), which rebuilds both the adapter and shown. A click maps the list position through shown
 * to the subclass's onItemSelected.
 */
package v5;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.aksports.live.R;
import app.aksports.live.net.Api;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import x5.ResponseCallback;

/**
 * A list of {id, name} items loaded from the backend path searchSource, filtered by search().
 */
public abstract class BaseListFragment extends Fragment implements ResponseCallback, AdapterView.OnItemClickListener {
    /**
     * Null when there is no arguments bundle or no "source" key; it is passed to Api.get as it is.
     */
    public String searchSource;
    public final ArrayList<JSONObject> items = new ArrayList<>();
    /**
     * The items that pass the search, in list order.
     */
    public final ArrayList<JSONObject> shown = new ArrayList<>();
    public String query = "";
    /**
     * When set, the status line shows it in place of the loading or empty text. It is null after a
     * successful load and while a new load runs.
     */
    public String error;
    public boolean loaded;
    /**
     * The load in flight. It is non-null from refresh until onResponse or onDestroy.
     */
    public Future<?> request;
    public ListView listView;
    public TextView status;
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchSource = getArguments().getString("source");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fragment, container, false);
        status = view.findViewById(R.id.list_status);
        listView = view.findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(inflater.getContext(), R.layout.list_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // A list shown again keeps what it has; a new one loads.
        if (loaded || request != null) {
            show();
        } else {
            refresh();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel(true);
            request = null;
        }
    }

    public void refresh() {
        if (request != null) {
            // Only the latest load is tracked, so an earlier one is cancelled. error is cleared so
            // the status shows "Loading..." while the new load runs.
            request.cancel(true);
        }
        error = null;
        request = Api.get(searchSource, this);
        show();
    }

    @Override
    public void onResponse(String response, boolean success) {
        // A failed request keeps the old items, so after a failed refresh the list still shows
        // what was loaded before, under the error message.
        request = null;
        error = success ? null : "Could not load the list. Tap Refresh to try again.";
        if (success) {
            try {
                // Items are replaced only when the body parses as an array. A body that does not
                // parse keeps the previous items and leaves loaded as it was.
                JSONArray array = new JSONArray(response);
                items.clear();
                for (int i = 0; i < array.length(); i++) {
                    items.add(array.getJSONObject(i));
                }
                loaded = true;
            } catch (JSONException e) {
                error = "The list could not be read.";
            }
        }
        show();
    }

    public void search(String query) {
        this.query = query;
        show();
    }

    /**
     * Fills the list with the items whose name contains the query, ignoring case.
     */
    public void show() {
        // Before onCreateView there is no adapter or status view, so calls from search or
        // onResponse only update state. onCreateView calls show later.
        if (adapter == null) {
            return;
        }
        // Matching is a case-insensitive substring test using Locale.ROOT. The query "foot"
        // matches "Football" and "Table Football". An empty query matches every item, and an item
        // with no name (optString gives "") matches only the empty query.
        String needle = query.toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (JSONObject item : items) {
            String name = item.optString("name");
            if (name.toLowerCase(Locale.ROOT).contains(needle)) {
                shown.add(item);
                adapter.add(name);
            }
        }
        // The status follows a priority of error, then loading, then empty. A refresh running over
        // cached items shows "Loading..." above them, and a finished load with no matches shows
        // "Nothing here".
        String message = error != null ? error : request != null ? "Loading..." : shown.isEmpty() ? "Nothing here" : null;
        status.setText(message);
        status.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter, which show fills in step with shown, so it picks the same
        // item that was tapped.
        onItemSelected(shown.get(position));
    }

    public abstract void onItemSelected(JSONObject item);
}
