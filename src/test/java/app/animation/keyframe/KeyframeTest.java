/*
 * Checks how Keyframe turns start and end frames into fractions of a Composition's frame range,
 * and the defaults for open-ended and constant keyframes.
 */
package app.animation.keyframe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import timeline.Composition;

public class KeyframeTest {
    private final Composition composition = new Composition(0f, 100f);

    @Test
    public void progressIsThePositionWithinTheComposition() {
        // Progress is (frame - start) / (end - start), so in 0..100 frame 20 gives 0.2 and frame
        // 50 gives 0.5.
        Keyframe keyframe = new Keyframe(composition, 1, 2, null, 20f, 50f);
        assertEquals(0.2f, keyframe.getStartProgress(), 1e-6f);
        assertEquals(0.5f, keyframe.getEndProgress(), 1e-6f);

        // In 50..150, frame 75 gives 25/100 = 0.25 and frame 100 gives 0.5.
        Keyframe offset = new Keyframe(new Composition(50f, 150f), 1, 2, null, 75f, 100f);
        assertEquals(0.25f, offset.getStartProgress(), 1e-6f);
        assertEquals(0.5f, offset.getEndProgress(), 1e-6f);
    }

    @Test
    public void openEndedKeyframeEndsAtOne() {
        // A missing start or end frame puts the end progress at 1.
        assertEquals(1f, new Keyframe(composition, 1, 2, null, 20f, null).getEndProgress(), 0f);
        assertEquals(1f, new Keyframe(composition, 1, 2, null, null, 40f).getEndProgress(), 0f);
    }

    @Test
    public void constantKeyframesSpanZeroToOne() {
        // A keyframe built from a single value covers the whole range, from 0 to 1.
        Keyframe constant = new Keyframe("value");
        assertEquals(0f, constant.getStartProgress(), 0f);
        assertEquals(1f, constant.getEndProgress(), 0f);
        assertEquals("2.0x3.0", new SizeF(2f, 3f).toString());
    }
}
