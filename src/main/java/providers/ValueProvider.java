package providers;

/**
 * Returns a value on each call.
 */
public interface ValueProvider {

    Object get();
}
