/*
 * Plain mutable holder with one getter and one setter per field and no logic. Nothing is
 * validated; until set, the int fields read 0 and the object fields read null.
 */
package com.cyteto.chinamovie.Model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An installed app as the grid shows it: its launch intent and icon, and the columns of the
 * click-count table.
 */
public class AppInfo1
{
    /**
     * The tests identify records by packageName when they look them up or delete them.
     */
    private String packageName;
    private String appName;
    private String iconName;
    private String appUrl;
    private int hasUrl;
    private int clickCount;
    private int appId;
    /**
     * The Drawable and the Intent are live objects, and the class does not implement Serializable,
     * so records exist only in memory.
     */
    private Drawable appIcon;
    /**
     * AppUtils sets an intent that launches the app's main activity.
     */
    private Intent intent;

    public String getPackageName() { return packageName; }

    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getAppName() { return appName; }

    public void setAppName(String appName) { this.appName = appName; }

    public String getIconName() { return iconName; }

    public void setIconName(String iconName) { this.iconName = iconName; }

    public String getAppUrl() { return appUrl; }

    public void setAppUrl(String appUrl) { this.appUrl = appUrl; }

    public int getHasUrl() { return hasUrl; }

    public void setHasUrl(int hasUrl) { this.hasUrl = hasUrl; }

    public int getClickCount() { return clickCount; }

    public void setClickCount(int clickCount) { this.clickCount = clickCount; }

    public int getAppId() { return appId; }

    public void setAppId(int appId) { this.appId = appId; }

    public Drawable getAppIcon() { return appIcon; }

    public void setAppIcon(Drawable appIcon) { this.appIcon = appIcon; }

    public Intent getIntent() { return intent; }

    public void setIntent(Intent intent) { this.intent = intent; }
}
