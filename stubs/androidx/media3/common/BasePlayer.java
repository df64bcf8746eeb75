// Stand-in for media3's BasePlayer: the player calls shared by every engine.
package androidx.media3.common;

public abstract class BasePlayer {
    public abstract void play();

    public abstract void pause();

    public abstract int getCurrentMediaItemIndex();

    public abstract void seekTo(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem);

    /** Back to the default position (the live edge) of the current item. */
    public final void seekToDefaultPosition() {
        seekTo(getCurrentMediaItemIndex(), Long.MIN_VALUE + 1, false);
    }
}
