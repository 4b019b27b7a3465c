/*
 * Stand-in for SdkStarter of the ad SDK, which no public registry serves: the start
 * hook the app calls once its compliance checks have passed. It keeps the application context and
 * the start key it was given; the network services it would start are not rebuilt.
 */
package sdk;

import android.content.Context;

public final class SdkStarter {

    private static Context appContext;
    private static String startKey;

    private SdkStarter() {
    }

    public static synchronized void start(Context context, String key) {
        appContext = context.getApplicationContext();
        startKey = key;
    }
}
