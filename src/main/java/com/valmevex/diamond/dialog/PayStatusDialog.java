/*
 * Bottom-sliding dialog that shows the outcome of a payment. The status string given at
 * construction picks both the animated image and the tip text in setUiBeforShow. The back arrow
 * dismisses the dialog and posts a PayStatusEvent carrying that same status, so the result reaches
 * EventBus subscribers once the user taps back.
 */
package com.valmevex.diamond.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.valmevex.diamond.R;
import com.valmevex.diamond.eventbus.PayStatusEvent;

import org.greenrobot.eventbus.EventBus;

//支付状态
public class PayStatusDialog extends BottomBaseDialog<PayStatusDialog> {
    @Bind(R.id.arrow_back)
    ImageView arrowBack;
    @Bind(R.id.pay_status)
    ImageView payStatus;
    @Bind(R.id.status_tip)
    TextView statusTip;
    String status;
    private Context context;

    /**
     * status stays null here, which setUiBeforShow treats as a failure.
     */
    public PayStatusDialog(Context context, View animateView) {
        super(context, animateView);
        this.context = context;
    }

    public PayStatusDialog(Context context, String status) {
        super(context);
        this.context=context;
        this.status=status;
    }

    @Override
    public View onCreateView() {
        heightScale(0.55f);
        showAnim(new SlideBottomEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_pay_status, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        arrowBack.setOnClickListener(onClickListener);
        // Only the exact string "success" selects this branch; "SUCCESS", any other value, or null
        // falls through to the failure image and tip.
        if ("success".equals(status)){
            payStatus.setBackgroundResource(R.drawable.pay_success_anim);
            statusTip.setText(context.getString(R.string.common_tip338));
            // The cast requires the drawable set just above to be an animation drawable; start
            // then plays it as the image's background.
            AnimationDrawable animationDrawable=(AnimationDrawable) payStatus.getBackground();
            animationDrawable.start();
        }else {
            payStatus.setBackgroundResource(R.drawable.pay_failed_anim);
            statusTip.setText(context.getString(R.string.common_tip337));
            AnimationDrawable animationDrawable=(AnimationDrawable) payStatus.getBackground();
            animationDrawable.start();
        }
    }
    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.arrow_back:
                    dismiss();
                    EventBus.getDefault().post(new PayStatusEvent(status));
                    break;
            }
        }
    };
}
