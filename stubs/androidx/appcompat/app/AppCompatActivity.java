// Stand-in for AndroidX AppCompatActivity: fragment manager access, back callbacks and the view model store.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;

public class AppCompatActivity extends Activity {
    /** The store behind androidx.lifecycle.ViewModelProvider. */
    public final HashMap<String, Object> viewModels = new HashMap<>();
    private final ArrayList<OnBackPressedCallback> backCallbacks = new ArrayList<>();

    public final FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public final void addBackCallback(OnBackPressedCallback callback) {
        backCallbacks.add(callback);
    }

    @Override
    public void onBackPressed() {
        // The last added enabled callback handles the press.
        for (int i = backCallbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = backCallbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }
}
