// Stand-in for AndroidX FragmentTransaction: replace/remove over a framework transaction, committed at once.
package androidx.fragment.app;

import android.app.Fragment;

public class FragmentTransaction {
    public final FragmentManager fragmentManager;
    public final android.app.FragmentTransaction transaction;

    public FragmentTransaction(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    /** Puts fragment into the container with the given id, replacing what is there. */
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** Commits; the change is done when this returns. */
    public int commit() {
        int id = transaction.commitAllowingStateLoss();
        fragmentManager.manager.executePendingTransactions();
        return id;
    }
}
