/*
 * Holder for a child row; it adds nothing to ClickableViewHolder.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.view.View;

public class ChildViewHolder extends ClickableViewHolder
{
    public ChildViewHolder(View itemView)
    {
        super(itemView);
    }
}
