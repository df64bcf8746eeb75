// Stand-in for AndroidX OnBackPressedCallback: a back handler that AppCompatActivity runs while enabled.
package androidx.activity;

public abstract class OnBackPressedCallback {
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    /** Handles one back press. */
    public abstract void handleOnBackPressed();
}
