/*
 * Shows the signed-in user's profile page: avatar, name, the cash and red_prices totals,
 * order-status badges, counts for collections, followed shops and cart, up to four recently viewed
 * goods, and an authentication badge. Views are bound with ButterKnife when the layout is inflated
 * and unbound when it is destroyed. Every onResume hides the recent-goods tags. It then either
 * posts two OkHttpUtils requests whose callbacks fill the views, or resets the views to logged-out
 * defaults. A single click handler sends each tapped item to its screen, or to the login screen
 * when the user is not logged in; a successful result from a started screen reloads the profile.
 */
package com.valmevex.diamond.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.AccountHistoryActivity;
import com.valmevex.diamond.activity.AuthenticateActivity;
import com.valmevex.diamond.activity.AuthenticateSuccessActivity;
import com.valmevex.diamond.activity.BankCardActivity;
import com.valmevex.diamond.activity.CollectionGoodsActivity;
import com.valmevex.diamond.activity.EvaluateActivity;
import com.valmevex.diamond.activity.FeedBackActivity;
import com.valmevex.diamond.activity.FollowShopActivity;
import com.valmevex.diamond.activity.FootPrintActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.activity.LoginActivity;
import com.valmevex.diamond.activity.MySettingActivity;
import com.valmevex.diamond.activity.MyShareActivity;
import com.valmevex.diamond.activity.NoticeActivity;
import com.valmevex.diamond.activity.OrderActivity;
import com.valmevex.diamond.activity.PayManagerActivity;
import com.valmevex.diamond.activity.PurchaseOrderActivity;
import com.valmevex.diamond.activity.ShopCartActivity;
import com.valmevex.diamond.activity.UserInfoActivity;
import com.valmevex.diamond.activity.WebViewActivity;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.ConfigAllBean;
import com.valmevex.diamond.model.FootPrintBean;
import com.valmevex.diamond.model.FootPrintListBean;
import com.valmevex.diamond.model.UserBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.SharedPreferencesHelper;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class PersonFragment extends BaseFragment {
    /**
     * Request code for every login redirect started from the click handler. onActivityResult does
     * not check it and reloads the profile on any RESULT_OK.
     */
    public static final int REQUEST_AVATOR = 100;
    @Bind(R.id.user_avator)
    ImageView userAvator;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.cash_num)
    TextView cashNum;
    @Bind(R.id.red_num)
    TextView redNum;
    @Bind(R.id.wait_pay_num)
    TextView waitPayNum;
    @Bind(R.id.wait_produce_num)
    TextView waitProduceNum;
    @Bind(R.id.wait_receive_num)
    TextView waitReceiveNum;
    @Bind(R.id.wait_evaluate_num)
    TextView waitEvaluateNum;
    @Bind(R.id.refund_num)
    TextView refundNum;
    @Bind(R.id.collection_num)
    TextView collectionNum;
    @Bind(R.id.follow_num)
    TextView followNum;
    @Bind(R.id.cart_num)
    TextView cartNum;
    /**
     * Phone number from the latest user-info response. It stays null until that response arrives,
     * and it is passed on to the payment-management screen.
     */
    private String phone;
    @Bind(R.id.tag_1)
    TextView tag1;
    @Bind(R.id.tag_2)
    TextView tag2;
    @Bind(R.id.tag_3)
    TextView tag3;
    @Bind(R.id.tag_4)
    TextView tag4;
    @Bind(R.id.auth_status)
    ImageView authStatus;
    /**
     * Extra keys used for the web-view screen that shows the user guide.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    /**
     * Goods ids for the four recent-goods tags, written by index in updateTag and sent to the
     * goods-detail screen when a tag is tapped. reSetTag hides the tags but does not clear these
     * ids.
     */
    String goods_id1, goods_id2, goods_id3, goods_id4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container receives the returned view
        // separately. Binding has to follow inflation so that the annotated fields refer to views
        // in this layout.
        View myView = inflater.inflate(R.layout.fragment_person, container, false);
        ButterKnife.bind(this, myView);
        return myView;
    }

    /**
     * Logged-out defaults: the default avatar, a fixed placeholder name, zero for the totals and
     * counts, and all five order badges hidden. onResume calls this so a logged-out user no longer
     * sees the figures of the previous account.
     */
    private void initView() {
        userAvator.setImageResource(R.mipmap.icon_default_avator);
        userName.setText("未登录");
        cashNum.setText("0");
        redNum.setText("0");
        waitPayNum.setVisibility(View.GONE);
        waitProduceNum.setVisibility(View.GONE);
        waitReceiveNum.setVisibility(View.GONE);
        waitEvaluateNum.setVisibility(View.GONE);
        refundNum.setVisibility(View.GONE);
        collectionNum.setText("0");
        followNum.setText("0");
        cartNum.setText("0");
    }

    /**
     * Requests the first page of browsing history with four entries per page. Each entry's first
     * price name goes on the tag at the same index. Example: a reply with three entries fills tag1
     * to tag3, and tag4 stays hidden from reSetTag.
     */
    private void updateTag() {
        OkHttpUtils
                .post("https://www.api-host.example/index.php?m=ApiUser&c=UserCollection&a=GoodsHistoryList")
                .tag(this)
                .params("page_index", "1")
                .params("page_show", "4")
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .execute(new CustomCallback<FootPrintListBean>(FootPrintListBean.class) {

                    @Override
                    public void onResponse(boolean isFromCache, final FootPrintListBean footPrintListBean,
                                           Request request, @Nullable Response response) {
                        // A null bean or an empty list leaves all four tags hidden.
                        if (footPrintListBean != null) {
                            List<FootPrintBean> list = footPrintListBean.getList();
                            if (list != null && list.size() > 0) {
                                // The loop index picks the tag. Only indices 0 to 3 are written,
                                // so any entry after the fourth would change nothing.
                                for (int i = 0; i < list.size(); i++) {

                                    // The first entry with no price list, or with no info, ends
                                    // the whole callback through return. Later entries then stay
                                    // hidden even if they are complete. Example: if entry 1 has no
                                    // price, tag1 shows and tag2 to tag4 stay hidden.
                                    if (list.get(i).getPrice() != null && list.get(i).getPrice().size() > 0) {
                                        String name = list.get(i).getPrice().get(0).getName();
                                        if (list.get(i).getInfo() == null) {
                                            return;
                                        }
                                        String goods_id = list.get(i).getInfo().getGoods_id();
                                        if (i == 0) {
                                            tag1.setVisibility(View.VISIBLE);
                                            tag1.setText(name);
                                            goods_id1 = goods_id;
                                        } else if (i == 1) {
                                            tag2.setVisibility(View.VISIBLE);
                                            tag2.setText(name);
                                            goods_id2 = goods_id;
                                        } else if (i == 2) {
                                            tag3.setVisibility(View.VISIBLE);
                                            tag3.setText(name);
                                            goods_id3 = goods_id;
                                        } else if (i == 3) {
                                            tag4.setVisibility(View.VISIBLE);
                                            tag4.setText(name);
                                            goods_id4 = goods_id;
                                        }
                                    } else {
                                        return;
                                    }

                                }
                            }
                        }
                    }

                });
    }

    /**
     * Hides all four tags so that tags from an earlier load or an earlier account do not stay
     * visible when the new list is shorter or empty. GONE views receive no clicks, so stale goods
     * ids cannot be opened through them.
     */
    private void reSetTag() {
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
        tag4.setVisibility(View.GONE);
    }

    /**
     * Shows the badge and picks its image from the auth value: "0" to "3" select auth_not,
     * auth_ing, auth_success and auth_failed. Any other value, including null, leaves the badge
     * visible with the image it already had.
     */
    private void updateAuth() {
        authStatus.setVisibility(View.VISIBLE);
        if ("0".equals(getUser_Auth())) {
            authStatus.setImageResource(R.mipmap.auth_not);
        } else if ("1".equals(getUser_Auth())) {
            authStatus.setImageResource(R.mipmap.auth_ing);
        } else if ("2".equals(getUser_Auth())) {
            authStatus.setImageResource(R.mipmap.auth_success);
        } else if ("3".equals(getUser_Auth())) {
            authStatus.setImageResource(R.mipmap.auth_failed);
        }

    }

    /**
     * Runs each time the screen returns to the foreground, so the data reflect changes made in the
     * screens opened from here. The tags are hidden first in both branches. When logged in, the
     * two requests start and updateAuth runs at once, before either response arrives. The badge
     * therefore shows whatever getUser_Auth returns at this moment, and bindData's later write
     * does not call updateAuth again.
     */
    @Override
    public void onResume() {
        super.onResume();
        reSetTag();
        if (isLogin()) {
            getUserInfo();
            updateTag();
            updateAuth();
        } else {
            initView();
            // The auth badge is hidden only on this path. On the logged-in path updateAuth makes
            // it visible.
            authStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. After this, the view fields no longer refer
        // to this layout's views.
        ButterKnife.unbind(this);
    }

    /**
     * Loads the full user record. When the response is non-null, it keeps the phone number and
     * fills the views through bindData. Called from onResume and again after any successful
     * activity result.
     */
    private void getUserInfo() {
        OkHttpUtils
                .post("https://www.api-host.example/index.php?m=ApiUser&c=User&a=UserInfoAll")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .execute(new CustomCallback<UserBean>(UserBean.class) {
                    @Override
                    public void onResponse(boolean isFromCache,
                                           UserBean userBean, Request request,
                                           @Nullable Response response) {
                        // A null user bean leaves the views as they were before the request.
                        if (userBean != null) {
                            phone = userBean.getUser_info().getPhone();
                            bindData(userBean);
                        }
                    }
                });
    }

    private void bindData(UserBean userBean) {
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(MyApplication.getInstance());
        // Stores the server's authentication value in shared preferences under the key "is_auth".
        sp.putStringValue("is_auth", userBean.getUser_info().getIs_auth());
        new ImageManager(getActivity()).loadUserAvator(
                userBean.getUser_info().getHead_pic_url(), userAvator);
        // Shows the nickname when StringUtil.isEmpty reports content, and otherwise falls back to
        // the phone number.
        if (!StringUtil.isEmpty(userBean.getUser_info().getNick())) {
            userName.setText(userBean.getUser_info().getNick());
        } else {
            userName.setText(userBean.getUser_info().getPhone());
        }
        // String concatenation turns the cash value into text whatever its type. The other values
        // are passed to setText as they are.
        cashNum.setText(userBean.getCash() + "");
        redNum.setText(userBean.getRed_prices());
        // Each order badge is hidden for the exact string "0" and shows the raw value otherwise.
        // Example: "2" shows a badge reading 2, while "00" or an empty string would still show a
        // badge.
        if (userBean.getOrder_wait_pay().equals("0")) {
            waitPayNum.setVisibility(View.GONE);
        } else {
            waitPayNum.setVisibility(View.VISIBLE);
            waitPayNum.setText(userBean.getOrder_wait_pay());

        }

        if (userBean.getOrder_producing().equals("0")) {
            waitProduceNum.setVisibility(View.GONE);
        } else {
            waitProduceNum.setVisibility(View.VISIBLE);
            waitProduceNum.setText(userBean.getOrder_producing());
        }

        if (userBean.getOrder_wait_take().equals("0")) {
            waitReceiveNum.setVisibility(View.GONE);
        } else {
            waitReceiveNum.setVisibility(View.VISIBLE);
            waitReceiveNum.setText(userBean.getOrder_wait_take());
        }

        if (userBean.getOrder_wait_evaluate().equals("0")) {
            waitEvaluateNum.setVisibility(View.GONE);
        } else {
            waitEvaluateNum.setVisibility(View.VISIBLE);
            waitEvaluateNum.setText(userBean.getOrder_wait_evaluate());
        }

        if (userBean.getOrder_refund().equals("0")) {
            refundNum.setVisibility(View.GONE);
        } else {
            refundNum.setVisibility(View.VISIBLE);
            refundNum.setText(userBean.getOrder_refund());
        }

        // These three counts are always shown, even when they are zero.
        collectionNum.setText(userBean.getCollection_count());
        followNum.setText(userBean.getFollow_count());
        cartNum.setText(userBean.getShop_cart_count());
    }

    /**
     * Routes taps on every listed id to onClick. Each id listed here has a case in the switch
     * below, and an id added here without a case would be ignored.
     */
    @OnClick({R.id.my_bill, R.id.my_bank, R.id.my_pay_manager,
            R.id.my_feedback, R.id.my_setting, R.id.my_guide, R.id.action_notice, R.id.tag_1, R.id.tag_2, R.id.tag_3, R.id.tag_4,
            R.id.my_order, R.id.my_paying, R.id.my_producing, R.id.my_reciving, R.id.my_evaluating, R.id.my_action,
            R.id.fl_avator, R.id.auth_status,
            R.id.my_share, R.id.my_trade_record, R.id.my_collection_goods, R.id.my_attention_shop, R.id.my_shop_cart, R.id.my_footprint,
            R.id.my_evaluate
    })
    public void onClick(View view) {
        // One intent is shared by the cases, and each case sets its target class. Most cases open
        // their screen when logged in. Otherwise they start the login screen for a result, which
        // onActivityResult uses to reload the profile.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.my_order:
                if (isLogin()) {
                    intent.setClass(getActivity(), OrderActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            // The "index" extra picks a starting position in the order screen. The five status
            // items send 1, 2, 4, 5 and 6, and the plain order item sends no index.
            case R.id.my_paying:
                if (isLogin()) {
                    intent.setClass(getActivity(), OrderActivity.class);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_producing:
                if (isLogin()) {
                    intent.setClass(getActivity(), OrderActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_reciving:
                if (isLogin()) {
                    intent.setClass(getActivity(), OrderActivity.class);
                    intent.putExtra("index", 4);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_evaluating:
                if (isLogin()) {
                    intent.setClass(getActivity(), OrderActivity.class);
                    intent.putExtra("index", 5);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_action:
                if (isLogin()) {
                    intent.setClass(getActivity(), OrderActivity.class);
                    intent.putExtra("index", 6);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            // Tag taps open the goods detail for the id that updateTag stored at the same index.
            case R.id.tag_1:
                if (isLogin()) {
                    intent.setClass(getActivity(), GoodsDetailsActivity.class);
                    intent.putExtra("goods_id", goods_id1);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;

            case R.id.tag_2:
                if (isLogin()) {
                    intent.setClass(getActivity(), GoodsDetailsActivity.class);
                    intent.putExtra("goods_id", goods_id2);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.tag_3:
                if (isLogin()) {
                    intent.setClass(getActivity(), GoodsDetailsActivity.class);
                    intent.putExtra("goods_id", goods_id3);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.tag_4:
                if (isLogin()) {
                    intent.setClass(getActivity(), GoodsDetailsActivity.class);
                    intent.putExtra("goods_id", goods_id4);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_bill:
                if (isLogin()) {
                    intent.setClass(getActivity(), PurchaseOrderActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_setting:
                if (isLogin()) {
                    intent.setClass(getActivity(), MySettingActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_feedback:
                if (isLogin()) {
                    intent.setClass(getActivity(), FeedBackActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            // The bank-card screen receives the extra tag "normal".
            case R.id.my_bank:
                if (isLogin()) {
                    intent.setClass(getActivity(), BankCardActivity.class);
                    intent.putExtra("tag", "normal");
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_share:
                if (isLogin()) {
                    intent.setClass(getActivity(), MyShareActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_trade_record:
                if (isLogin()) {
                    intent.setClass(getActivity(), AccountHistoryActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            // Passes the phone from the last user-info response. The value is still null if that
            // response has not come back yet.
            case R.id.my_pay_manager:
                if (isLogin()) {
                    intent.setClass(getActivity(), PayManagerActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            // The guide is the only item that needs no login. It opens only when the application
            // holds a config object, and its URL comes from that config's user-guide article.
            // Nothing happens when the config is null.
            case R.id.my_guide:
                ConfigAllBean bean = MyApplication.getInstance().getConfigAllBean();
                if (bean != null) {
                    String userguide = bean.getArticle().getUserGuide().getUrl();
                    // Uses its own intent rather than the shared one, with TITLE and URL as the
                    // extra keys.
                    Intent guide = new Intent(getActivity(), WebViewActivity.class);
                    guide.putExtra(TITLE, getString(R.string.common_tip187));
                    guide.putExtra(URL, userguide);
                    startActivity(guide);
                }
                break;
            case R.id.action_notice:
                if (isLogin()) {
                    intent.setClass(getActivity(), NoticeActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.fl_avator:
                if (isLogin()) {
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            // The action depends on the current auth value. "0" or "3" opens the authentication
            // screen with tag "persion", "1" only shows a toast, and "2" opens the success screen.
            // Any other value does nothing. A tap while logged out also does nothing, and the
            // badge is hidden in that state.
            case R.id.auth_status:
                if (isLogin()) {
                    if ("0".equals(getUser_Auth()) ||
                            "3".equals(getUser_Auth())) {
                        intent.setClass(getActivity(), AuthenticateActivity.class);
                        intent.putExtra("tag", "persion");
                        startActivity(intent);
                    } else {
                        if ("1".equals(getUser_Auth())) {
                            ToastUtils.showShort(getActivity(), R.string.toast_30);
                        } else if ("2".equals(getUser_Auth())) {
                            intent.setClass(getActivity(), AuthenticateSuccessActivity.class);
                            startActivity(intent);
                        }

                    }
                }
                break;
            case R.id.my_evaluate:
                if (isLogin()) {
                    intent.setClass(getActivity(), EvaluateActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_collection_goods:
                if (isLogin()) {
                    intent.setClass(getActivity(), CollectionGoodsActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_attention_shop:
                if (isLogin()) {
                    intent.setClass(getActivity(), FollowShopActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_shop_cart:
                if (isLogin()) {
                    intent.setClass(getActivity(), ShopCartActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;
            case R.id.my_footprint:
                if (isLogin()) {
                    intent.setClass(getActivity(), FootPrintActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_AVATOR);
                }
                break;

        }
    }

    /**
     * Reloads the profile whenever a screen started for a result returns RESULT_OK. The request
     * code is not checked, so this covers the login redirects and any other result this fragment
     * receives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            getUserInfo();
        }
    }
}
