/*
 * Supplies ListView rows for a bank-card picker. Each row shows the icon, bank name, card
 * description and checked state of one BankMenuItem from the list passed in, which is kept by
 * reference.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.entity.BankMenuItem;
import com.valmevex.diamond.R;

import java.util.ArrayList;

/**
 * 选择银行卡弹窗的列表适配器
 */
public class DialogAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private ArrayList<BankMenuItem> mMenuItems;

    public DialogAdapter(Context context, ArrayList<BankMenuItem> menuItems) {
        mContext = context;
        mMenuItems = menuItems;
    }

    @Override
    public int getCount() {
        return mMenuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mMenuItems.get(position);
    }

    /**
     * The row id is simply the position, so ids are not stable when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates item_dialog_bank only when the ListView has no recycled row; a reused row shows
        // no stale data, because all four of its fields are set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_bank, parent, false);
        }
        BankMenuItem item = mMenuItems.get(position);
        ((ImageView) convertView.findViewById(R.id.bank_icon)).setImageResource(item.getIconResId());
        ((TextView) convertView.findViewById(R.id.bank_name)).setText(item.getBankName());
        ((TextView) convertView.findViewById(R.id.bank_desc)).setText(item.getCardDesc());
        ((CheckBox) convertView.findViewById(R.id.bank_check)).setChecked(item.isChecked());
        return convertView;
    }
}
