package app.util.functional;

/**
 * What a Provider hands out.
 */
public interface Value {
}
