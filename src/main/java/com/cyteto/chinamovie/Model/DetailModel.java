/*
 * Serializable bag of public fields with no constructor or methods, so callers set and read each
 * field directly.
 */
package com.cyteto.chinamovie.Model;

import java.io.Serializable;

public class DetailModel implements Serializable
{
    public String title;
    public String videoId;
    public int id;
    public String previewUrl;
    public String tips;
    public String updateTime;
    public String videoTime;

}
