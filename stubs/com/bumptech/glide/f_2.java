// Stand-in for Kotlin's addSuppressed helper (R8-relocated).
package com.bumptech.glide;

public class f_2 {
    public static void c(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
