// Stand-in for imagepicker's ImageItem: one picked picture (local path, and the server URL once uploaded).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public String upload_path;
}
