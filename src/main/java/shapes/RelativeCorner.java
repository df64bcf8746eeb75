package shapes;

/**
 * A corner sized relative to the shape's bounds, so a stroke needs no adjustment.
 */
public class RelativeCorner implements Corner {
}
