package adrequests;

/**
 * A request to register an attribution source from the web.
 */
public final class WebSourceParams {
}
