/*
 * Adds only a constructor to GridLayoutManager, so layout follows the inherited behaviour with the
 * given span count.
 */
package com.valmevex.diamond.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可放在 ScrollView 中的网格布局管理器（RecyclerView 会测量全部内容）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
