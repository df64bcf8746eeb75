package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    /**
     * The first view with the id below root, or null. The root itself is not matched.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
