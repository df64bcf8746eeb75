package viewcompat;

import android.view.View;

/**
 * Applies window insets to a view and returns the insets left for its children.
 */
public interface AdActivityFilter {

    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
