/*
 * Backs the player's stream list: it holds the streams parsed from JSON, draws each one as a text
 * row and highlights one selected row. A tap, or the caller's first pick, goes through select(),
 * which records the index, redraws the list and hands the stream's fields to the listener.
 */
package app.aksports.live.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.aksports.live.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import v5.StreamSelectionListener;

/**
 * The rows of the player's stream list ({url, title, info, extra} each); a tapped row is played.
 */
public final class ChannelAdapter extends BaseAdapter {
    public final List<JSONObject> streams = new ArrayList<>();
    public int selectedIndex;
    private final StreamSelectionListener listener;

    public ChannelAdapter(StreamSelectionListener listener) {
        this.listener = listener;
    }

    /** Marks the row at position and plays its stream; byUser tells a tap from the first pick. */
    public void select(int position, boolean byUser) {
        selectedIndex = position;
        notifyDataSetChanged();
        // get() throws IndexOutOfBoundsException for a position outside the list, so callers must
        // pass a row that exists. Missing fields are passed on as empty strings by optString.
        JSONObject stream = streams.get(position);
        listener.onStreamSelected(stream.optString("url"), stream.optString("title"), stream.optString("info"), stream.optString("extra"), position, byUser);
    }

    @Override
    public int getCount() {
        return streams.size();
    }

    @Override
    public Object getItem(int position) {
        return streams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list reuses rows, so every property is set on each bind. An unselected row's
        // background is reset to 0 (transparent); otherwise a recycled row would stay highlighted.
        TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
        JSONObject stream = streams.get(position);
        row.setText(stream.optString("title") + "  " + stream.optString("info"));
        row.setPadding(24, 24, 24, 24);
        row.setTextColor(0xFFFFFFFF);
        row.setBackgroundColor(position == selectedIndex ? parent.getContext().getColor(R.color.player_selected) : 0);
        row.setFocusable(true);
        // The click listener is replaced on each bind, so a reused row selects its current
        // position and not the one it showed before.
        row.setOnClickListener(view -> select(position, true));
        return row;
    }
}
