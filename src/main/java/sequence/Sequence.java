package sequence;

/**
 * A run of size slots.
 */
public final class Sequence {
    public final int size;

    public Sequence(int size) {
        this.size = size;
    }
}
