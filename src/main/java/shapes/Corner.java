package shapes;

/**
 * The size of a shape's corner.
 */
public interface Corner {
}
