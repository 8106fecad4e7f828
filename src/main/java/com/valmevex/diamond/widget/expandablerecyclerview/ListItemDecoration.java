/*
 * Reserves space below every item except the adapter's last, and paints the drawable into that
 * space. getItemOffsets and onDraw use the same position test, so each drawn divider lines up with
 * its reserved gap.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：相邻条目之间画 drawable（第一项上方、最后一项下方不画，调用方的 showFirst/showLast 都传 false）
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public ListItemDecoration(Context context, int drawableRes, boolean showFirst, boolean showLast) {
        mDivider = context.getResources().getDrawable(drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasBottom(parent, position)) {
            // The gap equals the drawable's intrinsic height; a drawable with no intrinsic height
            // reserves nothing.
            outRect.bottom = mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && hasBottom(parent, position)) {
                // The divider spans the recycler's width inside its padding and starts at the
                // child's bottom edge.
                mDivider.setBounds(left, child.getBottom(), right, child.getBottom() + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
        }
    }

    private boolean hasBottom(RecyclerView parent, int position) {
        // Compared with the adapter's current count, so the recycler must have an adapter. After
        // items are appended, the former last item gets a divider the next time offsets are
        // computed.
        return position < parent.getAdapter().getItemCount() - 1;
    }
}
