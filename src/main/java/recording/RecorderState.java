package recording;

/**
 * Whether a recording is in progress.
 */
public final class RecorderState {
    public boolean active;
}
