// Stand-in for Google Mobile Ads (ads are not rebuilt here): every load answers no fill.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that never loads: loadAd tells its listener there is no fill.
 */
public class InterstitialAd {
    private AdListener mAdListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (mAdListener != null) {
            mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
