package mibetro.ads;

/**
 * Receiver of the TV check; the check itself is PartnerCheckFunction kind 1, reached as
 * AdManager.tvGuard.tvCheck.
 */
public final class TvDetector {
    public static final TvDetector INSTANCE = new TvDetector();
}
