package t5;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.aksports.live.R;

import o5.AdHost;

/**
 * The track choice dialog made by TrackDialogs.create.
 */
public final class TrackDialog extends DialogFragment {
    public String[] labels;
    public AdHost host;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.player_quality)
                .setItems(labels, (dialog, which) -> host.onChoice(which))
                .create();
    }

    /** Shows the dialog; it keeps its tracks when the activity is recreated. */
    public void show(FragmentManager fragmentManager, String tag) {
        setRetainInstance(true);
        show(fragmentManager.manager, tag);
    }
}
