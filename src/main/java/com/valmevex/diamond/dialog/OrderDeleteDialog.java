/*
 * Asks the user to confirm deleting an order in a centred dialog at 85% of the screen width. It
 * bounces in from the top and slides out downward. The caller passes a DeleteOrderInterface at
 * construction. OK calls its doDelete and then closes the dialog, while the exit button only
 * closes it. Views are bound in onCreateView, and listeners are attached afterwards in
 * setUiBeforShow.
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

public class OrderDeleteDialog extends BaseDialog<OrderDeleteDialog> {
    /**
     * Must be non-null when OK is tapped, because doDelete is called on it directly.
     */
    private DeleteOrderInterface mInterface;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.btn_ok)
    Button btnOk;

    public OrderDeleteDialog(Context context, DeleteOrderInterface deleteOrderInterface) {
        super(context);
        this.mInterface = deleteOrderInterface;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(mContext, R.layout.dialog_delete_order, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(2)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDeleteDialog.this.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still showing.
                mInterface.doDelete();
                OrderDeleteDialog.this.dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to perform the removal; the dialog itself deletes nothing.
     */
    public interface DeleteOrderInterface{
        void doDelete();
    }
}
