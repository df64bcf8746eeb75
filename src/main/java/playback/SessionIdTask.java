package playback;

import events.AudioEventDispatcher;

/**
 * Delivers a new audio session id to the dispatcher's listener.
 */
public final class SessionIdTask implements Runnable {
    public final int audioSessionId;
    public final AudioEventDispatcher dispatcher;

    /**
     * kind 1, the audio session id event, is the only kind.
     */
    public SessionIdTask(int audioSessionId, int kind, AudioEventDispatcher dispatcher) {
        this.audioSessionId = audioSessionId;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        this.dispatcher.listener.onAudioSessionId(this.audioSessionId);
    }
}
