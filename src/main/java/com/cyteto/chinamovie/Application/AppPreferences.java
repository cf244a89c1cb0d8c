/*
 * Static wrappers over one private SharedPreferences file, reached through Ap's instance, so every
 * call needs Ap.onCreate to have run. Each save writes one key with apply, which updates memory at
 * once and writes to disk in the background. Each load falls back to 0 or false when its key is
 * absent.
 */
package com.cyteto.chinamovie.Application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: login defaults, the total click count, the shortcut flag and the
 * version code it was made for.
 */
public class AppPreferences {
    private static final String NAME = "app_preferences";

    /**
     * The file is looked up on every call; Android caches the instance per name, so repeated
     * lookups stay cheap.
     */
    private static SharedPreferences getPreferences() {
        return Ap.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveUserIsLogin(boolean isLogin) {
        getPreferences().edit().putBoolean("isLogin", isLogin).apply();
    }

    public static void saveTicket(String ticket) {
        getPreferences().edit().putString("ticket", ticket).apply();
    }

    public static void saveUserId(String userId) {
        getPreferences().edit().putString("userId", userId).apply();
    }

    public static void saveUserName(String userName) {
        getPreferences().edit().putString("userName", userName).apply();
    }

    public static void saveUserAvatar(String userAvatar) {
        getPreferences().edit().putString("userAvatar", userAvatar).apply();
    }

    /**
     * Returns 0 until saveVersionCode has stored a value.
     */
    public static int loadVersionCode() {
        return getPreferences().getInt("versionCode", 0);
    }

    public static void saveVersionCode(int versionCode) {
        getPreferences().edit().putInt("versionCode", versionCode).apply();
    }

    public static boolean loadIsCreateShortcut() {
        return getPreferences().getBoolean("isCreateShortcut", false);
    }

    public static void saveIsCreateShortcut(boolean isCreate) {
        getPreferences().edit().putBoolean("isCreateShortcut", isCreate).apply();
    }

    /**
     * The key is spelled clikCount; renaming it would orphan counts that are already stored.
     */
    public static int loadClikCount() {
        return getPreferences().getInt("clikCount", 0);
    }

    public static void saveClikCount(int count) {
        getPreferences().edit().putInt("clikCount", count).apply();
    }
}
