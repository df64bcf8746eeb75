package mibetro.ads;

/**
 * Receiver of the interstitial bind function; the binding is PartnerBindFunction kind 0.
 */
public final class InterstitialBinder {
    public static final InterstitialBinder INSTANCE = new InterstitialBinder();
}
