// Stand-in for cn.lemon:RefreshRecyclerView (not served by any registry): written from this app's callers.
package cn.lemon.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row inflated from a layout into its parent; subclasses look up their views in
 * onInitializeView, fill them in setData and handle a tap in onItemViewClick.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        onInitializeView();
    }

    public void onInitializeView() {
    }

    public void setData(T object) {
    }

    public void onItemViewClick(T object) {
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
