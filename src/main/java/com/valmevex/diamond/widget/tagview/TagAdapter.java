/*
 * Keeps a list of items and shows each one as a bordered text label whose text and border colors
 * follow the view's selected state. onlyAddAll replaces the whole list and notifies observers.
 * getView builds each label from String.valueOf of its item, so the item's toString decides the
 * text. The selected look comes only from state lists, so the hosting view switches it by calling
 * setSelected on the returned labels.
 */
package com.valmevex.diamond.widget.tagview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的标签数据，每项显示为一个文字标签（选中时红框红字）
 */
public class TagAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clearing first makes this a replacement, not an append; an empty list leaves the adapter
     * with no items.
     */
    public void onlyAddAll(List<T> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        int padH = (int) (12 * density);
        int padV = (int) (5 * density);
        textView.setPadding(padH, padV, padH, padV);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(String.valueOf(getItem(position)));
        // The first matching state set wins, and the empty set matches every state, so
        // {state_selected} must stay listed before it.
        textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFD0151C, 0xFF333333}));
        StateListDrawable background = new StateListDrawable();
        // Same ordering rule as the text colors: the selected border is added before the catch-all
        // default.
        background.addState(new int[]{android.R.attr.state_selected}, border(0xFFD0151C, density));
        background.addState(new int[]{}, border(0xFFCCCCCC, density));
        textView.setBackgroundDrawable(background);
        return textView;
    }

    private GradientDrawable border(int color, float density) {
        GradientDrawable drawable = new GradientDrawable();
        // Stroke is 1dp cut down to whole pixels (density 1.5 gives 1px), with 2dp corners and no
        // fill color.
        drawable.setStroke((int) density, color);
        drawable.setCornerRadius(2 * density);
        return drawable;
    }
}
