/*
 * Information dialog built on FlycoDialog's BaseDialog. onCreateView inflates dialog_auth at a
 * 0.85 width scale with a white rounded background and keeps its close button. setUiBeforShow then
 * makes that button dismiss the dialog.
 */
package com.valmevex.diamond.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.valmevex.diamond.R;

/**
 * 企业认证说明
 */
public class AuthDialog extends BaseDialog<AuthDialog> {
    /**
     * Assigned in onCreateView and used in setUiBeforShow, so the view must be created before that
     * method runs.
     */
    private Button btnClose;

    public AuthDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_auth, null);
        btnClose = (Button) inflate.findViewById(R.id.btn_close);
        // The corner radius is 2dp converted to pixels, which is 6px at density 3.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(2)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
