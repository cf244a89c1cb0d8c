// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): every load answers no fill.
package com.facebook.ads;

public class AdSettings {
    public static boolean isVideoAutoplay() {
        return false;
    }

    public static boolean isVideoAutoplayOnMobile() {
        return false;
    }
}
