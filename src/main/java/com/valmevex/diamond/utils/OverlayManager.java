/*
 * Base class for sets of map overlays: subclasses supply the options, addToMap adds each one to
 * the map and records the returned Overlay. Handling marker clicks is left to subclasses.
 */
package com.valmevex.diamond.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

//把 getOverlayOptions() 的覆盖物加到地图上, 并记下返回的 Overlay
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    private BaiduMap mBaiduMap;
    protected List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * Each call appends, so calling it twice adds every option twice. A null options list adds
     * nothing.
     */
    public void addToMap() {
        List<OverlayOptions> options = getOverlayOptions();
        if (options == null) {
            return;
        }
        for (OverlayOptions option : options) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }
}
