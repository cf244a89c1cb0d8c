package com.cyteto.chinamovie.Model;

import java.io.Serializable;

/**
 * A video in a group of the grouped search list.
 */
public class SearchModel implements Serializable
{
    public int id;
    public String videoTitle;
    public String preview;
    public int viewCount;
}
