/*
 * Shows a result screen whose title and outcome come from the launching Intent's "title" and
 * "status" extras. onCreate inflates the layout, binds the views and then calls initView. initView
 * sets the title and picks a success or failure message and icon. The back button and the finish
 * button both close the screen, and the right button goes through the inherited showWindowTop.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmevex.diamond.R;

public class CommonSuccessActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;

    @Bind(R.id.status_icon)
    ImageView statusIcon;
    @Bind(R.id.status_text)
    TextView statusText;

    String  tag;
    private String status;
    private String title;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd_success);
        // Binding must follow setContentView so the ids resolve, and initView must follow binding
        // because it writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        // Either extra may be null when the caller did not set it; setText then receives a null
        // title.
        status = getIntent().getStringExtra("status");
        title = getIntent().getStringExtra("title");
        topTitle.setText(title);

        // Comparing from the literal side means a missing status takes the failure branch instead
        // of throwing, so only the exact string "success" shows the success text and icon.
        if( "success".equals(status)){
            statusText.setText(getResources().getString(R.string.common_tip321));
            statusIcon.setImageResource(R.mipmap.icon_action_success);

        }else {
            statusText.setText(getResources().getString(R.string.common_tip322));
            statusIcon.setImageResource(R.mipmap.icon_action_fail);
        }
    }

    @OnClick({R.id.left_button,R.id.right_button,R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                // Passes rightButton, false and an empty string to showWindowTop, which is
                // inherited from BaseActivity.
                showWindowTop(this, rightButton,false,"");
                break;
            default:
                break;
        }
    }


}
