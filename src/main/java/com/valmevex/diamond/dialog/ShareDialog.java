/*
 * Bottom-sliding share picker. onCreateView inflates dialog_share and binds its views, and
 * setUiBeforShow routes all five to this dialog's onClick. Each target tap dismisses the dialog
 * and posts a ShareEvent that pairs a numeric target code with the tag given at construction,
 * while cancel only dismisses.
 */
package com.valmevex.diamond.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.valmevex.diamond.R;
import com.valmevex.diamond.eventbus.ShareEvent;

import org.greenrobot.eventbus.EventBus;

public class ShareDialog extends BottomBaseDialog<ShareDialog> implements View.OnClickListener{

    @Bind(R.id.weixin_view)
    LinearLayout weixinView;
    @Bind(R.id.qq_view)
    LinearLayout qqView;
    @Bind(R.id.circle_view)
    LinearLayout circleView;
    @Bind(R.id.sina_view)
    LinearLayout sinaView;
    @Bind(R.id.btn_cancle)
    TextView btnCancle;
    private String tag;

    /**
     * The tag is stored unchanged and used only when it is passed into each ShareEvent.
     */
    public ShareDialog(Activity context,String tag) {
        super(context);
        this.tag=tag;
    }

    /**
     * Unlike the other dialogs in this package, it sets no height scale and leaves the size to the
     * base dialog.
     */
    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
            ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        weixinView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        circleView.setOnClickListener(this);
        sinaView.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
    }




    @Override
    public void onClick(View v) {
        // Codes are weixin_view 1, qq_view 2, circle_view 3 and sina_view 4, so a tap on qq_view
        // with tag "goods" posts ShareEvent(2, "goods"); ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.weixin_view:
                dismiss();
                EventBus.getDefault().post(new ShareEvent(1,tag));
               break;
            case R.id.qq_view:
                dismiss();
                EventBus.getDefault().post(new ShareEvent(2,tag));
               break;
            case R.id.circle_view:
                dismiss();
                EventBus.getDefault().post(new ShareEvent(3,tag));
               break;
            case R.id.sina_view:
                dismiss();
                EventBus.getDefault().post(new ShareEvent(4,tag));
               break;
        }
    }
}
