/*
 * Reports whether the current configuration locale's language code ends in "hi": "hi" gives true
 * and "en" gives false.
 */
package com.cyteto.chinamovie.utils;

import android.content.Context;

import java.util.Locale;

public class LanguageUtils {
    public synchronized static boolean getLanguageType(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage().endsWith("hi");
    }
}
