/*
 * Holder for a group row that shows the trade date and an arrow for the expanded state. Its fields
 * are bound from the row layout when it is built.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;

/**
 * 父结点列表
 */
public class SimpleParentViewHolder extends ParentViewHolder{

    @Bind(R.id.trade_date)
    TextView tradeDate;
    @Bind(R.id.trade_expand_arrow)
    ImageView tradeExpandArrow;


    public SimpleParentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Calls the base first so its expanded state is kept. Then it shows a down arrow when expanded
     * and a right arrow when collapsed.
     */
    public void setExpanded(boolean expanded){
        super.setExpanded(expanded);
        if (expanded){
            tradeExpandArrow.setImageResource(R.mipmap.icon_arrow_down);
        }else{
            tradeExpandArrow.setImageResource(R.mipmap.icon_arrow_right);
        }
    }
}
