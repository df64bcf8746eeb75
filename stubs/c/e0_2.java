// Stand-in for AndroidX OnBackPressedCallback: a back handler that h.k_2 runs while enabled.
package c;

public abstract class e0_2 {
    public boolean enabled;

    public e0_2(boolean enabled) {
        this.enabled = enabled;
    }

    /** Handles one back press. */
    public abstract void b();
}
