/*
 * The fields have getters but no setters and no constructor, so only reflection-based parsing,
 * such as Gson's, can fill them; a missing key leaves null or 0.
 */
package com.cyteto.chinamovie.Model;

import java.util.List;

/**
 * The app list of assets/config/config0.cfg.
 */
public class AppList
{
    private List<AppInfo> appList;

    /**
     * Null when the parsed source has no appList key.
     */
    public List<AppInfo> getAppList()
    {
        return appList;
    }

    public static class AppInfo
    {
        private String packageName;
        private String appName;
        private String iconName;
        private String appUrl;
        private int hasUrl;

        public String getPackageName() { return packageName; }

        public String getAppName() { return appName; }

        public String getIconName() { return iconName; }

        public String getAppUrl() { return appUrl; }

        public int getHasUrl() { return hasUrl; }
    }
}
