package loader;

/**
 * Something a loader loads; callbacks receive it back.
 */
public interface Loadable {
}
