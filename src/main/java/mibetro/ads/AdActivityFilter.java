package mibetro.ads;

/**
 * Receiver of the "is this a partner ad activity" check; the check itself is PartnerCheckFunction
 * kind 0.
 */
public final class AdActivityFilter {
}
