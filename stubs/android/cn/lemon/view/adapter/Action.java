// Stand-in for cn.lemon:RefreshRecyclerView (not served by any registry): written from this app's callers.
package cn.lemon.view.adapter;

/**
 * Work run on a pull-to-refresh or on reaching the end of the list.
 */
public interface Action {
    void onAction();
}
