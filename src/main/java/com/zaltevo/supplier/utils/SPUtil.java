/*
 * Reads and writes string values in the app's private preferences file named by NAME; every call
 * fetches the SharedPreferences afresh from the Context it is given.
 */
package com.zaltevo.supplier.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装类
 */
public class SPUtil {

    private static final String NAME = "supplier";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key yields null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, while the next read already sees the new
        // value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean isContainKey(Context context, String key) {
        return getSp(context).contains(key);
    }
}
