/*
 * Spreads a fixed gap between grid columns and between rows, with no space at the outer left,
 * right or top edges.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格等间距：列与列、行与行之间为 space，两侧不留边
 */
public class CustomGridItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;
    private int mSpanCount;

    public CustomGridItemDecoration(int space, int spanCount) {
        mSpace = space;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        // Each cell's left inset plus the previous cell's right inset adds up to space. With space
        // 12 and 3 columns, left/right are 0/8, 4/4 and 8/0.
        outRect.left = column * mSpace / mSpanCount;
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;
        // Only items past the first row get a top gap, so the first row sits flush with the top.
        if (position >= mSpanCount) {
            outRect.top = mSpace;
        }
    }
}
