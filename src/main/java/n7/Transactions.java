package n7;

import androidx.fragment.app.a_2;
import androidx.fragment.app.f1_2;

public final class Transactions {
    /**
     * Starts a fragment transaction on the manager.
     */
    public static a_2 begin(f1_2 fragmentManager, f1_2 owner) {
        return new a_2(owner);
    }
}
