/*
 * Named analytics hooks, grouped into nested classes, that each write one info line under the
 * EventUtil tag; every Context argument goes unused.
 */
package com.cyteto.adnew.utils;

import android.content.Context;
import android.util.Log;

/**
 * Analytics events; analytics is not rebuilt here, so each event is logged.
 */
public class EventUtil {
    private static final String TAG = "EventUtil";

    public static class Rate {
        public static void Rate_Leftside(Context context) {
            Log.i(TAG, "Rate_Leftside");
        }
    }

    /**
     * Events for the QuitNative ad: one each for request, impression and click.
     */
    public static class QuitNative {
        public static void FB_impression(Context context) {
            Log.i(TAG, "QuitNative FB_impression");
        }

        public static void FB_click(Context context) {
            Log.i(TAG, "QuitNative FB_click");
        }

        public static void FB_request(Context context) {
            Log.i(TAG, "QuitNative FB_request");
        }
    }
}
