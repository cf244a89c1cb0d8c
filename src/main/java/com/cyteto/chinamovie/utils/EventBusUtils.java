/*
 * Holds a Bundle and an int type code, both set once in the constructor and read back through the
 * two getters.
 */
package com.cyteto.chinamovie.utils;

import android.os.Bundle;

public class EventBusUtils {
    private Bundle mBundle;
    private int mType;

    public EventBusUtils(Bundle bundle, int type) {
        mBundle = bundle;
        mType = type;
    }

    public Bundle getmBundle() {
        return mBundle;
    }

    public int getmType() {
        return mType;
    }
}
