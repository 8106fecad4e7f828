/*
 * Withdrawal screen where the user types an amount, picks a bank card from a list dialog and
 * submits, which opens ModifyPwdActivity tagged "cash". The submit button is enabled and restyled
 * only while the trimmed amount is non-empty. The header's right button opens the top popup with
 * the share flag off.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.entity.BankMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.DialogAdapter;
import com.valmevex.diamond.component.ClearEditText;
import com.valmevex.diamond.utils.StringUtil;

import java.util.ArrayList;

public class CashActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;

    @Bind(R.id.cash_num)
    ClearEditText cashNum;

    @Bind(R.id.submit_cash)
    Button submitCash;

    /**
     * Trimmed amount text, refreshed on each text change.
     */
    String cashNumber;

    //弹窗List列表
    private ArrayList<BankMenuItem> mMenuItems = new ArrayList<BankMenuItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, and binding must happen before initView,
        // since initView uses the bound cashNum and topTitle.
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * 初始化界面
     */
    protected void initView() {
        cashNum.addTextChangedListener(new EditTextWatcher());

        topTitle.setText(getResources().getString(R.string.common_tip76));

        // The card list is fixed in code and built once per activity; the fourth argument is true
        // only for the first item.
        mMenuItems.add(new BankMenuItem("中国银行", "尾号0565储蓄卡", R.mipmap.zgyinhang, true));
        mMenuItems.add(new BankMenuItem("中国农业银行", "尾号0765储蓄卡", R.mipmap.nonye, false));
        mMenuItems.add(new BankMenuItem("中国工商银行", "尾号0585储蓄卡", R.mipmap.gongshang, false));
    }

    /**
     * Any non-blank input, e.g. "12", enables the red-styled button. Empty or spaces-only input
     * trims to "" and disables the button and greys it out. No numeric check is made here.
     */
    @Override
    public void textChanged(Editable s) {
        cashNumber = cashNum.getText().toString().trim();
        if (!StringUtil.isEmpty(cashNumber)) {
            submitCash.setEnabled(true);
            submitCash.setBackgroundResource(R.drawable.custom_red_border_corner_white);
            submitCash.setTextColor(Color.parseColor("#d0151c"));
        } else {
            submitCash.setEnabled(false);
            submitCash.setBackgroundResource(R.drawable.custom_gray_border_corner_white);
            submitCash.setTextColor(Color.parseColor("#cccccc"));
        }
    }

    @OnClick({R.id.left_button, R.id.right_button, R.id.bank_more, R.id.submit_cash})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                // Opens the top popup anchored at the right button, with the share flag false and
                // an empty tag.
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.bank_more:
                NormalListDialogAdapter();
                break;
            case R.id.submit_cash:
                // Only the "cash" tag goes to ModifyPwdActivity; the typed amount is not passed
                // on.
                Intent intent = new Intent(CashActivity.this, ModifyPwdActivity.class);
                intent.putExtra("tag", "cash");
                startActivity(intent);
                break;
        }
    }


    /**
     * Shows the fixed card list through DialogAdapter. Choosing a row only dismisses the dialog,
     * so the selection is not stored anywhere.
     */
    private void NormalListDialogAdapter() {
        final NormalListDialog dialog = new NormalListDialog(CashActivity.this, new DialogAdapter(CashActivity
                .this, mMenuItems));
        dialog.title(getResources().getString(R.string.common_tip79)).show(R.style.myDialogAnim);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();

            }
        });
    }
}
