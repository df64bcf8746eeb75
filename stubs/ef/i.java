// Stand-in for the Kotlin runtime's Intrinsics: equality and null checks.
package ef;

public class i {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
