package com.zaltevo.supplier.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zaltevo.supplier.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 实体接口回调: {"errorCode":"0","entity":[...]}, entity在UI线程交给onOk
 */
public abstract class EntityCallback implements Callback {

    private Context mContext;

    public EntityCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((Activity) mContext).runOnUiThread(() -> ToastUtil.showToast(mContext, "请求失败"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String s = response.body().string();
        try {
            JSONObject object = JSONObject.parseObject(s);
            if (TextUtils.equals("0", object.getString("errorCode"))) {
                JSONArray array = object.getJSONArray("entity");
                if (response.isSuccessful() && array != null) {
                    ((Activity) mContext).runOnUiThread(() -> onOk(array));
                }
            } else {
                onError(object.getString("errorMessage"));
            }
        } catch (Exception e) {
            onError("数据异常");
        }
    }

    protected abstract void onOk(JSONArray jsonArray);

    public void onError(final String errorMessage) {
        ((Activity) mContext).runOnUiThread(() -> ToastUtil.showToast(mContext, errorMessage));
    }
}
