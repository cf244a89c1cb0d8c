/*
 * Shows one AppInfo1 entry (icon drawable, name and click count) in a list row and starts the
 * item's intent when the row is tapped. onInitializeView finds the row views and setData fills
 * them. A tap raises a global count kept in AppPreferences and the item's own count, writes the
 * new item count to MovieDataBase, announces both through EventBus and then launches the intent.
 */
package com.cyteto.chinamovie.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;

import com.cyteto.chinamovie.Application.AppPreferences;
import com.cyteto.chinamovie.Model.AppInfo1;
import com.cyteto.chinamovie.Model.ClickEvent;
import com.cyteto.chinamovie.Model.CountEvent;
import com.cyteto.chinamovie.R;
import com.cyteto.chinamovie.db.MovieDataBase;

import org.greenrobot.eventbus.EventBus;

public class AppHolder extends BaseViewHolder<AppInfo1> {
    private ImageView pic_iv;
    private TextView name_tv,count_tv;
    /**
     * Taken from the parent view; it supplies the assets for the font, the database instance and
     * startActivity.
     */
    private Context mContext;

    public AppHolder(ViewGroup parent) {
        super(parent, R.layout.singerlist_item);
        this.mContext = parent.getContext();
    }

    @Override
    public void setData(AppInfo1 object) {
        super.setData(object);
        Log.e("setData", object.toString());
        pic_iv.setImageDrawable(object.getAppIcon());

        // The font is loaded from assets on every bind, and the count is shown with a trailing X,
        // e.g. a count of 3 becomes "3X".
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
        name_tv.setTypeface(typeFace);

        name_tv.setText(object.getAppName());
        count_tv.setText(object.getClickCount()+"X");
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();

        pic_iv = (ImageView) findViewById(R.id.pic_iv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        count_tv =(TextView) findViewById(R.id.count_tv);
    }

    @Override
    public void onItemViewClick(final AppInfo1 object) {
        super.onItemViewClick(object);
        Log.i("CardRecordHolder", "onItemViewClick");
        // Rows without an intent ignore taps entirely: no count changes and no event is posted.
        if (object.getIntent() != null) {
            int clikCount=AppPreferences.loadClikCount();
            AppPreferences.saveClikCount(clikCount+1);

            // The total is read back after saving, so with a stored 7 the event carries 8.
            EventBus.getDefault().post(new CountEvent(AppPreferences.loadClikCount()));

            // The item's count is raised before the database call because updateRecord
            // only writes a count above the stored one, e.g. 4 over a stored 3.
            object.setClickCount(object.getClickCount()+1);
            count_tv.setText(object.getClickCount()+"X");

            MovieDataBase.getInstance(mContext).updateRecord(object);
            EventBus.getDefault().post(new ClickEvent(1000, object.getPackageName()));
            // NEW_TASK lets startActivity succeed even if this context is not an Activity.
            object.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(object.getIntent());
        }
    }
}
