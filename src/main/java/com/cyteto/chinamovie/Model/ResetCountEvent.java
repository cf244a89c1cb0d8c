/*
 * Holds a single int; getCount and setCount read and write the field named flag.
 */
package com.cyteto.chinamovie.Model;

public class ResetCountEvent
{
    private int flag;

    public ResetCountEvent(int flag)
    {
        this.flag = flag;
    }

    public int getCount()
    {
        return flag;
    }

    public void setCount(int count)
    {
        this.flag = count;
    }
}
