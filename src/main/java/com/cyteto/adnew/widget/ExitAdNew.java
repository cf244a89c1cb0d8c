/*
 * Loads a Facebook native ad for an exit screen and binds it into a view that the caller supplies.
 * A caller builds it with a Context, may set a FacebookNativeAdListener, then calls loadAd with a
 * view holding the ad icon, title, media, button and AdChoices container. When the ad loads,
 * onAdLoaded refreshes the AdChoices view, fills the fields through inflateAd, logs an impression
 * event and tells the listener. On error only the listener's failure callback runs. Each load
 * destroys the previous NativeAd, and release destroys the current one and clears the Context, so
 * release belongs after the last load.
 */
package com.cyteto.adnew.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.cyteto.adnew.R;
import com.cyteto.adnew.listener.FacebookNativeAdListener;
import com.cyteto.adnew.utils.EventUtil;
import com.cyteto.hindilibrary.Constant;

public class ExitAdNew {

    private static String TAG = "Ad_native";
    private Context mContext;
    private AdChoicesView adChoicesView;
    private NativeAd mFacebookNativeAd;
    private FacebookNativeAdListener mListener;

    public ExitAdNew(Context context) {
        initAd(context);
    }

    private void initAd(Context context) {
        mContext = context;
    }

    public void setAdStateChangeListener(FacebookNativeAdListener listener) {
        mListener = listener;
    }

    /**
     * The placement key always comes from Constant, and the view must contain every id that
     * onAdLoaded and inflateAd look up.
     */
    public void loadAd(View mExitAdView) {
        loadFacebookAd(Constant.FACEBOOK_KEY_EXIT_NATIVE, mExitAdView);
    }

    /**
     * 加载facebook exit
     */
    private void loadFacebookAd(String facebookKey, View mExitAdView) {
        // The old ad is destroyed before the field is reassigned, so this instance holds only one
        // live NativeAd.
        if (mFacebookNativeAd != null) {
            mFacebookNativeAd.destroy();
        }
        mFacebookNativeAd = new NativeAd(mContext, facebookKey);
        mFacebookNativeAd.setAdListener(new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                int code = adError.getErrorCode();
                String message = adError.getErrorMessage();
                // This case only adds an extra log line; the listener is told of the failure for
                // every error.
                if (code == 1001 && message.contains("new exit No fill. We are not able to serve ads to this person.")) {
                    Log.e(TAG, "new exit 没有安装过facebook");
                }
                Log.e(TAG, "000 new exit FaceBookExitNativeAd failed to load: " + message);
                if (null != mListener) {
                    mListener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "999 new exit Quit FaceBookNativeAd onAdLoaded");
                // The identity check drops callbacks from an ad that a later loadAd has already
                // replaced.
                if (mFacebookNativeAd != null && mFacebookNativeAd == ad) {
                    // Clears any earlier registration before inflateAd registers adView again.
                    mFacebookNativeAd.unregisterView();
                    // The earlier ad's AdChoicesView is removed, and a new one is created and put
                    // first in its container for each loaded ad.
                    FrameLayout adChoicesContainer = (FrameLayout) mExitAdView.findViewById(R.id.facebook_native_ad_choices_container);
                    adChoicesContainer.removeView(adChoicesView);
                    adChoicesView = new AdChoicesView(mContext, mFacebookNativeAd, true);
                    adChoicesContainer.addView(adChoicesView, 0);
                    inflateAd(mFacebookNativeAd, mExitAdView, mContext);
                    mFacebookNativeAd.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // No branch takes any action, and returning false leaves each touch to
                            // the ad SDK's own click handling.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                if (v.getId() == R.id.facebook_native_ad_btn) {
                                } else if (v.getId() == R.id.facebook_native_ad_image) {
                                } else if (v.getId() == R.id.facebook_native_ad_icon) {
                                } else if (v.getId() == R.id.facebook_native_ad_title) {
                                } else if (v.getId() == R.id.tv_exit) {
                                } else if (v.getId() == R.id.tv_cancel) {
                                }
                            }
                            return false;
                        }
                    });
                    // The impression event is counted here on load, because onLoggingImpression is
                    // empty.
                    EventUtil.QuitNative.FB_impression(mContext);
                    if (null != mListener) {
                        mListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                EventUtil.QuitNative.FB_click(mContext);
                Log.e(TAG, "new exit FBNative 999 onAdClicked");
            }
        });
        // MediaCacheFlag.ALL asks the SDK to cache all media before onAdLoaded; the request event
        // is logged as soon as loading starts.
        mFacebookNativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
        EventUtil.QuitNative.FB_request(mContext);
        Log.e(TAG, "new exit FBNative 999 request");
    }

    /**
     * Static, so it can bind any NativeAd to any view that uses the same ids.
     */
    public static void inflateAd(NativeAd nativeAd, View adView, Context mContext) {

        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.facebook_native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.facebook_native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.facebook_native_ad_image);

        nativeAdMedia.setAutoplay(AdSettings.isVideoAutoplay());
        nativeAdMedia.setAutoplayOnMobile(AdSettings.isVideoAutoplayOnMobile());

        // Set the Text.
        Button mButton = (Button) adView.findViewById(R.id.facebook_native_ad_btn);
        mButton.setText(nativeAd.getAdCallToAction());
        mButton.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());

        // Download and display the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

        // A view that has not been laid out yet reports width 0, so the screen width is used in
        // its place.
        int adViewWidth = 0;
        if (adView.getWidth() > 0) {
            adViewWidth = adView.getWidth();
        } else {
            adViewWidth = metrics.widthPixels;
        }
        // Dividing as double keeps the ratio from truncating. For example, a 1200x628 cover in a
        // 1080 px view gives 1080/1200*628 = 565.2, so 565.
        int mediaHeight = (int) ((double) adViewWidth / width * height);
        // The media height is capped at a third of the screen; on a 1920 px screen the cap is 640,
        // so 565 stands. The params are RelativeLayout's, which suits a RelativeLayout parent.
        nativeAdMedia.setLayoutParams(new RelativeLayout.LayoutParams(adViewWidth, Math.min(mediaHeight, metrics.heightPixels / 3)));
        nativeAdMedia.setNativeAd(nativeAd);
        // Registration comes after setNativeAd and makes the whole adView respond to clicks for
        // this ad.
        nativeAd.registerViewForInteraction(adView);
    }

    /**
     * Returns true whatever the load state.
     */
    public boolean isHasExitAd() {
        return true;
    }

    /**
     * After this call mContext is null, so a later loadAd would build its NativeAd without a
     * Context.
     */
    public void release() {
        if (null != mFacebookNativeAd) {
            mFacebookNativeAd.destroy();
            mFacebookNativeAd = null;
        }
        mContext = null;
    }

}
