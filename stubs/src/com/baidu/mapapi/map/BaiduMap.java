// Stand-in for the Baidu map SDK's BaiduMap (no map server: no tiles are drawn): keeps the centre and zoom, and shows markers and the info window as tappable child views of the MapView.
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Overlay> mOverlays = new ArrayList<>();
    private OnMarkerClickListener mOnMarkerClickListener;
    private View mInfoWindowView;
    private LatLng mCenter = new LatLng(0, 0);
    private float mZoom = 12;
    private float mMaxZoom = 21;
    private float mMinZoom = 3;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    MapView getMapView() {
        return mMapView;
    }

    LatLng getCenter() {
        return mCenter;
    }

    float getZoom() {
        return mZoom;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    // 应用传的是 (5, 21)：两个数按范围取，不论先后
    public void setMaxAndMinZoomLevel(float max, float min) {
        mMaxZoom = Math.max(max, min);
        mMinZoom = Math.min(max, min);
        mZoom = Math.max(mMinZoom, Math.min(mMaxZoom, mZoom));
    }

    // 没有底图，也就没有路况图层
    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        mCenter = update.target;
        if (update.zoom != null) {
            mZoom = Math.max(mMinZoom, Math.min(mMaxZoom, update.zoom));
        }
        mMapView.requestLayout();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        mOverlays.add(overlay);
        return overlay;
    }

    public void clear() {
        for (Overlay overlay : mOverlays) {
            mMapView.removeView(overlay.mView);
        }
        mOverlays.clear();
        mMapView.removeView(mInfoWindowView);
        mInfoWindowView = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    void markerClicked(Marker marker) {
        if (mOnMarkerClickListener != null) {
            mOnMarkerClickListener.onMarkerClick(marker);
        }
    }

    public void showInfoWindow(final InfoWindow infoWindow) {
        mMapView.removeView(mInfoWindowView);
        ImageView view = new ImageView(mMapView.getContext());
        view.setImageBitmap(infoWindow.mBitmapDescriptor.getBitmap());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoWindow.mListener.onInfoWindowClick();
            }
        });
        mMapView.addMapChild(view, infoWindow.mPosition, infoWindow.mYOffset);
        mInfoWindowView = view;
    }
}
