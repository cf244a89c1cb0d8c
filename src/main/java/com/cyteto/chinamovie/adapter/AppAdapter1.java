/*
 * Binds AppList.AppInfo items to a RecyclerView; every row, regardless of view type, gets an
 * AppHolder1, which draws the item and opens its web page when tapped.
 */
package com.cyteto.chinamovie.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.cyteto.chinamovie.Model.AppList;

public class AppAdapter1 extends RecyclerAdapter<AppList.AppInfo> {
    public AppAdapter1(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<AppList.AppInfo> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder1(parent);
    }

}
