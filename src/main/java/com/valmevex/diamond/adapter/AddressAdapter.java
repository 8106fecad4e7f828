/*
 * Lists saved addresses and turns each button press into an AddressEvent on the default EventBus.
 * The event carries an action string and the row's bean, so the subscriber performs the delete,
 * edit or default change. The tag given at construction decides whether the whole row can be
 * picked. With "item", a tap posts an "item" event and finishes the hosting activity. With any
 * other tag, the row is disabled.
 */
package com.valmevex.diamond.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.eventbus.AddressEvent;
import com.valmevex.diamond.model.AddressBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressAdapter extends BaseAdapter<AddressBean> {

    private Context context;
    /**
     * Compared with "item" on every bind, so it must not be null.
     */
    private String tag;

    public AddressAdapter(Context context, String tag, List<AddressBean> dataList) {
        super(dataList);
        this.context = context;
        this.tag = tag;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_address;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final AddressBean addressBean = mList.get(position);
        if (addressBean != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.userName.setText(addressBean.getConsignee());
            viewHolder.userPhone.setText(addressBean.getTel());
            // Province, city and street are joined with no separator between them.
            viewHolder.userAddress.setText(addressBean.getProvine() + addressBean.getCity() + addressBean.getAddress());
            // Only "1" marks the default address. Both branches set the state, so a recycled
            // holder never keeps another row's tick.
            if (addressBean.getIs_default().equals("1")) {
                viewHolder.addressDefault.setChecked(true);
            } else {
                viewHolder.addressDefault.setChecked(false);
            }
            // Listeners are replaced on every bind and capture this row's bean, so a recycled
            // holder posts the address it currently shows.
            viewHolder.addressDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AddressEvent("delete",addressBean));
                }
            });
            viewHolder.addressEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AddressEvent("edit",addressBean));
                }
            });
            viewHolder.addressDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AddressEvent("default",addressBean));
                }
            });
            // In the "item" mode the context is cast to Activity when the row is tapped, so the
            // adapter must then be built with an Activity.
            if(tag.equals("item")){
                viewHolder.itemView.setEnabled(true);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new AddressEvent("item",addressBean));
                        ((Activity)context).finish();
                    }
                });
            }else {
                viewHolder.itemView.setEnabled(false);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_phone)
        TextView userPhone;
        @Bind(R.id.user_address)
        TextView userAddress;
        @Bind(R.id.address_default)
        CheckBox addressDefault;
        @Bind(R.id.address_del)
        TextView addressDel;
        @Bind(R.id.address_edit)
        TextView addressEdit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
