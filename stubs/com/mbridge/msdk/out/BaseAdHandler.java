// Stand-in for the ad network's full-screen ad handlers: no network, no ad screen; load reports loaded, show reports shown then closed, on the main looper.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseAdHandler {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BaseAdListener listener;
    public volatile boolean loaded;

    public boolean isReady() {
        return loaded;
    }

    public void load() {
        mainHandler.post(() -> {
            loaded = true;
            listener.onLoaded();
        });
    }

    public void show() {
        mainHandler.post(() -> {
            if (!loaded) {
                listener.onShowFailed("no ad is loaded");
                return;
            }
            loaded = false;
            listener.onShown();
            reportClosed();
        });
    }

    protected abstract void reportClosed();
}
