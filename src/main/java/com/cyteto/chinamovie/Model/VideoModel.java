/*
 * Serializable, mutable description of one video: string id, preview, title and time, int counts
 * and codes, and a favourite flag. Each field has a getter and setter, and toString lists every
 * field.
 */
package com.cyteto.chinamovie.Model;

import java.io.Serializable;

public class VideoModel implements Serializable {

    private String videoId;
    private String preview;
    private String videoTitle;
    private String videoTime;
    private int viewCount;
    private int uploadTime;
    private int id;
    private int type;
    private boolean isFav;

    /**
     * Leaves the strings null, the ints 0 and isFav false.
     */
    public VideoModel() {
    }

    /**
     * Sets every field except isFav, which stays false; the vidoeTime parameter fills videoTime.
     */
    public VideoModel(String videoId, String preview, String videoTitle, String vidoeTime, int viewCount, int uploadTime, int id, int type) {
        this.videoId = videoId;
        this.preview = preview;
        this.videoTitle = videoTitle;
        this.videoTime = vidoeTime;
        this.viewCount = viewCount;
        this.uploadTime = uploadTime;
        this.id = id;
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * getVidoeTime and setVidoeTime read and write the videoTime field under the vidoeTime
     * spelling.
     */
    public String getVidoeTime() {
        return videoTime;
    }

    public void setVidoeTime(String vidoeTime) {
        this.videoTime = vidoeTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Held as an int, so values must fit in the 32-bit signed range.
     */
    public int getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(int uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The field is named isFav, and after construction only setFav changes it.
     */
    public boolean isFav()
    {
        return isFav;
    }

    public void setFav(boolean fav)
    {
        isFav = fav;
    }

    /**
     * Prints videoTime under the label vidoeTime, and quotes the string fields but not the numbers
     * or isFav.
     */
    @Override
    public String toString() {
        return "VideoModel{" +
                "videoId='" + videoId + '\'' +
                ", preview='" + preview + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", vidoeTime='" + videoTime + '\'' +
                ", viewCount=" + viewCount +
                ", uploadTime=" + uploadTime +
                ", id=" + id +
                ", type=" + type +
                ", isFav=" + isFav +
                '}';
    }
}
