package playback;

import android.os.Handler;

/**
 * The playback loop that may sleep while the audio buffer is full: ready says it may, and a
 * WAKEUP message on its handler makes it work again.
 */
public final class WakeupOwner {
    public static final int WAKEUP = 2;

    public final Handler handler;
    public boolean ready;

    public WakeupOwner(Handler handler) {
        this.handler = handler;
    }
}
