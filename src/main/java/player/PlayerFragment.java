package player;

/**
 * Player callbacks: volume, dropped frames and buffer ends, and whether playback is supported.
 */
public interface PlayerFragment {

    boolean isSupported();

    void onVolumeChanged(int index, float volume);

    void onFrameDropped(int count);

    void onBufferEnd(int count);
}
