/*
 * Stand-in for the splash ad provider of the ad SDK, which no public registry serves.
 * The stand-in ad is a view put into the given container: it reports shown at once, clicked when
 * tapped, and closed when its skip label is tapped or its display time is over. The ad network is
 * not rebuilt.
 */
package provider;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.coohua.adsdkgroup.model.splash.CAdSplashData;

public class SplashAdProvider extends AdProvider {

    public static final long DISPLAY_MILLIS = 3000L;

    public interface SplashAdListener {
        void onAdShow(CAdSplashData data);

        void onAdClick();

        void onAdClose();

        void onAdFail(String message);
    }

    public void load(Activity activity, ViewGroup container, int adId, SplashAdListener listener) {
        String error = loadError(activity, adId);
        if (error != null) {
            listener.onAdFail(error);
            return;
        }
        FrameLayout adView = new FrameLayout(activity);
        adView.setBackgroundColor(Color.WHITE);
        TextView content = adContent(activity, adId);
        content.setOnClickListener(v -> listener.onAdClick());
        adView.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setPadding(24, 24, 24, 24);
        adView.addView(skip, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));

        Handler handler = new Handler(Looper.getMainLooper());
        Runnable close = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(this);
                // Closed once: by the skip label or by the end of the display time.
                if (adView.getParent() == container) {
                    container.removeView(adView);
                    listener.onAdClose();
                }
            }
        };
        skip.setOnClickListener(v -> close.run());
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(new CAdSplashData(adId));
        handler.postDelayed(close, DISPLAY_MILLIS);
    }
}
