/*
 * Abstract data source for a grouped grid. Subclasses report how many groups and children there
 * are and build the header, footer and child views. Through the plain adapter methods, each group
 * counts as one item, shown as that group's header view.
 */
package com.valmevex.diamond.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组网格的数据源（SuperHeaderGridView 用），每组：头部、子项网格、底部
 */
public abstract class SuperGroupAdapter extends BaseAdapter {

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract View getGroupHeaderView(int groupPosition, LayoutInflater inflater);

    public abstract View getGroupFooterView(int groupPosition, LayoutInflater inflater);

    public abstract View getGroupChildView(int groupPosition, int childPosition, LayoutInflater inflater);

    @Override
    public int getCount() {
        return getGroupCount();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply group positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call builds a new header view using an inflater from
        // the parent's context.
        return getGroupHeaderView(position, LayoutInflater.from(parent.getContext()));
    }
}
