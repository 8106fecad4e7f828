/*
 * Shows the user's saved addresses in a RecyclerView and handles row actions that arrive over
 * EventBus. onCreate binds the views, registers for events, builds an empty adapter and loads the
 * list from the server. Delete and set-default requests reload the whole list when a response
 * comes back. Add and edit open AddressEditActivity for a result and reload only when it returns
 * RESULT_OK.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.AddressAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.component.RecycleViewDivider;
import com.valmevex.diamond.eventbus.AddressEvent;
import com.valmevex.diamond.model.AddressListBean;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressListActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerView;

    protected AddressAdapter addressAdapter;
    /**
     * Read from the launching intent's "tag" extra and passed unchanged to AddressAdapter; it is
     * null when the intent carries no such extra.
     */
    String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        getAddressInfo();
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip39));

        tag = getIntent().getStringExtra("tag");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.recyclerview_divider_vertical));
        // Paging and pull-to-refresh are off, so the list changes only when getAddressInfo runs
        // after one of the actions below.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        // Starts empty; rows appear once the response to getAddressInfo arrives.
        addressAdapter = new AddressAdapter(this, tag, new ArrayList());
        recyclerView.setAdapter(addressAdapter);

    }

    @OnClick({R.id.left_button, R.id.right_button, R.id.action_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(AddressListActivity.this, rightButton, false, "");
                break;
            case R.id.action_add:
                Intent intent = new Intent(AddressListActivity.this, AddressEditActivity.class);
                // Both launches use request code 1, and onActivityResult checks only the result
                // code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(AddressEvent event) {
        // Action strings must match exactly, and any other value is ignored. "edit" passes the
        // row's bean, which makes AddressEditActivity update that record instead of adding a new
        // one.
        String action = event.action;
        if (action.equals("delete")) {
            deleteAddress(event.bean.getId());
        } else if (action.equals("edit")) {
            Intent intent = new Intent(AddressListActivity.this, AddressEditActivity.class);
            intent.putExtra("bean", event.bean);
            startActivityForResult(intent, 1);
        } else if (action.equals("default")) {
            defaultAddress(event.bean.getId());
        }
    }

    private void deleteAddress(String address_id) {
        PostRequest postRequest = OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserAddress&a=AddressDelete")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("address_id", address_id);
        // Reloads the full list instead of changing the adapter locally, so the rows reflect the
        // server's state after the delete.
        postRequest.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                getAddressInfo();
            }
        });

    }

    private void defaultAddress(String address_id) {
        PostRequest postRequest = OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserAddress&a=DefauleAddress")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("address_id", address_id);
        // As in deleteAddress, the whole list is fetched again so that every row shows the
        // server's state after the change.
        postRequest.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                getAddressInfo();
            }
        });
    }

    private void getAddressInfo() {
        PostRequest postRequest = OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserAddress&a=AddressList")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("page_index", "1")
                .params("page_show", "100");
        postRequest.execute(new CustomCallback<AddressListBean>(AddressListBean.class) {
            @Override
            public void onResponse(boolean isFromCache, AddressListBean addressListBean, Request request, @Nullable Response response) {
                if (addressListBean != null) {
                    // A null body leaves the previous rows on screen.
                    addressAdapter.setDataList(addressListBean.getList(), true);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AddressEditActivity sets RESULT_OK only after a successful save or update; its left
        // button and back press leave the result cancelled, which skips this reload.
        if (resultCode == RESULT_OK) {
            getAddressInfo();
        }
    }
}
