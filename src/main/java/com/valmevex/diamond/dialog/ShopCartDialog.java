/*
 * Shows a bottom sheet where the user picks one value for each goods attribute and a quantity
 * before adding the goods to the cart. Each attribute row is a single-choice tag layout whose tag
 * ID is the attribute's index in list. Selecting a tag stores its text in key and a true flag in
 * value, both under that index, then rewrites the description line. isSelectAll reads the two maps
 * to decide completeness and, as a side effect, fills fineness and spec. The add button reruns
 * that check; when every attribute is chosen, it closes the dialog and posts a ShopCartEvent on
 * the default EventBus.
 */
package com.valmevex.diamond.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.valmevex.diamond.R;
import com.valmevex.diamond.eventbus.ShopCartEvent;
import com.valmevex.diamond.model.FinenessBean;
import com.valmevex.diamond.model.GoodsAttrBean;
import com.valmevex.diamond.model.GoodsDetailsBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.widget.tagview.FlowTagLayout;
import com.valmevex.diamond.widget.tagview.OnTagSelectListener;
import com.valmevex.diamond.widget.tagview.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopCartDialog extends BottomBaseDialog<ShopCartDialog> implements View.OnClickListener {
    @Bind(R.id.goods_icon)
    ImageView goodsIcon;
    @Bind(R.id.action_close)
    ImageView actionClose;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.goods_sn)
    TextView goodsSn;
    @Bind(R.id.goods_desc)
    TextView goodsDesc;
    @Bind(R.id.cart_del)
    ImageView cartDel;
    @Bind(R.id.cart_num)
    TextView cartNum;
    @Bind(R.id.cart_add)
    ImageView cartAdd;
    @Bind(R.id.add_shop_cart)
    TextView addShopCart;
    @Bind(R.id.parent_view)
    LinearLayout parentView;

    /**
     * Quantity shown in cartNum. The minus button never takes it below 1, while the plus button
     * has no upper limit.
     */
    private int goodsNum = 1;
    List<GoodsAttrBean> list = new ArrayList<>();
    /**
     * Maps each attribute index to its chosen tag text, or "" while nothing is chosen.
     * initSelectInfo seeds it for every index.
     */
    private HashMap<Integer, String> key = new HashMap<>();
    /**
     * Maps each attribute index to whether a tag is chosen. isSelectAll walks its entries, so
     * every index must be present before the first check.
     */
    private HashMap<Integer, Boolean> value = new HashMap<>();
    /**
     * Mapped value of the selected fineness name. Only isSelectAll sets it, and it resets it to ""
     * when the selection is incomplete.
     */
    private String fineness;
    private String desc;
    /**
     * Attribute pairs written as name:value and joined by ';'. The fineness attribute is left out
     * when hasFineness is set.
     */
    private String spec;
    private List<FinenessBean> fineness_list;
    /**
     * True when the goods carry a non-empty fineness list; attribute index 0 is then read as the
     * fineness choice.
     */
    private boolean hasFineness = false;
    GoodsDetailsBean info;

    public ShopCartDialog(Context context, View animateView) {
        super(context, animateView);

    }

    private Context context;

    /**
     * This constructor is the one setUiBeforShow depends on, because that method reads info and
     * builds one row for each element of list.
     */
    public ShopCartDialog(Context context, GoodsDetailsBean info, List<GoodsAttrBean> list) {
        super(context);
        this.context = context;
        this.list = list;
        this.info = info;
    }

    @Override
    public View onCreateView() {
        // The sheet takes 75 percent of the screen height, slides in from the bottom and has no
        // dismiss animation. Binding here fills the view fields that setUiBeforShow reads.
        heightScale(0.75f);
        showAnim(new SlideBottomEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_shop_cart, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        addShopCart.setOnClickListener(this);
        actionClose.setOnClickListener(this);
        cartDel.setOnClickListener(this);
        cartAdd.setOnClickListener(this);

        // Seeds both maps before the tag rows and their listeners exist, so a selection always
        // finds its index already present.
        initSelectInfo();
        fineness_list = info.getGoods().getInfo().getFineness();
        if (fineness_list != null && fineness_list.size() > 0)
            hasFineness = true;

        ImageManager imageManager = new ImageManager(context);
        imageManager.loadRoundImage(info.getGoods().getPic_url(), goodsIcon);
        cartNum.setText(goodsNum + "");
        // Shows the first price entry prefixed with the yuan sign; get(0) throws if the price list
        // is empty.
        goodsPrice.setText("¥" + info.getGoods().getPrice().get(0).getPrice());
        goodsSn.setText(StringUtil.getStr(R.string.product_details_tip1, info.getGoods().getSn()));

        addAttrItem();
    }

    private void initSelectInfo() {
        // For attributes 颜色 and 尺寸, the line reads 请选择 颜色 尺寸.
        StringBuilder sb = new StringBuilder();
        sb.append("请选择");
        for (int i = 0; i < list.size(); i++) {
            value.put(i, false);
            key.put(i, "");
            sb.append(" ").append(list.get(i).getCustom_name());
        }
        goodsDesc.setText(sb.toString());
    }

    /**
     * 添加商品属性
     */
    private void addAttrItem() {
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(context, R.layout.item_goods_attr, null);
            TextView attr_name = (TextView) view.findViewById(R.id.attr_name);
            FlowTagLayout attr_values = (FlowTagLayout) view.findViewById(R.id.attr_values);
            attr_name.setText(list.get(i).getCustom_name());

            final TagAdapter<String> tagsAdapter = new TagAdapter<>(context);
            //添加属性的选项（单选）
            attr_values.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            // Stores the row's index as the tag ID so the listener knows which entry in key and
            // value to update.
            attr_values.setTagID(i);
            attr_values.setAdapter(tagsAdapter);
            attr_values.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                    // A null or empty selection means the tag was cleared, so the index goes back
                    // to unselected with empty text.
                    if (selectedList != null && selectedList.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        // Concatenates the text of each selected index; in single mode this is the
                        // one chosen value.
                        for (int index : selectedList) {
                            sb.append(parent.getAdapter().getItem(index));
                        }
                        value.put(parent.getTagID(), true);
                        key.put(parent.getTagID(), sb.toString());
                    } else {
                        value.put(parent.getTagID(), false);
                        key.put(parent.getTagID(), "");
                    }
                    //重新设置描述信息
                    setGoodsDesc();
                }
            });
            // Tags are filled after the listener is attached, and rows are appended to parentView
            // in list order.
            tagsAdapter.onlyAddAll(list.get(i).getCustom_val());

            parentView.addView(view);
        }
    }

    /**
     * Returns false at the first unselected attribute after clearing fineness and spec, and leaves
     * the description to the caller. Otherwise it writes a 已选 line quoting each choice and builds
     * spec. Example with hasFineness, where attributes 成色 and 尺寸 are chosen as A and 12: fineness
     * becomes the value of the entry named A, spec becomes 尺寸:12, and the line reads 已选: "A" "12".
     * Without fineness, spec is 成色:A;尺寸:12. With no attributes, it returns true with spec empty.
     */
    private boolean isSelectAll() {
        Iterator<Map.Entry<Integer, Boolean>> entries = value.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        sb.append("已选:");
        StringBuilder builder = new StringBuilder();
        while (entries.hasNext()) {
            Map.Entry<Integer, Boolean> entry = entries.next();
            if (!entry.getValue()) {
                fineness = "";
                spec = "";
                return false;
            } else {
                sb.append(" \"" + key.get(entry.getKey()) + "\"");
                if (entry.getKey() == 0 && hasFineness) {
                    fineness = getFinenessValue(key.get(entry.getKey()));
                } else {
                    builder.append(list.get(entry.getKey()).getCustom_name()).append(":").append(key.get(entry.getKey())).append(";");
                }
            }
        }
        spec = builder.toString();
        // Drops the trailing ';' left by the last pair.
        if (!StringUtil.isEmpty(spec) && spec.length() > 0)
            spec = spec.substring(0, spec.length() - 1);
        goodsDesc.setText(sb.toString());
        return true;
    }

    /**
     * Searches fineness_list by name and returns "" when no entry matches. It is reached only when
     * hasFineness is true, so the list is non-null.
     */
    private String getFinenessValue(String s) {
        for (FinenessBean bean : fineness_list) {
            if (bean.getName().equals(s)) {
                return bean.getValue();
            }
        }
        return "";
    }

    /**
     * When every attribute is chosen, isSelectAll has already written the 已选 line. Otherwise this
     * lists the names of the unchosen attributes, for example 请选择: 尺寸.
     */
    private void setGoodsDesc() {
        if (isSelectAll())
            return;

        Iterator<Map.Entry<Integer, Boolean>> entries = value.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        sb.append("请选择:");
        while (entries.hasNext()) {
            Map.Entry<Integer, Boolean> entry = entries.next();
            if (!entry.getValue()) {
                sb.append(" ").append(list.get(entry.getKey()).getCustom_name());
            }
        }
        goodsDesc.setText(sb.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_close:
                dismiss();
                break;
            case R.id.cart_del:
                // Re-reads the count from the displayed text, which only this class sets, then
                // lowers it only while it is above 1.
                goodsNum = Integer.parseInt(cartNum.getText().toString());
                if (goodsNum != 1) {
                    cartNum.setText(--goodsNum + "");
                }
                break;
            case R.id.cart_add:
                goodsNum = Integer.parseInt(cartNum.getText().toString());
                cartNum.setText(++goodsNum + "");
                break;
            case R.id.add_shop_cart:
                // isSelectAll recomputes fineness and spec here, so the posted event carries the
                // current selection.
                if (isSelectAll()) {
                    dismiss();
                    EventBus.getDefault().post(new ShopCartEvent(fineness, spec, goodsNum));
                } else {
                    ToastUtils.showShort(context, R.string.common_tip231);
                }
                break;
        }
    }


    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
