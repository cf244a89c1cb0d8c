/*
 * Shows the app list held by Ap as a three-column grid and passes Ap's second list on to other
 * subscribers as a NetEvent. It also lets the user submit an app name through a dialog.
 * onActivityCreated sets up the interstitial ad, registers with EventBus, reads "type" and builds
 * the views. configRecyclerView starts a spinner and posts getData(true). initData fills the grid,
 * switches the empty-state panel, posts the NetEvent and stops the spinner. A ClickEvent re-sorts
 * the grid and arms isClick, so the next onResume shows a back interstitial. A ResetCountEvent
 * zeroes every click count and writes the list back through MovieDataBase. Both dialogs are built
 * once and then reused.
 */
package com.cyteto.chinamovie.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.cyteto.adnew.newAd.AdNew1;
import com.cyteto.chinamovie.Application.Ap;
import com.cyteto.chinamovie.Application.AppToast;
import com.cyteto.chinamovie.Model.AppInfo1;
import com.cyteto.chinamovie.Model.AppList;
import com.cyteto.chinamovie.Model.BaseModel;
import com.cyteto.chinamovie.Model.ClickEvent;
import com.cyteto.chinamovie.Model.NetEvent;
import com.cyteto.chinamovie.Model.ResetCountEvent;
import com.cyteto.chinamovie.Model.SingerModel;
import com.cyteto.chinamovie.Model.VideoModel;
import com.cyteto.chinamovie.R;
import com.cyteto.chinamovie.adapter.AppAdapter;
import com.cyteto.chinamovie.db.MovieDataBase;
import com.cyteto.chinamovie.net.ReqParamsJSONUtils;
import com.cyteto.chinamovie.net.RtResultCallbackListener;
import com.cyteto.chinamovie.utils.AppUtils;
import com.cyteto.chinamovie.utils.SortComparator;
import com.cyteto.hindilibrary.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As RtResultCallbackListener it receives the outcome of the add-app request in onCompleted or
 * onErr.
 */
public class AppFragment extends Fragment implements RtResultCallbackListener, View.OnClickListener {
    private RefreshRecyclerView mRecyclerView;
    private AppAdapter mAdapter;
    private View mView;
    private int hasMoreData = 1;
    List<AppInfo1> appListInstall;
    List<AppList.AppInfo> appListConfig2 = new ArrayList<>();
    List<AppInfo1> appListShow = new ArrayList<>();

    List<AppInfo1> appListShow3 = new ArrayList<>();
    List<AppList.AppInfo> appListShow2 = new ArrayList<>();
    private boolean isRefresh = false;
    private int type = -1;
    private String sort = "timedesc";
    private String upOrDown = "down";  // 排列的方式 “up” or “down”
    private int minId = 0;  // 排列的ID

    List<AppList.AppInfo> appListConfig;

    /**
     * Sent along with the request; onCompleted receives it as httpFlag but does not branch on it.
     */
    private static final int HTTP_FLAG = 2000;   // 提交app名称请求的标志

    private LinearLayout ll_add_app;
    private TextView tv_add_app;
    private ProgressBar imageProgress;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_singer_layout, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hands mHandler to the AdNew1 singleton, so a message with what == 1 from the ad code
        // reaches goToMain.
        initAd();

