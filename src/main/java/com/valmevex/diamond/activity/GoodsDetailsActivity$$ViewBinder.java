/*
 * Connects a goods-details screen to its view hierarchy: bind looks up each view by resource id,
 * stores it in a matching field of the target and attaches click listeners, and unbind clears
 * those fields again. Every click listener created here sends its event to the same target.onClick
 * method, so the target must tell the clicked views apart by the View it receives. bind must run
 * only after the layout holding all of these ids exists under source, and unbind should come after
 * bind for the same target. The only state shared across the calls is the target's own fields.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

/**
 * Bounding T by GoodsDetailsActivity lets this binder serve that activity and any subclass,
 * because it writes the inherited fields directly; those fields therefore cannot be private to the
 * activity.
 */
public class GoodsDetailsActivity$$ViewBinder<T extends GoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs one pass of lookups in fixed order and reuses the local view for each id, so each
     * lookup must be cast or given its listener before view is reassigned. With ButterKnife's
     * Finder, a required lookup that finds nothing throws at once, naming the field or method
     * given in the description string, so a layout missing any one id stops binding partway
     * through.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description mentions both a field and a method because this view serves both roles:
        // it is stored on the target and it gets a click listener.
        view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
        // castView converts the plain View to the declared type of leftButton; if the layout holds
        // a widget of a different type, the library throws with this description rather than
        // failing later at first use.
        target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
        // The listener captures the final target, so the click goes to whichever activity was
        // bound. The library's debouncing drops a second click that arrives before the first has
        // been handled, across all debounced views, so a double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is stored but gets no listener; its description names only the field.
        view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
        target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right_button_1, "field 'rightButton1' and method 'onClick'");
        target.rightButton1 = finder.castView(view, R.id.right_button_1, "field 'rightButton1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The banner is looked up with the same required lookup as the plain text views; its
        // concrete type comes only from the field it is cast into.
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.goods_sn, "field 'goodsSn'");
        target.goodsSn = finder.castView(view, R.id.goods_sn, "field 'goodsSn'");
        view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
        view = finder.findRequiredView(source, R.id.goods_weight, "field 'goodsWeight'");
        target.goodsWeight = finder.castView(view, R.id.goods_weight, "field 'goodsWeight'");
        view = finder.findRequiredView(source, R.id.goods_quality, "field 'goodsQuality'");
        target.goodsQuality = finder.castView(view, R.id.goods_quality, "field 'goodsQuality'");
        view = finder.findRequiredView(source, R.id.product_share, "field 'productShare'");
        target.productShare = finder.castView(view, R.id.product_share, "field 'productShare'");
        // goods_share gets a listener but product_share, bound just above, does not. A tap on
        // R.id.goods_share arrives at target.onClick carrying that view, so onClick can branch on
        // its id.
        view = finder.findRequiredView(source, R.id.goods_share, "field 'goodsShare' and method 'onClick'");
        target.goodsShare = finder.castView(view, R.id.goods_share, "field 'goodsShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.goods_sales, "field 'goodsSales'");
        target.goodsSales = finder.castView(view, R.id.goods_sales, "field 'goodsSales'");
        view = finder.findRequiredView(source, R.id.goods_certificate, "field 'goodsCertificate'");
        target.goodsCertificate = finder.castView(view, R.id.goods_certificate, "field 'goodsCertificate'");
        view = finder.findRequiredView(source, R.id.goods_city, "field 'goodsCity'");
        target.goodsCity = finder.castView(view, R.id.goods_city, "field 'goodsCity'");
        // goodsParameter and the goodsSpecification view below both get click listeners; a tap on
        // either calls the same onClick with a different view.
        view = finder.findRequiredView(source, R.id.goods_parameter, "field 'goodsParameter' and method 'onClick'");
        target.goodsParameter = finder.castView(view, R.id.goods_parameter, "field 'goodsParameter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.goods_specification, "field 'goodsSpecification' and method 'onClick'");
        target.goodsSpecification = finder.castView(view, R.id.goods_specification, "field 'goodsSpecification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The evaluation block that follows (summary counts, reviewer icon, name, time and text)
        // is stored only. Of these views, actionEvaluate is the only one that takes clicks.
        view = finder.findRequiredView(source, R.id.shop_evaluate, "field 'shopEvaluate'");
        target.shopEvaluate = finder.castView(view, R.id.shop_evaluate, "field 'shopEvaluate'");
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
        // This is the seventh click source bound so far, after leftButton, rightButton,
        // rightButton1, goodsShare, goodsParameter and goodsSpecification.
        view = finder.findRequiredView(source, R.id.action_evaluate, "field 'actionEvaluate' and method 'onClick'");
        target.actionEvaluate = finder.castView(view, R.id.action_evaluate, "field 'actionEvaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The shop block (icon, name, counts and three score and picture pairs) is display only,
        // so none of these lookups attaches a listener.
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
        view = finder.findRequiredView(source, R.id.shop_info, "field 'shopInfo'");
        target.shopInfo = finder.castView(view, R.id.shop_info, "field 'shopInfo'");
        // chatView and the shopView below are the eighth and ninth click sources; both are also
        // kept as fields.
        view = finder.findRequiredView(source, R.id.chat_view, "field 'chatView' and method 'onClick'");
        target.chatView = finder.castView(view, R.id.chat_view, "field 'chatView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shop_view, "field 'shopView' and method 'onClick'");
        target.shopView = finder.castView(view, R.id.shop_view, "field 'shopView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // actionLike and actionLikeStatus are stored without listeners, while the collectionView
        // that follows takes the clicks.
        view = finder.findRequiredView(source, R.id.action_like, "field 'actionLike'");
        target.actionLike = finder.castView(view, R.id.action_like, "field 'actionLike'");
        view = finder.findRequiredView(source, R.id.action_like_status, "field 'actionLikeStatus'");
        target.actionLikeStatus = finder.castView(view, R.id.action_like_status, "field 'actionLikeStatus'");
        view = finder.findRequiredView(source, R.id.collection_view, "field 'collectionView' and method 'onClick'");
        target.collectionView = finder.castView(view, R.id.collection_view, "field 'collectionView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // shopCart is the eleventh click source and the last one that is also stored in a field.
        view = finder.findRequiredView(source, R.id.shop_cart, "field 'shopCart' and method 'onClick'");
        target.shopCart = finder.castView(view, R.id.shop_cart, "field 'shopCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field name gongshi is kept exactly as the target declares it; the description string
        // must match it for any error message to point at the right field.
        view = finder.findRequiredView(source, R.id.gongshi, "field 'gongshi'");
        target.gongshi = finder.castView(view, R.id.gongshi, "field 'gongshi'");
        view = finder.findRequiredView(source, R.id.shop_like, "field 'shopLike'");
        target.shopLike = finder.castView(view, R.id.shop_like, "field 'shopLike'");
        view = finder.findRequiredView(source, R.id.specification_desc, "field 'specificationDesc'");
        target.specificationDesc = finder.castView(view, R.id.specification_desc, "field 'specificationDesc'");
        view = finder.findRequiredView(source, R.id.evaluate_view, "field 'evaluateView'");
        target.evaluateView = finder.castView(view, R.id.evaluate_view, "field 'evaluateView'");
        // recyclerView is cast to the declared type of the target's field in the same way as the
        // other views; filling it is left to the target.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.cart_num, "field 'cartNum'");
        target.cartNum = finder.castView(view, R.id.cart_num, "field 'cartNum'");
        // The description names only the method, so shop_follow is looked up just to receive a
        // listener and is never stored; it still must exist in the layout or binding throws here.
        view = finder.findRequiredView(source, R.id.shop_follow, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // shop_home is the last of 13 views routed to target.onClick and, like shop_follow, has no
        // field, which is why unbind has nothing to clear for either of them.
        view = finder.findRequiredView(source, R.id.shop_home, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets to null each of the 48 fields that bind filled, in the same order, so the target stops
     * holding references to the views. Views bound only for clicks (shop_follow and shop_home)
     * have no field and are left untouched. It does not call the Finder or check whether bind ran,
     * so calling it on an unbound target just writes nulls.
     */
    @Override public void unbind(T target) {
        // Code in the target that runs after this point sees null in these fields and must not
        // dereference them.
        target.leftButton = null;
        target.topTitle = null;
        target.rightButton = null;
        target.rightButton1 = null;
        target.convenientBanner = null;
        target.goodsSn = null;
        target.goodsPrice = null;
        target.goodsWeight = null;
        target.goodsQuality = null;
        target.productShare = null;
        target.goodsShare = null;
        target.goodsSales = null;
        target.goodsCertificate = null;
        target.goodsCity = null;
        target.goodsParameter = null;
        target.goodsSpecification = null;
        target.shopEvaluate = null;
        target.praiseSum = null;
        target.centreSum = null;
        target.lousySum = null;
        target.userIcon = null;
        target.userName = null;
        target.evaluateTime = null;
        target.evaluateContent = null;
        target.actionEvaluate = null;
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
        target.shopInfo = null;
        target.chatView = null;
        target.shopView = null;
        target.actionLike = null;
        target.actionLikeStatus = null;
        target.collectionView = null;
        target.shopCart = null;
        target.gongshi = null;
        target.shopLike = null;
        target.specificationDesc = null;
        target.evaluateView = null;
        target.recyclerView = null;
        // cartNum is the last field bind sets, so clearing it completes the mirror of bind; a
        // field added to bind also needs a matching line here, or that view reference will outlive
        // unbind.
        target.cartNum = null;
    }
}
