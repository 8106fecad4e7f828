/*
 * Lets the user pick search filters from a grid of brand logos and from grouped single-choice text
 * options, then hands the chosen values back to the caller as HTTP parameters. onCreate binds the
 * views and calls initView, which builds the brand list. initView then either restores earlier
 * choices from JSON cached in preferences, under keys chosen by the intent's "type" extra, or
 * posts to the server and converts the reply with getDataset and getBrandData. The selection state
 * lives in two places, the dataset list and the brand adapter's list, and the grid adapter and the
 * click handlers read and change both in place. Reset, search, back and the left button all write
 * that state to preferences through saveConifg, so the next visit opens with the same choices.
 */
package com.valmevex.diamond.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.BaseAdapter;
import com.valmevex.diamond.adapter.SuperGroupAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.GoodsFilterBean;
import com.valmevex.diamond.model.GoodsValueBean;
import com.valmevex.diamond.model.SuperGridCategoryBean;
import com.valmevex.diamond.model.SuperGridItemBean;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.view.SuperHeaderGridView;
import com.valmevex.diamond.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SearchGoodsActivity extends BaseActivity {

    @Bind(R.id.category_view)
    LinearLayout categoryView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.category_name)
    TextView categoryName;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.brand_more)
    ImageView brandMore;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.brand_view)
    LinearLayout brandView;

    /**
     * Saved JSON for the category groups, read from preferences in initView and parsed into
     * dataset when it has content.
     */
    String text;
    /**
     * Saved JSON for the brand list, read from preferences in initView and parsed into the brand
     * adapter when it has content.
     */
    String brand;
    /**
     * Width and height in pixels for each brand cell, set in initBrandView and applied to every
     * row as it is bound.
     */
    private int itemImageSize;

    private BrandAdapter brandAdapter;

    /**
     * Category groups shown in the grid and also the category selection state: clicks flip each
     * item's check flag in place, and getSearchCondition and saveConifg read those flags.
     */
    private List<SuperGridCategoryBean> dataset = new ArrayList<>();
    private int ColumnsCount = 4;
    /**
     * Replaced in initView by the intent's "type" extra. Only "1", "2" and "3" have preference
     * keys; any other value, null included, makes initView and saveConifg skip the cache. It is
     * also sent to the server as a parameter.
     */
    String type = "1";
    /**
     * Set to true only by the brand_more button, and never set back within this activity. Once it
     * is true, BrandAdapter stops capping its rows at 10.
     */
    private boolean isShowAll = false;
    /**
     * Position of the brand most recently selected or bound as selected, or -1 before any; the
     * brand click handler uses it to unselect the earlier choice.
     */
    private int currentPosition = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_filter);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip296));
        // With no extra, type is null, no branch below matches, and brand and text stay null.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            brand = sp.getStringValue("gold_brand");
            text = sp.getStringValue("gold_text");
        } else if ("2".equals(type)) {
            brand = sp.getStringValue("inlay_brand");
            text = sp.getStringValue("inlay_text");
        } else if ("3".equals(type)) {
            brand = sp.getStringValue("hard_brand");
            text = sp.getStringValue("hard_text");
        }
        // The brand adapter has to exist before the branches below, because both of them hand it a
        // list.
        initBrandView();
        // The server is asked only when neither cache has content. If just one has content, the
        // other part is simply left empty and is not fetched.
        if (StringUtil.isEmpty(brand) && StringUtil.isEmpty(text)) {
            getGoodsFilter();
        } else {
            if (!StringUtil.isEmpty(brand)) {
                brandView.setVisibility(View.VISIBLE);
                List<GoodsValueBean> values = new Gson().fromJson(brand, new TypeToken<List<GoodsValueBean>>() {
                }.getType());
                // More than 10 brands means the adapter hides some rows, so the expand arrow is
                // shown; for example, 12 brands give 10 visible cells plus the arrow.
                if (values.size() > 10) {
                    brandMore.setVisibility(View.VISIBLE);
                } else {
                    brandMore.setVisibility(View.GONE);
                }
                brandAdapter.setDataList(values, true);
            } else {
                brandView.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(text)) {
                dataset = new Gson().fromJson(text, new TypeToken<List<SuperGridCategoryBean>>() {
                }.getType());
                initCateGory();
            }
        }
    }

    /**
     * Sets up a five-column brand grid. Each cell is a fifth of the screen width after taking off
     * one spacing; a 1080 px screen with 36 px spacing gives (1080 - 36) / 5 = 208.8, cut down to
     * 208 px.
     */
    private void initBrandView() {
        /**
         * 品牌
         */
        categoryName.setText(getResources().getString(R.string.common_tip226));
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_12);
        itemImageSize = (int) ((DensityUtil.getScreenWidth(this) - spacing) / 5f);
        recyclerview.setLayoutManager(new FullyGridLayoutManager(this, 5));
        recyclerview.setHasFixedSize(true);
        brandAdapter = new BrandAdapter(this, new ArrayList<GoodsValueBean>());
        recyclerview.setAdapter(brandAdapter);
    }

    /**
     * Sends type to the server and builds both filter parts from the reply. A null or empty reply
     * changes nothing on screen.
     */
    private void getGoodsFilter() {
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoSearch")
                .tag(this)
                .params("type", type)
                .execute(new CustomCallback<List<GoodsFilterBean>>(new TypeToken<List<GoodsFilterBean>>() {
                }.getType()) {
                    @Override
                    public void onResponse(boolean isFromCache, List<GoodsFilterBean> list, Request request, @Nullable Response response) {
                        if (list != null && list.size() > 0) {
                            dataset = getDataset(list);
                            // The grid is added only if at least one entry is left after the brand
                            // and cat_id entries are taken out.
                            if (dataset.size() > 0) {
                                initCateGory();
                            }
                            List<GoodsValueBean> brandList = getBrandData(list);
                            if (brandList.size() > 0) {
                                brandView.setVisibility(View.VISIBLE);
                                if (brandList.size() > 10) {
                                    brandMore.setVisibility(View.VISIBLE);
                                } else {
                                    brandMore.setVisibility(View.GONE);
                                }
                                brandAdapter.setDataList(brandList, true);
                            } else {
                                brandView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Returns the value list of the entry keyed shop_brand_list. If several entries match, the
     * last one wins; if none match, the result is a new empty list.
     */
    private List<GoodsValueBean> getBrandData(List<GoodsFilterBean> mList) {
        List<GoodsValueBean> brandList = new ArrayList<>();
        for (GoodsFilterBean bean : mList) {
            String key = bean.getKey();
            if ("shop_brand_list".equals(key)) {
                brandList = bean.getValue();
            }
        }
        return brandList;
    }

    /**
     * Feeds the grouped grid directly from dataset, so after dataset or its flags change, a call
     * to notifyDataSetChanged is all the grid needs.
     */
    private SuperGroupAdapter adapter = new SuperGroupAdapter() {

        @Override
        public Object getItem(int i) {
            return null;
        }

        // A collapsed group shows getMaxVisibleNums items, and an expanded one shows all of them.
        @Override
        public int getChildCount(int groupPosition) {
            SuperGridCategoryBean category = dataset.get(groupPosition);
            return category.isShowAll() ? category.getItems().size() : category.getMaxVisibleNums();
        }

        @Override
        public int getGroupCount() {
            return dataset.size();
        }

        // A new header view is inflated on every call; none is reused.
        @Override
        public View getGroupHeaderView(int groupPosition, LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.super_grid_item_header, null);
            ((TextView) view.findViewById(R.id.category)).setText(dataset.get(groupPosition).getText());
            return view;
        }

        @Override
        public View getGroupFooterView(int groupPosition, LayoutInflater layoutInflater) {
            return null;
        }

        @Override
        public View getGroupChildView(int groupPosition, int childPosition, LayoutInflater layoutInflater) {
            // The checkbox shows the item's stored flag, so a redraw after a click reflects the
            // change made to dataset.
            View view = layoutInflater.inflate(R.layout.super_grid_goods_item, null);
            SuperGridItemBean item = dataset.get(groupPosition).getItems().get(childPosition);
            CheckBox checkBox = ((CheckBox) view.findViewById(R.id.single_checkbox));
            checkBox.setText(item.getText());
            checkBox.setChecked(item.isCheck());
            return view;
        }
    };

    /**
     * Builds a new grid and appends it to categoryView. Each call adds one more grid, and in the
     * paths shown it runs at most once per screen.
     */
    private void initCateGory() {
        SuperHeaderGridView gridView = new SuperHeaderGridView(this);
        gridView.setNumColumns(ColumnsCount);
        gridView.setOnItemClickListener(new SuperHeaderGridView.OnItemClickListener() {

            @Override
            public void onGroupHeaderItemClick(int groupPosition) {
                // Tapping a group header flips that group between collapsed and fully shown.
                SuperGridCategoryBean category = dataset.get(groupPosition);
                category.setIsShowAll(!category.isShowAll());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onGroupFooterItemClick(int groupPosition) {
            }

            @Override
            public void onGroupChildItemClick(int groupPosition, int childPosition) {
                SuperGridItemBean item = dataset.get(groupPosition).getItems().get(childPosition);
                // The flag is read before clearCheck, which makes each group single-choice but
                // still allows no choice at all. Tapping a checked item clears the group and then
                // sets the item to !true = false. Tapping an unchecked item clears the others and
                // checks it.
                boolean childIsCheck = item.isCheck();
                dataset.get(groupPosition).clearCheck(dataset.get(groupPosition).getItems());
                item.setCheck(!childIsCheck);
                adapter.notifyDataSetChanged();
            }
        });
        gridView.setAdapter(adapter);
        categoryView.addView(gridView);
    }

    /**
     * Turns every server entry except the brand list and cat_id into a category group, with all of
     * its items unchecked. The id and label of an item come from different fields depending on the
     * key: keys and name for fineness, id and area_name for shop_city_id, and id and title for any
     * other key.
     */
    private List<SuperGridCategoryBean> getDataset(List<GoodsFilterBean> mList) {
        List<SuperGridCategoryBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            String key = mList.get(i).getKey();
            String title = mList.get(i).getTitle();
            if ("shop_brand_list".equals(key) || "cat_id".equals(key)) {
                continue;
            }
            int itemNum = mList.get(i).getValue().size();
            SuperGridCategoryBean category = new SuperGridCategoryBean(itemNum, title, key, 0, false);
            List<SuperGridItemBean> items = new ArrayList<>();
            for (int j = 0; j < itemNum; j++) {
                SuperGridItemBean item;
                GoodsValueBean bean = mList.get(i).getValue().get(j);
                if ("fineness".equals(key)) {
                    item = new SuperGridItemBean(bean.getKeys(), bean.getName(), false);
                } else if ("shop_city_id".equals(key)) {
                    item = new SuperGridItemBean(bean.getId(), bean.getArea_name(), false);
                } else {
                    item = new SuperGridItemBean(bean.getId(), bean.getTitle(), false);
                }
                items.add(item);
            }
            category.setItems(items);
            list.add(category);
        }
        return list;
    }

    /**
     * Adds at most one value per group, the id of the first checked item under that group's key,
     * plus the first selected brand under shop_brand_list. It always asks for page 1 with 20 rows.
     * A group with nothing checked adds no parameter.
     */
    private HttpParams getSearchCondition() {
        HttpParams params = new HttpParams();
        if (dataset != null && dataset.size() > 0) {
            for (int i = 0; i < dataset.size(); i++) {
                List<SuperGridItemBean> items = dataset.get(i).getItems();
                String key = dataset.get(i).getKey();
                for (SuperGridItemBean item : items) {
                    if (item.isCheck()) {
                        params.put(key, item.getId());
                        break;
                    }
                }
            }
        }
        List<GoodsValueBean> values = brandAdapter.getDataList();
        if (values.size() > 0) {
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).isSelect()) {
                    params.put("shop_brand_list", values.get(i).getId());
                    break;
                }
            }
        }
        params.put("page_index", "1");
        params.put("page_show", "20");
        return params;
    }

    /**
     * Unchecks every category item and unselects every brand, then redraws both views.
     */
    private void reSetSelected() {
        if (dataset != null && dataset.size() > 0) {
            for (int i = 0; i < dataset.size(); i++) {
                dataset.get(i).clearCheck(dataset.get(i).getItems());
            }
            adapter.notifyDataSetChanged();
        }
        if (brandAdapter.getDataList().size() > 0) {
            brandAdapter.resetStatus();
        }
    }

    @OnClick({R.id.action_reset, R.id.left_button, R.id.right_button, R.id.brand_more, R.id.action_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_reset:
                reSetSelected();
                // Saving after the reset makes the cleared state replace the old choices in
                // preferences.
                saveConifg();
                break;
            case R.id.action_search:
                saveConifg();
                HttpParams params = getSearchCondition();
                Intent intent = new Intent(SearchGoodsActivity.this, GoodsListActivity.class);
                // The parameters go back to the caller through setResult, so the caller only
                // receives them if it started this activity for a result.
                intent.putExtra("params", params);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.left_button:
                saveConifg();
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.brand_more:
                // Hiding the arrow and setting isShowAll lets getItemCount return the full list
                // size. The arrow does not come back while this activity is open.
                brandMore.setVisibility(View.GONE);
                isShowAll = true;
                brandAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Writes dataset and the brand list as JSON under the keys for the current type. An empty list
     * is not written, so whatever was saved under that key before stays as it is.
     */
    private void saveConifg() {
        // 保存
        if ("1".equals(type)) {
            if (dataset.size() > 0) {
                String gold_text = new Gson().toJson(dataset);
                sp.putStringValue("gold_text", gold_text);
            }
            if (brandAdapter.getDataList().size() > 0) {
                String gold_brand = new Gson().toJson(brandAdapter.getDataList());
                sp.putStringValue("gold_brand", gold_brand);
            }
        } else if ("2".equals(type)) {
            if (dataset.size() > 0) {
                String inlay_text = new Gson().toJson(dataset);
                sp.putStringValue("inlay_text", inlay_text);
            }
            if (brandAdapter.getDataList().size() > 0) {
                String inlay_brand = new Gson().toJson(brandAdapter.getDataList());
                sp.putStringValue("inlay_brand", inlay_brand);
            }
        } else if ("3".equals(type)) {
            if (dataset.size() > 0) {
                String hard_text = new Gson().toJson(dataset);
                sp.putStringValue("hard_text", hard_text);
            }
            if (brandAdapter.getDataList().size() > 0) {
                String hard_brand = new Gson().toJson(brandAdapter.getDataList());
                sp.putStringValue("hard_brand", hard_brand);
            }
        }
    }

    /**
     * Saves the choices before closing, so the back key behaves the same as the left button.
     */
    @Override
    public void onBackPressed() {
        saveConifg();
        finish();
    }

    /**
     * Shows brand logos as round cells, at most 10 of them until isShowAll is set. Tapping another
     * brand unselects the one recorded in currentPosition.
     */
    class BrandAdapter extends BaseAdapter<GoodsValueBean> {
        private ImageManager imageManager;
        public BrandAdapter(Context context, List<GoodsValueBean> mList) {
            super(mList);
            imageManager = new ImageManager(context);
        }

        /**
         * Clears every brand's selected flag, including those in rows hidden by the 10-row cap,
         * and then redraws the list.
         */
        public void resetStatus() {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // For example, 15 brands give 10 rows until isShowAll is set and 15 after it; 7 brands
            // always give 7.
            return mList.size() <= 10 || isShowAll ? mList.size() : 10;
        }

        @Override
        protected int getContentViewLayoutID() {
            return R.layout.item_brand_image;
        }

        @Override
        protected RecyclerView.ViewHolder getViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final GoodsValueBean bean = mList.get(position);
            if (bean != null) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                ViewGroup.LayoutParams params = viewHolder.rootView.getLayoutParams();
                params.width = itemImageSize;
                params.height = itemImageSize;
                viewHolder.rootView.setLayoutParams(params);
                // When a selected row is bound, its position is recorded, so a brand restored as
                // selected from preferences is still unselected when another brand is tapped.
                if (bean.isSelect()) {
                    currentPosition = position;
                    viewHolder.backgroundView.setBackgroundResource(R.drawable.circle_red_border_bg);
                } else {
                    viewHolder.backgroundView.setBackgroundResource(R.drawable.circle_gray_border_bg);
                }
                imageManager.loadCircleImage(bean.getLogo_url(), viewHolder.image);
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips this brand, and then unselects the recorded brand if it is in a
                        // different row. Tapping the selected brand a second time just unselects
                        // it, and currentPosition keeps pointing at it.
                        bean.setSelect(!bean.isSelect());
                        if (currentPosition != position && currentPosition != -1) {
                            mList.get(currentPosition).setSelect(false);
                            notifyItemChanged(currentPosition);
                        }
                        notifyItemChanged(position);
                        currentPosition = position;
                    }
                });
            }
        }

        /**
         * Holds the cell views for one brand, which are looked up once when the holder is created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.image)
            ImageView image;
            @Bind(R.id.root_view)
            RelativeLayout rootView;
            @Bind(R.id.background_view)
            ImageView backgroundView;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
