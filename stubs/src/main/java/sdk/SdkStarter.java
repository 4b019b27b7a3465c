/*
 * Stand-in for SdkStarter of the ad SDK, which no public registry serves: the start
 * hook the app calls once its compliance checks have passed. The network services it would start
 * are not rebuilt, so it does nothing.
 */
package sdk;

import android.content.Context;

public final class SdkStarter {

    private SdkStarter() {
    }

    public static void start(Context context, String key) {
    }
}
