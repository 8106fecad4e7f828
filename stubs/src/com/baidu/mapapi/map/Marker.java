// Stand-in for the Baidu map SDK's Marker: an icon view at a point on the map; a tap on it goes to the map's OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng mPosition;
    private final int mZIndex;

    Marker(BaiduMap map, ImageView view, LatLng position, int zIndex) {
        super(map, view);
        mPosition = position;
        mZIndex = zIndex;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMap.markerClicked(Marker.this);
            }
        });
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public int getZIndex() {
        return mZIndex;
    }

    public void setToTop() {
        mView.bringToFront();
    }
}
