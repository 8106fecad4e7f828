/*
 * Lays out one child per adapter item and, in single-check mode, keeps at most one of them
 * selected. Any data change rebuilds every child through reload, which also clears the selection.
 * Each child's click goes to onTagClick, which toggles the checked position, updates every child's
 * selected state and reports zero or one positions to the listener.
 */
package com.valmevex.diamond.widget.tagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 Adapter 流式排列标签；单选模式（1）下点击选中/取消一个标签并回调 OnTagSelectListener
 */
public class FlowTagLayout extends FlowLayout {
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;

    private ListAdapter mAdapter;
    private int mTagCheckMode;
    private int mTagID;
    /**
     * Position of the checked tag, or -1 when none is checked.
     */
    private int mChecked = -1;
    private OnTagSelectListener mOnTagSelectListener;

    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int mode) {
        mTagCheckMode = mode;
    }

    public void setTagID(int id) {
        mTagID = id;
    }

    public int getTagID() {
        return mTagID;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        // Registering here makes later data changes rebuild the tags; each call registers on the
        // new adapter.
        adapter.registerDataSetObserver(mObserver);
        reload();
    }

    private void reload() {
        removeAllViews();
        mChecked = -1;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View view = mAdapter.getView(i, null, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(view);
        }
    }

    private void onTagClick(int position) {
        if (mTagCheckMode != FLOW_TAG_CHECKED_SINGLE) {
            return;
        }
        // Clicking the checked tag unchecks it. With position 2 checked, tapping 2 gives -1 and an
        // empty list; tapping 4 gives 4 and the list [4].
        mChecked = mChecked == position ? -1 : position;
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == mChecked);
        }
        if (mChecked >= 0) {
            selected.add(mChecked);
        }
        // The listener is called without a null check, so it must be set before single mode
        // receives clicks.
        mOnTagSelectListener.onItemSelect(this, selected);
    }
}
