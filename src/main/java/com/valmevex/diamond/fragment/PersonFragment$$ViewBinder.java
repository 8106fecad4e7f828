/*
 * Connects PersonFragment to its layout. bind looks up each id in source, stores 17 of the views
 * in the fragment's fields, and gives 26 views a DebouncingOnClickListener that forwards to the
 * fragment's single onClick. Five views, tag1 to tag4 and authStatus, get both a field and a click
 * listener; the other 21 clicked views are bound for clicks only. unbind clears the same 17
 * fields, so the fields are usable only between bind and unbind.
 */
package com.valmevex.diamond.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

/**
 * The type bound accepts any PersonFragment subtype. The fields written below are assigned
 * directly from this class, so they must not be private in PersonFragment.
 */
public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. The listeners capture target rather than view, so
    // reassigning view later does not change what an earlier listener calls.
    View view;
    // findRequiredView throws when the id is not in source, and the quoted text names the field or
    // method that needed it. As a result, a layout that lost one of these ids fails at bind time
    // instead of producing a null later.
    view = finder.findRequiredView(source, R.id.user_avator, "field 'userAvator'");
    // castView casts the view to the type of the field being assigned, and the same text appears
    // in the error if the view's class does not match.
    target.userAvator = finder.castView(view, R.id.user_avator, "field 'userAvator'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.cash_num, "field 'cashNum'");
    target.cashNum = finder.castView(view, R.id.cash_num, "field 'cashNum'");
    view = finder.findRequiredView(source, R.id.red_num, "field 'redNum'");
    target.redNum = finder.castView(view, R.id.red_num, "field 'redNum'");
    view = finder.findRequiredView(source, R.id.wait_pay_num, "field 'waitPayNum'");
    target.waitPayNum = finder.castView(view, R.id.wait_pay_num, "field 'waitPayNum'");
    view = finder.findRequiredView(source, R.id.wait_produce_num, "field 'waitProduceNum'");
    target.waitProduceNum = finder.castView(view, R.id.wait_produce_num, "field 'waitProduceNum'");
    view = finder.findRequiredView(source, R.id.wait_receive_num, "field 'waitReceiveNum'");
    target.waitReceiveNum = finder.castView(view, R.id.wait_receive_num, "field 'waitReceiveNum'");
    view = finder.findRequiredView(source, R.id.wait_evaluate_num, "field 'waitEvaluateNum'");
    target.waitEvaluateNum = finder.castView(view, R.id.wait_evaluate_num, "field 'waitEvaluateNum'");
    view = finder.findRequiredView(source, R.id.refund_num, "field 'refundNum'");
    target.refundNum = finder.castView(view, R.id.refund_num, "field 'refundNum'");
    view = finder.findRequiredView(source, R.id.collection_num, "field 'collectionNum'");
    target.collectionNum = finder.castView(view, R.id.collection_num, "field 'collectionNum'");
    view = finder.findRequiredView(source, R.id.follow_num, "field 'followNum'");
    target.followNum = finder.castView(view, R.id.follow_num, "field 'followNum'");
    view = finder.findRequiredView(source, R.id.cart_num, "field 'cartNum'");
    target.cartNum = finder.castView(view, R.id.cart_num, "field 'cartNum'");
    // From tag_1 onward, the description names both the field and onClick, because the view is
    // stored and also wired for clicks.
    view = finder.findRequiredView(source, R.id.tag_1, "field 'tag1' and method 'onClick'");
    target.tag1 = finder.castView(view, R.id.tag_1, "field 'tag1'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // post has run, and this applies across all its instances, so a quick double tap reaches
    // onClick only once. doClick passes the clicked view as p0, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_2, "field 'tag2' and method 'onClick'");
    target.tag2 = finder.castView(view, R.id.tag_2, "field 'tag2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_3, "field 'tag3' and method 'onClick'");
    target.tag3 = finder.castView(view, R.id.tag_3, "field 'tag3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_4, "field 'tag4' and method 'onClick'");
    target.tag4 = finder.castView(view, R.id.tag_4, "field 'tag4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // authStatus is the last view that is both a field and a click target, and it is also the last
    // field that bind sets.
    view = finder.findRequiredView(source, R.id.auth_status, "field 'authStatus' and method 'onClick'");
    target.authStatus = finder.castView(view, R.id.auth_status, "field 'authStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining 21 ids have no field; each view is looked up only to attach the click
    // listener. The lookup is still required, so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.my_bill, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_bank, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_pay_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_guide, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_notice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_paying, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_producing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_reciving, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_evaluating, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_action, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_avator receives the click, while userAvator, looked up at the top, is stored as a field
    // without a listener.
    view = finder.findRequiredView(source, R.id.fl_avator, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_trade_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_collection_goods, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_attention_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_shop_cart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_footprint, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_evaluate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the 17 fields set in bind so the fragment drops its references to the views. The click
   * listeners stay on the views, and because they hold target, the views keep a reference to the
   * fragment for as long as they are alive.
   */
  @Override public void unbind(T target) {
    target.userAvator = null;
    target.userName = null;
    target.cashNum = null;
    target.redNum = null;
    target.waitPayNum = null;
    target.waitProduceNum = null;
    target.waitReceiveNum = null;
    target.waitEvaluateNum = null;
    target.refundNum = null;
    target.collectionNum = null;
    target.followNum = null;
    target.cartNum = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.authStatus = null;
  }
}
