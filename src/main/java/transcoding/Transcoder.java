package transcoding;

import engine.ResourceHolder;
import options.DecodeOptions;

/**
 * Turns one decoded resource into another.
 */
public interface Transcoder {

    ResourceHolder transcode(ResourceHolder resource, DecodeOptions options);
}
