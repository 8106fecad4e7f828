// Stand-in for the Baidu map SDK's UiSettings: the stand-in map has no compass and no rotate/tilt gestures, so these switches change nothing.
package com.baidu.mapapi.map;

public class UiSettings {

    public void setCompassEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
