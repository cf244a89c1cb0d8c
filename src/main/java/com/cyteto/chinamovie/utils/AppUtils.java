/*
 * Builds AppInfo1 records for launchable apps in two ways, and spins a view. queryAppInfo asks the
 * package manager for every launcher activity, so an app with two launcher activities yields two
 * records. scanInstallApp walks the installed applications and keeps each one that has a launch
 * intent, giving at most one record per package. Both fill name, icon and intent through
 * newAppInfo and leave url, counts and ids at their defaults.
 */
package com.cyteto.chinamovie.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.cyteto.chinamovie.Model.AppInfo1;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * 查询所有可从桌面启动的应用，每个带名称、图标和启动Intent
     */
    public static List<AppInfo1> queryAppInfo(PackageManager pm) {
        // The data URI is null, so only the action and the category select activities.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo1> list = new ArrayList<>();
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(mainIntent, 0)) {
            String packageName = resolveInfo.activityInfo.packageName;
            // A fresh explicit intent naming the exact activity, so a launch goes straight to it.
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
            list.add(newAppInfo(packageName, resolveInfo.loadLabel(pm), resolveInfo.loadIcon(pm), launchIntent));
        }
        return list;
    }

    /**
     * 扫描已安装且有启动Intent的应用
     */
    public static List<AppInfo1> scanInstallApp(PackageManager pm, int flags) {
        List<AppInfo1> list = new ArrayList<>();
        // The flags are passed through unchanged.
        for (ApplicationInfo info : pm.getInstalledApplications(flags)) {
            // Null for packages without a launcher entry, and those are skipped.
            Intent launchIntent = pm.getLaunchIntentForPackage(info.packageName);
            if (launchIntent != null) {
                list.add(newAppInfo(info.packageName, info.loadLabel(pm), info.loadIcon(pm), launchIntent));
            }
        }
        return list;
    }

    private static AppInfo1 newAppInfo(String packageName, CharSequence label, Drawable icon, Intent intent) {
        AppInfo1 appInfo = new AppInfo1();
        appInfo.setPackageName(packageName);
        // The label must not be null; toString turns a styled label into plain text.
        appInfo.setAppName(label.toString());
        appInfo.setAppIcon(icon);
        appInfo.setIntent(intent);
        return appInfo;
    }

    /**
     * 让view绕中心不停旋转，clearAnimation停止
     */
    public static void startRotate(View view) {
        // Pivots of 0.5 relative to the view itself put the turning point at its middle, whatever
        // its size.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn every 1000 ms, repeated without end, at constant speed because the
        // interpolator is linear.
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }
}
