package com.cyteto.chinamovie.utils;

import android.os.Bundle;

/**
 * Event payload pairing a Bundle with an int type code, both fixed at construction.
 */
public class EvenBusUtils {
    private Bundle mBundle;
    private int mType;

    public EvenBusUtils(Bundle bundle, int type) {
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
