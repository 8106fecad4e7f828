/*
 * Bottom-sliding dialog that lists title and value pairs. The list constructor stores the context
 * and the beans. onCreateView inflates dialog_parmars and binds its views. setUiBeforShow then
 * wires the finish button and appends one item_parmars row per bean to parentView, and tapping
 * finish dismisses the dialog.
 */
package com.valmevex.diamond.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.valmevex.diamond.R;
import com.valmevex.diamond.model.GoodsInfoTextBean;

import java.util.ArrayList;
import java.util.List;

//参数弹窗
public class ParmarsDialog extends BottomBaseDialog<ParmarsDialog> implements View.OnClickListener{
    @Bind(R.id.action_finish)
    TextView actionFinish;
    @Bind(R.id.parent_view)
    LinearLayout parentView;
    private int position;
    private Context context;
    List<GoodsInfoTextBean> list = new ArrayList<>();

    /**
     * Leaves list as the empty default, so addItem adds no rows and the unset context is never
     * used.
     */
    public ParmarsDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public ParmarsDialog(Context context, List<GoodsInfoTextBean> list) {
        super(context);
        this.context=context;
        this.list=list;
    }

    @Override
    public View onCreateView() {
        heightScale(0.65f);
        showAnim(new SlideBottomEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_parmars, null);
            ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Relies on onCreateView having already bound actionFinish and parentView.
        actionFinish.setOnClickListener(this);
        addItem();
    }


    //添加item
    private void addItem() {
        // Rows are appended in list order: three beans give three rows under parentView, each
        // showing getTitle beside getValue.
        for (int i=0;i<list.size();i++){
            View view=View.inflate(context, R.layout.item_parmars,null);
            TextView parmasTitle=view.findViewById(R.id.parmas_title);
            TextView parmasContent=view.findViewById(R.id.parmas_content);
            parmasTitle.setText(list.get(i).getTitle());
            parmasContent.setText(list.get(i).getValue());
            parentView.addView(view);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_finish:

                dismiss();
                break;
        }
    }
}
