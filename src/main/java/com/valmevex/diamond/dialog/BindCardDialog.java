/*
 * Shows a centred dialog asking the user to confirm binding a card. It takes 85% of the screen
 * width, bounces in from the top and slides out to the bottom. onCreateView inflates the layout
 * and binds the two buttons, and setUiBeforShow then attaches their listeners, so the fields are
 * filled before any listener uses them. Cancel only closes the dialog, while OK closes it and
 * posts a BindCardEvent on the default EventBus.
 */
package com.valmevex.diamond.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.valmevex.diamond.R;
import com.valmevex.diamond.eventbus.BindCardEvent;

import org.greenrobot.eventbus.EventBus;

public class BindCardDialog extends BaseDialog<BindCardDialog> {
    @Bind(R.id.btn_cancle)
    Button btnCancle;
    @Bind(R.id.btn_ok)
    Button btnOk;

    public BindCardDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(mContext, R.layout.dialog_bind_card, null);
        ButterKnife.bind(this, inflate);
        // White background with corners rounded by 2dp.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(2)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCardDialog.this.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCardDialog.this.dismiss();
                // The event is posted after dismiss is called, so subscribers act once the dialog
                // is already closing.
                EventBus.getDefault().post(new BindCardEvent());
            }
        });
    }
}
