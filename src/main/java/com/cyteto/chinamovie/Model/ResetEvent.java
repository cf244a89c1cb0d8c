/*
 * Event object holding one flag, set only by its constructor.
 */
package com.cyteto.chinamovie.Model;

public class ResetEvent
{
    private int flag;

    public ResetEvent(int flag)
    {
        this.flag = flag;
    }
}
