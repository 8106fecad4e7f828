/*
 * Turns a key and id pair into a display title or icon value. The configuration comes from the
 * "diamond" shared-preferences entry, parsed once at construction. Both lookups find the first
 * GlobalDiamondBean with a matching key that contains a ValueBean with that id, and return its
 * title or ico. When nothing matches they return the empty string.
 */
package com.valmevex.diamond.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.model.GlobalDiamondBean;
import com.valmevex.diamond.model.ValueBean;

import java.util.List;

/**
 * 根据本地保存的配置把字段 id 转换为标题或图标
 */

public class DiamondUtil {
    SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance(MyApplication.getInstance());
    List<GlobalDiamondBean> list;

    public DiamondUtil() {
        // Reads the stored JSON only here, so an instance keeps this snapshot and does not see
        // later changes to the preference.
        String diamond = sp.getStringValue("diamond");
        list = new Gson().fromJson(diamond, new TypeToken<List<GlobalDiamondBean>>() {
        }.getType());
    }

    /**
     * 转换
     */
    public String replaceStr(String key, String id) {
        String result = "";
        // A null list, which Gson gives for null input, makes both lookups return the empty
        // string.
        if (list != null) {
            for (GlobalDiamondBean bean : list) {
                if (bean.getKey().equals(key)) {
                    List<ValueBean> value = bean.getValue();
                    for (ValueBean valueBean : value) {
                        // If a bean with the matching key lacks this id, the outer loop keeps
                        // scanning later beans with the same key.
                        if (valueBean.getId().equals(id)) {
                            return valueBean.getTitle();
                        }
                    }
                }
            }
        }
        return result;
    }

    public String replaceUrl(String key, String id) {
        String result = "";
        if (list != null) {
            for (GlobalDiamondBean bean : list) {
                if (bean.getKey().equals(key)) {
                    List<ValueBean> value = bean.getValue();
                    for (ValueBean valueBean : value) {
                        if (valueBean.getId().equals(id)) {
                            return valueBean.getIco();
                        }
                    }
                }
            }
        }
        return result;
    }
}
