/*
 * Binds a list of AppInfo1 items to a RecyclerView, building an AppHolder for every row whatever
 * the view type; drawing and click handling live in the holder.
 */
package com.cyteto.chinamovie.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.cyteto.chinamovie.Model.AppInfo1;

public class AppAdapter extends RecyclerAdapter<AppInfo1> {
    public AppAdapter(Context context) {
        super(context);
    }
    
    @Override
    public BaseViewHolder<AppInfo1> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(parent);
    }
   
}
