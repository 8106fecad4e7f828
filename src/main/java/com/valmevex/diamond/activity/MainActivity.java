/*
 * Hosts four tab fragments (home, chat, orders, personal) behind a bottom radio group and shows
 * one at a time by hiding the others. The chat and order tabs need a stored user id and token;
 * without them LoginActivity opens, and the tab switches only when it returns RESULT_OK. On create
 * the activity also fetches a diamond list and a config object, caches both as JSON in shared
 * preferences, and sends push tags and an alias through mHandler, which retries after a minute on
 * code 6002. A HomeEvent on the EventBus returns to the home tab, and leaving needs two back
 * presses within three seconds.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.Manager.AppManager;
import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.component.MyRadioButton;
import com.valmevex.diamond.component.MyRadioGroup;
import com.valmevex.diamond.eventbus.HomeEvent;
import com.valmevex.diamond.fragment.ChatListFragment;
import com.valmevex.diamond.fragment.HomeFragment;
import com.valmevex.diamond.fragment.OrderListFragment;
import com.valmevex.diamond.fragment.PersonFragment;
import com.valmevex.diamond.model.ConfigBean;
import com.valmevex.diamond.model.GlobalDiamondBean;
import com.valmevex.diamond.utils.NetWorkUtil;
import com.valmevex.diamond.utils.SharedPreferencesHelper;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends FragmentActivity implements MyRadioGroup.OnCheckedChangeListener {


    @Bind(R.id.tab_home)
    MyRadioButton tabHome;
    @Bind(R.id.iv_bottomHomeRP)
    ImageView ivBottomHomeRP;
    @Bind(R.id.tab_chat)
    MyRadioButton tabChat;
    @Bind(R.id.iv_bottomChatRP)
    ImageView ivBottomChatRP;
    @Bind(R.id.tab_order)
    MyRadioButton tabOrder;
    @Bind(R.id.iv_bottomOrderRP)
    ImageView ivBottomOrderRP;
    @Bind(R.id.tab_my)
    MyRadioButton tabMy;
    @Bind(R.id.bottom_base)
    MyRadioGroup bottomBase;
    @Bind(R.id.iv_bottomMyRP)
    ImageView ivBottomMyRP;
    /**
     * Request codes passed to LoginActivity so onActivityResult knows which tab to open after a
     * successful login.
     */
    public static final int REQUEST_CHAT_TAB = 201;
    public static final int REQUEST_ORDER_TAB = 202;
    /**
     * position is the tab to show and currentTabPosition is the tab shown. Both index fragments
     * and mRadioButtons and start at 0, the home tab.
     */
    private int position = 0;
    private int currentTabPosition;
    private RadioButton[] mRadioButtons;
    private Fragment[] fragments;
    private HomeFragment homeFragment;
    private ChatListFragment chatListFragment;
    private OrderListFragment orderListFragment;
    private PersonFragment personFragment;
    /**
     * Set in initView. initJpush and the network callbacks read it, so initView must run before
     * them.
     */
    SharedPreferencesHelper sp;


    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;


    /**
     * On code 6002, when the device is connected, the same tags are sent again after 60000 ms. On
     * any other code, or when offline, no retry happens.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            switch (code) {
                case 6002:

                    // retry after a minute when the network is available
                    if (NetWorkUtil.isNetWorkConnected(getApplicationContext())) {

                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    }

                    break;

                default:

                    break;
            }


        }

    };


    /**
     * Carries the push registration calls. The cast of msg.obj matches what is queued here:
     * MSG_SET_TAGS messages hold a Set of tags and MSG_SET_ALIAS messages hold an alias String.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:

                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);

                    break;

                case MSG_SET_TAGS:

                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            null,
                            (Set<String>) msg.obj,
                            mTagsCallback);

                    break;

                default:

            }
        }
    };


    /**
     * Same retry rule as mTagsCallback, but it resends the alias after 60000 ms.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            switch (code) {
                case 6002:


                    if (NetWorkUtil.isNetWorkConnected(getApplicationContext())) {

                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;

                default:

                    break;
            }


        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // initView comes first: it registers for EventBus and sets sp, which getGlobalDiamond,
        // getConfig and initJpush depend on.
        initView();
        getGlobalDiamond();
        getConfig();
        initJpush();

    }


    private void initJpush() {

        // A LinkedHashSet keeps the tags in insertion order, "user" then "all".
        Set<String> tags = new LinkedHashSet<>();
        tags.add("user");
        tags.add("all");
        // The push alias is the stored user id.
        String alias = sp.getStringValue("user_id");
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tags));
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }


    private void initView() {
        EventBus.getDefault().register(this);
        sp = SharedPreferencesHelper.getInstance(MyApplication.getInstance());
        homeFragment = new HomeFragment();
        chatListFragment = new ChatListFragment();
        orderListFragment = new OrderListFragment();
        personFragment = new PersonFragment();
        // Both arrays use the same index order: 0 home, 1 chat, 2 orders, 3 personal. changePage
        // and onActivityResult depend on that.
        fragments = new Fragment[]{homeFragment, chatListFragment, orderListFragment, personFragment};
        mRadioButtons = new RadioButton[]{tabHome, tabChat, tabOrder, tabMy};
        // The home button is checked before the group listener is attached, so onCheckedChanged
        // does not run at startup.
        mRadioButtons[0].setChecked(true);
        bottomBase.setOnCheckedChangeListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // All four fragments are added hidden in one transaction and only home is then shown,
            // so later tab switches normally only hide and show.
            ft.add(R.id.fragment_container, fragment).hide(fragment);
        }
        ft.show(homeFragment).commit();
    }

    private void getGlobalDiamond() {
        // A TypeToken keeps the List element type at runtime so the reply can be parsed into
        // GlobalDiamondBean items.
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Goods&a=DiamondUnitSearch").tag(this)
                .execute(new CustomCallback<List<GlobalDiamondBean>>(new TypeToken<List<GlobalDiamondBean>>() {
                }.getType()) {
                    @Override
                    public void onResponse(boolean isFromCache, List<GlobalDiamondBean> globalDiamondBeanList, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, globalDiamondBeanList, request, response);
                        // A null list leaves the "diamond" entry as it was.
                        if (globalDiamondBeanList != null) {
                            String diamond = new Gson().toJson(globalDiamondBeanList);
                            sp.putStringValue("diamond", diamond);
                        }
                    }
                });

    }

    private void getConfig() {
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Config&a=All").tag(this).execute(new CustomCallback<ConfigBean>(ConfigBean.class) {
            @Override
            public void onResponse(boolean isFromCache, ConfigBean configBean, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, configBean, request, response);
                if (configBean != null) {
                    String config = new Gson().toJson(configBean);
                    sp.putStringValue("config", config);
                    // The config is kept both as JSON in preferences and as an object on the
                    // application.
                    MyApplication.getInstance().setConfigAllBean(configBean);
                }
            }
        });

    }

    public boolean isLogin() {
        String uid = sp.getStringValue("user_id");
        String token = sp.getStringValue("user_token");
        // Logged in means both the user id and the token are non-empty.
        return !StringUtil.isEmpty(uid) && !StringUtil.isEmpty(token);

    }

    /**
     * update unread message count
     */
    public void updateUnreadLabel() {
        int count = getUnreadMsgCountTotal();
        // The chat tab's badge image shows when the chat client reports at least one unread
        // message and is hidden at zero.
        if (count > 0) {
            ivBottomChatRP.setVisibility(View.VISIBLE);
        } else {
            ivBottomChatRP.setVisibility(View.GONE);
        }

    }

    /**
     * get unread message count
     */
    public int getUnreadMsgCountTotal() {
        return EMClient.getInstance().chatManager().getUnreadMsgsCount();
    }


    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        // A logged-out tap on chat or orders leaves position unchanged. Example: on home (0),
        // tapping chat opens login, position stays 0, and changePage re-checks the home button
        // instead of switching.
        switch (checkedId) {
            case R.id.tab_home:
                position = 0;
                break;
            case R.id.tab_chat:
                if (!isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, REQUEST_CHAT_TAB);
                } else {
                    position = 1;
                }
                break;
            case R.id.tab_order:
                if (!isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, REQUEST_ORDER_TAB);
                } else {
                    position = 2;
                }
                break;
            case R.id.tab_my:
                position = 3;
                break;
        }
        changePage();
    }


    protected void changePage() {
        // The fragments are swapped only when the tab really changes, but the radio button state
        // below is always reapplied.
        if (currentTabPosition != position) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragments[currentTabPosition]);
            // A fragment that is somehow not yet added is added before it is shown.
            if (!fragments[position].isAdded()) {
                ft.add(R.id.fragment_container, fragments[position]);
            }
            // Allows the commit even after the activity's state has been saved, at the risk of
            // this switch being lost if the state is restored.
            ft.show(fragments[position]).commitAllowingStateLoss();
        }
        mRadioButtons[currentTabPosition].setSelected(false);
        mRadioButtons[position].setChecked(true);
        // Updated last, so the next call hides the fragment now being shown.
        currentTabPosition = position;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK login switches tabs; a cancelled login leaves the current tab in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHAT_TAB) {
                position = 1;
                changePage();
            } else if (requestCode == REQUEST_ORDER_TAB) {
                position = 2;
                changePage();
            }
        }
    }

    @Subscribe
    public void onEvent(HomeEvent homeEvent) {
        // Any HomeEvent goes back to the home tab, whatever it carries.
        position = 0;
        changePage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * isExit is true during the three seconds after the first back press; handler sets it back to
     * false when that delayed message arrives.
     */
    private boolean isExit = false;
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows a toast, starts the 3000 ms timer and consumes the key. A
            // second press before the timer clears isExit calls AppExit and finishes.
            if (isExit == false) {
                isExit = true; // 准备退出
                String exit = getResources().getString(R.string.common_tip202);
                ToastUtils.showShort(this, exit);
                handler.sendEmptyMessageDelayed(0, 3000);
                return true;
            } else {
                AppManager.getAppManager().AppExit(this);
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
