/*
 * Generic serializable wrapper that pairs a payload of any type T, held in list, with an int
 * minId, an int stat and a String mess, all set together by the one constructor.
 */
package com.cyteto.chinamovie.Model;

import java.io.Serializable;

public class BaseModel<T> implements Serializable
{

    public int minId;
    public T list;
    public int stat;
    public String mess;

    /**
     * No no-argument constructor exists, so each instance needs all four values up front; Java
     * serialization of an instance also fails if the object in list is not itself serializable.
     */
    public BaseModel(int minId, T list, int stat, String mess)
    {
        this.minId = minId;
        this.list = list;
        this.stat = stat;
        this.mess = mess;
    }

    public int getMinId()
    {
        return minId;
    }

    public void setMinId(int minId)
    {
        this.minId = minId;
    }

    public T getList()
    {
        return list;
    }

    public void setList(T list)
    {
        this.list = list;
    }

    public int getStat()
    {
        return stat;
    }

    public void setStat(int stat)
    {
        this.stat = stat;
    }

    public String getMess()
    {
        return mess;
    }

    public void setMess(String mess)
    {
        this.mess = mess;
    }

    @Override
    public String toString()
    {
        return "BaseModel{" +
                "minId=" + minId +
                ", list=" + list +
                ", stat=" + stat +
                ", mess='" + mess + '\'' +
                '}';
    }

}
