package shape;

/**
 * The path of a shape, carried as a keyframe's start or end value.
 */
public final class ShapeData {
}
