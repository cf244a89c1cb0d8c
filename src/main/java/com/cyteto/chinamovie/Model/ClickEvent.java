/*
 * Mutable holder pairing an int flag with a package name string; the constructor takes the name as
 * packageName and stores it in clickPackageName, which the accessors expose.
 */
package com.cyteto.chinamovie.Model;

public class ClickEvent
{
    private int flag;
    private String clickPackageName;

    public ClickEvent(int flag, String packageName)
    {
        this.flag = flag;
        this.clickPackageName = packageName;
    }

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public String getClickPackageName() { return clickPackageName; }

    public void setClickPackageName(String clickPackageName) { this.clickPackageName = clickPackageName; }
}
