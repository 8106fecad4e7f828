/*
 * Shows a scrollable list of numbered screen labels and opens the matching activity when one is
 * tapped. onCreate fills the ListView from the datas array through an ArrayAdapter and registers
 * this activity as the click listener, so onItemClick receives the zero-based row index and maps
 * it through a switch to a target activity class. The order of the array and the case numbers are
 * the only link between a label and its screen, so inserting or removing a label shifts every
 * later row onto a different destination.
 */
package com.valmevex.diamond.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valmevex.diamond.R;
import com.valmevex.diamond.zxing.CaptureActivity;

/**
 * Acts as its own item click listener, so the list needs no separate listener object and every tap
 * lands in onItemClick below.
 */
public class AtestActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Row labels in display order; each begins with a one-based number, so the label at index i
     * carries the prefix i + 1, for example index 0 holds the label starting with 1 and index 56
     * the one starting with 57.
     */
    String[] datas = {
            "1首页",
            "2登录",
            "3分享扫码",
            "4证书查询",
            "5个人中心",
            "6设置中心",
            "7店铺收藏",
            "8通知",
            "9实时金价",
            "10修改退款申请",
            "11退款申请",
            "12消息中心",
            "13意见反馈",
            "14平台介入",
            "15逾期退单",
            "16退款详情",
            "17逾期退单列表",
            "18编辑收货地址",
            "19收藏商品",
            "20个人信息",
            "21商品列表展示",
            "22相机扫码",
            "23我的分享",
            "24全球钻石搜索",
            "25钻石现货",
            "26钻石详情",
            "27卖家店铺首页",
            "28搜索商品界面",
            "29商品详情",
            "30交易记录",
            "31关于店铺",
            "32支付管理",
            "33获取验证码",
            "34修改密码",
            "35修改密码成功",
            "36账单详情",
            "37收货地址",
            "38采购单",
            "39全部商品",
            "40不可生产",
            "41现货单",
            "42关于一号钻",
            "43我的银行卡",
            "44添加银行卡",
            "45我的评价",
            "46现金提现",
            "47二维码帮助",
            "48实名认证",
            "49购物车",
            "50足迹",
            "51需要生产",
            "52商家店铺首页",
            "53全部订单",
            "54订单状态详情",
            "55支付定金尾款",
            "56查看物流",
            "57接口测试",
    };
    /**
     * Assigned in onCreate once the layout is inflated; null before that.
     */
    ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mains);
        // findViewById only finds the list after setContentView has inflated activity_mains;
        // called earlier it would return null and the following calls on listview would throw.
        listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(this);
        // Each row inflates atest_item and writes its label into the TextView with id tv; the
        // adapter is backed by the datas array, so row positions equal array indices.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.atest_item, R.id.tv, datas);
        listview.setAdapter(adapter);
    }

    /**
     * position is the zero-based row index supplied by the ListView, and id is not used; a
     * position with no matching case falls out of the switch without starting anything.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One empty Intent is built per click, and each case fills in the target class and any
        // extras before starting it.
        Intent intent = new Intent();
        switch (position) {
            case 0:
                // setClass uses the application context only to supply the package name for the
                // component; startActivity is still called on this activity.
                intent.setClass(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent.setClass(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent.setClass(getApplicationContext(), ShareScanActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent.setClass(getApplicationContext(), CertificateActivity.class);
                startActivity(intent);
                break;
            case 4:
                // Positions 4 and 5 both open MySettingActivity; NoticeActivity is likewise
                // reached from positions 7 and 11, and RefundDetailsActivity from positions 9 and
                // 15.
                intent.setClass(getApplicationContext(), MySettingActivity.class);
                startActivity(intent);
                break;
            case 5:
                intent.setClass(getApplicationContext(), MySettingActivity.class);
                startActivity(intent);
                break;
            case 6:
                intent.setClass(getApplicationContext(), FollowShopActivity.class);
                startActivity(intent);
                break;
            case 7:
                intent.setClass(getApplicationContext(), NoticeActivity.class);
                startActivity(intent);
                break;
            case 8:
                intent.setClass(getApplicationContext(), InstantGoldActivity.class);
                startActivity(intent);
                break;
            case 9:
                intent.setClass(getApplicationContext(), RefundDetailsActivity.class);
                startActivity(intent);
                break;
            case 10:
                intent.setClass(getApplicationContext(), RefundActivity.class);
                // Example: tapping the label prefixed 11 gives position 10, which opens
                // RefundActivity with the string extra is_deliver set to "0".
                intent.putExtra("is_deliver", "0");
                startActivity(intent);
                break;
            case 11:
                intent.setClass(getApplicationContext(), NoticeActivity.class);
                startActivity(intent);
                break;
            case 12:
                intent.setClass(getApplicationContext(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case 13:
                intent.setClass(getApplicationContext(), PlatformIntoActivity.class);
                startActivity(intent);
                break;
            case 14:
                intent.setClass(getApplicationContext(), RefundStatusActivity.class);
                startActivity(intent);
                break;
            case 15:
                intent.setClass(getApplicationContext(), RefundDetailsActivity.class);
                startActivity(intent);
                break;
            case 16:
                intent.setClass(getApplicationContext(), OrderRefundActivity.class);
                startActivity(intent);
                break;
            case 17:
                intent.setClass(getApplicationContext(), AddressEditActivity.class);
                startActivity(intent);
                break;
            case 18:
                intent.setClass(getApplicationContext(), CollectionGoodsActivity.class);
                startActivity(intent);
                break;
            case 19:
                intent.setClass(getApplicationContext(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case 20:
                intent.setClass(getApplicationContext(), GoodsListActivity.class);
                startActivity(intent);
                break;
            case 21:
                // Opens the camera scanning screen from the bundled zxing package instead of this
                // package.
                intent.setClass(getApplicationContext(), CaptureActivity.class);
                startActivity(intent);
                break;
            case 22:
                intent.setClass(getApplicationContext(), NoticeListActivity.class);
                startActivity(intent);
                break;
            case 23:
                intent.setClass(getApplicationContext(), GlobalDiamondActivity.class);
                startActivity(intent);
                break;
            case 24:
                intent.setClass(getApplicationContext(), DiamondSpotActivity.class);
                startActivity(intent);
                break;
            case 25:
                intent.setClass(getApplicationContext(), DiamondDetailsActivity.class);
                startActivity(intent);
                break;
            case 26:
                intent.setClass(getApplicationContext(), DiamondShopActivity.class);
                startActivity(intent);
                break;
            case 27:
                intent.setClass(getApplicationContext(), SearchHistoryActivity.class);
                startActivity(intent);
                break;
            case 28:
                intent.setClass(getApplicationContext(), GoodsDetailsActivity.class);
                startActivity(intent);
                break;
            case 29:
                intent.setClass(getApplicationContext(), TradeRecordActivity.class);
                startActivity(intent);
                break;
            case 30:
                intent.setClass(getApplicationContext(), ShopIntroduceActivity.class);
                startActivity(intent);
                break;
            case 31:
                intent.setClass(getApplicationContext(), PayManagerActivity.class);
                startActivity(intent);
                break;
            case 32:
                intent.setClass(getApplicationContext(), ReceiveCodeActivity.class);
                startActivity(intent);
                break;
            case 33:
                intent.setClass(getApplicationContext(), ModifyPwdActivity.class);
                startActivity(intent);
                break;
            case 34:
                intent.setClass(getApplicationContext(), CommonSuccessActivity.class);
                startActivity(intent);
                break;
            case 35:
                intent.setClass(getApplicationContext(), TradeDetailsActivity.class);
                startActivity(intent);
                break;
            case 36:
                intent.setClass(getApplicationContext(), AddressListActivity.class);
                startActivity(intent);
                break;
            case 37:
                intent.setClass(getApplicationContext(), PurchaseOrderActivity.class);
                startActivity(intent);
                break;
            case 38:
                intent.setClass(getApplicationContext(), SourcingOrderActivity.class);
                // Passes sourcing_type = "all" to SourcingOrderActivity as a string extra.
                intent.putExtra("sourcing_type", "all");
                startActivity(intent);
                break;
            case 40:
                intent.setClass(getApplicationContext(), StockOrderActivity.class);
                startActivity(intent);
                break;
            case 41:
                intent.setClass(getApplicationContext(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case 42:
                intent.setClass(getApplicationContext(), BankCardActivity.class);
                // Passes tag = "normal" to BankCardActivity.
                intent.putExtra("tag", "normal");
                startActivity(intent);
                break;
            case 43:
                intent.setClass(getApplicationContext(), BankAddActivity.class);
                startActivity(intent);
                break;
            case 44:
                intent.setClass(getApplicationContext(), EvaluateActivity.class);
                startActivity(intent);
                break;
            case 45:
                intent.setClass(getApplicationContext(), CashActivity.class);
                startActivity(intent);
                break;
            case 46:
                intent.setClass(getApplicationContext(), ScanHelpActivity.class);
                startActivity(intent);
                break;
            case 47:
                intent.setClass(getApplicationContext(), AuthenticateActivity.class);
                startActivity(intent);
                break;
            case 48:
                intent.setClass(getApplicationContext(), ShopCartActivity.class);
                startActivity(intent);
                break;
            case 49:
                intent.setClass(getApplicationContext(), FootPrintActivity.class);
                startActivity(intent);
                break;
            case 50:
                intent.setClass(getApplicationContext(), ProduceOrderActivity.class);
                startActivity(intent);
                break;
            case 51:
                intent.setClass(getApplicationContext(), ShopHomeActivity.class);
                startActivity(intent);
                break;
            case 52:
                intent.setClass(getApplicationContext(), OrderActivity.class);
                startActivity(intent);
                break;
            case 53:
                intent.setClass(getApplicationContext(), OrderStatusDetailsActivity.class);
                startActivity(intent);
                break;
            case 54:
                intent.setClass(getApplicationContext(), CreatProduceOrderActivity.class);
                // Starts CreatProduceOrderActivity with type = "stock".
                intent.putExtra("type", "stock");
                startActivity(intent);
                break;
            case 55:
                intent.setClass(getApplicationContext(), LogisticsActivity.class);
                startActivity(intent);
                break;
            case 56:
                // The last label, prefixed 57, sits at position 56 and opens GoodsListActivity,
                // the same class as position 20.
                intent.setClass(getApplicationContext(), GoodsListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
