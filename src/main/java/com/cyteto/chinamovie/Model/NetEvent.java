/*
 * Carries one list of AppList.AppInfo entries, holding the reference passed to the constructor,
 * which setAppListShow can replace.
 */
package com.cyteto.chinamovie.Model;

import java.util.List;

public class NetEvent
{
    private List<AppList.AppInfo> appListShow;

    public NetEvent(List<AppList.AppInfo> appListShow)
    {
        this.appListShow = appListShow;
    }

    public List<AppList.AppInfo> getAppListShow()
    {
        return appListShow;
    }

    public void setAppListShow(List<AppList.AppInfo> appListShow)
    {
        this.appListShow = appListShow;
    }
}
