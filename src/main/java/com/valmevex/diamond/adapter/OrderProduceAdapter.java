/*
 * Shows the goods of a produce order as rows and, when editing is on, lets the user pick rows and
 * change quantities before submitting. onBindViewHolder fills each row from an OrderGoodsBean and,
 * depending on isProduceOrder, shows either a read-only count or a checkbox with a quantity
 * stepper. Clicks on the checkbox and the stepper go to one shared listener, as do clicks on
 * select-all and submit views outside the rows, which are reached through getAdapterListener. That
 * listener updates the beans' selection or current_num and then pushes the selected count and
 * money total to the OnShopCartChangeListener. Submitting serialises the selected ids and
 * quantities to JSON and starts CreatProduceOrderActivity.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.CreatProduceOrderActivity;
import com.valmevex.diamond.activity.DiamondDetailsActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.callback.OnShopCartChangeListener;
import com.valmevex.diamond.model.OrderGoodsBean;
import com.valmevex.diamond.utils.DecimalUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrderProduceAdapter extends BaseAdapter<OrderGoodsBean> {

    private Context mContext;

    /**
     * Last known select-all state: the select-all click flips it, and the checkbox click
     * recomputes it from the beans.
     */
    private boolean isSelectAll = false;
    /**
     * A value of 1 shows the read-only quantity; any other value shows the checkbox and stepper.
     * The default is 1.
     */
    private int isProduceOrder=1;
    /**
     * Passed unchanged to CreatProduceOrderActivity on submit.
     */
    private String sourcing_id;
    private ImageManager imageManager;
    private OnShopCartChangeListener mChangeListener;

    /**
     * Creates its own ImageManager from the context; the list goes to BaseAdapter and is read here
     * as mList.
     */
    public OrderProduceAdapter(Context context, List<OrderGoodsBean> mList,String sourcing_id) {
        super(mList);
        this.mContext = context;
        imageManager = new ImageManager(mContext);
        this.sourcing_id=sourcing_id;
    }

    /**
     * Switching mode also pushes fresh totals, so the host's summary matches the selection at
     * once; rows show the new mode only after their next rebind.
     */
    public void setIsProduceOrder(int isProduceOrder){
        this.isProduceOrder=isProduceOrder;
        setSettleInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_produce_order;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderGoodsBean bean = mList.get(position);
        if (bean != null) {
            final ViewHolder viewHolder = (ViewHolder)holder;
            // Diamonds (type "4") always get a disabled stepper and open DiamondDetailsActivity on
            // a row tap; other goods open GoodsDetailsActivity.
            if (bean.getGoods_type().equals("4")) {
                viewHolder.diamondIcon.setVisibility(View.VISIBLE);
                viewHolder.goodsIcon.setVisibility(View.GONE);
                imageManager.loadGoodsCartImage(bean.getGoods_pic(), viewHolder.diamondIcon);
                viewHolder.cartAdd.setEnabled(false);
                viewHolder.cartDel.setEnabled(false);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(mContext, DiamondDetailsActivity.class);
                        intent.putExtra("goods_id",bean.getGoods_id());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                viewHolder.diamondIcon.setVisibility(View.GONE);
                viewHolder.goodsIcon.setVisibility(View.VISIBLE);
                imageManager.loadGoodsCartImage(bean.getGoods_pic(), viewHolder.goodsIcon);
                // sum is the upper bound used by addOrDelGoodsNum, so with sum "1" there is
                // nothing to change and both buttons are disabled. Otherwise each button carries
                // its bean as a tag for the shared listener.
                if(bean.getSum().equals("1")){
                    viewHolder.cartAdd.setEnabled(false);
                    viewHolder.cartDel.setEnabled(false);
                }else{
                    viewHolder.cartAdd.setEnabled(true);
                    viewHolder.cartDel.setEnabled(true);
                    viewHolder.cartAdd.setOnClickListener(listener);
                    viewHolder.cartAdd.setTag(bean);
                    viewHolder.cartDel.setOnClickListener(listener);
                    viewHolder.cartDel.setTag(bean);
                }
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                        intent.putExtra("goods_id",bean.getGoods_id());
                        mContext.startActivity(intent);
                    }
                });
            }
            viewHolder.goodsSn.setText(StringUtil.getStr(R.string.product_details_tip1,bean.getGoods_sn()));
            viewHolder.goodsPrice.setText("¥" + bean.getPrice());
            viewHolder.goodsDesc.setText(bean.getGoods_spec_text());

            boolean isItemSelected = bean.isItemSelect();

            // In read-only mode the row shows "X" plus sum, e.g. "X3". Otherwise cartNum shows the
            // edited current_num if set, else sum, and the checkbox reflects the bean's selection.
            if(isProduceOrder==1){
                viewHolder.checkbox.setVisibility(View.GONE);
                viewHolder.cartNums.setVisibility(View.VISIBLE);
                viewHolder.cartView.setVisibility(View.GONE);
                viewHolder.cartNums.setText("X"+bean.getSum());
            }else{
                if(bean.getCurrent_num()!=null){
                    viewHolder.cartNum.setText(bean.getCurrent_num());
                }else{
                    viewHolder.cartNum.setText(bean.getSum());
                }
                viewHolder.cartNums.setVisibility(View.GONE);
                viewHolder.cartView.setVisibility(View.VISIBLE);
                viewHolder.checkbox.setVisibility(View.VISIBLE);
                viewHolder.checkbox.setChecked(isItemSelected);
                // The position tag lets the shared listener find which bean to toggle.
                viewHolder.checkbox.setTag(position);
                viewHolder.checkbox.setOnClickListener(listener);
            }

        }
    }


    public void setOnShoppingCartChangeListener(OnShopCartChangeListener changeListener) {
        this.mChangeListener = changeListener;
    }


    /**
     * Exposes the shared listener so the host can attach it to its own select-all and submit
     * views, whose ids the listener handles.
     */
    public View.OnClickListener getAdapterListener() {
        return listener;
    }

    /**
     * Inverts the passed state and applies it to every bean: passing false selects all and returns
     * true, while passing true clears all and returns false.
     */
    public boolean selectAll(boolean isSelectAll){
        boolean selectValue;
        if(!isSelectAll){
            selectValue=true;
        }else{
            selectValue=false;
        }
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setItemSelect(selectValue);
        }
        return selectValue;
    }

    /**
     * Toggles one bean and reports whether every bean is now selected.
     */
    public boolean selectOne(int position){
        boolean isSelected = !mList.get(position).isItemSelect();
        mList.get(position).setItemSelect(isSelected);
        return isSelectAll();
    }

    /**
     * Returns true for an empty list, since no bean is unselected.
     */
    public boolean isSelectAll() {
        for (int i = 0; i < mList.size(); i++) {
            boolean isSelectOne = mList.get(i).isItemSelect();
            if(isSelectOne==false){
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false for an empty list; submit uses it to require at least one selected bean.
     */
    public boolean isSelectOne() {
        for (int i = 0; i < mList.size(); i++) {
            boolean isSelectOne = mList.get(i).isItemSelect();
            if(isSelectOne==true){
                return true;
            }
        }
        return false;
    }

    View.OnClickListener listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Order matters here. The bean is toggled first so that both the select-all
                // callback and the totals see the new state, and only then are the rows rebound so
                // every checkbox matches its bean.
                case R.id.checkbox:
                    int position = (int) v.getTag();
                    isSelectAll = selectOne(position);
                    selectAll();
                    setSettleInfo();
                    notifyDataSetChanged();
                    break;
                // Passes the current flag and stores the inverted value that selectAll returns, so
                // repeated clicks alternate between all and none.
                case R.id.isSelectAll:
                    isSelectAll = selectAll(isSelectAll);
                    setSettleInfo();
                    notifyDataSetChanged();
                    break;
                case R.id.submit_cart:
                    if(isSelectOne()){
                        try {
                            // goods is a JSON array holding an id and sum for each selected bean;
                            // a JSONException skips starting the screen.
                            String goods=getGoodsArray();
                            Intent intent=new Intent(mContext, CreatProduceOrderActivity.class);
                            intent.putExtra("sourcing_id",sourcing_id);
                            intent.putExtra("goods",goods);
                            intent.putExtra("type","produce");
                            mContext.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        ToastUtils.showShort(mContext, R.string.common_tip239);
                    }
                    break;
                // The stepper's TextView is found under the same parent as the button, so the
                // shown number and the bean are updated together without a rebind.
                case R.id.cart_del:
                    final OrderGoodsBean delBean = (OrderGoodsBean) v.getTag();
                    TextView delTv = (TextView) ((View) v.getParent()).findViewById(R.id.cart_num);
                    addOrDelGoodsNum(false, delBean, delTv);
                    break;
                case R.id.cart_add:
                    final OrderGoodsBean addBean = (OrderGoodsBean) v.getTag();
                    TextView addTv = (TextView) ((View) v.getParent()).findViewById(R.id.cart_num);
                    addOrDelGoodsNum(true, addBean, addTv);
                    break;
            }
        }
    };

    private void selectAll() {
        if (mChangeListener != null) {
            mChangeListener.onSelectItem(isSelectAll);
        }
    }

    /**
     * Sends the selected count and money, in that order, to the listener if one is set.
     */
    private void setSettleInfo() {
        String[] infos = getOrderCount();
        if (mChangeListener != null && infos != null) {
            mChangeListener.onDataChange(infos[0], infos[1]);
        }
    }

    /**
     * Counts the selected beans and sums price times quantity using DecimalUtil string arithmetic,
     * where quantity is current_num if edited, else sum. For example, two selected beans at 10 × 2
     * and 5.5 × 1 give a count of 2 and money of 25.5. With nothing selected, both values stay
     * "0".
     */
    public String[] getOrderCount() {
        String[] infos=new String[2];
        String selectedCount="0";
        String selectedMoney="0";
        for (int i = 0; i < mList.size(); i++) {
            boolean isSelectd = mList.get(i).isItemSelect();
            if(isSelectd){
                String price=mList.get(i).getPrice();
                String num;
                if(mList.get(i).getCurrent_num()!=null){
                    num=mList.get(i).getCurrent_num();
                }else{
                    num=mList.get(i).getSum();
                }
                String countMoney = DecimalUtil.multiply(price, num);
                selectedMoney=DecimalUtil.add(selectedMoney,countMoney);
                selectedCount=DecimalUtil.add(selectedCount,"1");
            }
        }
        infos[0]=selectedCount;
        infos[1]=selectedMoney;
        return infos;
    }

    /**
     * Produces one GoodsBean per selected bean in list order, e.g. [{"id":"7","sum":"2"}].
     */
    private String  getGoodsArray() throws JSONException {
        List<GoodsBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            boolean isSelectd = mList.get(i).isItemSelect();
            if(isSelectd){
                String id=mList.get(i).getId();
                String num;
                if(mList.get(i).getCurrent_num()!=null){
                    num=mList.get(i).getCurrent_num();
                }else{
                    num=mList.get(i).getSum();
                }
                GoodsBean bean = new GoodsBean();
                bean.setId(id);
                bean.setSum(num);
                list.add(bean);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * Holds only the two fields Gson writes for each selected item.
     */
    class GoodsBean {
        private String id;
        private String sum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }

    /**
     * goods.getSum() is the limit: plus stops at it and minus stops at 1. For example, with sum 5,
     * a shown 5 stays 5 on plus and a shown 1 stays 1 on minus. Both values are parsed as
     * integers, so non-numeric text throws NumberFormatException.
     */
    public void addOrDelGoodsNum(boolean isPlus, OrderGoodsBean goods, TextView tvNum) {
        int maxNum = Integer.parseInt(goods.getSum().trim());
        int i = Integer.parseInt(tvNum.getText().toString().trim());
        String num;
        if (isPlus) {
            if(i<maxNum){
                num = String.valueOf(i + 1);
            }else{
                num = ""+maxNum;
            }
        } else {
            if (i > 1) {
                num = String.valueOf(i - 1);
            } else {
                num = "1";
            }
        }
        // The new value goes to the TextView and to current_num, which totals and submit read, and
        // then the totals are pushed without rebinding the list.
        tvNum.setText(num);
        goods.setCurrent_num(num);
        setSettleInfo();
    }

    /**
     * Holds both icons and both quantity views; onBindViewHolder chooses which of each is visible.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cart_nums)
        TextView cartNums;
        @Bind(R.id.cart_view)
        LinearLayout cartView;
        @Bind(R.id.goods_icon)
        ImageView goodsIcon;
        @Bind(R.id.diamond_icon)
        ImageView diamondIcon;
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.goods_sn)
        TextView goodsSn;
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        @Bind(R.id.goods_desc)
        TextView goodsDesc;
        @Bind(R.id.cart_del)
        ImageView cartDel;
        @Bind(R.id.cart_num)
        TextView cartNum;
        @Bind(R.id.cart_add)
        ImageView cartAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
