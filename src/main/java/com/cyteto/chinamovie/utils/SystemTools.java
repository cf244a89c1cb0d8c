package com.cyteto.chinamovie.utils;

import android.content.Context;

public class SystemTools {
    /**
     * The id of the drawable with this name, 0 when there is none.
     */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
