/*
 * Shows a diamond search form with three parts: a horizontal row of shapes, a grid of selectable
 * options grouped by category, and begin and end weight fields. On the first visit,
 * getGlobalDiamond fetches the option set, uses its first entry for the shapes and turns the rest
 * into categories. On later visits, initView restores both from the preferences written by
 * saveConifg. The shared dataset list feeds the grid adapter, the item clicks and
 * getSearchCondition, so it must be assigned before initCateGory attaches the grid. Search saves
 * the selection, packs the checked ids and weights into HttpParams, and opens DiamondSpotActivity
 * with them.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.DiamondShapeAdapter;
import com.valmevex.diamond.adapter.SuperGroupAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.GlobalDiamondBean;
import com.valmevex.diamond.model.SuperGridCategoryBean;
import com.valmevex.diamond.model.SuperGridItemBean;
import com.valmevex.diamond.model.ValueBean;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.view.SuperHeaderGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Desc 全局钻石搜索界面
 */
public class GlobalDiamondActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.category_view)
    LinearLayout categoryView;
    @Bind(R.id.begin_heft)
    EditText beginHeft;
    @Bind(R.id.end_heft)
    EditText endHeft;

    /**
     * Categories shown in the grid, each holding its items and their check state. It stays null
     * until restored or fetched, which is why getSearchCondition, reSetSelected and saveConifg
     * test it first.
     */
    private List<SuperGridCategoryBean> dataset;
    /**
     * Columns per grid row. It is also the item count a category must exceed before its header
     * shows an expand arrow.
     */
    private int ColumnsCount = 5;
    private DiamondShapeAdapter diamondShapeAdapter;
    /**
     * Trimmed weight inputs, refreshed each time getSearchCondition runs.
     */
    private String begin_heft, end_heft;
    /**
     * Shop id from the launching intent. When it is present it selects the title and is passed on
     * to the results screen.
     */
    private String shop_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_diamond);
        ButterKnife.bind(this);

        // initView reads the bound views, so it must come after ButterKnife.bind.
        initView();
    }

    public void initView() {
        shop_id = getIntent().getStringExtra("shop_id");
        if (!StringUtil.isEmpty(shop_id)) {
            topTitle.setText(getResources().getString(R.string.spot_tip11));
        } else {
            topTitle.setText(getResources().getString(R.string.global_search_tip));
        }

        // Shapes scroll in one horizontal row. The adapter starts empty and is filled by
        // setDataList once restored or fetched data is available.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setHasFixedSize(true);
        diamondShapeAdapter = new DiamondShapeAdapter(this, new ArrayList<ValueBean>());
        recyclerview.setAdapter(diamondShapeAdapter);

        //从sp中获取上次保存的配置
        String diamond_text = sp.getStringValue("diamond_text");
        String diamond_shape = sp.getStringValue("diamond_shape");
        // Saved state is restored only when both keys are non-empty; otherwise the options are
        // fetched from the server.
        if (!StringUtil.isEmpty(diamond_text) && !StringUtil.isEmpty(diamond_shape)) {
            List<ValueBean> values = new Gson().fromJson(diamond_shape, new TypeToken<List<ValueBean>>() {
            }.getType());
            diamondShapeAdapter.setDataList(values,true);
            dataset = new Gson().fromJson(diamond_text,new TypeToken<List<SuperGridCategoryBean>>(){}.getType());
            initCateGory();
        } else {
            getGlobalDiamond();
        }

    }

    /**
     * 获取全局钻石搜索的数据
     */
    private void getGlobalDiamond() {
        // The request is tagged with this activity so that onDestroy can cancel it.
        OkHttpUtils.post("https://www.api-host.example/index.php?m=ApiUser&c=Goods&a=DiamondUnitSearch").tag(this)
                .execute(new CustomCallback<List<GlobalDiamondBean>>(new TypeToken<List<GlobalDiamondBean>>() {
                }.getType()) {
                    @Override
                    public void onResponse(boolean isFromCache, List<GlobalDiamondBean> globalDiamondBeans, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, globalDiamondBeans, request, response);
                        // A null result leaves the form empty, and nothing is stored.
                        if (globalDiamondBeans != null) {
                            String diamond = new Gson().toJson(globalDiamondBeans);
                            sp.putStringValue("diamond", diamond);

                            // Entry 0 holds the shapes, while getDataset builds categories from
                            // entries 1 onward. For example, three entries give the shape row plus
                            // two categories.
                            List<ValueBean> values = globalDiamondBeans.get(0).getValue();
                            diamondShapeAdapter.setDataList(values,true);

                            dataset = getDataset(globalDiamondBeans);
                            initCateGory();
                        }
                    }
                });
    }


    /**
     * 初始化分类列表
     */
    private void initCateGory() {

        // Each call appends a new grid to categoryView; initView reaches this once on either of
        // its paths.
        SuperHeaderGridView gridView = new SuperHeaderGridView(this);
        gridView.setNumColumns(ColumnsCount);
        gridView.setOnItemClickListener(new SuperHeaderGridView.OnItemClickListener() {
            @Override
            public void onGroupHeaderItemClick(int groupPosition) {
                // Tapping a header flips the category between showing all items and its collapsed
                // count. notifyDataSetChanged then redraws the grid using the new getChildCount.
                SuperGridCategoryBean category = dataset.get(groupPosition);
                category.setIsShowAll(!category.isShowAll());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onGroupFooterItemClick(int groupPosition) {

            }

            @Override
            public void onGroupChildItemClick(int groupPosition, int childPosition) {
                // Only the model item is toggled. The checkbox is redrawn from isCheck, and
                // getSearchCondition reads the same flag.
                SuperGridItemBean item = dataset.get(groupPosition).getItems().get(childPosition);
                boolean childIsCheck = item.isCheck();
                item.setCheck(!childIsCheck);
                adapter.notifyDataSetChanged();
            }
        });
        gridView.setAdapter(adapter);
        categoryView.addView(gridView);
    }

    /**
     * This field initializer runs before onCreate, but its methods read dataset only after
     * initCateGory attaches the grid, and by then dataset is set.
     */
    private SuperGroupAdapter adapter = new SuperGroupAdapter() {

        @Override
        public int getGroupCount() {
            return dataset.size() ;
        }

        @Override
        public int getChildCount(int groupPosition) {
            SuperGridCategoryBean category = dataset.get(groupPosition);
            int childCount;
            // Collapsed categories report getMaxVisibleNums instead of the full item count.
            if (category.isShowAll()) {
                childCount = category.getItems().size();
            } else {
                childCount = category.getMaxVisibleNums();
            }
            return childCount;
        }

        @Override
        public View getGroupHeaderView(int groupPosition, LayoutInflater inflater) {
            // A fresh view is inflated on every call; none is reused.
            View convertView = inflater.inflate(R.layout.super_grid_item_header, null);
            TextView textView = (TextView) convertView.findViewById(R.id.category);
            textView.setText(dataset.get(groupPosition).getText());
            ImageView arrow = (ImageView) convertView.findViewById(R.id.arrow);
            int childCount = dataset.get(groupPosition).getItems().size();
            // The arrow appears only when a category holds more items than fit in one row. With 5
            // columns, 7 items show the arrow and 5 do not. Down marks an expanded category, right
            // a collapsed one.
            if (childCount > ColumnsCount) {
                arrow.setVisibility(View.VISIBLE);
                arrow.setImageResource(dataset.get(groupPosition).isShowAll() ? R.mipmap.icon_arrow_down : R.mipmap.icon_arrow_right);
            }
            return convertView;
        }

        @Override
        public View getGroupFooterView(int groupPosition, LayoutInflater inflater) {

            return null;
        }

        @Override
        public View getGroupChildView(int groupPosition, int childPosition, LayoutInflater inflater) {
            View convertView = inflater.inflate(R.layout.super_grid_item, null);
            SuperGridItemBean item = dataset.get(groupPosition).getItems().get(childPosition);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.single_checkbox);
            checkBox.setText(item.getText());
            // Check state is copied from the model item each time the view is built.
            checkBox.setChecked(item.isCheck());
            return convertView;
        }

        @Override
        public Object getItem(int groupPosition) {

            return null;
        }
    };

    //返回数据
    private List<SuperGridCategoryBean> getDataset(List<GlobalDiamondBean> mList) {
        List<SuperGridCategoryBean> list = new ArrayList<>();
        // The loop starts at 1 because entry 0 is the shape list, which goes to
        // diamondShapeAdapter instead.
        for (int i = 1; i < mList.size(); i++) {
            int itemNum = mList.get(i).getValue().size();
            SuperGridCategoryBean category = new SuperGridCategoryBean(itemNum, mList.get(i).getTitle(),
                    mList.get(i).getKey(), ColumnsCount, true);

            List<SuperGridItemBean> items = new ArrayList<>();
            for (int j = 0; j < itemNum; j++) {
                ValueBean bean = mList.get(i).getValue().get(j);
                // Every item starts unchecked.
                SuperGridItemBean item = new SuperGridItemBean(bean.getId(), bean.getTitle(), false);
                items.add(item);
            }
            category.setItems(items);
            list.add(category);
        }
        return list;
    }

    //装载查询条件
    private HttpParams getSearchCondition() {
        HttpParams params = new HttpParams();
        if (dataset != null && dataset.size() > 0) {
            for (int i = 0; i < dataset.size(); i++) {
                List<SuperGridItemBean> items = dataset.get(i).getItems();
                String key = dataset.get(i).getKey();
                // Checked ids are joined with a trailing comma, which is then cut off: ids 3 and 7
                // give "3,7," and then "3,7". A category with nothing checked adds no parameter at
                // all.
                StringBuilder builder = new StringBuilder("");
                for (SuperGridItemBean itemBean : items) {
                    if (itemBean.isCheck()) {
                        builder.append(itemBean.getId()).append(",");
                    }
                }
                String value = builder.toString();
                if (!StringUtil.isEmpty(value)) {
                    value = value.substring(0, value.length() - 1);
                    params.put(key, value);
                }
            }
        }

        // Selected shapes are joined the same way and stored under the fixed key shape.
        List<ValueBean> values = diamondShapeAdapter.getDataList();
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < values.size(); i++) {
            if(values.get(i).isSelect()) {
                builder.append(values.get(i).getId()).append(",");
            }
        }
        String value = builder.toString();
        if (!StringUtil.isEmpty(value)) {
            value = value.substring(0, value.length() - 1);
            params.put("shape", value);
        }

        // Weights are sent as typed after trimming, and blank fields are left out.
        begin_heft = beginHeft.getText().toString().trim();
        if (!StringUtil.isEmpty(begin_heft)) {
            params.put("begin_heft", begin_heft);
        }
        end_heft = endHeft.getText().toString().trim();
        if (!StringUtil.isEmpty(end_heft)) {
            params.put("end_heft", end_heft);
        }

        return params;
    }

    //重置选中状态
    private void reSetSelected() {
        if (dataset != null && dataset.size() > 0) {
            for (int i = 0; i < dataset.size(); i++) {
                // clearCheck is applied to each category's items, and the grid is redrawn once
                // after the loop.
                dataset.get(i).clearCheck(dataset.get(i).getItems());
            }
            adapter.notifyDataSetChanged();
        }
        // The shape selection is reset even when no categories are loaded.
        diamondShapeAdapter.resetStatus();
    }


    @OnClick({R.id.left_button, R.id.right_button, R.id.btn_search, R.id.action_reset})
    public void onClick(View view) {
        // The intent is used only by the search branch.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_button:
                // Back, search and reset all save the selection, so the next visit restores what
                // is on screen now.
                saveConifg();
                finish();
                break;

            case R.id.right_button:
                showWindowTop(this, rightButton, false,"");
                break;
            case R.id.btn_search:
                saveConifg();
                HttpParams params = getSearchCondition();
                intent.setClass(this, DiamondSpotActivity.class);
                intent.putExtra("params", params);
                // The results screen gets the search under the key params, and gets shop_id only
                // when it is non-empty.
                if (!StringUtil.isEmpty(shop_id)) {
                    intent.putExtra("shop_id", shop_id);
                }
                startActivity(intent);
                break;

            case R.id.action_reset:
                // Reset clears first and saves afterwards, so the stored config is the cleared
                // one.
                reSetSelected();
                saveConifg();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged in getGlobalDiamond, so its callback does not update this
        // activity after it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private void saveConifg(){
        // Before any options have loaded there is nothing to save, and any earlier saved values
        // stay as they were.
        if (dataset == null) {
            return;
        }
        // Both lists are stored as JSON under the keys that initView reads back.
        String diamond = new Gson().toJson(dataset);
        sp.putStringValue("diamond_text",diamond);

        String shape = new Gson().toJson(diamondShapeAdapter.getDataList());
        sp.putStringValue("diamond_shape", shape);
    }

    @Override
    public void onBackPressed() {
        // The system back key saves and closes in the same way as the header's left button.
        saveConifg();
        finish();
    }
}
