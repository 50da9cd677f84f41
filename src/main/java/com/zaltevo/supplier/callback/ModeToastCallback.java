/*
 * Handles the same envelope as ModeCallback, but posts every user-visible result to the Activity's
 * UI thread: transport failures and error messages become toasts, and onOk gets the "model" object
 * only when it is non-null. The context passed in must be an Activity, because each path casts it
 * to one to call runOnUiThread.
 */
package com.zaltevo.supplier.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zaltevo.supplier.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class ModeToastCallback implements Callback {

    private Context mContext;

    public ModeToastCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(mContext, "请求失败");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException, JSONException {

        String s = response.body().string();

        try {
            JSONObject object = JSONObject.parseObject(s);
            if (TextUtils.equals("0", object.getString("errorCode"))) {
                if (response.isSuccessful()) {
                    // When errorCode is "0" but the model is missing or the status is not 2xx, no
                    // hook runs.
                    if (object.getJSONObject("model") != null) {
                        ((Activity) mContext).runOnUiThread(() -> onOk(object.getJSONObject("model")));
                    }
                }
            } else {
                onError(object.getString("errorMessage"));
            }
        } catch (Exception e) {
            onError("数据异常");
        }

    }

    protected abstract void onOk(JSONObject object);

    /**
     * Public and overridable; by default it shows errorMessage as a toast, and a null message from
     * the server is passed on unchanged.
     */
    public void onError(final String errorMessage) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(mContext, errorMessage);
            }
        });
    }
}
