/*
 * Binds the detail screen's views to fields of the target and routes taps to its single onClick
 * method, through the ButterKnife Finder passed in. bind looks up each id in source and casts it
 * into the matching field. For clickable views it also attaches a DebouncingOnClickListener that
 * hands the tapped View to target.onClick, which must tell the views apart by id. unbind later
 * clears the same fields; views wired only for clicks have no field, so unbind leaves them out,
 * and listeners stay set on the views. bind must run after the layout holding these ids exists in
 * source, or the first lookup fails.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

/**
 * T is bounded to the activity so the field writes and onClick calls compile against its members;
 * one binder serves that activity or any subclass of it.
 */
public class DiamondDetailsActivity$$ViewBinder<T extends com.valmevex.diamond.activity.DiamondDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the single local view. findRequiredView fails with an error naming the quoted
   * field or method when the id is absent from source, and castView fails if the found view is not
   * of the field's declared type. A layout change that drops or retypes any of these ids therefore
   * stops bind at that point, leaving every later field unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Cast and store happen before the listener is set, so the field is filled whether or not a
    // tap ever comes; the field and the listener end up on the same view object.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable runs on
    // the next main-thread pass, and that flag is shared by all such listeners, so a quick double
    // tap reaches onClick once. target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with only a field in its description string gets no listener; taps on it are not
    // routed by this binder.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_evaluate, "field 'shopEvaluate'");
    target.shopEvaluate = finder.castView(view, R.id.shop_evaluate, "field 'shopEvaluate'");
    // right_button_1 is a distinct id from right_button; both forward to the same onClick, which
    // sees them only through View.getId.
    view = finder.findRequiredView(source, R.id.right_button_1, "field 'rightButton1' and method 'onClick'");
    target.rightButton1 = finder.castView(view, R.id.right_button_1, "field 'rightButton1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From goodsSn through evaluateContent the steps are field-only and independent of one
    // another; their order matters only in that the first missing id stops bind with the rest
    // unassigned.
    view = finder.findRequiredView(source, R.id.goods_sn, "field 'goodsSn'");
    target.goodsSn = finder.castView(view, R.id.goods_sn, "field 'goodsSn'");
    view = finder.findRequiredView(source, R.id.goods_carat, "field 'goodsCarat'");
    target.goodsCarat = finder.castView(view, R.id.goods_carat, "field 'goodsCarat'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_sales, "field 'goodsSales'");
    target.goodsSales = finder.castView(view, R.id.goods_sales, "field 'goodsSales'");
    view = finder.findRequiredView(source, R.id.goods_city, "field 'goodsCity'");
    target.goodsCity = finder.castView(view, R.id.goods_city, "field 'goodsCity'");
    view = finder.findRequiredView(source, R.id.goods_color, "field 'goodsColor'");
    target.goodsColor = finder.castView(view, R.id.goods_color, "field 'goodsColor'");
    view = finder.findRequiredView(source, R.id.goods_fluorescence, "field 'goodsFluorescence'");
    target.goodsFluorescence = finder.castView(view, R.id.goods_fluorescence, "field 'goodsFluorescence'");
    view = finder.findRequiredView(source, R.id.goods_cleanliness, "field 'goodsCleanliness'");
    target.goodsCleanliness = finder.castView(view, R.id.goods_cleanliness, "field 'goodsCleanliness'");
    view = finder.findRequiredView(source, R.id.goods_cut, "field 'goodsCut'");
    target.goodsCut = finder.castView(view, R.id.goods_cut, "field 'goodsCut'");
    view = finder.findRequiredView(source, R.id.goods_polishing, "field 'goodsPolishing'");
    target.goodsPolishing = finder.castView(view, R.id.goods_polishing, "field 'goodsPolishing'");
    view = finder.findRequiredView(source, R.id.goods_symmetric, "field 'goodsSymmetric'");
    target.goodsSymmetric = finder.castView(view, R.id.goods_symmetric, "field 'goodsSymmetric'");
    view = finder.findRequiredView(source, R.id.certificate_name, "field 'certificateName'");
    target.certificateName = finder.castView(view, R.id.certificate_name, "field 'certificateName'");
    view = finder.findRequiredView(source, R.id.certificate_no, "field 'certificateNo'");
    target.certificateNo = finder.castView(view, R.id.certificate_no, "field 'certificateNo'");
    // certificateView is the last view that gets both a field and a click listener, four in all
    // with the two buttons above it and rightButton1.
    view = finder.findRequiredView(source, R.id.certificate_view, "field 'certificateView' and method 'onClick'");
    target.certificateView = finder.castView(view, R.id.certificate_view, "field 'certificateView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'shopIcon'");
    target.shopIcon = finder.castView(view, R.id.shop_icon, "field 'shopIcon'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.goods_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_count, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.goods_follow, "field 'goodsFollow'");
    target.goodsFollow = finder.castView(view, R.id.goods_follow, "field 'goodsFollow'");
    view = finder.findRequiredView(source, R.id.process_score, "field 'processScore'");
    target.processScore = finder.castView(view, R.id.process_score, "field 'processScore'");
    view = finder.findRequiredView(source, R.id.process_pic, "field 'processPic'");
    target.processPic = finder.castView(view, R.id.process_pic, "field 'processPic'");
    view = finder.findRequiredView(source, R.id.service_score, "field 'serviceScore'");
    target.serviceScore = finder.castView(view, R.id.service_score, "field 'serviceScore'");
    view = finder.findRequiredView(source, R.id.service_pic, "field 'servicePic'");
    target.servicePic = finder.castView(view, R.id.service_pic, "field 'servicePic'");
    view = finder.findRequiredView(source, R.id.speed_score, "field 'speedScore'");
    target.speedScore = finder.castView(view, R.id.speed_score, "field 'speedScore'");
    view = finder.findRequiredView(source, R.id.speed_pic, "field 'speedPic'");
    target.speedPic = finder.castView(view, R.id.speed_pic, "field 'speedPic'");
    view = finder.findRequiredView(source, R.id.praise_sum, "field 'praiseSum'");
    target.praiseSum = finder.castView(view, R.id.praise_sum, "field 'praiseSum'");
    view = finder.findRequiredView(source, R.id.centre_sum, "field 'centreSum'");
    target.centreSum = finder.castView(view, R.id.centre_sum, "field 'centreSum'");
    view = finder.findRequiredView(source, R.id.lousy_sum, "field 'lousySum'");
    target.lousySum = finder.castView(view, R.id.lousy_sum, "field 'lousySum'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.evaluate_time, "field 'evaluateTime'");
    target.evaluateTime = finder.castView(view, R.id.evaluate_time, "field 'evaluateTime'");
    view = finder.findRequiredView(source, R.id.evaluate_content, "field 'evaluateContent'");
    target.evaluateContent = finder.castView(view, R.id.evaluate_content, "field 'evaluateContent'");
    view = finder.findRequiredView(source, R.id.collection_view, "field 'collectionView'");
    target.collectionView = finder.castView(view, R.id.collection_view, "field 'collectionView'");
    view = finder.findRequiredView(source, R.id.goods_coffee, "field 'goodsCoffee'");
    target.goodsCoffee = finder.castView(view, R.id.goods_coffee, "field 'goodsCoffee'");
    // This list is looked up by recycler_view, a different id from the recyclerview id the shop
    // screen's binder uses.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.goods_cream, "field 'goodsCream'");
    target.goodsCream = finder.castView(view, R.id.goods_cream, "field 'goodsCream'");
    view = finder.findRequiredView(source, R.id.shop_like, "field 'shopLike'");
    target.shopLike = finder.castView(view, R.id.shop_like, "field 'shopLike'");
    view = finder.findRequiredView(source, R.id.evaluate_view, "field 'evaluateView'");
    target.evaluateView = finder.castView(view, R.id.evaluate_view, "field 'evaluateView'");
    // cartNum is the 43rd and last field written, matching the count unbind clears.
    view = finder.findRequiredView(source, R.id.cart_num, "field 'cartNum'");
    target.cartNum = finder.castView(view, R.id.cart_num, "field 'cartNum'");
    // From here on the seven ids are bound for clicks only: no target field is written, so the
    // activity cannot reach these views through fields and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.chat_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_cart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_evaluate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_follow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shop_home is the last of the eleven views whose taps are forwarded to target.onClick.
    view = finder.findRequiredView(source, R.id.shop_home, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the 43 fields bind wrote, in the same order, so the activity no longer holds those
   * views. It does not remove the click listeners, so a view that is still attached keeps calling
   * onClick on the target. A second call only writes nulls again.
   */
  @Override public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.shopEvaluate = null;
    target.rightButton1 = null;
    target.goodsSn = null;
    target.goodsCarat = null;
    target.goodsPrice = null;
    target.goodsSales = null;
    target.goodsCity = null;
    target.goodsColor = null;
    target.goodsFluorescence = null;
    target.goodsCleanliness = null;
    target.goodsCut = null;
    target.goodsPolishing = null;
    target.goodsSymmetric = null;
    target.certificateName = null;
    target.certificateNo = null;
    target.certificateView = null;
    target.shopIcon = null;
    target.shopName = null;
    target.goodsCount = null;
    target.goodsFollow = null;
    target.processScore = null;
    target.processPic = null;
    target.serviceScore = null;
    target.servicePic = null;
    target.speedScore = null;
    target.speedPic = null;
    target.praiseSum = null;
    target.centreSum = null;
    target.lousySum = null;
    target.userIcon = null;
    target.userName = null;
    target.evaluateTime = null;
    target.evaluateContent = null;
    target.collectionView = null;
    target.goodsCoffee = null;
    target.recyclerView = null;
    target.goodsCream = null;
    target.shopLike = null;
    target.evaluateView = null;
    target.cartNum = null;
  }
}
