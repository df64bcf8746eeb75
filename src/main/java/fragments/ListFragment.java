/*
 * List fragment for one kind of group list, with its source path built as "lists/<kind>". A tap
 * looks up the activity-scoped ListViewModel keyed by that kind and passes the group's id and name
 * to the model's callback, so the activity decides what opening a group does.
 */
package fragments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import org.json.JSONObject;

import v5.BaseListFragment;

import viewmodels.ListViewModel;

/**
 * A list of groups ("home", "categories" or "sports"); a tap goes to the kind's view model callback.
 */
public class ListFragment extends BaseListFragment {
    public static ListFragment newInstance(String kind) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putString("kind", kind);
        args.putString("source", "lists/" + kind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemSelected(JSONObject item) {
        String kind = getArguments().getString("kind");
        // Keying by kind gives each list its own model, and the same activity and key give back
        // the same instance on every call.
        ListViewModel model = (ListViewModel) new ViewModelProvider((AppCompatActivity) getActivity()).get(kind, ListViewModel.class);
        if (model.callback != null) {
            model.callback.onGroupSelected(item.optString("id"), item.optString("name"));
        }
    }
}
