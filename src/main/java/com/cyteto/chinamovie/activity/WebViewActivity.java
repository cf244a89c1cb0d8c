package com.cyteto.chinamovie.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyteto.adnew.newAd.AdNew1;
import com.cyteto.adnew.utils.EventUtil;
import com.cyteto.chinamovie.Application.Ap;
import com.cyteto.chinamovie.Application.AppToast;
import com.cyteto.chinamovie.Dialog.WaitingDialog;
import com.cyteto.chinamovie.Model.BaseModel;
import com.cyteto.chinamovie.Model.ResetEvent;
import com.cyteto.chinamovie.Model.VideoModel;
import com.cyteto.chinamovie.R;
import com.cyteto.chinamovie.net.ReqParamsJSONUtils;
import com.cyteto.chinamovie.net.RtResultCallbackListener;
import com.cyteto.chinamovie.utils.AppUtils;
import com.cyteto.hindilibrary.Constant;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, RtResultCallbackListener {
    WebView webview;
    ImageButton im_titlebar_right, im_titlebar_left;
    private EditText et_send;
    private ProgressBar imageProgress;
    private LinearLayout ll_set;
    private TextView tv_title;
    private Context mContext, mContext1, mContext2;
    private String url="";
    private String webAppName="";
    private AlertDialog mAddAppDialog = null;
    private View mContainerView2 = null;
    private AlertDialog mOkDialog = null;
    private View mContainerView1 = null;
    private AlertDialog mResetDialog = null;
    private AlertDialog mExitDialog = null;
    private View mContainerView = null;
    private WaitingDialog waitingDialog;
    /**
     * Request code passed with the add-app request; the same value comes back as httpFlag in
     * onCompleted.
     */
    private static final int HTTP_FLAG = 2000;
    private String appName;
    private TextView set_add;
    private TextView set_rate;
    private TextView set_share;
    private TextView set_feed;
    private TextView set_reset;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read first so url and webAppName are set before the title text and page
        // address are built below.
        getIntentParams();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webviewactivity);
        initAd();
        waitingDialog = new WaitingDialog(this);
        imageProgress = (ProgressBar) findViewById(R.id.pb_bule);
        ll_set = (LinearLayout) findViewById(R.id.ll_set_below);
        ll_set.setOnClickListener(this);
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
        im_titlebar_left = (ImageButton) findViewById(R.id.im_titlebar_left);
        im_titlebar_left.setOnClickListener(this);
        im_titlebar_right = (ImageButton) findViewById(R.id.im_titlebar_right);
        im_titlebar_right.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(webAppName);
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        url = "https://" +url+"/";
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The spinner started here is stopped by clearAnimation in onPageFinished; both
                // calls run for each page load, including redirects.
                imageProgress.setVisibility(View.VISIBLE);
                AppUtils.startRotate(imageProgress);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imageProgress.clearAnimation();
                imageProgress.setVisibility(View.GONE);
            }

            // Loading the link in this view and returning true keeps navigation inside the
            // activity instead of handing the link to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left title button toggles the panel. Tapping the panel's own background hides
            // it, and every panel action also hides it.
            case R.id.im_titlebar_left:
                if (ll_set.getVisibility() == View.VISIBLE) {
                    ll_set.setVisibility(View.GONE);
                } else {
                    ll_set.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_set_below:
                ll_set.setVisibility(View.GONE);
                break;
            case R.id.set_add:
                ll_set.setVisibility(View.GONE);
                showAddAppDialog();
                break;
            case R.id.set_rate:
                EventUtil.Rate.Rate_Leftside(this);
                Ap.openGoogleMarket1(this, getPackageName());
                ll_set.setVisibility(View.GONE);
                break;
            case R.id.set_share:
                String shareMsg = getResources().getString(R.string.share_msg);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, shareMsg);
                startActivity(i);
                ll_set.setVisibility(View.GONE);
                break;
            case R.id.set_feed:
                WindowManager manager = this.getWindowManager();
                Display display = manager.getDefaultDisplay();
                int screenWidth = display.getWidth();
                int screenHeight = display.getHeight();

                // The email body is device model, Android release, screen size and language, for
                // example "<model>,<release>,1080x1920,en".
                String content = Build.MODEL + ","
                        + Build.VERSION.RELEASE + "," + screenWidth + "x"
                        + screenHeight + "," + Locale.getDefault().getLanguage();
                String[] email = {"feedback@mail.example"};
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, email);
                intent.putExtra(Intent.EXTRA_CC, email);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback");
                intent.putExtra(Intent.EXTRA_TEXT, content + "\n");
                startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
                ll_set.setVisibility(View.GONE);
                break;
            case R.id.set_reset:
                ll_set.setVisibility(View.GONE);
                showResetDialog();
                break;
            // The interstitial is requested before finish, so the ad library gets the chance to
            // show it as this screen closes.
            case R.id.im_titlebar_right:
                showBackAd();
                finish();
                break;
        }
    }


    /**
     * 添加应用请求
     */
    private void showAddAppDialog() {
        // The dialog must be fetched first: on first use getDialogAddApp inflates mContainerView2
        // and sets et_send, which the listeners below use.
        final AlertDialog addAppDialog = getDialogAddApp(this);

        // Listeners are set again on every show and replace the previous ones on the cached views.
        mContainerView2.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAddAppDialog is the same cached object as addAppDialog.
                mAddAppDialog.dismiss();
            }
        });

        mContainerView2.findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appName = et_send.getText().toString();
                // Empty input shows a warning and leaves the dialog open; any other text,
                // whitespace included, is sent as typed.
                if ("".equals(appName)) {
                    AppToast.show(getString(R.string.et_warn));
                } else if (sendAppName()) {
                    // The confirmation dialog opens only when the request was sent.
                    et_send.setText("");
                    mAddAppDialog.dismiss();
                    showOkDialog();
                }
            }
        });
        addAppDialog.show();

        // Focus and the soft keyboard are requested after show so the field is ready for typing as
        // soon as the dialog appears.
        et_send.setFocusable(true);
        et_send.requestFocus();
        et_send.setCursorVisible(true);
        et_send.setFocusableInTouchMode(true);
        InputMethodManager inputManager = (InputMethodManager) et_send.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_send, 0);
    }

    /**
     * 发送应用名字
     */
    private boolean sendAppName() {
        // True means the request was dispatched, not that it succeeded; the outcome arrives later
        // through onCompleted or onErr.
        if (Ap.isNetworkConnected()) {
            ReqParamsJSONUtils.getmReqParamsInstance().sendAppName(appName, HTTP_FLAG, this);
            return true;
        } else {
            AppToast.show(getString(R.string.plzchecknet));
            return false;
        }
    }

    /**
     * Inflates and styles the dialog only on the first call and returns the cached instance
     * afterwards; mContext2 holds the context of the latest call.
     */
    public AlertDialog getDialogAddApp(Context context) {
        mContext2 = context;
        if (mAddAppDialog == null) {
            mContainerView2 = LayoutInflater.from(context).inflate(R.layout.add_app_dialog, null);
            Typeface typeFace = Typeface.createFromAsset(mContext2.getAssets(), "fonts/Roboto-Medium.ttf");
            Typeface typeFace1 = Typeface.createFromAsset(mContext2.getAssets(), "fonts/Roboto-Regular.ttf");
            TextView tv_dialog_rate_title = (TextView) mContainerView2.findViewById(R.id.tv_dialog_rate_title);
            TextView tv_dialog_rate_desc = (TextView) mContainerView2.findViewById(R.id.tv_dialog_rate_desc);
            et_send = (EditText) mContainerView2.findViewById(R.id.et_send);
            TextView btn_exit = (TextView) mContainerView2.findViewById(R.id.btn_exit);
            TextView btn_rate = (TextView) mContainerView2.findViewById(R.id.btn_rate);
            tv_dialog_rate_title.setTypeface(typeFace);
            tv_dialog_rate_desc.setTypeface(typeFace1);
            btn_exit.setTypeface(typeFace1);
            btn_rate.setTypeface(typeFace1);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(mContainerView2);
            mAddAppDialog = builder.create();
        }

        // Runs on every call, so the cached view is attached again with zero spacing each time the
        // dialog is fetched.
        mAddAppDialog.setView(mContainerView2, 0, 0, 0, 0);
        return mAddAppDialog;
    }

    //ok对话框
    private void showOkDialog() {
        // getOkDialog inflates mContainerView1 on first use, which is why it is called before the
        // listeners are attached.
        final AlertDialog okDialog = getOkDialog(this);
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

    /**
     * Same lazy build-and-cache pattern as the add-app dialog, using the ok_dialog layout, which
     * has no title text to style.
     */
    public AlertDialog getOkDialog(Context context) {
        mContext1 = context;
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

    //重置对话框
    private void showResetDialog() {
        // getDialogReset must run first so mContainerView exists.
        final AlertDialog resetDialog = getDialogReset(this);
        mContainerView.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDialog.dismiss();
            }
        });

        mContainerView.findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset itself is left to whatever subscribes to ResetEvent on the default
                // EventBus; this activity only posts the event and closes the dialog.
                EventBus.getDefault().post(new ResetEvent(3000));
                resetDialog.dismiss();
            }
        });
        resetDialog.show();
    }

    public AlertDialog getDialogReset(Context context) {
        mContext = context;
        if (mResetDialog == null) {
            // The reset confirmation is built from the rate_dialog layout.
            mContainerView = LayoutInflater.from(context).inflate(R.layout.rate_dialog, null);
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
            Typeface typeFace1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
            TextView tv_dialog_rate_title = (TextView) mContainerView.findViewById(R.id.tv_dialog_rate_title);
            TextView tv_dialog_rate_desc = (TextView) mContainerView.findViewById(R.id.tv_dialog_rate_desc);
            TextView btn_exit = (TextView) mContainerView.findViewById(R.id.btn_exit);
            TextView btn_rate = (TextView) mContainerView.findViewById(R.id.btn_rate);
            tv_dialog_rate_title.setTypeface(typeFace);
            tv_dialog_rate_desc.setTypeface(typeFace1);
            btn_exit.setTypeface(typeFace1);
            btn_rate.setTypeface(typeFace1);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(mContainerView);
            mResetDialog = builder.create();
        }

        mResetDialog.setView(mContainerView, 0, 0, 0, 0);
        return mResetDialog;
    }
    @Override
    public void onBackPressed() {
        // With the panel open, back only closes it; a second press shows the ad and leaves.
        if (ll_set.getVisibility() == View.VISIBLE) {
            ll_set.setVisibility(View.GONE);
        } else {

            showBackAd();
            super.onBackPressed();
        }
    }

    private void initAd() {
        // Registers the back interstitial for the watch-video-back placement and gives the ad
        // library mHandler, so the library can send messages back to this activity.
        AdNew1.getInstance(this).initBackInterstitial(Constant.BACKAD_WATCH_VIDEO_BACK);
        AdNew1.getInstance(this).setHandler(mHandler);
    }

    private void showAd() {
        AdNew1.getInstance(this).showBackInterstitial();
    }
    /**
     * A message with what 1 opens MainActivity; all other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    goToMain();
                    break;
            }
        }
    };
    /**
     * Starts MainActivity without finishing this activity, so it stays on the back stack.
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
    }
    private void showBackAd() {
        showAd();
    }
    private void getIntentParams() {
        url=getIntent().getStringExtra("url");
        webAppName=getIntent().getStringExtra("appName");
    }
    @Override
    public void onCompleted(Object been, int httpFlag) {
        // The result is cast and written to the log; nothing on screen changes.
        BaseModel<List<VideoModel>> base = (BaseModel) been;
        Log.e("onCompleted", "add apponCompleted///"+base.toString());
    }

    @Override
    public void onErr() {
        // A failed request is only logged; the user has already seen the confirmation, because
        // sendAppName returns true once the request is dispatched.
        Log.e("onCompleted", "add app網絡請求onErr///");
    }
}
