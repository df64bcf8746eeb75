package adrequests;

/**
 * A request to update the attribution of registered sources.
 */
public final class SourceAttributionParams {
}
