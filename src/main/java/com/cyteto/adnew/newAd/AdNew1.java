/*
 * Keeps one back interstitial for the whole process. initBackInterstitial builds the ad and starts
 * its load, setHandler registers who hears about closes, and showBackInterstitial displays the ad
 * only once it has loaded. The listener reads mHandler when the ad closes, not when it is built,
 * so a handler set after init still receives message 1. onAdClosed only notifies and requests no
 * new ad.
 */
package com.cyteto.adnew.newAd;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cyteto.hindilibrary.Constant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The back interstitial, one per process. When a shown interstitial closes, the handler gets
 * message 1.
 */
public class AdNew1 {
    private static final String TAG = "Ad_back";
    private static AdNew1 mInstance;
    private Context mContext;
    private InterstitialAd mBackInterstitial;
    private Handler mHandler;
    private int mCode;

    private AdNew1(Context context) {
        // Keeping the application context means the process-wide instance never holds an activity
        // alive.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads making the first call cannot build two instances; the
     * context passed on later calls is ignored.
     */
    public static synchronized AdNew1 getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AdNew1(context);
        }
        return mInstance;
    }

    public void initBackInterstitial(int code) {
        // mCode is used only to tag the failure log line.
        mCode = code;
        // Each call replaces the previous ad object, and any ad it had already loaded is dropped
        // with it.
        mBackInterstitial = new InterstitialAd(mContext);
        mBackInterstitial.setAdUnitId(Constant.ADMOB_KEY_BACK_INTERSTITIAL);
        mBackInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "back interstitial " + mCode + " failed to load: " + errorCode);
            }

            @Override
            public void onAdClosed() {
                // With no handler set, a close goes unreported.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        });
        mBackInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void showBackInterstitial() {
        // The ad is null before init, and isLoaded is false while loading or after a failure, so
        // an early call simply shows nothing.
        if (mBackInterstitial != null && mBackInterstitial.isLoaded()) {
            mBackInterstitial.show();
        }
    }
}
