/*
 * OkHttp callback base that parses a JSON reply, checks errorCode and passes one array field to
 * onOk on the UI thread; failures and server errors become toasts through onError. The context
 * must be an Activity, because every path casts it to call runOnUiThread.
 */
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
 * 列表接口回调: {"errorCode":"0","rows":[...],"total":N}, rows在UI线程交给onOk
 * (EntityCallback读entity)
 */
public abstract class RowCallback implements Callback {

    private Context mContext;
    private String mKey;

    public RowCallback(Context context) {
        this(context, "rows");
    }

    /**
     * key: 应答中数组所在的字段
     */
    protected RowCallback(Context context, String key) {
        this.mContext = context;
        this.mKey = key;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((Activity) mContext).runOnUiThread(() -> ToastUtil.showToast(mContext, "请求失败"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once; a non-JSON body, or one that parses to null, throws
        // below and ends in the generic data error.
        String s = response.body().string();
        try {
            JSONObject object = JSONObject.parseObject(s);
            // A missing errorCode counts as failure, so onError gets the server's errorMessage,
            // which may then be null.
            if (TextUtils.equals("0", object.getString("errorCode"))) {
                JSONArray array = object.getJSONArray(mKey);
                // If the HTTP status is not 2xx or the array field is absent, neither onOk nor
                // onError runs.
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
