/*
 * Callback interface for an audio renderer's state changes, reports and errors; each event arrives
 * as its own call, and the interface itself fixes no thread or call order.
 */
package audiorender;

/**
 * Listens to an audio sink: its events, errors, buffer and session changes.
 */
public interface TvDetector {

    void onPositionDiscontinuity();

    void onAudioTimestamp(long positionUs);

    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onSkipSilence(boolean enabled);

    void release();

    void onRendererReady();

    void onAudioSinkError(Exception exception);

    void onReleased();

    void onAudioPositionChanged(AudioTrackConfig trackConfig);

    void onAudioUnderrunListener(AudioTrackConfig trackConfig);

    void onPlayerReady();

    void onAudioSessionId(int audioSessionId);
}
