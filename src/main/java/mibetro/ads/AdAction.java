/*
 * Request kinds for AdManager.request: PRELOAD loads an ad ahead of time, SHOW displays one.
 */
package mibetro.ads;

public enum AdAction {
    PRELOAD,
    SHOW
}
