/*
 * Stand-in for the reward video provider of the ad SDK, which no public registry
 * serves. load() loads at once; show() plays the stand-in video through: shown, completed (with the
 * stand-in ad's eCPM, the SDK version and a new hit id), then closed. The ad network is not rebuilt.
 */
package provider;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

import sdk.SdkManager;

public class RewardAdProvider extends AdProvider {

    /** The price (eCPM) the stand-in ad reports when its video completes. */
    public static final int ECPM = 100;

    public interface LoadListener {
        void onAdLoaded();

        void onAdFail(String message);
    }

    public interface RewardAdListener {
        void onAdShow();

        void onVideoComplete(int ecpm, String sdkVersion, String hitId);

        void onAdClose();
    }

    private boolean loaded;

    public void load(Context context, int adId, LoadListener listener) {
        String error = loadError(adId);
        if (error != null) {
            listener.onAdFail(error);
            return;
        }
        loaded = true;
        listener.onAdLoaded();
    }

    /** Plays a loaded video once; a provider that has not loaded throws. */
    public void show(Activity activity, RewardAdListener listener) {
        if (!loaded) {
            throw new IllegalStateException("reward video not loaded");
        }
        loaded = false;
        listener.onAdShow();
        listener.onVideoComplete(ECPM, SdkManager.instance().getSdkVersion(), UUID.randomUUID().toString());
        listener.onAdClose();
    }
}
