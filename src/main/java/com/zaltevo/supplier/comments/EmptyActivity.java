/*
 * Root of the activity hierarchy. onCreate fixes the setup order: layout from getMainView,
 * mContext, the doInit hook, registration with the application, view binding, the progress dialog
 * helper, an optional user fetch, then initView and initData. onDestroy undoes the registration
 * and stops any code countdown. The class also provides the verification-code flow, where getCode
 * sends the request and doCountDown locks the button for 60 seconds, plus shared progress dialogs.
 */
package com.zaltevo.supplier.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaltevo.supplier.BaseApplication;
import com.zaltevo.supplier.login.LoginHttpUtil;
import com.zaltevo.supplier.login.bean.UserInfo;
import com.zaltevo.supplier.login.ui.LoginActivity;
import com.zaltevo.supplier.utils.DialogUtil;
import com.zaltevo.supplier.utils.SPUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 管理Activity,和初始化方法
 */
public abstract class EmptyActivity extends AppCompatActivity {
    public Context mContext;

    private DialogUtil mDialogUtil;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainView());
        // mContext is set before doInit so that subclass setup can use it.
        mContext = this;
        doInit();

        ((BaseApplication) getApplicationContext()).add(this);
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Binding comes after doInit so that views doInit inflates into the layout are found.
        ButterKnife.bind(this);
        mDialogUtil = new DialogUtil();

        // The user is fetched only when a token is stored but no user is cached. The request is
        // asynchronous, so initView and initData run before CurrentInfo.userInfo is filled.
        if (SPUtil.isContainKey(mContext, Constant.TOKEN) && CurrentInfo.userInfo == null) {
            doGetUserInfo();
        }

        initView();
        initData();
    }

    private void doGetUserInfo() {
        LoginHttpUtil.getUser(this).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The login screen is started on top of this one; this activity is not finished.
                runOnUiThread(() -> startActivity(new Intent(getBaseContext(), LoginActivity.class)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                UserInfo userInfo = JSON.parseObject(response.body().string(), UserInfo.class);
                // An error answer (an expired token, say) is no user: back to login, as on failure.
                if (userInfo != null && response.isSuccessful()) {
                    CurrentInfo.userInfo = userInfo;
                } else {
                    runOnUiThread(() -> startActivity(new Intent(getBaseContext(), LoginActivity.class)));
                }
            }
        });
    }

    protected abstract int getMainView();

    /**
     * 是否全屏
     */
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 如果需要全屏
        if (isFullScreen() && hasFocus) {
            // getDecorView 层获取顶层的view
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 该页面不会被遮挡
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 不会被底部虚拟按键遮挡
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 将虚拟按键隐藏
                            | View.SYSTEM_UI_FLAG_FULLSCREEN  //  全屏隐藏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); //   沉浸效果
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running code countdown so it no longer updates the button after the screen
        // closes.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        ((BaseApplication) getApplicationContext()).remove(this);
    }

    /**
     * 设置布局
     */
    protected abstract int getContentView();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected void doInit() {

    }

    protected void doCountDown(TextView tvCode) {
        // 60 000 ms in 1 000 ms ticks; the label shows whole seconds left, so 45 500 ms remaining
        // shows 45秒.
        mCountDownTimer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                // The button becomes clickable again only here, when the countdown ends.
                tvCode.setClickable(true);
            }
        }.start();
    }

    protected void getCode(String phone, TextView tvCode) {
        if (!TextUtils.isEmpty(phone)) {
            // The button stays unclickable while the request is pending and, after a successful
            // send, until the countdown finishes.
            tvCode.setClickable(false);
            LoginHttpUtil.getCode(phone).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        Toast.makeText(mContext, "获取验证码失败", Toast.LENGTH_SHORT).show();
                        tvCode.setClickable(true);
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = response.body().string();
                    runOnUiThread(() -> {
                        // The body is read on OkHttp's thread, and only the parsed result is
                        // handled on the UI thread, where the toasts and the countdown run.
                        JSONObject object = JSONObject.parseObject(s);
                        if (TextUtils.equals("0", object.getString(Constant.NET_ERROR_CODE))) {
                            if (response.isSuccessful()) {
                                Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
                                doCountDown(tvCode);
                            }
                        } else {
                            // Any non-zero errorCode shows the server's message and makes the
                            // button clickable again.
                            Toast.makeText(mContext, object.getString(Constant.NET_ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                            tvCode.setClickable(true);
                        }
                    });
                }
            });
        } else {
            Toast.makeText(mContext, "请先输入手机号", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The three progress helpers share mDialogUtil, which exists only after onCreate has created
     * it, so they cannot be used from doInit.
     */
    public void showWait() {
        mDialogUtil.showProgress(mContext, "请稍等");
    }

    public void showSubmitProgress() {
        mDialogUtil.showProgress(mContext, "正在提交");
    }

    public void dismissProgress() {
        mDialogUtil.dismissProgress();
    }
}
