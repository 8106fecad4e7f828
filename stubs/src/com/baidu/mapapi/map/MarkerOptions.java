// Stand-in for the Baidu map SDK's MarkerOptions: icon, position and z-index of a marker (perspective and drop animation are not drawn).
package com.baidu.mapapi.map;

import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private BitmapDescriptor mIcon;
    private int mZIndex;
    private LatLng mPosition;

    public enum MarkerAnimateType {
        drop
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public MarkerOptions perspective(boolean perspective) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        return this;
    }

    @Override
    Overlay createOverlay(BaiduMap map) {
        ImageView view = new ImageView(map.getMapView().getContext());
        view.setImageBitmap(mIcon.getBitmap());
        map.getMapView().addMapChild(view, mPosition, 0);
        return new Marker(map, view, mPosition, mZIndex);
    }
}
