/*
 * Shows a shop's detail screen. onCreate reads a user id from the launching intent, sets up a
 * four-column goods grid and a banner sized to the screen, then posts the id to a remote endpoint.
 * When a parsed response arrives, bindViewData fills the name, address and logo, one of three
 * banner forms, the goods grid and the tag list. Tapping a grid item opens one of two detail
 * screens depending on the item's type. Carousel turning follows onResume and onPause, and
 * requests tagged with the activity are cancelled in onDestroy.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.InterstingGoodsBean;
import com.valmevex.diamond.model.UserShopDetailBean;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.widget.FullyGridLayoutManager;
import com.valmevex.diamond.widget.NetworkImageHolderView;
import com.valmevex.diamond.widget.expandablerecyclerview.CustomGridItemDecoration;
import com.valmevex.diamond.widget.tagview.Tag;
import com.valmevex.diamond.widget.tagview.TagListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives page clicks from the carousel, registered in bindViewData.
 */
public class ShopDetailsActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.action_more)
    ImageView actionMore;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.shop_logo)
    ImageView shopLogo;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.shop_address)
    TextView shopAddress;
    @Bind(R.id.shop_banner)
    ImageView shopBanner;
    @Bind(R.id.banner_view)
    LinearLayout bannerView;
    @Bind(R.id.action_back)
    ImageView actionBack;
    @Bind(R.id.tagview)
    TagListView tagview;

    /**
     * Read from the intent extra "user_id" in initView and sent as the request's only parameter.
     */
    private String user_id;

    /**
     * Starts as an empty list that is handed to the adapter in initView. It is replaced by the
     * response's goods list once data arrives.
     */
    private List<InterstingGoodsBean> dataList = new ArrayList<>();
    private List<Tag> mTags = new ArrayList<>();
    private ShopDtAdapter shopDtAdapter;
    /**
     * Stays null until a response is bound. onResume and onPause test both null and size above one
     * so they act only when the carousel was actually set up.
     */
    private List<String> networkImages;

    ImageManager imageManager;
    /**
     * The grid cell height in pixels, computed once in initView and applied to every row in
     * onBindViewHolder.
     */
    private int itemImageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        // Binding must come before initView, which uses recyclerView and bannerView. initView must
        // come before getShopDetails, which needs user_id and whose callback uses shopDtAdapter
        // and imageManager.
        ButterKnife.bind(this);
        initView();
        getShopDetails();

    }

    /**
     * Builds one Tag per vip shop entry, with ids counting from 1; for example, titles [A, B] give
     * Tag(1, A) and Tag(2, B). The local list shadows the field, and the caller assigns the result
     * to it.
     */
    private List<Tag> getTagList(UserShopDetailBean userShopDetailBean) {
        List<Tag> mTags = new ArrayList<>();
        List<UserShopDetailBean.VipShopBean> vipShop = userShopDetailBean.getVip_shop();
        for (int i = 0; i < vipShop.size(); i++) {
            mTags.add(new Tag(i + 1, vipShop.get(i).getTitle()));
        }
        return mTags;
    }

    private void getShopDetails() {
        // Tagging the request with the activity lets onDestroy cancel it. The callback binds views
        // only when the parsed bean is non-null.
        OkHttpUtils.post("https://api.example/index.php?m=ApiUser&c=Index&a=MapUserCompanyInfo")
                .tag(this)
                .params("user_id", user_id)
                .execute(new CustomCallback<UserShopDetailBean>(UserShopDetailBean.class) {
                    @Override
                    public void onResponse(boolean isFromCache, UserShopDetailBean userShopDetailBean, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, userShopDetailBean, request, response);
                        if (userShopDetailBean != null)
                            bindViewData(userShopDetailBean);
                    }
                });
    }

    /**
     * Populates every view from one response. Each section is updated independently, so a missing
     * part leaves that section as it was.
     */
    private void bindViewData(UserShopDetailBean userShopDetailBean) {
        shopName.setText(userShopDetailBean.getIndex_auth().getCompany_name());
        shopAddress.setText(userShopDetailBean.getIndex_auth().getCompany_address());
        imageManager.loadUserAvator(userShopDetailBean.getHead_pic_url(), shopLogo);
        networkImages = userShopDetailBean.getIndex_auth().getCompany_img_url();
        // A list of two or more images gets the auto-turning carousel. Exactly one image is loaded
        // into the static shopBanner. A null or empty list shows the bundled default picture.
        if (networkImages != null && networkImages.size() > 1) {
            convenientBanner.setVisibility(View.VISIBLE);
            shopBanner.setVisibility(View.GONE);
            convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, networkImages).setPageIndicator(new int[]{R.drawable.dot_grey_icon, R.drawable.dot_red_icon})
                    .setOnItemClickListener(this);
            // Pages advance every 3000 ms; onResume restarts turning with the same interval.
            convenientBanner.startTurning(3000);
        } else if (networkImages != null && networkImages.size() == 1) {
            convenientBanner.setVisibility(View.GONE);
            shopBanner.setVisibility(View.VISIBLE);
            imageManager.loadUrlImage(networkImages.get(0), shopBanner);
        } else {
            convenientBanner.setVisibility(View.GONE);
            shopBanner.setVisibility(View.VISIBLE);
            shopBanner.setImageResource(R.mipmap.home_banner_top);
        }
        // A null goods list is not passed on, so the adapter keeps its current list, initially the
        // empty one from initView.
        dataList = userShopDetailBean.getIntersting_goods();
        if (dataList != null)
            shopDtAdapter.setDataList(dataList);
        // Tags are set only when there is at least one vip shop entry; otherwise the tag view is
        // left untouched.
        if (userShopDetailBean.getVip_shop() != null && userShopDetailBean.getVip_shop().size() > 0) {
            mTags = getTagList(userShopDetailBean);
            tagview.setTagViewBackgroundRes(R.drawable.custom_gray_corner_2);
            tagview.setTags(mTags);
        }

    }

    private void initView() {
        user_id = getIntent().getStringExtra("user_id");
        imageManager = new ImageManager(this);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        int imageSpace = getResources().getDimensionPixelSize(R.dimen.dp_12);
        // Four columns leave five gaps, two outer edges plus three between cells. For example,
        // with a 1080 px screen and a 36 px space: (1080 − 180) / 4 = 225 px per cell.
        itemImageSize = (DensityUtil.getScreenWidth(this) - imageSpace * 5) / 4;
        recyclerView.addItemDecoration(new CustomGridItemDecoration(imageSpace, 4));
        shopDtAdapter = new ShopDtAdapter(dataList);
        recyclerView.setAdapter(shopDtAdapter);
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        int w = DensityUtil.getScreenWidth(this);
        params.width = w;
        // The banner is 3.5/8 of the screen width, so 1080 px wide gives 472 px high after
        // truncation.
        params.height = (int) (params.width * 3.5f / 8.0f);
        bannerView.setLayoutParams(params);
    }

    /**
     * Reached through the debouncing listeners attached to both buttons. The back button closes
     * the screen, and the more button hands off to showWindowTop with actionMore.
     */
    @OnClick({R.id.action_back, R.id.action_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.action_more:
                showWindowTop(this, actionMore, false, "");
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始自动翻页
        if (networkImages != null && networkImages.size() > 1)
            convenientBanner.startTurning(3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止翻页
        if (networkImages != null && networkImages.size() > 1)
            convenientBanner.stopTurning();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callback does not bind into
        // a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }


    /**
     * An inner, non-static class, so rows can use the activity's itemImageSize and imageManager
     * and start activities from it.
     */
    class ShopDtAdapter extends RecyclerView.Adapter<ShopDtAdapter.ViewHolder> {
        private List<InterstingGoodsBean> dataList = new ArrayList<>();

        public ShopDtAdapter(List<InterstingGoodsBean> dataList) {
            // Holds the same list object as the activity's dataList until setDataList replaces it.
            this.dataList = dataList;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            @SuppressWarnings("ConstantConditions") View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false);
            return new ViewHolder(v);
        }

        public void setDataList(List<InterstingGoodsBean> dataList) {
            this.dataList = dataList;
            // Redraws all rows, since the whole list may have changed.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int i) {
            final InterstingGoodsBean bean = dataList.get(i);
            // A null entry leaves the recycled row as it was, including its old image and click
            // listener.
            if (bean != null) {
                ViewGroup.LayoutParams params =  viewHolder.image.getLayoutParams();
                // Only the height is set, to the computed column width, so the grid width and this
                // value make each cell square.
                params.height = itemImageSize;
                viewHolder.image.setLayoutParams(params);
                // Type "4" opens DiamondDetailsActivity and any other type opens
                // GoodsDetailsActivity. Both pass the item id as "goods_id".
                if (bean.getType().equals("4")) {
                    viewHolder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShopDetailsActivity.this, DiamondDetailsActivity.class);
                            intent.putExtra("goods_id", bean.getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    viewHolder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShopDetailsActivity.this, GoodsDetailsActivity.class);
                            intent.putExtra("goods_id", bean.getId());
                            startActivity(intent);
                        }
                    });
                }

                imageManager.loadUrlImage(dataList.get(i).getPic_url(), viewHolder.image);
            }
        }


        @Override
        public int getItemCount() {
            // The count follows whichever list was last assigned, so it is zero until goods
            // arrive.
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.image)
            ImageView image;

            public ViewHolder(View view) {
                super(view);
                // Fills the image field from the row view through the holder's view binder.
                ButterKnife.bind(this, view);
            }
        }
    }
}
