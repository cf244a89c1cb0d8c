/*
 * Application subclass that stores itself in a static field during onCreate, so static helpers can
 * reach a Context. It also keeps two app lists in static fields that other code sets and reads.
 * The helpers check connectivity, open an app's store page, and broadcast a launcher shortcut
 * request guarded by a stored flag. Any helper that reaches mInstance, directly or through
 * AppPreferences, needs onCreate to have run first.
 */
package com.cyteto.chinamovie.Application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.cyteto.chinamovie.Model.AppInfo1;
import com.cyteto.chinamovie.Model.AppList;
import com.cyteto.chinamovie.R;
import com.cyteto.chinamovie.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the lists that SplashActivity builds for the pages, and the shared helpers.
 */
public class Ap extends Application {
    private static Ap mInstance;
    private static int adCount;
    /**
     * Both start as empty lists, so the getters never return null before a setter runs. The
     * setters store the caller's list reference itself, so setter and getters share one list.
     */
    private static List<AppInfo1> appListShow = new ArrayList<>();
    private static List<AppList.AppInfo> appListShow2 = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static Ap getInstance() {
        return mInstance;
    }

    public static void setAdCount(int count) {
        adCount = count;
    }

    public static void setAppListShow(List<AppInfo1> list) {
        appListShow = list;
    }

    public static List<AppInfo1> getAppListShow() {
        return appListShow;
    }

    public static void setAppListShow2(List<AppList.AppInfo> list) {
        appListShow2 = list;
    }

    public static List<AppList.AppInfo> getAppListShow2() {
        return appListShow2;
    }

    public static boolean isNetworkConnected() {
        // Throws NullPointerException if called before onCreate has set mInstance.
        ConnectivityManager manager = (ConnectivityManager) mInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When no network is active, getActiveNetworkInfo returns null, and that counts as not
        // connected.
        return info != null && info.isConnected();
    }

    /** 打开应用商店中packageName的页面 */
    public static void openGoogleMarket1(Context context, String packageName) {
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 创建桌面快捷方式，每个版本只创建一次 */
    public static void createShortcut(Activity activity) {
        if (AppPreferences.loadIsCreateShortcut()) {
            return;
        }
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        // The shortcut opens SplashActivity as a launcher entry.
        launch.setClass(activity, SplashActivity.class);
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(activity, R.drawable.ic_launcher));
        // A duplicate value of false asks the launcher not to add a second icon for the same
        // intent.
        shortcut.putExtra("duplicate", false);
        activity.sendBroadcast(shortcut);
        // The flag is saved right after the broadcast and the launcher's result is not checked, so
        // a refused request is never retried.
        AppPreferences.saveIsCreateShortcut(true);
    }
}
