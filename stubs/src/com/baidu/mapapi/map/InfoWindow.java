// Stand-in for the Baidu map SDK's InfoWindow: a bitmap shown above a point (yOffset pixels), with a tap listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final BitmapDescriptor mBitmapDescriptor;
    final LatLng mPosition;
    final int mYOffset;
    final OnInfoWindowClickListener mListener;

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    public InfoWindow(BitmapDescriptor bd, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        mBitmapDescriptor = bd;
        mPosition = position;
        mYOffset = yOffset;
        mListener = listener;
    }
}
