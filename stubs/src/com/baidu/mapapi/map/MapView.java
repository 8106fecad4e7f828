// Stand-in for the Baidu map SDK's MapView (no map server: no tiles, no controls, no gestures): lays out marker and info-window views around the map centre by a plain degrees-to-pixels scale of the zoom level.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class MapView extends ViewGroup {
    private final BaiduMap mBaiduMap = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#efeae0"));
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    // 替身地图没有缩放和比例尺控件，也没有要暂停、恢复或释放的东西
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    void addMapChild(View child, LatLng position, int yOffset) {
        addView(child, new MapLayoutParams(position, yOffset));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    // 子 View 底边中点放在它的经纬度上（再加 yOffset）
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LatLng center = mBaiduMap.getCenter();
        // Latitude gets the same linear scale as longitude, unlike the SDK's Mercator projection,
        // so markers far north or south of the centre sit away from their true spot; at zoom 10
        // one degree is 256 × 1024 / 360 ≈ 728 px.
        double pixelsPerDegree = 256 * Math.pow(2, mBaiduMap.getZoom()) / 360;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MapLayoutParams lp = (MapLayoutParams) child.getLayoutParams();
            int x = (r - l) / 2 + (int) ((lp.position.longitude - center.longitude) * pixelsPerDegree);
            int y = (b - t) / 2 - (int) ((lp.position.latitude - center.latitude) * pixelsPerDegree) + lp.yOffset;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h, x - w / 2 + w, y);
        }
    }

    static class MapLayoutParams extends ViewGroup.LayoutParams {
        final LatLng position;
        final int yOffset;

        MapLayoutParams(LatLng position, int yOffset) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.position = position;
            this.yOffset = yOffset;
        }
    }
}
