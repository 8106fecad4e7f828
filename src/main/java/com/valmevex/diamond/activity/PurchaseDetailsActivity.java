/*
 * Shows one purchase (sourcing) record and links to its related orders. onCreate binds the views,
 * reads sourcing_id from the launching intent and posts it, with the user's id and token, to the
 * server. bindSourcingData writes the parsed SourcingInfoBean into the views and also stores the
 * stock and processing order flags and ids. onClick then reads those stored fields. Each order row
 * either opens the existing order or opens the screen to place it, and the other rows open item
 * lists for the same sourcing_id.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.SourcingInfoBean;
import com.valmevex.diamond.utils.StringUtil;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: 采购单详情
 */
public class PurchaseDetailsActivity extends BaseActivity {

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;//点击顶部右边的按钮
    @Bind(R.id.shop_name)
    TextView shopName;//商户名字
    @Bind(R.id.goods_total)
    TextView goodsTotal;//商品总数
    @Bind(R.id.stock_goods)
    TextView stockGoods;//备货订单商品详情
    @Bind(R.id.produce_goods)
    TextView produceGoods;//加工订单商品详情
    @Bind(R.id.surplus_goods)
    TextView surplusGoods;//剩余商品详情
    @Bind(R.id.relation_order)
    LinearLayout relationOrder;//相关订单
    @Bind(R.id.order_status)
    TextView orderStatus;//订单状态
    @Bind(R.id.order_stock)
    LinearLayout orderStock;//备货订单
    @Bind(R.id.order_produce)
    LinearLayout orderProduce;//加工订单
    @Bind(R.id.order_surplus)
    LinearLayout orderSurplus;//剩余商品
    @Bind(R.id.stock_submit)
    TextView stockSubmit;//备货下单
    @Bind(R.id.stock_arrow)
    ImageView stockArrow;//箭头
    @Bind(R.id.produce_submit)
    TextView produceSubmit;//加工下单
    @Bind(R.id.produce_arrow)
    ImageView produceArrow;//箭头


