/*
 * Provides a per-install identifier kept in SharedPreferences through SPUtil.
 */
package com.zaltevo.supplier.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zaltevo.supplier.comments.Constant;

import java.util.UUID;

/**
 * 设备标识
 */
public class DeviceUtils {

    /**
     * 首次调用时生成随机UUID并保存, 之后一直返回同一个
     */
    public static String getDeviceUUID(Context context) {
        String uuid = SPUtil.getString(context, Constant.PREF_KEY_UUID);
        // A missing key (null) and an empty value both lead to a new UUID, which is saved before
        // it is returned.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtil.putString(context, Constant.PREF_KEY_UUID, uuid);
        }
        return uuid;
    }
}
