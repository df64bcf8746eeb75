package n7;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class Transactions {
    /**
     * Starts a fragment transaction on the manager.
     */
    public static FragmentTransaction begin(FragmentManager fragmentManager, FragmentManager owner) {
        return new FragmentTransaction(owner);
    }
}
