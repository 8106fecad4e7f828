/*
 * Shows the real-name verification failure screen: it binds views with ButterKnife, fills in the
 * title, status icon, message and button text from string resources, and hides the right header
 * button. A tap on the back arrow goes to MainActivity and a tap on the action button opens
 * AuthenticateActivity; both then close this screen.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmevex.diamond.R;

/**
 * 实名认证失败界面
 */
public class AuthFailActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.status_icon)
    ImageView statusIcon;
    @Bind(R.id.status_info)
    TextView statusInfo;
    @Bind(R.id.btn_action)
    Button btnAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_fail);
        // Must follow setContentView so the generated binder can find every required view.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip84));

        // GONE removes the right header button from layout instead of only hiding it.
        rightButton.setVisibility(View.GONE);

        statusIcon.setImageResource(R.mipmap.icon_action_fail);
        statusInfo.setText(getResources().getString(R.string.common_tip215));
        btnAction.setText(getResources().getString(R.string.common_tip216));
    }

    @OnClick({R.id.left_button, R.id.btn_action})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.left_button:
                // The back arrow opens MainActivity explicitly instead of only finishing, and
                // finish() in both branches keeps this failure screen off the back stack.
                Intent main = new Intent(AuthFailActivity.this, MainActivity.class);
                startActivity(main);
                finish();
                break;
            case R.id.btn_action:
                Intent login = new Intent(this, AuthenticateActivity.class);
                login.putExtra("tag", "login");
                startActivity(login);
                finish();
                break;
        }
    }
}
