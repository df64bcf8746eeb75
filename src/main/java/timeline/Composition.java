package timeline;

/**
 * An animation's frame range; keyframes place themselves within it.
 */
public final class Composition {
    public final float startFrame;
    public final float endFrame;

    public Composition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
