/*
 * Lets the user build a filter for one shop's goods. It reads the shop id and type from the
 * launching intent and posts them to fetch filter groups. It maps the reply into category beans
 * and shows them in a grouped grid that allows one choice per group. On search, it collects each
 * group's checked item and the trimmed heft bounds into HttpParams and opens ShopGoodsActivity
 * with them.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.SuperGroupAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.GoodsFilterBean;
import com.valmevex.diamond.model.GoodsValueBean;
import com.valmevex.diamond.model.SuperGridCategoryBean;
import com.valmevex.diamond.model.SuperGridItemBean;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.view.SuperHeaderGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SearchShopGoodsActivity extends BaseActivity {

    @Bind(R.id.category_view)
    LinearLayout categoryView;

    /**
     * Number of grid columns, applied in initCateGory.
     */
    private int ColumnsCount = 4;
    /**
     * Stays null until the reply from getGoodsFilter has been mapped. The adapter and the grid
     * click handlers read it directly, so they only run once initCateGory has attached the grid.
     */
    private List<SuperGridCategoryBean> dataset;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.heft_min)
    EditText heftMin;
    @Bind(R.id.heft_max)
    EditText heftMax;

    /**
     * Both come from intent extras and are null if the caller left them out. They are sent with
     * the filter request and passed on to ShopGoodsActivity unchanged.
     */
    private String goods_type, shop_id;
    private String heft_min, heft_max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods_search);
        ButterKnife.bind(this);
        initView();
        // initView must run first, so that shop_id and goods_type are read from the intent before
        // the request sends them.
        getGoodsFilter();
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip317));
        Intent intent = getIntent();
        shop_id = intent.getStringExtra("shop_id");
        goods_type = intent.getStringExtra("type");
    }

    private void getGoodsFilter() {
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Goods&a=ShopZhuBaoSearch")
                .tag(this)
                        .params("type",goods_type)
                        .params("shop_id",shop_id)
                        .execute(new CustomCallback<List<GoodsFilterBean>>(new TypeToken<List<GoodsFilterBean>>(){}.getType()) {
                            @Override
                            public void onResponse(boolean isFromCache, List<GoodsFilterBean> data, Request request, @Nullable Response response) {
                                // A null or empty reply leaves dataset null, and no grid is built.
                                if (data != null && data.size() > 0) {
                                    if(data != null && data.size() > 0) {
                                        dataset = getDataset(data);
                                        initCateGory();
                                    }
                                }
                            }
                        });
    }

    private void initCateGory() {
        SuperHeaderGridView gridView = new SuperHeaderGridView(this);
        gridView.setNumColumns(ColumnsCount);

        gridView.setOnItemClickListener(new SuperHeaderGridView.OnItemClickListener() {
            @Override
            public void onGroupHeaderItemClick(int groupPosition) {
                SuperGridCategoryBean categoryBean = dataset.get(groupPosition);
                // Tapping a header switches the group between showing all items and showing the
                // count from getMaxVisibleNums, since getChildCount reads this flag.
                categoryBean.setIsShowAll(!categoryBean.isShowAll());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onGroupFooterItemClick(int groupPosition) {

            }

            @Override
            public void onGroupChildItemClick(int groupPosition, int childPosition) {
                SuperGridItemBean childBean = dataset.get(groupPosition).getItems().get(childPosition);
                // The old state is read before clearCheck runs, so the toggle depends on it. If
                // clearCheck unchecks the whole group, tapping an unchecked item B leaves only B
                // checked. Tapping B again when it is already checked leaves the group with
                // nothing checked.
                boolean currentChecked = childBean.isCheck();
                dataset.get(groupPosition).clearCheck(dataset.get(groupPosition).getItems());
                childBean.setCheck(!currentChecked);
                adapter.notifyDataSetChanged();
            }
        });
        gridView.setAdapter(adapter);
        categoryView.addView(gridView);
    }

    /**
     * Created along with the activity, before dataset exists. Its methods read dataset only when
     * called, which works because the grid that calls them is attached after dataset is set.
     */
    private SuperGroupAdapter adapter = new SuperGroupAdapter() {

        @Override
        public int getGroupCount() {
            return dataset.size();
        }

        @Override
        public int getChildCount(int groupPosition) {
            SuperGridCategoryBean categoryBean = dataset.get(groupPosition);
            if (categoryBean.isShowAll()) {
                return categoryBean.getItems().size();
            } else {
                // Collapsed groups report getMaxVisibleNums instead of the item count.
                // getGroupChildView indexes the items directly, so this count must not exceed the
                // size of the list.
                return categoryBean.getMaxVisibleNums();
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position; the views below read dataset directly instead.
            return null;
        }

        @Override
        public View getGroupHeaderView(int groupPosition, LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.super_grid_item_header, null);
            TextView category = (TextView) view.findViewById(R.id.category);
            category.setText(dataset.get(groupPosition).getText());
            return view;
        }

        @Override
        public View getGroupFooterView(int groupPosition, LayoutInflater inflater) {
            // No group has a footer view, which fits the empty footer click handler.
            return null;
        }

        @Override
        public View getGroupChildView(int groupPosition, int childPosition, LayoutInflater inflater) {
            // A new view is inflated for every child, and its checkbox takes its text and checked
            // state from the matching bean.
            View view = inflater.inflate(R.layout.super_grid_goods_item, null);

            SuperGridItemBean item = dataset.get(groupPosition).getItems().get(childPosition);

            CheckBox box = (CheckBox) view.findViewById(R.id.single_checkbox);

            box.setText(item.getText());
            box.setChecked(item.isCheck());

            return view;
        }
    };

    /**
     * Maps each filter group to a category bean, skipping the keys shop_brand_list and
     * shop_city_id. Each value becomes an unchecked item. The fineness group takes its id from
     * keys and its text from name, while every other group uses id and title. For example, groups
     * keyed fineness, shop_city_id and color produce two beans.
     */
    private List<SuperGridCategoryBean> getDataset(List<GoodsFilterBean> mList) {
        List<SuperGridCategoryBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            String key = mList.get(i).getKey();
            String title = mList.get(i).getTitle();
            if("shop_brand_list".equals(key) || "shop_city_id".equals(key)) continue;
            // getValue must not be null here; an empty list gives a group with no items.
            int itemNum = mList.get(i).getValue().size();
            SuperGridCategoryBean categoryBean = new SuperGridCategoryBean(itemNum,title,key,0,false);
            List<SuperGridItemBean> items = new ArrayList<>();
            for (int j = 0 ; j<itemNum ; j++) {
                GoodsValueBean bean = mList.get(i).getValue().get(j);
                SuperGridItemBean item;
                if ("fineness".equals(key)) {//成色使用keys和name
                    item = new SuperGridItemBean(bean.getKeys(), bean.getName(), false);
                } else {
                    item = new SuperGridItemBean(bean.getId(),bean.getTitle(),false);
                }
                items.add(item);
            }
            categoryBean.setItems(items);
            list.add(categoryBean);
        }
        return list;
    }

    /**
     * Builds the search parameters. For each group, the id of the first checked item is put under
     * that group's key, and the loop breaks there, so at most one value is sent per key. Groups
     * with nothing checked add no parameter. If no reply has arrived, dataset is null and only the
     * heft values can be added.
     */
    private HttpParams getSearchCondition() {
        HttpParams params = new HttpParams();
        if (dataset != null && dataset.size() > 0) {
            for (int i = 0; i < dataset.size(); i++) {
                List<SuperGridItemBean> items = dataset.get(i).getItems();
                String key = dataset.get(i).getKey();
                //查找选择的值
                for (SuperGridItemBean item : items) {
                    if (item.isCheck()) {
                        //选择的值
                        params.put(key,item.getId());
                        break;
                    }

                }
            }
        }

        //最小
        heft_min = heftMin.getText().toString().trim();
        // The input is trimmed first, so " 2 " is sent as "2". The key is added only when
        // StringUtil.isEmpty returns false, so a bound that is left out is simply not sent.
        if (!StringUtil.isEmpty(heft_min)) {
            params.put("heft_min",heft_min);
        }
        heft_max = heftMax.getText().toString().trim();
        if (!StringUtil.isEmpty(heft_max)) {
            params.put("heft_max",heft_max);
        }
        return params;
    }

    @OnClick({R.id.left_button, R.id.action_search,R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.action_search:
                // The params object, the type and shop_id are passed to ShopGoodsActivity as
                // extras. This screen is not finished, so it stays on the back stack.
                HttpParams params = getSearchCondition();
                Intent intent = new Intent(this,ShopGoodsActivity.class);
                intent.putExtra("params",params);
                intent.putExtra("type",goods_type);
                intent.putExtra("shop_id",shop_id);
                startActivity(intent);
                break;
            case R.id.right_button:
                showWindowTop(this,rightButton,false,"");
                break;
            default:
                break;
        }
    }
}
