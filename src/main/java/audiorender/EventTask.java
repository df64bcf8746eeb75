/*
 * Carries one audio event as a Runnable, so it can be posted and later delivered to whatever
 * listener the dispatcher holds when it runs. The three public constructors fill the fields each
 * kind needs, and the private one stores them. run switches on kind to pick the listener method.
 */
package audiorender;

import events.AudioEventDispatcher;

/**
 * Delivers one audio event to the dispatcher's listener; kind says which.
 */
public final class EventTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final int kind;
    public final Object value;
    public final int bufferSize;
    public final long first;
    public final long second;

    /**
     * kind 1: underrun of a track (value is its AudioTrackConfig); 5: sink error (an Exception);
     * 9: position changed (an AudioTrackConfig).
     */
    public EventTask(AudioEventDispatcher dispatcher, Object value, int kind) {
        this(dispatcher, kind, value, 0, 0L, 0L);
    }

    /**
     * An audio timestamp at positionUs.
     */
    public EventTask(AudioEventDispatcher dispatcher, long positionUs) {
        this(dispatcher, 2, null, 0, positionUs, 0L);
    }

    /**
     * Builds kind 3, with bufferSize kept as is, bufferSizeMs in first and elapsedSinceLastFeedMs
     * in second.
     */
    public EventTask(AudioEventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this(dispatcher, 3, null, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    private EventTask(AudioEventDispatcher dispatcher, int kind, Object value, int bufferSize, long first, long second) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.value = value;
        this.bufferSize = bufferSize;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Read when the task runs, not when it is built, so a listener set after posting still
        // gets the event; a null listener throws here.
        AudioEventDispatcher.Listener listener = this.dispatcher.listener;
        switch (this.kind) {
            case 1:
                listener.onAudioUnderrun((AudioTrackConfig) this.value);
                return;
            case 2:
                listener.onAudioTimestamp(this.first);
                return;
            case 3:
                listener.onUnderrun(this.bufferSize, this.first, this.second);
                return;
            case 5:
                listener.onAudioSinkError((Exception) this.value);
                return;
            // Any kind other than 1, 2, 3 and 5, such as 9, lands here and casts value to
            // AudioTrackConfig.
            default:
                listener.onAudioPositionChanged((AudioTrackConfig) this.value);
                return;
        }
    }
}