    /**
     * Set only by bindSourcingData, and only when the status is "2" or "3". Until then
     * is_order_stock is 0 and order_stock_id is null, so onClick treats the stock order as not yet
     * placed.
     */
    private int is_order_stock;//是否已经下备货单(1:是)
    private String order_stock_id;//备货单id
    /**
     * Same rule as the stock pair: is_order_produce stays 0 and order_produce_id stays null until
     * a status "2" or "3" response arrives.
     */
    private int is_order_produce;//是否已经下加工单(1:是)
    private String order_produce_id;//加工单id
    /**
     * Read in initView from the "sourcing_id" extra and passed unchanged to the request and to
     * every screen opened from here. It is null if the extra is missing.
     */
    String sourcing_id;//采购单id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);
        // Binding must come before initView, which writes to topTitle. initView must run before
        // getSourcingInfo because it sets the sourcing_id that the request sends.
        ButterKnife.bind(this);
        initView();
        getSourcingInfo();
    }

    private void initView() {
        // The title comes from a string resource, so it is set once here and does not change with
        // the loaded data.
        topTitle.setText(getResources().getString(R.string.common_tip181));
        //获取传过来的数据
        sourcing_id = getIntent().getStringExtra("sourcing_id");
    }

    @OnClick({R.id.left_button, R.id.right_button, R.id.order_stock, R.id.order_produce, R.id.order_surplus,R.id.goods_all})
    public void onClick(View view) {
        Intent intent;
        // All six ids come from the @OnClick list above. Any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.left_button://返回
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            // goods_all and order_surplus open the same SourcingOrderActivity and differ only in
            // sourcing_type: "all" here and "3" for the surplus row.
            case R.id.goods_all://全部商品
                intent = new Intent(this, SourcingOrderActivity.class);
                intent.putExtra("sourcing_id", sourcing_id);//采购单id
                intent.putExtra("sourcing_type", "all");//采购单类型
                startActivity(intent);
                break;
            case R.id.order_stock://备货订单
                // A value of 1 means a stock order exists, so the stored order_stock_id is sent as
                // order_id to view it. Any other value, including the default 0, opens
                // StockOrderActivity to place an order for this sourcing_id.
                if (is_order_stock ==1){
                    //查看订单
                    intent = new Intent(this, OrderStatusDetailsActivity.class);
                    intent.putExtra("order_id", order_stock_id);
                    startActivity(intent);

                }else {
                    //下备货单
                    intent = new Intent(this, StockOrderActivity.class);
                    intent.putExtra("sourcing_id", sourcing_id);
                    startActivity(intent);
                }


                break;
            // Same choice as the stock row, using is_order_produce, order_produce_id and
            // ProduceOrderActivity.
            case R.id.order_produce://加工订单
                if (is_order_produce ==1){
                    //查看订单
                    intent = new Intent(this, OrderStatusDetailsActivity.class);
                    intent.putExtra("order_id", order_produce_id);
                    startActivity(intent);

                }else {
                    //下加工单
                    intent = new Intent(this, ProduceOrderActivity.class);
                    intent.putExtra("sourcing_id", sourcing_id);
                    startActivity(intent);
                }

                break;
            case R.id.order_surplus://剩余商品
                intent = new Intent(this, SourcingOrderActivity.class);
                intent.putExtra("sourcing_id", sourcing_id);//采购单id
                intent.putExtra("sourcing_type", "3");
                startActivity(intent);
                break;
            default:
                break;

        }
    }


    /**
     * 获取采购单的信息
     */
    private void getSourcingInfo() {
        //okhttp的post请求方法
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Sourcing&a=SourcingInfo")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("sourcing_id", sourcing_id)
                .execute(new CustomCallback<SourcingInfoBean>(SourcingInfoBean.class) {
                    // The request is tagged with this activity so it can be found by that tag. The
                    // callback is built with SourcingInfoBean.class, so the response reaches
                    // onResponse already typed as that bean.
                    @Override
                    public void onResponse(boolean isFromCache, SourcingInfoBean sourceInfoBean, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, sourceInfoBean, request, response);
                        // A null bean is skipped, and the views keep their layout defaults. The
                        // super call stays before binding.
                        if (sourceInfoBean != null) {
                            bindSourcingData(sourceInfoBean);
                        }
                    }
                });
    }

    /**
     * Called only with a non-null bean. The bean's shop, status and the three split and surplus
     * count strings must also be non-null here, because they are dereferenced or compared
     * directly.
     */
    private void bindSourcingData(SourcingInfoBean sourceInfoBean) {
        shopName.setText(sourceInfoBean.getShop().getTitle());//商户名字
        goodsTotal.setText(StringUtil.getStr(R.string.common_tip244,sourceInfoBean.getCount_goods_num()));//商品总数
        orderStatus.setText(StringUtil.getStatus(sourceInfoBean.getStatus()));//订单状态
        // Only status "2" or "3" shows the related-orders block and loads the order flags. Any
        // other status hides the block and leaves the flags at their earlier values.
        if(sourceInfoBean.getStatus().equals("2")||sourceInfoBean.getStatus().equals("3")){
            relationOrder.setVisibility(View.VISIBLE);
            stockGoods.setText(StringUtil.getStr(R.string.common_tip245,sourceInfoBean.getSplit_stock_num()));//备货订单商品详情
            is_order_produce=sourceInfoBean.getIs_order_produce();
            order_produce_id=sourceInfoBean.getOrder_produce_id();
            is_order_stock=sourceInfoBean.getIs_order_stock();
            order_stock_id=sourceInfoBean.getOrder_stock_id();

            // Counts are compared as strings, so only exactly "0" counts as empty. A "0" count
            // disables the row, which then gives no clicks, and shows the arrow. Otherwise the
            // arrow shows when the order is placed and the submit label when it is not. Example:
            // count "5" with is_order_stock 0 shows the submit label, and a tap opens
            // StockOrderActivity.
            if (sourceInfoBean.getSplit_stock_num().equals("0")){
                orderStock.setEnabled(false);
                stockArrow.setVisibility(View.VISIBLE);
                stockSubmit.setVisibility(View.GONE);
            }else {
                orderStock.setEnabled(true);
                if(is_order_stock==1){
                    stockArrow.setVisibility(View.VISIBLE);
                    stockSubmit.setVisibility(View.GONE);
                }else {
                    stockArrow.setVisibility(View.GONE);
                    stockSubmit.setVisibility(View.VISIBLE);
                }
            }
            produceGoods.setText(StringUtil.getStr(R.string.common_tip246,sourceInfoBean.getSplit_produce_num()));//加工订单商品详情
            // Same three-way choice for the processing row, driven by split_produce_num and
            // is_order_produce.
            if (sourceInfoBean.getSplit_produce_num().equals("0")){
                orderProduce.setEnabled(false);
                produceArrow.setVisibility(View.VISIBLE);
                produceSubmit.setVisibility(View.GONE);
            }else {
                orderProduce.setEnabled(true);
                if(is_order_produce==1) {
                    produceArrow.setVisibility(View.VISIBLE);
                    produceSubmit.setVisibility(View.GONE);
                }
                else {
                    produceArrow.setVisibility(View.GONE);
                    produceSubmit.setVisibility(View.VISIBLE);
                }
            }
            surplusGoods.setText(StringUtil.getStr(R.string.common_tip247,sourceInfoBean.getSurplus_num()));//剩余商品详情
            // The surplus row is only ever disabled here, for a count of exactly "0". No branch in
            // this method enables it.
            if (sourceInfoBean.getSurplus_num().equals("0")){
                orderSurplus.setEnabled(false);
            }

        }else {
            relationOrder.setVisibility(View.GONE);
        }

    }
}
