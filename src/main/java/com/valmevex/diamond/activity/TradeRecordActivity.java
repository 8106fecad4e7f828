/*
 * Shows a month-grouped list of trade records in an expandable RecyclerView. onCreate sets the
 * layout, binds the views through ButterKnife and sets the title. It then hands a locally built
 * list of parent groups to a SimpleExpandableAdapter, so no network or stored data is read. The
 * left button closes the screen and the right button opens the popup inherited from the base
 * class.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmevex.diamond.R;
import com.valmevex.diamond.widget.expandablerecyclerview.ParentListItem;
import com.valmevex.diamond.widget.expandablerecyclerview.SimpleChild;
import com.valmevex.diamond.widget.expandablerecyclerview.SimpleExpandableAdapter;
import com.valmevex.diamond.widget.expandablerecyclerview.SimpleParentItem;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordActivity extends BaseActivity{
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private SimpleExpandableAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_record);
        // Binding must follow setContentView, because the view lookups search the layout just
        // inflated; the fields used below are null before this call.
        ButterKnife.bind(this);

        topTitle.setText(getResources().getString(R.string.common_tip10));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SimpleExpandableAdapter(this, generateMockData());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds two fixed parent groups: pass i = 0 yields a group with three child rows and pass i =
     * 1 a group with two, so the adapter gets five rows under two headers. Each child carries a
     * label, a time or date, a signed amount, a description and the default avatar drawable.
     */
    private List<ParentListItem> generateMockData() {
        List<ParentListItem> parentListItems = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                SimpleParentItem parentItem = new SimpleParentItem();
                parentItem.setTitle("本月");

                List<SimpleChild> childItemList = new ArrayList<>();
                childItemList.add(new SimpleChild("昨天", "20:06", "-15600", "订单:14805965", R.mipmap.icon_default_avator));
                childItemList.add(new SimpleChild("周四", "03-17", "-40500", "订单:21564851", R.mipmap.icon_default_avator));
                childItemList.add(new SimpleChild("周二", "03-15", "-38500", "订单:26141155", R.mipmap.icon_default_avator));
                parentItem.setChildItemList(childItemList);
                parentListItems.add(parentItem);
            }else {
                SimpleParentItem parentItem = new SimpleParentItem();
                parentItem.setTitle("2月");

                List<SimpleChild> childItemList = new ArrayList<>();
                childItemList.add(new SimpleChild("周三", "02-25", "-62500", "订单:16481515",R.mipmap.icon_default_avator));
                childItemList.add(new SimpleChild("周一", "02-23", "-861412", "现金转账",R.mipmap.icon_default_avator));
                parentItem.setChildItemList(childItemList);
                parentListItems.add(parentItem);
            }

        }
        return parentListItems;
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any id other than the two buttons falls through
        // with no action.
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this,rightButton,false,"");
                break;
        }
    }
}
