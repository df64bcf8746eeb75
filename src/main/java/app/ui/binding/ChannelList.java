package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The player's list of streams.
 */
public final class ChannelList extends ListView {
    public ChannelList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrolls to the row at position. */
    public void scrollToPosition(int position) {
        setSelection(position);
    }
}
