package collections;

import java.util.HashMap;

/**
 * A plain key-value store.
 */
public class SimpleStore extends HashMap<Object, Object> {
}
