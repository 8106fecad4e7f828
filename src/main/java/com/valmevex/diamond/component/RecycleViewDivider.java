/*
 * An ItemDecoration that reserves a gap after each child and paints a drawable in it.
 * getItemOffsets adds the drawable's intrinsic height below each item for VERTICAL, or its
 * intrinsic width to the right for any other orientation. onDraw paints the drawable in that gap
 * across the parent's padded width or height. Both use the same size, so the gap and the painted
 * line match.
 */
package com.valmevex.diamond.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

//在行与行之间画分割线 drawable (VERTICAL: 每行下方; HORIZONTAL: 每列右侧)
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    /**
     * Compared only against LinearLayoutManager.VERTICAL; every other value takes the horizontal
     * path.
     */
    private int mOrientation;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        // Loaded once. Its intrinsic height (vertical) or width (horizontal) is the gap size, so
        // the drawable should declare that size.
        mDivider = context.getResources().getDrawable(drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, including the last one; with a drawable 2px high, each row
            // gains 2px below it.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Covers only the children currently laid out in the RecyclerView.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Example: parent width 1080 with 16px padding on each side, child bottom 200 and
                // drawable height 2 give bounds (16, 200, 1064, 202).
                mDivider.setBounds(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mDivider.getIntrinsicHeight());
            } else {
                mDivider.setBounds(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            // onDraw runs before the items are drawn, so an item drawn over the gap would cover
            // the line.
            mDivider.draw(c);
        }
    }
}
