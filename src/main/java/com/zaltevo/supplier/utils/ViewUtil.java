/*
 * Small view helpers: the system status bar height and a confirmation dialog.
 */
package com.zaltevo.supplier.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * View相关工具
 */
public class ViewUtil {

    /**
     * 状态栏高度(px), 取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension by name. getIdentifier returns 0 when it is absent,
        // which leaves the result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void showConfirmAlert(Context context, DialogInterface.OnClickListener listener) {
        // Uses the submit question as the default prompt.
        showConfirmAlert(context, "确定提交？", listener);
    }

    /**
     * 确认对话框, 点"确定"时回调listener, "取消"只关闭
     */
    public static void showConfirmAlert(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }
}
