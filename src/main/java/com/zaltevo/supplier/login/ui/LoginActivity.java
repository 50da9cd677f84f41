/*
 * Login screen that checks the phone and password fields, starts the token request through
 * LoginHttpUtil and handles the outcome. A progress dialog opens before the request and closes at
 * whichever end comes: the login callback, a failure callback, or onStop when the screen is left
 * another way. A successful login opens the home screen and finishes this one.
 */
package com.zaltevo.supplier.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltevo.supplier.MainActivity;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.login.LoginHttpUtil;
import com.zaltevo.supplier.utils.ToastUtil;

/**
 * 登录页(启动页): 手机号+密码登录, 验证码可选(填了服务器才校验), 可去注册
 */
public class LoginActivity extends BaseActivity implements LoginHttpUtil.OkListener {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        hideBack();
        setTopTitle("登录");
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for the three clickable views; the binding class sends each click here, and the
     * switch chooses the action by view id.
     */
    @OnClick({R.id.tv_get_code, R.id.btn_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Passes the trimmed phone to getCode, inherited from the base activity, together
                // with the code text view.
                getCode(mEtPhone.getText().toString().trim(), mTvGetCode);
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterBasicActivity.class));
                break;
        }
    }

    /**
     * 手机号和密码为空时不发请求; 结果回到OkListener的三个方法
     */
    private void doLogin() {
        String phone = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(mContext, "请输入密码");
            return;
        }
        // Shown only after both checks pass, so an empty field never leaves a dialog open.
        showWait();
        LoginHttpUtil util = new LoginHttpUtil();
        // Must be set before getToken, because the results are delivered to this listener.
        util.setOkListener(this);
        // The verification code is sent even when blank, as an empty string.
        util.getToken(phone, pwd, mEtCode.getText().toString().trim(), this);
    }

    /**
     * 在网络线程被调用, 切回UI线程打开首页
     */
    @Override
    public void login(String phone) {
        runOnUiThread(() -> {
            dismissProgress();
            startActivity(new Intent(mContext, MainActivity.class));
            // Finishing removes the login screen from the back stack, so Back from the home screen
            // does not return here.
            finish();
        });
    }

    /**
     * 访问内网的用户由LoginHttpUtil直接打开首页, 不回调OkListener: 离开登录页时关闭进度框
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismissProgress();
    }

    @Override
    public void loginFail() {
        dismissProgress();
        ToastUtil.showToast(mContext, "登录失败");
    }

    @Override
    public void connectFail(String message) {
        dismissProgress();
        ToastUtil.showToast(mContext, message);
    }
}
