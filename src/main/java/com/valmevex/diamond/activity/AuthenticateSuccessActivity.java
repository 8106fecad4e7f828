/*
 * Shows a user's completed authentication details: personal and company names, contacts, identity
 * and license pictures, and up to four shop pictures. onCreate binds the views, sets the title and
 * creates the image loader, then posts the user id and token to the user-info endpoint. When a
 * parsed UserBean comes back, bindData copies its index_auth fields into the text views and loads
 * each picture URL into its image view. The pending request carries this activity as its tag and
 * is cancelled in onDestroy.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.UserBean;
import com.valmevex.diamond.utils.ImageManager;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class AuthenticateSuccessActivity extends BaseActivity {
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.corporation_name)
    TextView corporationName;
    @Bind(R.id.corporation_card)
    TextView corporationCard;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.shop_cell)
    TextView shopCell;
    @Bind(R.id.shop_address)
    TextView shopAddress;
    @Bind(R.id.icon_front_card)
    ImageView iconFrontCard;
    @Bind(R.id.icon_back_card)
    ImageView iconBackCard;
    @Bind(R.id.icon_license)
    ImageView iconLicense;
    @Bind(R.id.icon_company)
    ImageView iconCompany;
    @Bind(R.id.icon_shop_1)
    ImageView iconShop1;
    @Bind(R.id.icon_shop_2)
    ImageView iconShop2;
    @Bind(R.id.icon_shop_3)
    ImageView iconShop3;
    @Bind(R.id.icon_shop_4)
    ImageView iconShop4;
    @Bind(R.id.shop_image)
    LinearLayout shopImage;

    /**
     * Created in initView, which runs before getUserInfo, so it exists by the time bindData loads
     * pictures.
     */
    ImageManager imageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate_success);
        // Binding must precede initView, because initView writes to topTitle.
        ButterKnife.bind(this);
        initView();
        getUserInfo();
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip84));
        imageManager = new ImageManager(this);
    }

    private void getUserInfo() {
        // Tagging the request with this activity lets onDestroy cancel it by the same tag.
        PostRequest request = OkHttpUtils.post("https://www.appserver.example/index.php?m=ApiUser&c=User&a=UserInfoAll")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token());
        // CustomCallback parses the response into UserBean; a null result leaves every view as the
        // layout defines it.
        request.execute(new CustomCallback<UserBean>(UserBean.class) {

            @Override
            public void onResponse(boolean isFromCache, UserBean userBean, Request request, @Nullable Response response) {
                if (userBean != null) {
                    bindData(userBean);
                }
            }
        });
    }

    private void bindData(UserBean result) {
        // Without an index_auth block nothing is filled in, and the shop picture views keep their
        // layout visibility.
        if (result.getUser_info().getIndex_auth() != null) {
            UserBean.UserInfoBean.IndexAuthBean index_auth = result.getUser_info().getIndex_auth();
            corporationName.setText(index_auth.getLp_card_name());
            corporationCard.setText(index_auth.getLp_card_number());
            shopName.setText(index_auth.getCompany_name());
            shopCell.setText(index_auth.getCompany_tel());
            shopAddress.setText(index_auth.getCompany_address());
            imageManager.loadUrlSmallImage(index_auth.getFront_card_pic_url(), iconFrontCard);
            imageManager.loadUrlSmallImage(index_auth.getBack_card_pic_url(), iconBackCard);
            imageManager.loadUrlSmallImage(index_auth.getLicense_pic_url(), iconLicense);
            imageManager.loadUrlSmallImage(index_auth.getCompany_logo_url(), iconCompany);

            // Up to four shop pictures; the second row is shown from the third picture on
            List<String> imglist = index_auth.getCompany_img_url();
            // Each index maps to one shop view and entries past the fourth are skipped; for three
            // URLs, iconShop1 to iconShop3 and the shopImage row become visible while iconShop4 is
            // left untouched.
            for (int i = 0; i < imglist.size(); i++) {
                if (i == 0) {
                    iconShop1.setVisibility(View.VISIBLE);
                    imageManager.loadUrlSmallImage(imglist.get(i), iconShop1);
                } else if (i == 1) {
                    iconShop2.setVisibility(View.VISIBLE);
                    imageManager.loadUrlSmallImage(imglist.get(i), iconShop2);
                } else if (i == 2) {
                    iconShop3.setVisibility(View.VISIBLE);
                    shopImage.setVisibility(View.VISIBLE);
                    imageManager.loadUrlSmallImage(imglist.get(i), iconShop3);
                } else if (i == 3) {
                    iconShop4.setVisibility(View.VISIBLE);
                    imageManager.loadUrlSmallImage(imglist.get(i), iconShop4);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a late response from reaching bindData after the activity is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            default:
                break;
        }
    }
}