        // The guard prevents registering twice. Sticky ClickEvent and ResetCountEvent instances
        // already posted are delivered as soon as registration happens.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        type = (Integer) getArguments().get("type");
        configRecyclerView();
    }
    /**
     * 启动时刷新  刷新ADAPTER的
     * @param misRefresh
     */
    public void getData(boolean misRefresh) {
        isRefresh = misRefresh;
        initData();
    }

    // 初始化数据列表
    private void initData() {
        appListShow.clear();
        appListShow = Ap.getAppListShow();

        // An empty list from Ap shows the add-app panel; any entries hide it.
        if (appListShow.size()==0){
            ll_add_app.setVisibility(View.VISIBLE);
        }else {
            ll_add_app.setVisibility(View.GONE);
        }

        // setData uses isRefresh from getData; true replaces the adapter contents with
        // appListShow.
        setData(isRefresh);
        appListShow2.clear();
        appListShow2 = Ap.getAppListShow2();

        // post is not sticky, so only subscribers registered at this moment, such as a live
        // AllinoneFragment, receive Ap's second list.
        EventBus.getDefault().post(new NetEvent(appListShow2));

        // Ends the spinner that configRecyclerView started, once the first load has filled the
        // grid.
        imageProgress.clearAnimation();
        imageProgress.setVisibility(View.GONE);
    }
    // 来源于资源文件的模拟数据
    private String[] mTitles;
    /**
     * Builds one SingerModel for each string in R.array.singers, numbering previews from 1.
     */
    private List<SingerModel> getList(){
        mTitles = getResources().getStringArray(R.array.singers);
        List<SingerModel> list = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            SingerModel singerModel = new SingerModel();
            singerModel.setName(mTitles[i]);
            singerModel.setPreview(i + 1);
            list.add(singerModel);
        }
        return list;
    }

    //从手机上获取的

    private List<AppInfo1> getAppList() {
        PackageManager pm = getActivity().getPackageManager();
        List<AppInfo1> list = AppUtils.queryAppInfo(pm);
        return list;
    }
    /**
     * Reads the appListShow field with the same four outcomes as in AllinoneFragment. Refresh with
     * a list replaces the grid and scrolls to the top; without refresh it shows the no-more footer
     * variants.
     */
    private void setData(boolean isRefresh) {

        if (appListShow != null) {
            if (isRefresh) {
                mAdapter.clear();
                mAdapter.addAll(appListShow);
                mRecyclerView.dismissSwipeRefresh();
                mRecyclerView.getRecyclerView().scrollToPosition(0);
            } else {
                mRecyclerView.showNoMore1();
            }

        } else {
            if (isRefresh) {
                mRecyclerView.dismissSwipeRefresh();
            } else {
                mRecyclerView.showNoMore();
            }
        }
    }


    private void configRecyclerView() {
        // The spinner stays visible and rotating until initData finishes the first load.
        imageProgress = (ProgressBar)mView. findViewById(R.id.pb_bule);
        imageProgress.setVisibility(View.VISIBLE);

        //旋转
        AppUtils.startRotate(imageProgress);
        ll_add_app = (LinearLayout)mView.findViewById(R.id.ll_add_app);
        tv_add_app =(TextView) mView.findViewById(R.id.tv_add_app);
        tv_add_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddAppDialog();
            }
        });
        //step 1.
        mAdapter = new AppAdapter(getActivity());

        //step 2. 获得RecyclerView实例对象
        mRecyclerView = (RefreshRecyclerView)mView. findViewById(R.id.recycler_view);
        //step 3. 配置刷新数据时的颜色
        mRecyclerView.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        //step 4. 配置布局管理器 表格布局（三列，方向向下）
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3,GridLayoutManager.VERTICAL,false));
        //step 5. 设置适配器
        mRecyclerView.setAdapter(mAdapter);
        //step 6. 设置刷新数据时要做的事
        mRecyclerView.setRefreshAction(new Action() {
            @Override
            public void onAction() {
            }
        });
        mRecyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
            }
        });

        //step 7. 使用post加载数据
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable runs after configRecyclerView returns, so ll_add_app,
                // imageProgress and mAdapter are all assigned when initData uses them.
                getData(true);
            }
        });

    }
    /**
     * 调用AlertDialog  请求网络添加一个新的app
     */
    private void showAddAppDialog() {
        // Must come first: getDialogAddApp inflates mContainerView and assigns et_send, which the
        // listeners below and the focus calls rely on.
        final AlertDialog addAppDialog = getDialogAddApp(getActivity());

        // Listeners are set again on every show, replacing those left on the cached dialog's
        // buttons.
        mContainerView.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAppDialog.dismiss();
            }
        });
        mContainerView.findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appName = et_send.getText().toString();
                // Only an exactly empty string is refused; whitespace-only text is accepted and
                // sent.
                if ("".equals(appName)) {
                    AppToast.show(getString(R.string.et_warn));
                } else if (sendAppName()) {
                    // sendAppName reads the appName field, so it runs before the field is cleared.
                    // The confirmation appears only when the request was made.
                    et_send.setText("");
                    addAppDialog.dismiss();
                    showOkDialog();

                }
            }
        });


        addAppDialog.show();
        // Focus and the soft keyboard are requested after show so the field is ready for typing
        // once the dialog is on screen.
        et_send.setFocusable(true);
        et_send.requestFocus();
        et_send.setCursorVisible(true);
        et_send.setFocusableInTouchMode(true);

        InputMethodManager inputManager = (InputMethodManager) et_send.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_send, 0);

    }
    /**
     * 网络添加一个新的app
     */
    private boolean sendAppName() {
        // Without a connection, no request is made, only a toast is shown and false is returned.
        if (Ap.isNetworkConnected()) {
            // The result is reported to this fragment's onCompleted or onErr. Returning true means
            // only that the request was issued, not that it succeeded.
            ReqParamsJSONUtils.getmReqParamsInstance().sendAppName(appName, HTTP_FLAG, this);
            return true;
        } else {
            AppToast.show( getString(R.string.plzchecknet));
            return false;
        }
    }

    private Context mContext;
    private AlertDialog mAddAppDialog = null;
    private View mContainerView = null;
    private EditText et_send;
    private String appName;
    /**
     * 输入app名称的对话框
     *
     * @param context
     * @return
     */
    public AlertDialog getDialogAddApp(Context context) {
        mContext = context;
        // The view and dialog are created only on the first call. Later calls reuse them, so the
        // dialog keeps the context from that first call even though mContext is updated each time.
        if (mAddAppDialog == null) {
            mContainerView = LayoutInflater.from(context).inflate(R.layout.add_app_dialog, null);
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
            Typeface typeFace1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
            TextView tv_dialog_rate_title = (TextView) mContainerView.findViewById(R.id.tv_dialog_rate_title);
            TextView tv_dialog_rate_desc = (TextView) mContainerView.findViewById(R.id.tv_dialog_rate_desc);
            et_send = (EditText) mContainerView.findViewById(R.id.et_send);
            TextView btn_exit = (TextView) mContainerView.findViewById(R.id.btn_exit);
            TextView btn_rate = (TextView) mContainerView.findViewById(R.id.btn_rate);

            tv_dialog_rate_title.setTypeface(typeFace);
            tv_dialog_rate_desc.setTypeface(typeFace1);

            btn_exit.setTypeface(typeFace1);
            btn_rate.setTypeface(typeFace1);


            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setView(mContainerView);
            mAddAppDialog = builder.create();
        }

        // Re-applies the view with zero spacing on every call, including calls that reuse the
        // cached dialog.
        mAddAppDialog.setView(mContainerView, 0, 0, 0, 0);
        return mAddAppDialog;
    }
    private AlertDialog mOkDialog = null;
    private View mContainerView1 = null;
    /**
     * 提交app后的提示对话框
     */
    private void showOkDialog() {
        // Must come before the listeners, because getOkDialog inflates mContainerView1 on first
        // use.
        final AlertDialog okDialog = getOkDialog(getActivity());

        mContainerView1.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okDialog.dismiss();
            }
        });
        mContainerView1.findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        okDialog.show();

    }
    private Context mContext1;
    /**
     * 提交app后的提示对话框
     *
     * @param context
     * @return
     */
    public AlertDialog getOkDialog(Context context) {
        mContext1 = context;
        // As with the add-app dialog, the view and dialog are built once and reused on later
        // calls.
        if (mOkDialog == null) {
            mContainerView1 = LayoutInflater.from(context).inflate(R.layout.ok_dialog, null);
            Typeface typeFace = Typeface.createFromAsset(mContext1.getAssets(), "fonts/Roboto-Medium.ttf");
            Typeface typeFace1 = Typeface.createFromAsset(mContext1.getAssets(), "fonts/Roboto-Regular.ttf");

            TextView tv_dialog_rate_desc = (TextView) mContainerView1.findViewById(R.id.tv_dialog_rate_desc);
            TextView btn_exit = (TextView) mContainerView1.findViewById(R.id.btn_exit);
            TextView btn_rate = (TextView) mContainerView1.findViewById(R.id.btn_rate);

            tv_dialog_rate_desc.setTypeface(typeFace1);

            btn_exit.setTypeface(typeFace1);
            btn_rate.setTypeface(typeFace1);


            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setView(mContainerView1);
            mOkDialog = builder.create();
        }

        mOkDialog.setView(mContainerView1, 0, 0, 0, 0);
        return mOkDialog;
    }
    //实现click
    @Override
    public void onClick(View v) {

    }
    /**
     * Set by onEventAfterClickRefresh and consumed by onResume, so each click leads to at most one
     * back interstitial.
     */
    private boolean isClick;
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a ClickEvent arrives and sets isClick, then the user returns; this resume
        // clears the flag and shows the ad. The following resume shows nothing.
        if (isClick) {
            isClick = false;

            showBackAd();
        }
    }

    private void initAd() {
        AdNew1.getInstance(getActivity()).initBackInterstitial(Constant.BACKAD_WATCH_VIDEO_BACK);
        AdNew1.getInstance(getActivity()).setHandler(mHandler);
    }
    /**
     * Built with no Looper argument, so it binds to the thread that constructs the fragment. Only
     * what == 1 is handled and all other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    goToMain();
                    break;
            }
        }
    };
    private void showAd() {
        AdNew1.getInstance(getActivity()).showBackInterstitial();
    }
    private void goToMain() {
    }
    private void showBackAd() {
            showAd();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }
    /**
     * 点击后按被点击的包名重新排序
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventAfterClickRefresh(final ClickEvent event) {
        // POSTING delivers on the poster's thread, so the sort and redraw are posted to the view
        // to run on the UI thread.
        final String clickPackageName = event.getClickPackageName();
        isClick = true;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Collections.sort reorders appListShow in place, and that is the same list object
                // Ap returned. setData(true) then redraws it from the top.
                Comparator comp = new SortComparator(clickPackageName);
                Collections.sort(appListShow, comp);
                setData(true);

            }
        });


    }
    /**
     * 重置点击次数
     *
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventResetCountRefresh(final ResetCountEvent event) {

        // MovieDataBase receives the list before the counts are zeroed and again afterwards. Both
        // database calls run on the posting thread; only the redraw is posted to the UI thread.
        MovieDataBase.getInstance(getActivity()).setSearchAllDelte(appListShow);
        for (int i = 0; i < appListShow.size(); i++) {
            appListShow.get(i).setClickCount(0);
        }

        MovieDataBase.getInstance(getActivity()).insertRecords(appListShow);

        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {

                setData(true);

            }
        });
    }
    @Override
    public void onCompleted(Object been, int httpFlag) {
        // The generic cast is unchecked, so only the BaseModel type is verified here. The result
        // is only logged.
        BaseModel<List<VideoModel>> base = (BaseModel<List<VideoModel>>) been;
        Log.e("onCompleted","add apponCompleted///"+base.toString());
    }

    // 网络请求失败
    @Override
    public void onErr() {
        // A failure is only logged. The input dialog has already closed and the confirmation
        // dialog was shown whatever the outcome.
        Log.e("onCompleted","add app網絡請求onErr///");
    }
}
