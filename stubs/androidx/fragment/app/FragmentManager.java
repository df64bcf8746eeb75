// Stand-in for AndroidX FragmentManager: wraps the framework FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
