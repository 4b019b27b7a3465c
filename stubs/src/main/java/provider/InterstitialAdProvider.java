/*
 * Stand-in for the interstitial (insert) ad provider of the ad SDK, which no public
 * registry serves. The stand-in ad is a dialog: it reports shown when it appears, clicked when its
 * text is tapped and closed when it is dismissed. The ad network is not rebuilt.
 */
package provider;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class InterstitialAdProvider extends AdProvider {

    public interface InterstitialAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onAdFail(String message);
    }

    public void show(Activity activity, int adId, InterstitialAdListener listener) {
        String error = loadError(activity, adId);
        if (error != null) {
            listener.onAdFail(error);
            return;
        }
        Dialog dialog = new Dialog(activity);
        TextView content = adContent(activity, adId);
        content.setPadding(48, 48, 48, 48);
        content.setOnClickListener(v -> listener.onAdClick());
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(d -> listener.onAdShow());
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
    }
}
