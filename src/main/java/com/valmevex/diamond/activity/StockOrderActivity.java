/*
 * Shows one stock sourcing order. After the views are bound and the list is set up, it posts the
 * sourcing id from the launching intent to the sourcing goods list endpoint, then fills the header
 * labels and the goods list from the reply. Pull-to-refresh and load-more are off, so this single
 * request is the only source of data. The bottom payment bar is shown only when the order is not
 * marked as a stock order, and its pay button opens the produce-order screen with the same
 * sourcing id and type "stock".
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.SourcingOrderAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.SourcingOrderBean;
import com.valmevex.diamond.utils.DecimalUtil;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;
import com.valmevex.diamond.widget.FullyLinearLayoutManager;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class StockOrderActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recycler_view)
    XRecyclerView recyclerView;
    @Bind(R.id.order_no)
    TextView orderNo;
    @Bind(R.id.add_time)
    TextView addTime;
    @Bind(R.id.spilt_time)
    TextView spiltTime;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.freight)
    TextView freight;
    @Bind(R.id.action_pay)
    TextView actionPay;
    @Bind(R.id.bottom_view)
    FrameLayout bottomView;


    /**
     * Created in initView with an empty list; the reply to getSourcingGoodsList fills its data.
     */
    SourcingOrderAdapter sourcingOrderAdapter;
    /**
     * Read from the "sourcing_id" intent extra and sent unchanged with the request and to the
     * produce-order screen; it is null if the extra was not supplied.
     */
    String sourcing_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_order);
        ButterKnife.bind(this);
        // initView has to run first, so that sourcing_id and the adapter exist before the request
        // and its reply use them.
        initView();
        getSourcingGoodsList();
    }

    private void initView() {
        sourcing_id = getIntent().getStringExtra("sourcing_id");
        topTitle.setText(getResources().getString(R.string.common_tip55));
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        sourcingOrderAdapter = new SourcingOrderAdapter(this, new ArrayList<>(),"stock");
        recyclerView.setAdapter(sourcingOrderAdapter);
    }

    private void getSourcingGoodsList() {
        // Posts user id, token, the sourcing id and sourcing_type "1"; the request is tagged with
        // this activity.
        OkHttpUtils.post("https://api.shop.example/index.php?m=ApiUser&c=Sourcing&a=SourcingGoodsList")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("sourcing_id", sourcing_id)
                .params("sourcing_type", "1")
                .execute(new CustomCallback<SourcingOrderBean>(SourcingOrderBean.class) {
                    @Override
                    public void onResponse(boolean isFromCache, SourcingOrderBean sourcingOrderBean, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, sourcingOrderBean, request, response);
                        // A null reply leaves the screen unchanged; a reply with no goods list
                        // still fills the header labels but does not touch the list.
                        if (sourcingOrderBean!=null) {//列表数据
                            bindData(sourcingOrderBean);
                            if(sourcingOrderBean.getGoods_list()!=null){
                                sourcingOrderAdapter.setDataList(sourcingOrderBean.getGoods_list(),true);
                            }
                        }
                    }
                });
    }

    private void bindData(SourcingOrderBean bean){
        // is_stock_order equal to 1 hides the payment bar and skips the price labels; any other
        // value shows the bar and fills them.
        if(bean.getIs_stock_order()==1){
            bottomView.setVisibility(View.GONE);
        }else{
            bottomView.setVisibility(View.VISIBLE);
            // The total is the subtotal plus the stock freight, added by DecimalUtil; for example
            // a subtotal of 100.50 and freight of 20 give a total worth 120.50, shown after a ¥
            // sign.
            String total_price = DecimalUtil.add(bean.getCount_subtotal_price(), bean.getStock_freight_price());
            totalPrice.setText("¥"+total_price);
            freight.setText(StringUtil.getStr(R.string.common_tip252,bean.getStock_freight_price()));
            // The pay button shows the number of goods, for example 3 goods put "3" into the
            // common_tip236 text; with no goods list the button keeps its previous text.
            if(bean.getGoods_list()!=null){
                actionPay.setText(StringUtil.getStr(R.string.common_tip236,bean.getGoods_list()==null?"0":(bean.getGoods_list().size()+"")));
            }
        }
        // These three labels are set for both kinds of order; the add and split times are long
        // values turned into dates by TimeUtil.longToDate.
        orderNo.setText(StringUtil.getStr(R.string.common_tip248,bean.getPocode()));
        addTime.setText(StringUtil.getStr(R.string.common_tip249, TimeUtil.longToDate(bean.getAdd_time())));
        spiltTime.setText(StringUtil.getStr(R.string.common_tip250, TimeUtil.longToDate(bean.getSplit_time())));
    }

    @OnClick({R.id.left_button, R.id.right_button,R.id.action_pay})
    public void onClick(View view) {
        // The three bound buttons share this handler, so it branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(StockOrderActivity.this, rightButton, false,"");
                break;
            case R.id.action_pay:
                // Opens the produce-order screen with the same sourcing id and type "stock"; this
                // screen stays open underneath it.
                Intent intent = new Intent(this, CreatProduceOrderActivity.class);
                intent.putExtra("sourcing_id", sourcing_id);
                intent.putExtra("type", "stock");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
