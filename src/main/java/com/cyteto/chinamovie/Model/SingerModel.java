/*
 * Name and int preview, writable through setters but with no getters.
 */
package com.cyteto.chinamovie.Model;

public class SingerModel
{
    private String name;
    private int preview;

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPreview(int preview)
    {
        this.preview = preview;
    }
}
