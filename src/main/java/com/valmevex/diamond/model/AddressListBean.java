/*
 * Wraps a list of AddressBean entries; getList returns null when no list was set.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class AddressListBean {

    private List<AddressBean> list;

    public List<AddressBean> getList() {
        return list;
    }
}
