/*
 * Builds the app's main tabbed screen: a ViewPager whose first page is an AppFragment and whose
 * other pages are AllinoneFragment instances, a banner ad, and a drop-down settings panel offering
 * add-app, rate, share, feedback and reset actions. A click count stored in AppPreferences is
 * shown in the first tab's title and kept in step through EventBus events and the reset dialog.
 * Dialogs are built once by their getDialog/getOkDialog methods and cached in fields; each show
 * method must call its getter first, because the getter sets the container view and EditText that
 * the show method then wires up. The add-app dialog sends the typed name over the network, and the
 * answer comes back through onCompleted or onErr.
 */
package com.cyteto.chinamovie.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyteto.adnew.utils.AppUtils;
import com.cyteto.adnew.utils.EventUtil;
import com.cyteto.chinamovie.Application.Ap;
import com.cyteto.chinamovie.Application.AppPreferences;
import com.cyteto.chinamovie.Application.AppToast;
import com.cyteto.chinamovie.Model.BaseModel;
import com.cyteto.chinamovie.Model.CountEvent;
import com.cyteto.chinamovie.Model.ResetCountEvent;
import com.cyteto.chinamovie.Model.ResetEvent;
import com.cyteto.chinamovie.Model.VideoModel;
import com.cyteto.chinamovie.R;
import com.cyteto.chinamovie.adapter.MyViewPagerAdapter;
import com.cyteto.chinamovie.fragment.AllinoneFragment;
import com.cyteto.chinamovie.fragment.AppFragment;
import com.cyteto.chinamovie.net.ReqParamsJSONUtils;
import com.cyteto.chinamovie.net.RtResultCallbackListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for page changes, for clicks on the panel and its entries, and for the
 * network callbacks of the add-app request.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener,RtResultCallbackListener{
    private CoordinatorLayout mCoordinatorLayout;
    private AppBarLayout mAppBarLayout;
    private Toolbar mToolbar;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FloatingActionButton mFloatingActionButton;

    /**
     * Loaded from resources in initData; entry 0 is then replaced with the click-count label.
     */
    private String[] mTitles;//TabLayout的标题
    private List<Fragment> mFragments;//ViewPager的Fragment

    private MyViewPagerAdapter mViewPagerAdapter;

    private String sort="timedesc"; //最新上映
    private LinearLayout ll_set;
    private ImageView action_set;
    private TextView set_add,set_rate,set_share,set_feed,set_reset;

    /**
     * Hold the last context passed to getOkDialog and getDialogAddApp; the fonts are loaded from
     * their assets.
     */
    private Context mContext1,mContext2;
    private EditText et_send;
    private String appName;
    /**
     * Tags the add-app request so its callbacks can be matched, and is also the value carried by
     * every ResetCountEvent posted here.
     */
    private static final int HTTP_FLAG = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The order of the steps matters: findViewById in initBannerAd and initViews only works
        // after setContentView, and configViews needs both the views from initViews and the titles
        // and fragments from initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initBannerAd();

        // Resets the ad counter kept in Ap to 0 on every creation of this activity.
        Ap.setAdCount(0); //当前显示广告计算
        initViews();
        initData();
        configViews();

        // Each launch overwrites any stored session with fixed values: logged in, empty ticket,
        // user id "0", empty name and avatar.
        AppPreferences.saveUserIsLogin(true);
        AppPreferences.saveTicket("");
        AppPreferences.saveUserId("0");
        AppPreferences.saveUserName("");
        AppPreferences.saveUserAvatar("");

        /**是否创建快捷方式*/
        if (AppUtils.getVersionCode(MainActivity.this,getPackageName())!=AppPreferences.loadVersionCode()){
            AppPreferences.saveIsCreateShortcut(false);
            AppPreferences.saveVersionCode(AppUtils.getVersionCode(MainActivity.this,getPackageName()));
        }
        Ap.createShortcut(MainActivity.this);


        /** EventBus初始化*/
        EventBus.getDefault().register(this);
    }


    /**初始化广告*/
    private AdView mAdView;
    /**
     * Builds a default ad request; the listener only logs each ad lifecycle step and changes
     * nothing else on screen.
     */
    private void initBannerAd() {
        mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i("Ads", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.i("Ads", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
                Log.i("Ads", "onAdClosed");
            }
        });
        // Loading runs asynchronously; the outcome is only reported to the listener above.
        mAdView.loadAd(adRequest);
    }

    /**
     * Makes one fragment per title, each given a "type" argument of its index minus one. For a
     * three-entry title array: index 0 gives an AppFragment with type -1, index 1 an
     * AllinoneFragment with type 0, index 2 an AllinoneFragment with type 1. With a saved count of
     * 5 the first title becomes "App(5X)".
     */
    private void initData() {

        mTitles = getResources().getStringArray(R.array.tab_titles);
        mTitles[0]="App("+ AppPreferences.loadClikCount()+"X)";
        mFragments=new ArrayList<>();
        for (int i = 0; i <mTitles.length; i++) {
            Bundle mBundle=new Bundle();

            mBundle.putInt("type",i-1);
            Fragment mFragment;
            if (i == 0) {
                mFragment=new AppFragment();
           }else{
               mFragment=new AllinoneFragment();
           }
            mFragment.setArguments(mBundle);
            // Inserting at index i keeps fragment order equal to title order, which the adapter
            // relies on to pair them.
            mFragments.add(i,mFragment);
        }
    }

    /**
     * Hooks the adapter, pager and tabs together; the tabs take their labels from the adapter, so
     * tab 0 shows the count title built in initData.
     */
    private void configViews() {
        setSupportActionBar(mToolbar);

        mViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(),mTitles,mFragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // during swipes.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);

        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.setTabsFromPagerAdapter(mViewPagerAdapter);

        mFloatingActionButton.setOnClickListener(this);
    }

    /**
     * Finds the layout views and makes this activity the click listener of the settings panel, its
     * toggle icon and each of its five entries.
     */
    private void initViews() {
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.id_coordinatorlayout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.id_appbarlayout);
        mToolbar = (Toolbar) findViewById(R.id.id_toolbar);
        mTabLayout = (TabLayout) findViewById(R.id.id_tablayout);
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mFloatingActionButton = (FloatingActionButton) findViewById(R.id.id_floatingactionbutton);


        // ll_set is the drop-down panel; a tap on its own area outside the entries closes it.
        ll_set = (LinearLayout) findViewById(R.id.ll_set_below);
        ll_set.setOnClickListener(this);
        action_set = (ImageView) findViewById(R.id.action_set);
        action_set.setOnClickListener(this);

        set_add = (TextView) findViewById(R.id.set_add);
        set_rate = (TextView) findViewById(R.id.set_rate);
        set_share = (TextView) findViewById(R.id.set_share);
        set_feed = (TextView) findViewById(R.id.set_feed);
        set_reset = (TextView) findViewById(R.id.set_reset);
        set_add.setOnClickListener(this);
        set_rate.setOnClickListener(this);
        set_share.setOnClickListener(this);
        set_feed.setOnClickListener(this);
        set_reset.setOnClickListener(this);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Handles every registered click. The settings icon toggles the panel, and each entry closes
     * the panel besides doing its own action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_set:
                if (ll_set.getVisibility()==View.VISIBLE){
                    ll_set.setVisibility(View.GONE);
                }else{
                    ll_set.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.ll_set_below:
                ll_set.setVisibility(View.GONE);
                break;

            case R.id.set_add:
                ll_set.setVisibility(View.GONE);
            /**输入框*/
                showAddAppDialog();
                break;
            case R.id.set_rate:
                // Logs a rate event first, then opens the app's store page using the package name.
                EventUtil.Rate.Rate_Leftside(this);
                Ap.openGoogleMarket1(this,getPackageName());
                ll_set.setVisibility(View.GONE);
                break;

            case R.id.set_share:

                // 系统分享
                String shareMsg = (getResources().getString(R.string.share_msg));

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, shareMsg);
                startActivity(i);

                ll_set.setVisibility(View.GONE);
                break;

            case R.id.set_feed:

                // Builds a device summary for the feedback mail body, for example
                // "MODEL,13,1080x2340,en": model, OS release, screen width x height in pixels and
                // the default language.
                WindowManager windowManager = getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                int screenWidth = display.getWidth();
                int screenHeight = display.getHeight();
                String content = "";
                content += Build.MODEL;
                content += ","+Build.VERSION.RELEASE + "," + screenWidth + "x"
                        + screenHeight + "," + Locale.getDefault().getLanguage();
                // The same single recipient is put in both the To and CC fields.
                String[] email={"feedback@mail.example"};
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
                intent.putExtra(android.content.Intent.EXTRA_CC, email);
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.app_name)+" Feedback");
                intent.putExtra(android.content.Intent.EXTRA_TEXT,content+"\n");
                // The chooser shows the apps that can handle a message/rfc822 mail intent.
                startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
                ll_set.setVisibility(View.GONE);
                break;
            case R.id.set_reset:
                ll_set.setVisibility(View.GONE);
                showResetDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示添加应用dialog
     */
    private void showAddAppDialog() {

        final AlertDialog addAppDialog = getDialogAddApp(this);
        mContainerView2
                .findViewById(R.id.btn_exit)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // mAddAppDialog is the same cached object as addAppDialog returned above.
                        mAddAppDialog.dismiss();

                    }
                });

        mContainerView2
                .findViewById(R.id.btn_rate)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        appName=et_send.getText().toString();
                        // An empty name only shows a warning toast and leaves the dialog open with
                        // its text.
                        if ("".equals(appName)){
                            AppToast.show(getString(R.string.et_warn));
                        }else if (sendAppName()){
                            // The field is cleared and the sent dialog is shown only when
                            // sendAppName made the request.
                            et_send.setText("");
                            mAddAppDialog.dismiss();
                            showOkDialog();
                        }

                    }
                });

        addAppDialog.show();

        // Focus is forced onto the input and the soft keyboard requested so the user can type
        // right away.
        et_send.setFocusable(true);
        et_send.requestFocus();  //弹出软键盘
        et_send.setCursorVisible(true);
        et_send.setFocusableInTouchMode(true);  // 设置是否可以获取焦点。
        InputMethodManager inputManager =
                (InputMethodManager) et_send.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_send, 0);
    }

    /**
     * Returns whether the request was sent, so the caller knows whether to clear the input and
     * show the confirmation dialog.
     */
    private boolean sendAppName() {
        // With no network the request is skipped, only a toast is shown and false is returned.
        // The result arrives later in onCompleted or onErr, tagged with HTTP_FLAG.
        if (Ap.isNetworkConnected()){
            ReqParamsJSONUtils.getmReqParamsInstance().sendAppName(appName,HTTP_FLAG,MainActivity.this);
            return true;
        }else{
            AppToast.show(getString(R.string.plzchecknet));
            return false;
        }
    }

    /**
     * Created on the first call to getDialogAddApp and reused afterwards, so the EditText keeps
     * its view and any unsent text between openings.
     */
    private AlertDialog mAddAppDialog = null;
    private View mContainerView2 = null;
    /**
     * 获取自定义添加应用dialog
     */
    public AlertDialog getDialogAddApp(Context context)
    {
        mContext2 = context;
        if (mAddAppDialog == null)
        {
            mContainerView2 = LayoutInflater.from(context).inflate(
                    R.layout.add_app_dialog, null);

            Typeface typeFace = Typeface.createFromAsset(mContext2.getAssets(),
                    "fonts/Roboto-Medium.ttf");

            Typeface typeFace1 = Typeface.createFromAsset(
                    mContext2.getAssets(), "fonts/Roboto-Regular.ttf");

            TextView tv_dialog_rate_title = (TextView) mContainerView2
                    .findViewById(R.id.tv_dialog_rate_title);
            TextView tv_dialog_rate_desc = (TextView) mContainerView2
                    .findViewById(R.id.tv_dialog_rate_desc);

            et_send = (EditText) mContainerView2
                    .findViewById(R.id.et_send);

            TextView btn_exit = (TextView) mContainerView2
                    .findViewById(R.id.btn_exit);
            TextView btn_rate = (TextView) mContainerView2
                    .findViewById(R.id.btn_rate);

            tv_dialog_rate_title.setTypeface(typeFace);

            tv_dialog_rate_desc.setTypeface(typeFace1);
            btn_exit.setTypeface(typeFace1);
            btn_rate.setTypeface(typeFace1);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(mContainerView2);
            mAddAppDialog = builder.create();
        }

        mAddAppDialog.setView(mContainerView2, 0, 0, 0, 0);
        return mAddAppDialog;
    }

    private AlertDialog mOkDialog = null;
    private View mContainerView1 = null;
    /**显示 已发送对话框*/
    private void showOkDialog() {
        final AlertDialog okDialog = getOkDialog(this);
        mContainerView1
                .findViewById(R.id.btn_exit)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        okDialog.dismiss();
                    }
                });

        mContainerView1
                .findViewById(R.id.btn_rate)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                    }
                });

        okDialog.show();
    }

    /**
     * Builds the confirmation dialog once from ok_dialog, giving the regular font to its
     * description and buttons, and caches it in mOkDialog.
     */
    public AlertDialog getOkDialog(Context context)
    {
        mContext1 = context;
        if (mOkDialog == null)
        {
            mContainerView1 = LayoutInflater.from(context).inflate(
                    R.layout.ok_dialog, null);

            Typeface typeFace = Typeface.createFromAsset(mContext1.getAssets(),
                    "fonts/Roboto-Medium.ttf");

            Typeface typeFace1 = Typeface.createFromAsset(
                    mContext1.getAssets(), "fonts/Roboto-Regular.ttf");

            TextView tv_dialog_rate_desc = (TextView) mContainerView1
                    .findViewById(R.id.tv_dialog_rate_desc);
            TextView btn_exit = (TextView) mContainerView1
                    .findViewById(R.id.btn_exit);
            TextView btn_rate = (TextView) mContainerView1
                    .findViewById(R.id.btn_rate);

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

    /**
     * The ad is paused before the activity itself pauses.
     */
    @Override
    public void onPause() {
        Log.e("qq","Main onPause");
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * The ad is resumed after the activity has resumed.
     */
    @Override
    public void onResume() {
        super.onResume();


        // Resume the AdView.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Back first closes the settings panel if it is open; otherwise it finishes the activity. In
     * both cases back is handled here and not passed to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /**隐藏 更多下拉框*/
            if (ll_set.getVisibility()==View.VISIBLE){
                ll_set.setVisibility(View.GONE);
            }else{
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示重置计数dialog
     */
    private void showResetDialog() {

        final AlertDialog resetDialog = getDialogReset(this);
        mContainnerView
                .findViewById(R.id.btn_exit)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        resetDialog.dismiss();

                    }
                });

        mContainnerView
                .findViewById(R.id.btn_rate)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        TabLayout.Tab tab;
                        tab = mTabLayout.getTabAt(0);
                        tab.setText(getString(R.string.set_zero));
                        AppPreferences.saveClikCount(0);
                        EventBus.getDefault().post(new ResetCountEvent(HTTP_FLAG));
                        resetDialog.dismiss();
                    }
                });

        resetDialog.show();
    }

    private AlertDialog mExitDialog = null;
    private void showExitDialog() {
        final AlertDialog exitDialog = getDialogExit(this);
        mContainnerView
                .findViewById(R.id.btn_exit)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        MainActivity.this.finish();
                    }
                });

        mContainnerView
                .findViewById(R.id.btn_cancle)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        exitDialog.dismiss();
                    }
                });

        exitDialog.show();
    }

    /**
     * Container view set by getDialogReset and getDialogExit when they inflate their layouts; the
     * show methods read their buttons from it.
     */
    private View mContainnerView = null;
    private Context mContext;
    private AlertDialog mResetDialog = null;
    /**
     * 获取自定义重置计数dialog
     */
    public AlertDialog getDialogReset(Context context)
    {
        mContext = context;
        if (mResetDialog == null)
        {
            mContainnerView = LayoutInflater.from(context).inflate(
                    R.layout.rate_dialog, null);

            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),
                    "fonts/Roboto-Medium.ttf");

            Typeface typeFace1 = Typeface.createFromAsset(
                    mContext.getAssets(), "fonts/Roboto-Regular.ttf");

            TextView tv_dialog_rate_title = (TextView) mContainnerView
                    .findViewById(R.id.tv_dialog_rate_title);
            TextView tv_dialog_rate_desc = (TextView) mContainnerView
                    .findViewById(R.id.tv_dialog_rate_desc);
            TextView btn_exit = (TextView) mContainnerView
                    .findViewById(R.id.btn_exit);
            TextView btn_rate = (TextView) mContainnerView
                    .findViewById(R.id.btn_rate);

            tv_dialog_rate_title.setTypeface(typeFace);

            tv_dialog_rate_desc.setTypeface(typeFace1);
            btn_exit.setTypeface(typeFace1);
            btn_rate.setTypeface(typeFace1);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(mContainnerView);
            mResetDialog = builder.create();
        }

        mResetDialog.setView(mContainnerView, 0, 0, 0, 0);
        return mResetDialog;
    }

    public AlertDialog getDialogExit(Context context)
    {
        mContext = context;
        if (mExitDialog == null)
        {
            mContainnerView = LayoutInflater.from(context).inflate(
                    R.layout.exit_dialog1, null);

            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),
                    "fonts/Roboto-Medium.ttf");

            Typeface typeFace1 = Typeface.createFromAsset(
                    mContext.getAssets(), "fonts/Roboto-Regular.ttf");

            TextView tv_dialog_rate_title = (TextView) mContainnerView
                    .findViewById(R.id.tv_dialog_rate_title);
            TextView tv_dialog_rate_desc = (TextView) mContainnerView
                    .findViewById(R.id.tv_dialog_rate_desc);
            TextView btn_exit = (TextView) mContainnerView
                    .findViewById(R.id.btn_exit);
            TextView btn_cancle = (TextView) mContainnerView
                    .findViewById(R.id.btn_cancle);

            tv_dialog_rate_title.setTypeface(typeFace);

            tv_dialog_rate_desc.setTypeface(typeFace1);
            btn_exit.setTypeface(typeFace1);
            btn_cancle.setTypeface(typeFace1);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(mContainnerView);
            mExitDialog = builder.create();
        }

        mExitDialog.setView(mContainnerView, 0, 0, 0, 0);
        return mExitDialog;
    }

    private void exit() {
        if (!isExit) {
            isExit = true;
            AppToast.show(getResources().getString(R.string.str_exit));
            //利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    private static boolean isExit = false;
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }

    };



    /**
     * Only logs and then defers to the default stop handling.
     */
    @Override
    protected void onStop() {
        Log.e("qq","Main onStop");
        super.onStop();
    }

    /**
     * The ad is destroyed before the activity, and the EventBus subscription is removed so no
     * events reach this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        Log.e("qq","Main onDestroy");
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        /** 取消EventBus */
        EventBus.getDefault().unregister(this);

    }

    private static String tagAd_adCount="Ad_adCount";


    /**
     * Sticky, so the last posted CountEvent is also delivered on registration; it runs on the
     * posting thread. The count is read from AppPreferences, not from the event: a stored 3 gives
     * the title "App(3X)".
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void onCountEvent(CountEvent event) {

        int count=AppPreferences.loadClikCount();
        TabLayout.Tab tab;
        tab = mTabLayout.getTabAt(0);
        tab.setText("App("+count+"X)");
    }

    /**
     * Sticky like onCountEvent: sets tab 0 to the zero label, stores 0 and posts a ResetCountEvent
     * tagged with HTTP_FLAG.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void onCountReset(ResetEvent event) {
        TabLayout.Tab tab;
        tab = mTabLayout.getTabAt(0);
        tab.setText(getString(R.string.set_zero));
        AppPreferences.saveClikCount(0);
        EventBus.getDefault().post(new ResetCountEvent(HTTP_FLAG));
    }

    /**
     * Result of the add-app request: the response is cast to a list-of-videos model and only
     * logged; the screen does not change.
     */
    @Override
    public void onCompleted(Object been, int httpFlag) {
        BaseModel<List<VideoModel>>base= (BaseModel<List<VideoModel>>) been;
        Log.e("onCompleted","add apponCompleted///"+base.toString());
    }

    /**
     * Failure of the add-app request is only logged; the confirmation dialog has already been
     * shown by then.
     */
    @Override
    public void onErr() {
        Log.e("onCompleted","add app網絡請求onErr///");
    }
}
