package playback;

import renderer.CapabilitiesListener;

/**
 * A renderer's shared state: the listener told when its capabilities change, set and read under
 * lock.
 */
public class BaseRenderer {
    public final Object lock = new Object();
    public CapabilitiesListener capabilitiesListener;
}
