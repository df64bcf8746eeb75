package shapes;

/**
 * A shape drawn with a stroke centred on its outline.
 */
public class StrokedShape {
    public float strokeWidth;

    /**
     * Half the stroke lies inside the outline; no stroke gives 0.
     */
    public float getStrokeInset() {
        return this.strokeWidth > 0 ? this.strokeWidth / 2f : 0f;
    }
}
