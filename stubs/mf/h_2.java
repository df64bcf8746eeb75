// Stand-in for Kotlin's StringsKt: trim and isBlank.
package mf;

public class h_2 {
    public static CharSequence S(String text) {
        return text.trim();
    }

    public static boolean J(String text) {
        return text.trim().isEmpty();
    }
}
