/*
 * Asks the user to confirm deleting goods in a centred dialog at 85% of the screen width. It
 * bounces in from the top and slides out downward. The caller supplies a DeleteGoodsInterface at
 * construction. OK calls its doDelete and then closes the dialog, while cancel only closes it.
 * Views are bound in onCreateView, and their listeners are attached in setUiBeforShow after that.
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

public class GoodsDeleteDialog extends BaseDialog<GoodsDeleteDialog> {
    /**
     * Must be non-null by the time OK is tapped, because doDelete is called on it directly.
     */
    private DeleteGoodsInterface mInterface;
    @Bind(R.id.btn_cancle)
    Button btnCancle;
    @Bind(R.id.btn_ok)
    Button btnOk;

    public GoodsDeleteDialog(Context context, DeleteGoodsInterface deleteGoodsInterface) {
        super(context);
        this.mInterface = deleteGoodsInterface;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(mContext, R.layout.dialog_delete_goods, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(2)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDeleteDialog.this.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still showing.
                mInterface.doDelete();
                GoodsDeleteDialog.this.dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to perform the removal; the dialog itself deletes nothing.
     */
    public interface DeleteGoodsInterface{
        void doDelete();
    }
}
