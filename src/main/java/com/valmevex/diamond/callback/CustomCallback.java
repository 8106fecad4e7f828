/*
 * Turns each HTTP response into the requested type before okhttputils delivers it.
 * parseNetworkResponse reads the whole body as a Gson JsonObject. If status is not
 * Constant.SUCCESS it throws with the server's code; otherwise it converts "data" using the Type
 * stored by either constructor. onResponse has an empty body.
 */
package com.valmevex.diamond.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.callback.AbsCallback;
import com.valmevex.diamond.Constant;

import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台统一回包: HTTP 200, JSON {"status":"success"|"failed","code":"<string>","msg":"<text>","data":<payload>}。
 * success → data 按 Class/Type 解析(T 为 String 时取 data 原文); 其他 status → 抛出 Exception(code), 进入 onError。
 */
public abstract class CustomCallback<T> extends AbsCallback<T> {

    private Type type;

    public CustomCallback(Class<T> clazz) {
        this.type = clazz;
    }

    public CustomCallback(Type type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        Gson gson = new Gson();
        // The body can be read only once. A body that is not JSON, or a missing "status" or "code"
        // member, makes this parsing throw as well, so such cases also end up as errors.
        JsonObject json = gson.fromJson(response.body().string(), JsonObject.class);
        if (!Constant.SUCCESS.equals(json.get("status").getAsString())) {
            throw new Exception(json.get("code").getAsString());
        }
        JsonElement data = json.get("data");
        // An identity check on the Class object. A Type passed to the second constructor matches
        // too when it is String.class itself. For example, data "abc" returns "abc", while data
        // {"a":1} returns its JSON text {"a":1}.
        if (type == String.class) {
            if (data == null || data.isJsonNull()) {
                return null;
            }
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        // For non-String types, a missing or JSON-null data member makes Gson return null.
        return gson.fromJson(data, type);
    }

    /**
     * An empty default, so subclasses can override it only when they need to.
     */
    @Override
    public void onResponse(boolean isFromCache, T t, Request request, Response response) {
    }
}
