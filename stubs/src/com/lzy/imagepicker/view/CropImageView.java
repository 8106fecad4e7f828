// Stand-in for imagepicker's CropImageView: only its crop-frame Style is used (the stand-in picker always crops a centred square).
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
