/*
 * Shows bank cards as RecyclerView rows, taking the layout and holder from the overrides here and
 * the data from the base adapter's mList. For each card it sets the name and a card-number line
 * built from a string resource.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.model.BankBean;

import java.util.List;

public class BankAdapter extends BaseAdapter<BankBean> {

    private Context mContext;

    public BankAdapter(Context context, List<BankBean> mList) {
        super(mList);
        this.mContext = context;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_bank;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A null bean skips binding, leaving whatever a recycled holder showed before.
        BankBean bean = mList.get(position);
        if (bean != null) {
            ViewHolder viewholder = (ViewHolder) holder;
            viewholder.bankName.setText(bean.getCard_name());
            // The card number goes into this resource's format pattern, so the pattern decides how
            // it appears and must take one string argument.
            String cardFormat = mContext.getResources().getString(R.string.common_tip160);
            viewholder.bankCard.setText(String.format(cardFormat, bean.getCard_number()));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bank_logo)
        ImageView bankLogo;
        @Bind(R.id.bank_name)
        TextView bankName;
        @Bind(R.id.bank_card)
        TextView bankCard;
        @Bind(R.id.bank_delete)
        ImageView bankDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
