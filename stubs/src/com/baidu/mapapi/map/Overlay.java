// Stand-in for the Baidu map SDK's Overlay: something drawn on the map, here a child view of the MapView.
package com.baidu.mapapi.map;

import android.view.View;

public abstract class Overlay {
    final BaiduMap mMap;
    final View mView;

    Overlay(BaiduMap map, View view) {
        mMap = map;
        mView = view;
    }
}
