/*
 * Holds a context and forwards application-info look-ups to that context's PackageManager; from
 * does the same as the constructor.
 */
package wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Package look-ups through a context's PackageManager.
 */
public final class PackageManagerHelper {
    public final Context context;

    public PackageManagerHelper(Context context) {
        this.context = context;
    }

    public static PackageManagerHelper from(Context context) {
        return new PackageManagerHelper(context);
    }

    /**
     * Takes the flags before the package name, the reverse of PackageManager's order, and throws
     * NameNotFoundException for an unknown package.
     */
    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
