/*
 * Ad kinds, each with the label used in log messages; declaration order sets the ordinals that
 * AdSlot switches on.
 */
package mibetro.ads;

public enum AdType {
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded");

    public final String label;

    AdType(String label) {
        this.label = label;
    }
}
