/*
 * Shows one AppList.AppInfo entry in a list row and opens its link in WebViewActivity when tapped.
 * The icon is looked up as a drawable resource by name, and the title uses a bundled font. Unlike
 * AppHolder, these rows keep no click count.
 */
package com.cyteto.chinamovie.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.cyteto.chinamovie.Model.AppList;
import com.cyteto.chinamovie.R;
import com.cyteto.chinamovie.activity.WebViewActivity;
import com.cyteto.chinamovie.utils.SystemTools;

public class AppHolder1 extends BaseViewHolder<AppList.AppInfo> {
    private ImageView pic_iv;
    private TextView name_tv,count_tv;
    private Context mContext;

    public AppHolder1(ViewGroup parent) {
        super(parent, R.layout.singerlist_item);
        this.mContext = parent.getContext();
    }

    @Override
    public void setData(AppList.AppInfo object) {
        super.setData(object);
        Log.e("setData", object.toString());
        String imageName=object.getIconName();
        // The icon name is turned into a resource id through SystemTools, and Glide loads that id
        // into the icon view.
        int iv_id = SystemTools.getResourceId(mContext, imageName);

        Glide.with(mContext).load(iv_id).into(pic_iv);

        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
        name_tv.setTypeface(typeFace);

        name_tv.setText(object.getAppName());
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        pic_iv = (ImageView) findViewById(R.id.pic_iv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        count_tv =(TextView) findViewById(R.id.count_tv);

        // The shared row layout has a count field, which is hidden because these items carry no
        // click count.
        count_tv.setVisibility(View.GONE);
    }

    @Override
    public void onItemViewClick(final AppList.AppInfo object) {
        super.onItemViewClick(object);
        Log.i("CardRecordHolder", "onItemViewClick");
       // Only a non-empty URL opens the page; the URL and the app name travel as the extras "url"
       // and "appName".
       if(!"".equals(object.getAppUrl())){
            mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                    .putExtra("url", object.getAppUrl())
                    .putExtra("appName",object.getAppName()));
        }
    }
}
