package mibetro.ads;

/**
 * Receiver of the rewarded bind function; the binding is PartnerBindFunction kind 1.
 */
public final class RewardedBinder {
    public static final RewardedBinder INSTANCE = new RewardedBinder();
}
