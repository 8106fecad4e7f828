/*
 * Bottom-sliding payment confirmation dialog that shows a card number and an amount. onCreateView
 * inflates dialog_pay and binds the views. setUiBeforShow fills in the texts and routes both
 * buttons to one shared listener. The close arrow only dismisses, while the pay button dismisses
 * and then posts a PayEvent on the default EventBus.
 */
package com.valmevex.diamond.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.valmevex.diamond.R;
import com.valmevex.diamond.eventbus.PayEvent;
import com.valmevex.diamond.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

//支付框
public class PayMoneyDialog extends BottomBaseDialog<PayMoneyDialog> {
    @Bind(R.id.arrow_close)
    ImageView arrowClose;
    @Bind(R.id.account_no)
    TextView accountNo;
    @Bind(R.id.pay_money)
    TextView payMoney;
    @Bind(R.id.action_pay)
    TextView actionPay;
    String card_no,pay_money;

    /**
     * This constructor leaves card_no and pay_money null.
     */
    public PayMoneyDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public PayMoneyDialog(Context context, String card_no,String pay_money) {
        super(context);
        this.card_no=card_no;
        this.pay_money=pay_money;
    }

    @Override
    public View onCreateView() {
        heightScale(0.55f);
        showAnim(new SlideBottomEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_pay, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        accountNo.setText(StringUtil.getStr(R.string.common_tip336,card_no));
        // The amount is shown as given with 元 appended, so "99.00" reads "99.00元"; no formatting
        // is applied.
        payMoney.setText(pay_money+"元");
        arrowClose.setOnClickListener(onClickListener);
        actionPay.setOnClickListener(onClickListener);
    }
    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.arrow_close:
                    dismiss();
                    break;
                case R.id.action_pay:
                    dismiss();
                    // The event is built with no arguments, so it carries neither the card number
                    // nor the amount.
                    EventBus.getDefault().post(new PayEvent());
                    break;
            }
        }
    };
}
