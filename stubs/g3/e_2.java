// Stand-in for media3's BasePlayer: the player calls shared by every engine.
package g3;

public abstract class e_2 {
    public abstract void play();

    public abstract void pause();

    public abstract int T();

    public abstract void B0(int index, long positionMs, boolean repeat);

    /** Back to the default position (the live edge) of the current item. */
    public final void seekToDefaultPosition() {
        B0(T(), Long.MIN_VALUE + 1, false);
    }
}
