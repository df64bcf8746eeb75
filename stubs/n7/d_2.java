// Stand-in for an R8-outlined hashCode step: (hash + text.hashCode()) * multiplier.
package n7;

public class d_2 {
    public static int e(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }
}
