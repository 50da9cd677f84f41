/*
 * Shows short or long toasts from a string or a string resource id. The last toast is kept in one
 * static field, so each new message cancels the one still showing instead of queuing behind it.
 */
package com.zaltevo.supplier.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Description:Toast封装类
 */

public class ToastUtil {

    /**
     * Shared by all four methods; it is null only until the first toast is shown.
     */
    private static Toast toast;

    public static void showToast(Context context, int id) {
        String s = context.getResources().getText(id).toString();
        showToast(context, s);
    }

    public static void showToast(Context context, String content) {
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.cancel();
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showLongToast(Context context, int id) {
        String s = context.getResources().getText(id).toString();
        showLongToast(context, s);
    }
    public static void showLongToast(Context context, String content) {
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        } else {
            toast.cancel();
            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        }
        toast.show();
    }

}
