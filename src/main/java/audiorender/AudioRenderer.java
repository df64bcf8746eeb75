package audiorender;

import events.AudioEventDispatcher;

import playback.BaseRenderer;
import playback.WakeupListener;

import session.SessionHandle;

/**
 * An audio renderer: what its audio sink reports is kept here or sent on by its event
 * dispatcher.
 */
public final class AudioRenderer extends BaseRenderer {
    public final AudioEventDispatcher eventDispatcher;
    public WakeupListener wakeupListener;
    public SessionHandle sessionHandle;
    public boolean playerReady;
    public boolean positionDiscontinuity;

    public AudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
