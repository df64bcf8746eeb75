// Stand-in for AndroidX FragmentTransaction: replace/remove over a framework transaction, committed at once.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class a_2 {
    public final f1_2 fragmentManager;
    public final FragmentTransaction transaction;

    public a_2(f1_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    /** Puts fragment into the container with the given id, replacing what is there. */
    public a_2 k(Fragment fragment, int containerId) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public a_2 j(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** Commits; the change is done when this returns. */
    public int e() {
        int id = transaction.commitAllowingStateLoss();
        fragmentManager.manager.executePendingTransactions();
        return id;
    }
}
