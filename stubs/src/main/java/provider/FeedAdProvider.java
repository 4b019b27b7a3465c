/*
 * Stand-in for the feed ad provider of the ad SDK, which no public registry serves. The
 * stand-in ad is a view put into the given container: it reports shown at once, or failed when the
 * ad cannot load. The ad network is not rebuilt.
 */
package provider;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class FeedAdProvider extends AdProvider {

    public interface FeedAdListener {
        void onAdShow();

        void onAdFail(String message);
    }

    public void load(Activity activity, ViewGroup container, int adId, FeedAdListener listener) {
        String error = loadError(activity, adId);
        if (error != null) {
            listener.onAdFail(error);
            return;
        }
        TextView content = adContent(activity, adId);
        content.setBackgroundColor(Color.WHITE);
        container.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }
}
