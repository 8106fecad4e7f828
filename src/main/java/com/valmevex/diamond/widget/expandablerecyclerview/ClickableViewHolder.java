/*
 * A ViewHolder that passes clicks on its whole item view to an optional listener, along with the
 * adapter position. Nothing is wired until addOnItemViewClickListener is called.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ClickableViewHolder extends RecyclerView.ViewHolder {
    private OnRecyclerItemClickListener mListener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    public void addOnItemViewClickListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at click time, so it reflects inserts and moves since
                    // binding, and can be NO_POSITION while an update is pending.
                    mListener.onClick(v, getAdapterPosition());
                }
            }
        });
    }
}
