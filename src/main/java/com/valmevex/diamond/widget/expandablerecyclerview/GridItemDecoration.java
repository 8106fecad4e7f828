/*
 * Gives every grid item an equal inset on all four sides. Neighbours end up one full spacing
 * apart, and the outer edges get half of that.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格条目四周各留半个间距，相邻条目之间为一个间距
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpacing;

    public GridItemDecoration(int spacing) {
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return;
        }
        // Integer division means an odd spacing of 5 gives 2 per side and gaps of 4 between items.
        int half = mSpacing / 2;
        outRect.set(half, half, half, half);
    }
}
