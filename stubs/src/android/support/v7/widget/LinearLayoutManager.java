// Stand-in for support-v7 LinearLayoutManager: tells RecyclerView to lay its items out in one vertical or horizontal line.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    // 不支持反向排列（调用方都传 false）
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        if (mRecyclerView != null) mRecyclerView.requestLayout();
    }
}
