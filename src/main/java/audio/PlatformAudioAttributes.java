/*
 * Wraps one platform AudioAttributes in a final field, so it can be passed around as this type.
 */
package audio;

import android.media.AudioAttributes;

/**
 * Audio attributes over the platform's AudioAttributes.
 */
public final class PlatformAudioAttributes {
    public final AudioAttributes audioAttributes;

    public PlatformAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }
}
