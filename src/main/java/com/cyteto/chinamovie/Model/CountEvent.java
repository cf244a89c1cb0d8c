/*
 * Event object holding one count, set only by its constructor.
 */
package com.cyteto.chinamovie.Model;

public class CountEvent
{
    private int count;

    public CountEvent(int count)
    {
        this.count = count;
    }
}
