/*
 * Edits either the nickname or the sex, depending on the "code" extra, and hands the new value
 * back to the caller. onCreate shows only the controls for that mode and pre-fills them from the
 * "value" extra. Save, or a tap on either sex option, ends the screen through backWithValue with
 * RESULT_OK. The left button finishes without setting any result.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valmevex.diamond.R;

/**
 * 修改昵称（code = 1）或性别（code = 2，"0" 女 / "1" 男），结果以 value 返回
 */
public class ModifyUserInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView rightButton;
    private EditText nickEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info);
        rightButton = (ImageView) findViewById(R.id.right_button);
        nickEdit = (EditText) findViewById(R.id.nick_edit);
        RadioButton sexFemale = (RadioButton) findViewById(R.id.sex_female);
        RadioButton sexMale = (RadioButton) findViewById(R.id.sex_male);
        findViewById(R.id.left_button).setOnClickListener(this);
        rightButton.setOnClickListener(this);
        findViewById(R.id.action_save).setOnClickListener(this);
        sexFemale.setOnClickListener(this);
        sexMale.setOnClickListener(this);

        String value = getIntent().getStringExtra("value");
        TextView topTitle = (TextView) findViewById(R.id.top_title);
        // Only code "2" selects sex mode; any other code, or a missing one, falls through to
        // nickname editing.
        if ("2".equals(getIntent().getStringExtra("code"))) {
            topTitle.setText(getString(R.string.modify_info_tip1));
            nickEdit.setVisibility(View.GONE);
            findViewById(R.id.action_save).setVisibility(View.GONE);
            // Checks the button that matches the current value; a value other than "0" or "1"
            // leaves both buttons unchecked.
            sexFemale.setChecked("0".equals(value));
            sexMale.setChecked("1".equals(value));
        } else {
            topTitle.setText(getString(R.string.modify_info_tip));
            findViewById(R.id.sex_group).setVisibility(View.GONE);
            nickEdit.setText(value);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.action_save:
                // The nickname is trimmed before it is returned, so "  Tom " comes back as "Tom";
                // a blank entry still returns an empty string.
                backWithValue(nickEdit.getText().toString().trim());
                break;
            // A sex choice returns at once, because the save button is hidden in this mode.
            case R.id.sex_female:
                backWithValue("0");
                break;
            case R.id.sex_male:
                backWithValue("1");
                break;
        }
    }

    /**
     * Puts value into a fresh Intent under "value", marks the result RESULT_OK and closes the
     * screen, so the caller receives it in onActivityResult.
     */
    private void backWithValue(String value) {
        Intent data = new Intent();
        data.putExtra("value", value);
        setResult(RESULT_OK, data);
        finish();
    }
}
