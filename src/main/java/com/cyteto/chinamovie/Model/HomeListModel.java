/*
 * Serializable generic holder of an int postion and a payload of type T kept in the videoList
 * field.
 */
package com.cyteto.chinamovie.Model;

import java.io.Serializable;

public class HomeListModel<T> implements Serializable
{

    private int postion;
    private T videoList;

    /**
     * Leaves postion at 0 and videoList null until the setters run.
     */
    public HomeListModel()
    {
    }

    public HomeListModel(int postion, T list)
    {
        this.postion = postion;
        this.videoList = list;
    }

    public int getPostion()
    {
        return postion;
    }

    public void setPostion(int postion)
    {
        this.postion = postion;
    }

    /**
     * getList and setList read and write videoList, and toString prints it under the label list.
     */
    public T getList() {
        return videoList;
    }

    public void setList(T list) {
        this.videoList = list;
    }

    @Override
    public String toString()
    {
        return "HomeListModel{" +
                "postion=" + postion +
                ", list=" + videoList +
                '}';
    }
}
