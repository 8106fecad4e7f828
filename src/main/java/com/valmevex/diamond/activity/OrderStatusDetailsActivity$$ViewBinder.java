/*
 * Connects the views of the order status details screen to the fields of an
 * OrderStatusDetailsActivity, and sends clicks on five views to that activity's one onClick
 * method. bind looks up each id in the source, casts it to the field's declared type and stores it
 * on the target. Each clickable view gets a debouncing listener that passes the clicked view on,
 * so onClick can switch on its id. unbind clears the stored fields, so bind must run before any
 * bound field is read.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.valmevex.diamond.R;
import com.valmevex.diamond.component.CircleImageView;

/**
 * Fields are assigned directly on the target, so none of them may be private in
 * OrderStatusDetailsActivity; the bound T lets a subclass reuse this binder.
 */
public class OrderStatusDetailsActivity$$ViewBinder<T extends OrderStatusDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached to the view found
        // just before it.
        View view;
        // findRequiredView fails with an error naming this description if the id is missing from
        // the layout. The description names both the field and onClick because this view is stored
        // and also clickable.
        view = (View) finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
        target.leftButton = (ImageView) finder.castView(view, R.id.left_button, "field 'leftButton'");
        // The debouncing listener filters out clicks that arrive back to back, so a rapid double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // topTitle gets no listener; only views whose description names onClick are wired for
        // clicks.
        view = (View) finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = (TextView) finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = (View) finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
        target.rightButton = (ImageView) finder.castView(view, R.id.right_button, "field 'rightButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
        target.orderStatus = (TextView) finder.castView(view, R.id.order_status, "field 'orderStatus'");
        view = (View) finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
        view = (View) finder.findRequiredView(source, R.id.user_tel, "field 'userTel'");
        target.userTel = (TextView) finder.castView(view, R.id.user_tel, "field 'userTel'");
        view = (View) finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
        target.userAddress = (TextView) finder.castView(view, R.id.user_address, "field 'userAddress'");
        view = (View) finder.findRequiredView(source, R.id.shop_logo, "field 'shopLogo'");
        // castView fails if the layout's view is not a CircleImageView or a subclass of it, so the
        // layout and the field type must agree.
        target.shopLogo = (CircleImageView) finder.castView(view, R.id.shop_logo, "field 'shopLogo'");
        view = (View) finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
        target.shopName = (TextView) finder.castView(view, R.id.shop_name, "field 'shopName'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        // The same cast rule applies here: the layout must declare an XRecyclerView at
        // recycler_view.
        target.recyclerView = (XRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.action_view, "field 'actionView'");
        target.actionView = (LinearLayout) finder.castView(view, R.id.action_view, "field 'actionView'");
        view = (View) finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.bottomView = (RelativeLayout) finder.castView(view, R.id.bottom_view, "field 'bottomView'");
        view = (View) finder.findRequiredView(source, R.id.process_desc, "field 'processDesc'");
        target.processDesc = (TextView) finder.castView(view, R.id.process_desc, "field 'processDesc'");
        view = (View) finder.findRequiredView(source, R.id.all_price, "field 'allPrice'");
        target.allPrice = (TextView) finder.castView(view, R.id.all_price, "field 'allPrice'");
        view = (View) finder.findRequiredView(source, R.id.stock_view, "field 'stockView'");
        target.stockView = (RelativeLayout) finder.castView(view, R.id.stock_view, "field 'stockView'");
        view = (View) finder.findRequiredView(source, R.id.deposit, "field 'deposit'");
        target.deposit = (TextView) finder.castView(view, R.id.deposit, "field 'deposit'");
        view = (View) finder.findRequiredView(source, R.id.deposit_price, "field 'depositPrice'");
        target.depositPrice = (TextView) finder.castView(view, R.id.deposit_price, "field 'depositPrice'");
        view = (View) finder.findRequiredView(source, R.id.payment, "field 'payment'");
        target.payment = (TextView) finder.castView(view, R.id.payment, "field 'payment'");
        view = (View) finder.findRequiredView(source, R.id.produce_view, "field 'produceView'");
        target.produceView = (RelativeLayout) finder.castView(view, R.id.produce_view, "field 'produceView'");
        view = (View) finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
        target.totalPrice = (TextView) finder.castView(view, R.id.total_price, "field 'totalPrice'");
        view = (View) finder.findRequiredView(source, R.id.words_marking, "field 'wordsMarking'");
        target.wordsMarking = (TextView) finder.castView(view, R.id.words_marking, "field 'wordsMarking'");
        view = (View) finder.findRequiredView(source, R.id.words_branch, "field 'wordsBranch'");
        target.wordsBranch = (TextView) finder.castView(view, R.id.words_branch, "field 'wordsBranch'");
        view = (View) finder.findRequiredView(source, R.id.to_buyer, "field 'toBuyer'");
        target.toBuyer = (TextView) finder.castView(view, R.id.to_buyer, "field 'toBuyer'");
        view = (View) finder.findRequiredView(source, R.id.words_pic, "field 'wordsPic'");
        target.wordsPic = (ImageView) finder.castView(view, R.id.words_pic, "field 'wordsPic'");
        // shop_view, chat_view and phone_view are click targets only. No field keeps them, so
        // unbind has nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.shop_view, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.chat_view, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.phone_view, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.leftButton = null;
        target.topTitle = null;
        target.rightButton = null;
        target.orderStatus = null;
        target.userName = null;
        target.userTel = null;
        target.userAddress = null;
        target.shopLogo = null;
        target.shopName = null;
        target.recyclerView = null;
        target.actionView = null;
        target.bottomView = null;
        target.processDesc = null;
        target.allPrice = null;
        target.stockView = null;
        target.deposit = null;
        target.depositPrice = null;
        target.payment = null;
        target.produceView = null;
        target.totalPrice = null;
        target.wordsMarking = null;
        target.wordsBranch = null;
        target.toBuyer = null;
        target.wordsPic = null;
    }
}
