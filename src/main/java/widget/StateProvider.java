package widget;

/**
 * Tells whether a recording is in progress.
 */
public interface StateProvider {

    boolean isRecording();
}
