// Stand-in for Kotlin's Pair.
package l4;

public class z_2 {
    public final Object b;
    public final Object c;

    public z_2(Object first, Object second) {
        this.b = first;
        this.c = second;
    }
}
