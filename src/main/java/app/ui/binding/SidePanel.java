package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The player's side panel: open while it is visible.
 */
public final class SidePanel extends LinearLayout {
    public SidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the panel is open. */
    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }
}
