package com.cyteto.chinamovie.utils;

import com.google.gson.Gson;

/**
 * Parses JSON into the given class, using a new Gson for each call.
 */
public class GsonUtil {
    public static <T> T jsonToBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
