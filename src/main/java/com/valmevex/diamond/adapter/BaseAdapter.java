/*
 * Holds a RecyclerView data list and inflates rows for subclasses. onCreateViewHolder inflates
 * getContentViewLayoutID into the parent without attaching it and wraps the view with
 * getViewHolder. Subclasses bind each row from mList in onBindViewHolder.
 */
package com.valmevex.diamond.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表适配器基类：子类给出条目布局和 ViewHolder
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference: setDataList changes this same list object, so the list passed to the
     * constructor must support clear and addAll.
     */
    protected List<T> mList;

    public BaseAdapter(List<T> list) {
        mList = list;
    }

    /**
     * @param isRefresh true 刷新（替换），false 加载更多（追加）
     */
    public void setDataList(List<T> list, boolean isRefresh) {
        // With refresh and a null list the adapter ends up with zero rows; loading more with null
        // leaves the rows unchanged but still notifies.
        if (isRefresh) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        // A full notify, so every visible row is rebound even when items were only appended.
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mList;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract RecyclerView.ViewHolder getViewHolder(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getContentViewLayoutID(), parent, false);
        return getViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
