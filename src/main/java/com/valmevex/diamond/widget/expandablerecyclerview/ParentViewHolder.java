/*
 * Stores an expanded flag with the item view. ExpandableRecyclerAdapter sets it on every bind and
 * reads it on click to pick the toggled state.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ParentViewHolder extends RecyclerView.ViewHolder {
    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }
}
