// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): every load answers no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A native ad that never fills: loadAd tells its listener onError with code 1001, no fill.
 */
public class NativeAd implements Ad {
    public enum MediaCacheFlag {
        ALL
    }

    /** An ad image; none exists, since no ad ever loads. */
    public static class Image {
        public int getWidth() {
            return 0;
        }

        public int getHeight() {
            return 0;
        }
    }

    private AdListener mAdListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void loadAd(MediaCacheFlag flag) {
        if (mAdListener != null) {
            mAdListener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        }
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
    }

    public void registerViewForInteraction(View view) {
    }

    public void unregisterView() {
    }

    public void destroy() {
    }
}
