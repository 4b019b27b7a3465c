/*
 * Stand-in for the ad providers of the ad SDK, which no public registry serves. Each
 * provider loads at once and reports shown, closed and completed to the listener it is given; the
 * ad network behind them is not rebuilt. This is their common base.
 */
package provider;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import sdk.SdkManager;

public abstract class AdProvider {

    /** Why an ad with this id cannot load now, or null when it can. */
    protected String loadError(int adId) {
        if (!SdkManager.instance().isReady()) {
            return "ad sdk not initialised";
        }
        if (adId <= 0) {
            return "invalid ad id: " + adId;
        }
        return null;
    }

    /** Why an ad with this id cannot show in this activity now, or null when it can. */
    protected String loadError(Activity activity, int adId) {
        String error = loadError(adId);
        if (error == null && activity.isFinishing()) {
            error = "activity is finishing";
        }
        return error;
    }

    /** The stand-in ad's content: its id, centred. */
    protected TextView adContent(Activity activity, int adId) {
        TextView content = new TextView(activity);
        content.setText("AD " + adId);
        content.setGravity(Gravity.CENTER);
        return content;
    }
}
