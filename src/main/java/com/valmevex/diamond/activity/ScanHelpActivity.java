/*
 * Help page for QR-code scanning. onCreate sets the title text and wires the two top-bar buttons:
 * the left one closes the page, and the right one opens BaseActivity's top popup anchored to that
 * button.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmevex.diamond.R;

/**
 * 二维码帮助
 */
public class ScanHelpActivity extends BaseActivity implements View.OnClickListener {
    private ImageView rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_help);
        rightButton = (ImageView) findViewById(R.id.right_button);
        findViewById(R.id.left_button).setOnClickListener(this);
        rightButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.top_title)).setText(getString(R.string.scan_help_tip));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                // Uses the same false and empty-string arguments that ModifyUserInfoActivity
                // passes for its right button.
                showWindowTop(this, rightButton, false, "");
                break;
        }
    }
}
