// Stand-in for okhttputils' HttpParams: the String and File fields of a request, in order (a key put again replaces).
package com.lzy.okhttputils.model;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;

public class HttpParams implements Serializable {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }

    public void put(HttpParams params) {
        if (params == null) return;
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }
}
