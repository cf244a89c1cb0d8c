/*
 * Shows a three-column grid of app entries that reach it only through EventBus. onActivityCreated
 * registers with EventBus, reads the "type" argument and builds the RefreshRecyclerView with its
 * adapter. When a NetEvent is delivered, the handler posts work to the view's queue. That work
 * stores the event's list in appListShow and calls getData(true), which passes through initData to
 * setData to refill the adapter. The refresh action, the load-more action and the posted startup
 * runnable have empty bodies, so the grid changes only when a NetEvent arrives.
 */
package com.cyteto.chinamovie.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.cyteto.chinamovie.Model.AppInfo1;
import com.cyteto.chinamovie.Model.AppList;
import com.cyteto.chinamovie.Model.NetEvent;
import com.cyteto.chinamovie.Model.SingerModel;
import com.cyteto.chinamovie.R;
import com.cyteto.chinamovie.adapter.AppAdapter1;
import com.cyteto.chinamovie.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册EventBus，接收NetEvent后刷新列表
 */
public class AllinoneFragment extends Fragment  {
    private RefreshRecyclerView mRecyclerView;
    private AppAdapter1 mAdapter;
    private View mView;
    private int hasMoreData = 1;
    List<SingerModel> singerList;
    List<AppList.AppInfo> appListShow1 = new ArrayList<>();
    List<AppInfo1> appListShow2 = new ArrayList<>();
    private boolean isRefresh = false;
    private int type = -1;
    private String sort = "timedesc";
    private String upOrDown = "down";  // 排列的方式 “up” or “down”
    private int minId = 0;  // 排列的ID

    List<AppList.AppInfo> appListConfig;
    // 由NetEvent传入的显示列表
    List<AppList.AppInfo> appListShow;

    private static final int HTTP_FLAG = 1000;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_singer_layout, container, false);
        return mView;
    }

    /**
     * 注册EventBus
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering delivers any earlier postSticky NetEvent to onEventMainThread straight away.
        // A view made again for the same fragment finds it still registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The cast unboxes an Integer, so the arguments Bundle must exist and hold an Integer
        // under "type"; otherwise this line throws.
        type = (Integer) getArguments().get("type");
        configRecyclerView();

    }
    /**
     *  进入的时候刷新
     * @param misRefresh
     */
    public void getData(boolean misRefresh) {
        // The flag is kept in a field because initData and setData read it rather than taking it
        // as a parameter.
        isRefresh = misRefresh;
        initData();
    }

    // 初始化数据列表
    private void initData() {
        // appListShow is null until the first NetEvent sets it, and setData treats null as having
        // nothing to show.
        setData(isRefresh,appListShow );
    }
    // 来源于资源文件的模拟数据
    private String[] mTitles;
    /**
     * Builds one SingerModel for each string in R.array.singers, numbering previews from 1; three
     * titles give previews 1, 2 and 3.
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
        List<AppInfo1> list = AppUtils.scanInstallApp(getActivity().getPackageManager(),0);

        return list;
    }
    /**
     * Has four outcomes. A non-null list with refresh replaces the adapter contents, stops the
     * spinner and scrolls to the top. A non-null list without refresh calls showNoMore1. Null with
     * refresh only stops the spinner. Null without refresh calls showNoMore. A non-null empty list
     * with refresh empties the grid.
     */
    private void setData(boolean isRefresh, List<AppList.AppInfo>list) {

        if (list != null) {
            if (isRefresh) {
                mAdapter.clear();
                mAdapter.addAll(list);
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
        //step 1.
        mAdapter = new AppAdapter1(getActivity());

        //step 2. 获得RecyclerView实例对象
        mRecyclerView = (RefreshRecyclerView) mView.findViewById(R.id.recycler_view);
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

        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
            }
        });

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus的使用 界面刷新指令
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThread(final NetEvent event) {
        // POSTING mode runs this on the poster's thread, so the update is posted to the view's
        // queue to run on the UI thread.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
               // Keeps a reference to the event's list itself, so later changes to that list
               // object show up on the next setData.
               appListShow = event.getAppListShow();
               getData(true);
            }
        });
    }


}
