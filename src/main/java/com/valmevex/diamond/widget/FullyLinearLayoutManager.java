/*
 * Adds only a constructor to LinearLayoutManager, so items are laid out vertically as in the base
 * class.
 */
package com.valmevex.diamond.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可放在 ScrollView 中的线性布局管理器（RecyclerView 会测量全部内容）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
