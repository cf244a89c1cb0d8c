/*
 * Builds the app lists the rest of the app reads, then opens the main screen. initData reads a
 * JSON config from assets and keeps the entries whose package is installed. It stores them in the
 * database, copies saved click counts onto them, sorts them and hands them to Ap. It also hands Ap
 * the config entries flagged with a URL. onCreate times that work and delays the switch to
 * MainActivity so the splash lasts about four seconds in total.
 */
package com.cyteto.chinamovie.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.cyteto.chinamovie.Application.Ap;
import com.cyteto.chinamovie.Model.AppInfo1;
import com.cyteto.chinamovie.Model.AppList;
import com.cyteto.chinamovie.db.MovieDataBase;
import com.cyteto.chinamovie.utils.AppUtils;
import com.cyteto.chinamovie.utils.ConfigUtil;
import com.cyteto.chinamovie.utils.GsonUtil;
import com.cyteto.chinamovie.utils.SortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * Minimum time in milliseconds the splash stays up, counting the time initData itself takes.
     */
    private static final long SHOW_TIME = 4000;

    /**
     * Created with no looper argument on the UI thread, so the posted Runnable runs on the main
     * thread where starting an activity is allowed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
        }
    };

    private void goToMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing the splash keeps back on MainActivity from returning here.
        finish();
    }

    /**
     * Wall-clock milliseconds set at the start and end of initData; their difference is subtracted
     * from SHOW_TIME.
     */
    private long start;
    private long end;
    private long delay;

    private List<AppList.AppInfo> appListConfig;
    private List<AppInfo1> appListInstall;
    private List<AppList.AppInfo> appListConfig2 = new ArrayList<>();
    private List<AppInfo1> appListShow = new ArrayList<>();
    private List<AppInfo1> appListShow3 = new ArrayList<>();
    private List<AppList.AppInfo> appListShow2 = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // If initData takes 1500 ms, delay is 4000 - 1500 = 2500 ms; if it takes 5000 ms, delay is
        // 0 and the switch is posted at once.
        if (end -start < SHOW_TIME) {
            delay = SHOW_TIME-(end -start);
        }else{
            delay = 0;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMain();
            }
        }, delay);
    }

    @Override
    protected void onDestroy() {
        // A splash left by back before the delay ends does not open MainActivity later.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
        start = System.currentTimeMillis();
        //从assets中读取配置文件
        String liststr = ConfigUtil.loadFromAssetsFile("config/config0.cfg", getResources());
        AppList list = GsonUtil.jsonToBean(liststr, AppList.class);
        //读取配置文件中提供的应用列表
        appListConfig = list.getAppList();

        //读取当前安装的应用列表
        appListInstall = getAppList();
        appListShow.clear();
        // Walks the config list in its own order and takes the installed AppInfo1 object for each
        // match; break stops at the first installed match, so each config entry adds at most one
        // item.
        for (int i = 0; i < appListConfig.size(); i++) {
            AppList.AppInfo appInfoConfig = appListConfig.get(i);
            for (int j = 0; j < appListInstall.size(); j++) {
                AppInfo1 appInfoInstall = appListInstall.get(j);
                if (appInfoConfig.getPackageName().equals(appInfoInstall.getPackageName())) {
                    //将安装的应用列表和配置文件的中取出来的列表取交集得到要显示的列表
                    appListShow.add(appInfoInstall);
                    break;
                }
            }
        }

        // Records are written before getSearch reads them back, so the read sees this run's list.
        MovieDataBase.getInstance(this).insertRecords(appListShow);
        //从数据库读取记录，取出对应应用的点击次数
        appListShow3 = MovieDataBase.getInstance(this).getSearch();
        // Click counts are copied by package name; a shown item with no matching record keeps the
        // count it already had.
        for (int i = 0; i < appListShow.size(); i++) {
            AppInfo1 appInfoShow = appListShow.get(i);
            for (int j = 0; j < appListShow3.size(); j++) {
                AppInfo1 appInfoShow3 = appListShow3.get(j);
                if (appInfoShow3.getPackageName().equals(appInfoShow.getPackageName())) {
                    appInfoShow.setClickCount(appInfoShow3.getClickCount());
                    break;
                }
            }
        }

        //创建比较器对象
        Comparator comp = new SortComparator("");
        // 排序
        Collections.sort(appListShow, comp);

        Ap.setAppListShow(appListShow);

        appListConfig2.clear();

        for (int i = 0; i < appListConfig.size(); i++) {
            AppList.AppInfo appInfoConfig = appListConfig.get(i);
            // Only entries whose flag is exactly 1 are kept; any other value leaves the entry out
            // of the second list.
            if(appInfoConfig.getHasUrl()==1){
                appListConfig2.add(appInfoConfig);
            }
        }

        appListShow2.clear();
appListShow2 = appListConfig2;

        Ap.setAppListShow2(appListShow2);
        end = System.currentTimeMillis();
    }

    /**
     * Installed apps come from AppUtils.queryAppInfo using this activity's PackageManager.
     */
    private List<AppInfo1> getAppList() {
        PackageManager pm = getPackageManager();
        List<AppInfo1> list = AppUtils.queryAppInfo(pm);
        return list;
    }


}
