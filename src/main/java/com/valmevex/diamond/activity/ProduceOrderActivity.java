/*
 * Shows the goods of one sourcing order. onCreate reads the sourcing_id extra, sets up a list with
 * no refresh or paging, backed by OrderProduceAdapter, then posts one request for the order's
 * goods. When the response arrives, bindData fills the header texts. Unless is_produce_order is 1,
 * it also shows the bottom bar and wires it to the adapter, whose selection callbacks update the
 * selected count and the total price. freight_price is shared between bindData and that callback.
 * It is assigned in the same bindData call, before onResponse passes the goods to the adapter.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.OrderProduceAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.OnShopCartChangeListener;
import com.valmevex.diamond.model.SourcingOrderBean;
import com.valmevex.diamond.utils.DecimalUtil;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;
import com.valmevex.diamond.widget.FullyLinearLayoutManager;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ProduceOrderActivity extends BaseActivity{

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.isSelectAll)
    CheckBox isSelectAll;
    @Bind(R.id.bottom_view)
    FrameLayout bottomView;
    @Bind(R.id.order_no)
    TextView orderNo;
    @Bind(R.id.add_time)
    TextView addTime;
    @Bind(R.id.spilt_time)
    TextView spiltTime;
    @Bind(R.id.pre_day)
    TextView preDay;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.freight)
    TextView freight;
    @Bind(R.id.submit_cart)
    TextView submitCart;

    /**
     * Created in initView with an empty list. Its rows are replaced only when the goods request
     * succeeds.
     */
    OrderProduceAdapter orderProduceAdapter;

    /**
     * Read from the intent extra "sourcing_id", and null if the extra is absent. It is sent with
     * the request and handed to the adapter.
     */
    String sourcing_id;
    /**
     * Stays null until bindData runs the branch for an order whose is_produce_order is not 1.
     */
    String freight_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produce_order);
        // Must follow setContentView so the bound views exist before initView uses them.
        ButterKnife.bind(this);

        initView();
        // Runs after initView because the response callback writes into orderProduceAdapter and
        // recyclerView.
        getSourcingGoodsList();
    }

    private void initView(){
        sourcing_id = getIntent().getStringExtra("sourcing_id");

        topTitle.setText(getResources().getString(R.string.common_tip105));
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // Paging and pull-to-refresh are off, so the whole list comes from the single request in
        // getSourcingGoodsList.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        orderProduceAdapter = new OrderProduceAdapter(this, new ArrayList<>(),sourcing_id);
        recyclerView.setAdapter(orderProduceAdapter);
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton,false,"");
                break;
        }
    }

    private void getSourcingGoodsList(){
        // Sends the user's id and token, the sourcing id and a fixed sourcing_type of "2".
        // tag(this) links the request to this activity.
        OkHttpUtils.post("https://www.store.example/index.php?m=ApiUser&c=Sourcing&a=SourcingGoodsList")
                //params
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("sourcing_id", sourcing_id)
                .params("sourcing_type", "2")
                .execute(new CustomCallback<SourcingOrderBean>(SourcingOrderBean.class) {
                    @Override
                    public void onAfter(boolean isFromCache, @Nullable SourcingOrderBean bean, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, bean, call, response, e);
                        recyclerView.refreshComplete();
                    }

                    @Override
                    public void onResponse(boolean isFromCache, SourcingOrderBean bean, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, bean, request, response);

                        // A null bean leaves the list empty and the header texts unset.
                        if (bean != null) {
                            bindData(bean);
                            // bindData has already filled the header, so an order without goods
                            // still shows its details.
                            if(bean.getGoods_list() != null){
                                orderProduceAdapter.setDataList(bean.getGoods_list(),true);
                                // The adapter receives the same flag that bindData used to decide
                                // whether the bottom bar is shown.
                                orderProduceAdapter.setIsProduceOrder(bean.getIs_produce_order());
                            }
                        }
                    }

                });
    }


    private void bindData(SourcingOrderBean bean){
        // Any value other than 1 shows the bottom bar and enables selection.
        if(bean.getIs_produce_order() == 1){
            bottomView.setVisibility(View.GONE);
        }
        else {
            bottomView.setVisibility(View.VISIBLE);
            orderProduceAdapter.setOnShoppingCartChangeListener(new OnShopCartChangeListener(){

                @Override
                public void onDataChange(String selectCount, String selectMoney) {

                    String countGoods = StringUtil.getStr(R.string.common_tip236,selectCount);

                    // DecimalUtil.add sums the two decimal strings. For example, selectMoney 120.5
                    // with freight 15 displays a total of 135.5 after the ¥ sign.
                    String total_price = DecimalUtil.add(selectMoney, freight_price);
                    totalPrice.setText("¥" + total_price);
                    submitCart.setText(countGoods);
                }

                @Override
                public void onSelectItem(boolean isSelectedAll) {
                    // Keeps the select-all box in step when the adapter reports that every item or
                    // not every item is selected.
                    isSelectAll.setChecked(isSelectedAll);
                }
            });

            // isSelectAll and submitCart share one adapter listener. If it is null, neither gets a
            // click handler.
            View.OnClickListener listener = orderProduceAdapter.getAdapterListener();
            if(listener != null){
                isSelectAll.setOnClickListener(orderProduceAdapter.getAdapterListener());
                submitCart.setOnClickListener(orderProduceAdapter.getAdapterListener());
            }

            freight_price = bean.getStock_freight_price();
            freight.setText(StringUtil.getStr(R.string.common_tip252,freight_price));
            // Starts the button label at a count of "0" until the first onDataChange.
            submitCart.setText(StringUtil.getStr(R.string.common_tip236,"0"));
        }
        // Runs for both branches. add_time and split_time are converted with TimeUtil.longToDate
        // before being formatted into their strings.
        orderNo.setText(StringUtil.getStr(R.string.common_tip248,bean.getPocode()));
        addTime.setText(StringUtil.getStr(R.string.common_tip249,TimeUtil.longToDate(bean.getAdd_time())));
        spiltTime.setText(StringUtil.getStr(R.string.common_tip250, TimeUtil.longToDate(bean.getSplit_time())));
        preDay.setText(StringUtil.getStr(R.string.common_tip251,bean.getProduce_cycle()));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
