/*
 * Serializable set of public fields, read and written directly, with no constructor or methods.
 */
package com.cyteto.chinamovie.Model;

import java.io.Serializable;

public class HomeModel implements Serializable
{
    public String title;
    public String cagetoryId;
    public boolean isFav;
    public int id;
    public String previewUrl;
    public String tips;
    public int postion;
}
