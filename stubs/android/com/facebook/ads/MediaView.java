// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): every load answers no fill.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoplay(boolean autoplay) {
    }

    public void setAutoplayOnMobile(boolean autoplayOnMobile) {
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
