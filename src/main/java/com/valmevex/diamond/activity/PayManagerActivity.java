/*
 * Shows a titled screen whose modify and forget actions both open ReceiveCodeActivity, passing on
 * the "phone" extra this activity was started with. The left button closes the screen.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmevex.diamond.R;

public class PayManagerActivity extends BaseActivity {

    /**
     * phone is read once in onCreate and passed on unchanged. It is null if the launching intent
     * had no "phone" extra.
     */
    String phone;

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_manager);
        ButterKnife.bind(this);

        phone = getIntent().getStringExtra("phone");

        // The title is set after ButterKnife.bind because topTitle stays null until bind assigns
        // it.
        topTitle.setText(getResources().getString(R.string.common_tip18));

    }

    @OnClick({R.id.left_button, R.id.right_button, R.id.action_modify, R.id.action_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            // The modify and forget branches build identical intents, so ReceiveCodeActivity gets
            // nothing from them that tells which action was chosen.
            case R.id.action_modify://修改
                Intent modifyIntent = new Intent(this, ReceiveCodeActivity.class);
                modifyIntent.putExtra("phone", phone);
                startActivity(modifyIntent);
                break;
            case R.id.action_forget://忘记
                Intent forgetIntent = new Intent(this, ReceiveCodeActivity.class);
                forgetIntent.putExtra("phone", phone);
                startActivity(forgetIntent);
                break;

        }
    }
}
