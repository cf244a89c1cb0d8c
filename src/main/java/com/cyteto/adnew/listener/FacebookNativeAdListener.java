/*
 * Callback pair reporting whether a native ad loaded or failed.
 */
package com.cyteto.adnew.listener;

public interface FacebookNativeAdListener {
    void onAdLoaded();

    void onAdFailedToLoad();
}
