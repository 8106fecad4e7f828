/*
 * Lays out grouped data from a SuperGroupAdapter as a plain vertical stack of views, with no
 * recycling. Each group adds a full-width header, then rows of equally weighted children, then an
 * optional footer. Because the view is registered as the adapter's data observer, any change
 * notification removes and inflates every view again. Clicks on each part reach the listener with
 * the group and child indexes captured when the views were built.
 */
package com.valmevex.diamond.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valmevex.diamond.adapter.SuperGroupAdapter;

/**
 * 分组网格：每组先是整行的头部，然后按列数排列子项，最后是底部（可为空）
 */
public class SuperHeaderGridView extends LinearLayout {

    /**
     * Read only inside rebuild, so a change takes effect at the next setAdapter or data change. It
     * must be at least 1, because the child index is taken modulo this value.
     */
    private int numColumns = 1;
    private SuperGroupAdapter adapter;
    private OnItemClickListener listener;

    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public SuperHeaderGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    /**
     * The click handlers call this listener without a null check, so it must be set before the
     * user can tap.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(SuperGroupAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            // The loop index is copied into a final local so the anonymous click listeners can
            // capture it.
            final int g = group;
            View header = adapter.getGroupHeaderView(group, inflater);
            header.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGroupHeaderItemClick(g);
                }
            });
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            LinearLayout row = null;
            int childCount = adapter.getChildCount(group);
            for (int child = 0; child < childCount; child++) {
                // A new row starts every numColumns children; with 3 columns and 7 children, rows
                // start at children 0, 3 and 6, and the last row holds one child.
                if (child % numColumns == 0) {
                    row = new LinearLayout(getContext());
                    // The weight sum equals the column count and each child gets zero width with
                    // weight 1, so a short last row keeps its cells as wide as those in full rows.
                    row.setWeightSum(numColumns);
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                final int c = child;
                View childView = adapter.getGroupChildView(group, child, inflater);
                childView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onGroupChildItemClick(g, c);
                    }
                });
                row.addView(childView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }

            // The adapter may return null here to leave a group without a footer.
            View footer = adapter.getGroupFooterView(group, inflater);
            if (footer != null) {
                footer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onGroupFooterItemClick(g);
                    }
                });
                addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public interface OnItemClickListener {
        void onGroupHeaderItemClick(int groupPosition);

        void onGroupFooterItemClick(int groupPosition);

        void onGroupChildItemClick(int groupPosition, int childPosition);
    }
}
