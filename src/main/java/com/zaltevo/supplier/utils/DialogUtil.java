/*
 * Keeps at most one progress dialog per instance. showProgress and dismissProgress both go through
 * runOnMain, which runs the work at once on the main thread and otherwise posts it to the main
 * looper; posted work runs in the order it was posted.
 */
package com.zaltevo.supplier.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * 进度对话框, 可在网络线程调用: 操作都在主线程执行
 */
public class DialogUtil {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AlertDialog mDialog;

    public void showProgress(Context context, String message) {
        runOnMain(() -> {
            // If a dialog is already showing, only its message is replaced, so repeated calls
            // never stack dialogs.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.setMessage(message);
                return;
            }
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setPadding(0, Util.dp2px(context, 16), 0, 0);
            mDialog = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setView(progressBar)
                    .setCancelable(false)
                    .show();
        });
    }

    public void dismissProgress() {
        runOnMain(() -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Cleared even when nothing was showing, so the next showProgress always builds a new
            // dialog.
            mDialog = null;
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
