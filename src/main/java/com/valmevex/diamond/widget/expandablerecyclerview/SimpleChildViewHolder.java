/*
 * View holder for a child trade row. The five annotated fields are filled from the row's layout by
 * id when the holder is built.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.CircleImageView;

public class SimpleChildViewHolder extends ChildViewHolder{

    @Bind(R.id.trade_day)
    TextView tradeDay;
    @Bind(R.id.trade_time)
    TextView tradeTime;
    @Bind(R.id.shop_icon)
    CircleImageView shopIcon;
    @Bind(R.id.trade_price)
    TextView tradePrice;
    @Bind(R.id.trade_no)
    TextView tradeNo;

    public SimpleChildViewHolder(View itemView) {
        super(itemView);
        // Binding runs right after super, so tradeDay and the other fields are set before the
        // adapter's onBindChildViewHolder writes to them.
        ButterKnife.bind(this, itemView);
    }
}
