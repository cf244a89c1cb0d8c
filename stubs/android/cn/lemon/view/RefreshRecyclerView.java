// Stand-in for cn.lemon:RefreshRecyclerView (not served by any registry): written from this app's callers.
package cn.lemon.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.lemon.view.adapter.Action;
import cn.lemon.view.adapter.RecyclerAdapter;

/**
 * A RecyclerView inside a swipe-to-refresh. A swipe runs the refresh action; reaching the end of
 * the list runs the load-more action until showNoMore or showNoMore1 says there is no more.
 */
public class RefreshRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private Action mLoadMoreAction;
    private boolean mNoMore;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout.addView(mRecyclerView);
        addView(mSwipeRefreshLayout);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!mNoMore && mLoadMoreAction != null && !recyclerView.canScrollVertically(1)) {
                    mLoadMoreAction.onAction();
                }
            }
        });
    }

    public void setSwipeRefreshColors(int... colors) {
        mSwipeRefreshLayout.setColorSchemeColors(colors);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setRefreshAction(final Action action) {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNoMore = false;
                action.onAction();
            }
        });
    }

    public void setLoadMoreAction(Action action) {
        mLoadMoreAction = action;
    }

    public void dismissSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void showNoMore() {
        mNoMore = true;
    }

    public void showNoMore1() {
        showNoMore();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
