// Stand-in for AndroidX FragmentManager: wraps the framework FragmentManager.
package androidx.fragment.app;

import android.app.FragmentManager;

public class f1_2 {
    public final FragmentManager manager;

    public f1_2(FragmentManager manager) {
        this.manager = manager;
    }
}
