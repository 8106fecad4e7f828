/*
 * Adapter for an expandable trade list in which each group row shows a date and each child row
 * shows one trade. The base class builds the rows, and this class inflates the layouts, fills them
 * from SimpleParentItem and SimpleChild data, and listens for clicks on child rows. A child click
 * resolves the item and its parent position, then opens TradeDetailsActivity.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.TradeDetailsActivity;

import java.util.List;

public class SimpleExpandableAdapter extends ExpandableRecyclerAdapter<SimpleParentViewHolder,SimpleChildViewHolder>
        implements OnRecyclerItemClickListener{

    private LayoutInflater mInflater;
    private Context mContext;

    public SimpleExpandableAdapter(Context context, List<ParentListItem> itemList) {
        super(itemList);
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public SimpleParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing the parent
        // still applies its layout params.
        View groupView = mInflater.inflate(R.layout.group_item_trade,parentViewGroup,false);
        return new SimpleParentViewHolder(groupView);
    }

    @Override
    public SimpleChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View childView = mInflater.inflate(R.layout.child_item_trade,childViewGroup,false);
        SimpleChildViewHolder childViewHolder = new SimpleChildViewHolder(childView);
        // The adapter registers itself as the listener, so child-row clicks arrive in onClick
        // below. Parent rows get no such listener here.
        childViewHolder.setOnRecyclerItemClickListener(this);
        childViewHolder.addOnItemViewClickListener();
        return childViewHolder;
    }

    @Override
    public void onBindParentViewHolder(SimpleParentViewHolder simpleParentViewHolder,
                                       int position,ParentListItem parentListItem)
    {
        // The list passed to the constructor must hold SimpleParentItem objects, or this cast
        // throws ClassCastException.
        SimpleParentItem parentItem = (SimpleParentItem) parentListItem;
        simpleParentViewHolder.tradeDate.setText(parentItem.getTitle());
    }

    @Override
    public void onBindChildViewHolder(SimpleChildViewHolder simpleChildViewHolder,
                                      int position, Object childListItem)
    {
        // Child entries must be SimpleChild objects. getResId must return a drawable resource id
        // for setImageResource.
        SimpleChild child = (SimpleChild) childListItem;
        simpleChildViewHolder.tradeDay.setText(child.getTradeDay());
        simpleChildViewHolder.tradeTime.setText(child.getTradeTime());
        simpleChildViewHolder.tradePrice.setText(child.getTradePrice());
        simpleChildViewHolder.tradeNo.setText(child.getTradeNo());
        simpleChildViewHolder.shopIcon.setImageResource(child.getResId());

    }

    @Override
    public void onClick(View v, int position) {
        // Works from the adapter position: it fetches the item, turns the item id into a parent
        // position and looks up that parent's wrapper index.
        Object item = getItem(position);
        int longPosition = (int) getItemId(position);
        int parentPosition = getParentPosition(longPosition);
        getParentWrapperIndex(parentPosition);
        if (item instanceof SimpleChild){
            // TODO: 这里写点击Item事件
        }
        // The activity starts whatever the item type, with no extras telling it which trade was
        // tapped.
        Intent intent = new Intent(mContext, TradeDetailsActivity.class);
        mContext.startActivity(intent);
    }
}
