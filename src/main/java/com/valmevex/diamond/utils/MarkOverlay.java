/*
 * Builds one Baidu map marker per ShopMapListBean, all sharing one icon, and maps a marker click
 * back to its list index. Each marker's z-index is set to its position in dataList. On a click,
 * onMarkerClick reads getZIndex to recover that index and passes it to onInfoClick, which
 * subclasses override; the base version returns false.
 */
package com.valmevex.diamond.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.valmevex.diamond.model.ShopMapListBean;

import java.util.ArrayList;
import java.util.List;

public class MarkOverlay extends OverlayManager {
    protected List<ShopMapListBean> dataList;
    private BitmapDescriptor icon;

    public MarkOverlay(BaiduMap baiduMap, List<ShopMapListBean> dataList, BitmapDescriptor icon) {
        super(baiduMap);
        this.dataList = dataList;
        this.icon = icon;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // Stays null, not empty, when dataList or icon is missing, and that null is what gets
        // returned.
        List<OverlayOptions> overlayList = null;
        if (dataList != null && icon != null) {
            overlayList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                // The z-index doubles as the list index: the third bean gets zIndex 2, and a click
                // on it calls onInfoClick with 2.
                OverlayOptions option = new MarkerOptions().icon(icon)
                        .zIndex(i)
                        .perspective(false)//设置marker的位置是否是近大远小
                        .position(getLatLng(dataList.get(i)))
                        .animateType(MarkerOptions.MarkerAnimateType.drop);
                overlayList.add(option);
            }
        }
        return overlayList;
    }

    protected LatLng getLatLng(ShopMapListBean bean) {
        double lat = bean.getLat();
        double lng = bean.getLng();
        return new LatLng(lat, lng);
    }

    protected boolean onInfoClick(int index, Marker mark) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers not in the inherited mOverlayList are not handled here, so the method returns
        // false.
        if (!mOverlayList.contains(marker)) {
            return false;
        }
        int index = marker.getZIndex();
        return onInfoClick(index, marker);
    }
}
