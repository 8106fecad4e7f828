package com.valmevex.diamond.widget.expandablerecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：条目之间画 drawable，showFirst/showLast 决定第一项上方、最后一项下方是否也画
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private boolean mShowFirst;
    private boolean mShowLast;

    public ListItemDecoration(Context context, int drawableRes, boolean showFirst, boolean showLast) {
        mDivider = context.getResources().getDrawable(drawableRes);
        mShowFirst = showFirst;
        mShowLast = showLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0 && mShowFirst) {
            outRect.top = mDivider.getIntrinsicHeight();
        }
        if (hasBottom(parent, position)) {
            outRect.bottom = mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = mDivider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position == 0 && mShowFirst) {
                mDivider.setBounds(left, child.getTop() - height, right, child.getTop());
                mDivider.draw(c);
            }
            if (hasBottom(parent, position)) {
                mDivider.setBounds(left, child.getBottom(), right, child.getBottom() + height);
                mDivider.draw(c);
            }
        }
    }

    private boolean hasBottom(RecyclerView parent, int position) {
        return position < parent.getAdapter().getItemCount() - 1 || mShowLast;
    }
}
