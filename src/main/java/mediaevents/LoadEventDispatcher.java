/*
 * Relays load outcomes to a listener by posting each call to the handler, so the listener runs on
 * the handler's thread, after the caller returns and in posting order. loadCompleted forwards only
 * the load info and data type; its track and media-time arguments are not passed on.
 */
package mediaevents;

import android.os.Handler;

import java.io.IOException;

import loadinfo.TvAdGuard;

/**
 * Posts load events to a listener on its handler.
 */
public final class LoadEventDispatcher {
    public final Handler handler;
    public final Listener listener;

    public LoadEventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void loadCompleted(TvAdGuard loadInfo, int dataType, int trackType, Object trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
        // The lambda captures the arguments, so the listener gets the values given at call time.
        this.handler.post(() -> this.listener.onLoadCompleted(loadInfo, dataType));
    }

    public void loadCanceled(TvAdGuard loadInfo, int dataType) {
        this.handler.post(() -> this.listener.onLoadCanceled(loadInfo, dataType));
    }

    public void loadError(TvAdGuard loadInfo, int dataType, IOException error, boolean wasCanceled) {
        this.handler.post(() -> this.listener.onLoadError(loadInfo, dataType, error, wasCanceled));
    }

    public interface Listener {

        void onLoadCompleted(TvAdGuard loadInfo, int dataType);

        void onLoadCanceled(TvAdGuard loadInfo, int dataType);

        void onLoadError(TvAdGuard loadInfo, int dataType, IOException error, boolean wasCanceled);
    }
}
