// Stand-in for the ad network's events shared by its full-screen ad listeners.
package com.mbridge.msdk.out;

public interface BaseAdListener {
    void onLoaded();

    void onLoadFailed(String message);

    void onShown();

    void onShowFailed(String message);

    void onClicked();

    void onVideoCompleted();
}
