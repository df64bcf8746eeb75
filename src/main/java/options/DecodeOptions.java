package options;

/**
 * Options of one decode or transcode.
 */
public class DecodeOptions {
}
