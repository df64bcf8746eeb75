package shapes;

/**
 * Another corner with a fixed amount added to its size.
 */
public class AdjustedCorner implements Corner {
    public final float adjustment;
    public final Corner other;

    public AdjustedCorner(float adjustment, Corner other) {
        this.adjustment = adjustment;
        this.other = other;
    }
}
