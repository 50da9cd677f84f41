/*
 * Reads the server's JSON envelope from an OkHttp response: errorCode "0" with a 2xx status hands
 * the "model" object to onOk, and any other code hands errorMessage to onError. Transport failures
 * are dropped. Both hooks run on OkHttp's callback thread, not the UI thread.
 */
package com.zaltevo.supplier.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class ModeCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String s = response.body().string();
        try {
            JSONObject object = JSONObject.parseObject(s);
            if (TextUtils.equals("0", object.getString("errorCode"))) {
                if (response.isSuccessful()) {
                    onOk(object.getJSONObject("model"));
                }
            } else {
                onError(object.getString("errorMessage"));
            }
        } catch (Exception e) {
            onError("数据异常");
        }
    }

    protected abstract void onOk(JSONObject object);

    protected abstract void onError(String errorMessage);
}
