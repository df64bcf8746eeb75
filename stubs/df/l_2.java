// Stand-in for Kotlin's Function1.
package df;

public interface l_2 {
    Object a(Object p1);
}
