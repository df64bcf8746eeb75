/*
 * Pairs a handler with the listener that takes audio callbacks; the dispatcher stores both without
 * calling either, and task objects such as SkipSilenceTask call the listener themselves when they
 * run.
 */
package events;

import android.os.Handler;

import audiorender.AudioTrackConfig;

/**
 * Carries audio events to a listener on its handler's thread; with no handler, events are
 * dropped.
 */
public final class AudioEventDispatcher {
    public final Handler handler;
    public final Listener listener;

    public AudioEventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public interface Listener {

        void onAudioSessionId(int audioSessionId);

        void onSkipSilence(boolean enabled);

        void onAudioPositionChanged(AudioTrackConfig trackConfig);

        void onAudioUnderrun(AudioTrackConfig trackConfig);

        void onAudioTimestamp(long positionUs);

        void onAudioSinkError(Exception exception);

        void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
    }
}
