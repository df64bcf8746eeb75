// Stand-in for AndroidX AppCompatActivity: fragment manager access, back callbacks and the view model store.
package h;

import android.app.Activity;

import androidx.fragment.app.f1_2;

import java.util.ArrayList;
import java.util.HashMap;

import c.e0_2;

public class k_2 extends Activity {
    /** The store behind androidx.emoji2.text.v_2. */
    public final HashMap<String, Object> viewModels = new HashMap<>();
    private final ArrayList<e0_2> backCallbacks = new ArrayList<>();

    public final f1_2 r() {
        return new f1_2(getFragmentManager());
    }

    public final void addBackCallback(e0_2 callback) {
        backCallbacks.add(callback);
    }

    @Override
    public void onBackPressed() {
        // The last added enabled callback handles the press.
        for (int i = backCallbacks.size() - 1; i >= 0; i--) {
            e0_2 callback = backCallbacks.get(i);
            if (callback.enabled) {
                callback.b();
                return;
            }
        }
        super.onBackPressed();
    }
}
