package playback;

/**
 * Wakes the playback loop when the audio buffer starts to empty.
 */
public final class WakeupListener {
    public final WakeupOwner owner;

    public WakeupListener(WakeupOwner owner) {
        this.owner = owner;
    }

    public void wake() {
        this.owner.ready = false;
        this.owner.handler.sendEmptyMessage(WakeupOwner.WAKEUP);
    }
}
