/*
 * Callback that gets the clicked view and its adapter position.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onClick(View v, int position);
}
