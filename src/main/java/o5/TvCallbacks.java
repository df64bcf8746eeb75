/*
 * Opens a group's channel list on the TV screen. It builds a DetailFragment for the group id and
 * puts it in the category or sport channels container, chosen by kind. It hides the matching list,
 * shows the channels, and then points the activity's active list, search source and header title
 * at the new fragment.
 */
package o5;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.aksports.live.R;
import app.aksports.live.activities.TvActivity;

import fragments.DetailFragment;

import n7.Transactions;

import viewmodels.ListCallback;

/**
 * List callback of the TV screen. Kind 0 opens a category's channels, any other kind (4) a
 * sport's.
 */
public final class TvCallbacks implements ListCallback {
    public final int kind;
    public final TvActivity activity;

    public TvCallbacks(TvActivity tvActivity, int kind) {
        this.kind = kind;
        this.activity = tvActivity;
    }

    @Override
    public final void onGroupSelected(String groupId, String name) {
        TvActivity tvActivity = this.activity;
        DetailFragment channels = DetailFragment.newInstance(groupId);
        FragmentManager fragmentManager = tvActivity.getSupportFragmentManager();
        // Both arguments are the same manager, and Transactions.begin builds the transaction from
        // the second one.
        FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
        // Any kind other than 0 takes the sport branch, so each call changes the flags and
        // containers of only one side.
        if (this.kind == 0) {
            // Selected and open, so TvClickListener case 2 can reopen these channels later.
            tvActivity.categoryChannels = channels;
            tvActivity.categorySelected = true;
            tvActivity.categoryOpen = true;
            tvActivity.categoryTitle = name;
            transaction.replace(R.id.tv_category_channels_container, channels);
            tvActivity.containers.categories.setVisibility(View.GONE);
            tvActivity.containers.categoryChannels.setVisibility(View.VISIBLE);
        } else {
            tvActivity.sportChannels = channels;
            tvActivity.sportSelected = true;
            tvActivity.sportOpen = true;
            tvActivity.sportTitle = name;
            transaction.replace(R.id.tv_sport_channels_container, channels);
            tvActivity.containers.sports.setVisibility(View.GONE);
            tvActivity.containers.sportChannels.setVisibility(View.VISIBLE);
        }
        transaction.commit();
        // activeList and the config's currentSource now follow the new fragment, so whatever reads
        // them works on these channels rather than on the list that was just hidden.
        tvActivity.activeList = channels;
        tvActivity.config.currentSource = channels.searchSource;
        // The header shows the group's name, the same name stored as the category or sport title.
        tvActivity.header.title.setText(name);
    }
}
