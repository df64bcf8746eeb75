// Stand-in for an ad network logging helper: logs a message.
package com.mbridge.msdk.config.component.common.file;

import android.util.Log;

public final class a_2 {
    public static void l(String message) {
        Log.i("MibeTroAds", message);
    }
}
