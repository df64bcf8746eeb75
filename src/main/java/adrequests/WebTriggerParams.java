package adrequests;

/**
 * A request to register an attribution trigger from the web.
 */
public final class WebTriggerParams {
}
