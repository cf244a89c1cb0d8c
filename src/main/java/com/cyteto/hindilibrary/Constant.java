/*
 * Holds the app's ad settings as static members. These are switchable full-screen flags per
 * network and placement, int codes for ad kinds and the screens that trigger them, ad unit ID
 * strings, coin rewards and click codes, and timeout values. The boolean flags are the only
 * non-final fields, so they are the only shared state that can change at runtime.
 */
package com.cyteto.hindilibrary;

public class Constant {
    /**
     * These are public and not final, so any code can switch them, and every reader in the process
     * sees the last value written.
     */
    public static boolean homeHeyzapFullScreenShow = true;
    public static boolean homeFullScreenShow = true;
    public static boolean facebookHomeFullScreenShow = true;
    public static boolean facebookOtherFullScreenShow = false;
    public static boolean smaatoOtherFullScreenShow = false;
    /**
     * The three ad kinds are 0 to 2, back codes are 100 to 125 and share codes are 200 to 208, so
     * code / 100 gives the kind: 107 / 100 = 1 = BACKAD.
     */
    public static final int HOMEAD = 0;
    public static final int BACKAD = 1;
    public static final int SHAREAD = 2;

    public static final int BACKAD_PREVIEWBACK = 103;
    public static final int BACKAD_CATEGORY_BACK = 104;
    public static final int BACKAD_TEMPLATE_BACK = 105;
    public static final int BACKAD_PHOTO_BACK = 106;
    public static final int BACKAD_EDIT_BACK = 107;
    public static final int BACKAD_PREVIEW_BACK = 108;
    /**
     * These are declared out of numeric order; each value from 100 to 125 is used exactly once, so
     * a new back code would take 126.
     */
    public static final int BACKAD_SHARE_TO_HOME = 102;
    public static final int BACKAD_SHARE_TO_EDIT = 101;
    public static final int BACKAD_EDIT_TO_HOME = 100;
    public static final int BACKAD_SELECT_CATEGORY_BACK = 109;
    public static final int BACKAD_SELECTED_CATEGORY_BACK = 110;
    public static final int BACKAD_PHOTO_EDITOR_BACK = 111;
    public static final int BACKAD_SELECT_GALLERY_BACK = 112;
    public static final int BACKAD_FONT_STORE_BACK = 113;
    public static final int BACKAD_FONT_PREVIEW_BACK = 114;
    public static final int BACKAD_FONT_DOWNLOAD = 115;
    public static final int BACKAD_FONT_BACK = 116;
    public static final int BACKAD_CROP_BACK = 117;
    public static final int BACKAD_CHOOSE_ALBUM_BACK = 118;
    public static final int BACKAD_BESTME_BACK = 119;
    public static final int BACKAD_SELECT_TEMPLAGE_BACK = 120;
    public static final int BACKAD_MATERIAL_STORE_BACK = 121;
    public static final int BACKAD_MATERIAL_PREVIEW_BACK = 122;
    public static final int BACKAD_FILTER_STORE_BACK = 123;
    public static final int BACKAD_FILTER_PREVIEW_BACK = 124;
    public static final int BACKAD_WATCH_VIDEO_BACK = 125;
    //share
    public static final int SHAREAD_EDIT_TO_SHARE = 200;
    public static final int SHAREAD_SAVE = 201;
    public static final int SHAREAD_UNLOCK = 202;
    public static final int SHAREAD_TEMPLATE_DOWNLOAD = 203;
    public static final int SHAREAD_EDIT_SAVE = 204;
    public static final int SHAREAD_ENTER_CATEGORY = 205;
    public static final int SHAREAD_TEMPLATE_MATERIAL_DOWNLOAD = 206;
    public static final int SHAREAD_FILTER_DOWNLOAD = 207;
    public static final int SHAREAD_TEMPLATE_FONT_DOWNLOAD = 208;
    public static final int MAX_COUNTER = 5;//触发显示广告的展示页面数
    public static final int VIDEO_SESSION_COUNT = 999;

    public final static String ADMOB_KEY_VERY_HIGH_INTERSTITIAL = "YOUR_ADMOB_VERY_HIGH_INTERSTITIAL_UNIT_ID";
    public final static String ADMOB_KEY_MID_INTERSTITIAL = "YOUR_ADMOB_MID_INTERSTITIAL_UNIT_ID";
    public final static String ADMOB_KEY_LOW_INTERSTITIAL = "YOUR_ADMOB_LOW_INTERSTITIAL_UNIT_ID";
    public final static String ADMOB_KEY_HIGH_INTERSTITIAL = "YOUR_ADMOB_HIGH_INTERSTITIAL_UNIT_ID";

    public final static String ADMOB_KEY_SUPER_HIGH_INTERSTITIAL = "YOUR_ADMOB_SUPER_HIGH_INTERSTITIAL_UNIT_ID";

    public final static String ADMOB_BANNER_KEY = "YOUR_ADMOB_BANNER_UNIT_ID";

    public final static String ADMOB_KEY_HOME_INTERSTITIAL = "";
    public final static String ADMOB_KEY_BACK_INTERSTITIAL = "";

    public final static String FACEBOOK_KEY_HOME_INTERSTITIAL = "";
    public final static String FACEBOOK_KEY_BACK_INTERSTITIAL = "";
    public final static String FACEBOOK_KEY_EXIT_NATIVE = "";

    public static final int AD_COINS = 25;//全屏广告奖励金币
    public static final int REWARDED_COINS = 50;//视频奖励金币
    public static final int COINS_TYPE_REWARDED_VIDEO = 1;//视频奖励
    public static final int COINS_TYPE_FULLSRCEEN = 2;//全屏广告奖励

    public static final int CLICK_HEYZAP_GETMORE = 5;
    public static final int CLICK_HEYZAP_UNCLOCK = 6;

    public static final long AD_TIMEOUT = 5000;
    /**
     * This value is 500 more than AD_TIMEOUT, while the value below it equals AD_TIMEOUT.
     */
    public static final long ADMOBNOFLOOR_AUTO_TIMEOUT = 5500;
    public static final long ADMOBNOFLOOR_AUTO_TIMEOUT1 = 5000;
}
