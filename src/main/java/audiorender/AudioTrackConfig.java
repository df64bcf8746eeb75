package audiorender;

/**
 * The settings of an audio track, handed to listeners as the track is set up or released.
 */
public final class AudioTrackConfig {
}
