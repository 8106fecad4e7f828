/*
 * Binds the six views of an address row to the fields of AddressAdapter.ViewHolder and releases
 * them again. bind finds each id in the source with the finder, which reports a missing required
 * view by its quoted field description. It then casts each view to its field's type. unbind nulls
 * those fields.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
    target.userAddress = finder.castView(view, R.id.user_address, "field 'userAddress'");
    // castView returns the type of the assigned field, so this view must really be the CheckBox
    // that addressDefault declares.
    view = finder.findRequiredView(source, R.id.address_default, "field 'addressDefault'");
    target.addressDefault = finder.castView(view, R.id.address_default, "field 'addressDefault'");
    view = finder.findRequiredView(source, R.id.address_del, "field 'addressDel'");
    target.addressDel = finder.castView(view, R.id.address_del, "field 'addressDel'");
    view = finder.findRequiredView(source, R.id.address_edit, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, R.id.address_edit, "field 'addressEdit'");
  }

  @Override public void unbind(T target) {
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;
    target.addressDefault = null;
    target.addressDel = null;
    target.addressEdit = null;
  }
}
