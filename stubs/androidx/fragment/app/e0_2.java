// Stand-in for Kotlin NoWhenBranchMatchedException (R8-relocated): thrown for an unmatched when branch.
package androidx.fragment.app;

public class e0_2 extends RuntimeException {
}
