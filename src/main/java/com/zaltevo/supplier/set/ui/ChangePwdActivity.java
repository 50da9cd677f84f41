/*
 * Lets a logged-in user change their password. It shows the stored phone masked, requests a
 * verification code for the unmasked stored phone, then checks the four input fields and posts
 * them as JSON through LoginHttpUtil.changePwd. BaseActivity drives the screen through
 * getContentView, initView and initData, and the generated binding sends clicks on the code text
 * and submit button to onViewClicked. OkHttp delivers the reply off the UI thread, so toasts and
 * finish are posted back with runOnUiThread.
 */
package com.zaltevo.supplier.set.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.callback.ModeCallback;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.login.LoginHttpUtil;
import com.zaltevo.supplier.utils.SPUtil;
import com.zaltevo.supplier.utils.ToastUtil;
import com.zaltevo.supplier.utils.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码界面
 */

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;

    @Override
    protected int getContentView() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        setTopTitle("修改密码");
    }

    @Override
    protected void initData() {
        // The masked text is for display only; doSubmit never reads mEtPhone, so the username sent
        // comes straight from SharedPreferences.
        mEtPhone.setText(Util.secrecyString(SPUtil.getString(mContext, "phone")));
    }

    @OnClick({R.id.btn_submit, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.tv_get_code:
                // The field shows the masked phone, so the code is requested for the stored
                // phone instead.
                getCode(SPUtil.getString(mContext, "phone"), mTvGetCode);
                break;
        }
    }

    /**
     * 提交修改密码
     */
    private void doSubmit() {
        // Each field is trimmed and checked in screen order, and the first empty one shows its
        // toast and stops, so one tap shows at most one message.
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)){
            Toast.makeText(this, "手机验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String oldPwd = mEtOldPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)){
            Toast.makeText(this, "原密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String newPwd = mEtNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)){
            Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String confirmNewPwd = mEtConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(confirmNewPwd)){
            Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The check compares trimmed values, so "abc " and "abc" count as equal and the trimmed
        // text is what gets sent.
        if (!TextUtils.equals(newPwd, confirmNewPwd)) {
            ToastUtil.showToast(getApplicationContext(), "两次输入的密码不一致");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // A missing stored userId is sent as an empty string rather than left out of the map.
        map.put("userId", SPUtil.getString(mContext, "userId", ""));
        map.put("username", SPUtil.getString(mContext, "phone"));
        map.put("oldPassword", oldPwd);
        map.put("newPassword", newPwd);
        map.put("confirmPassword", confirmNewPwd);
        map.put("verificationCode", code);

        String json = JSON.toJSONString(map);
        // The wait dialog opens before enqueue, and whichever of onResponse or onFailure OkHttp
        // calls dismisses it before the base handling runs.
        showWait();
        LoginHttpUtil.changePwd(mContext, json)
                .enqueue(new ModeCallback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        dismissProgress();
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissProgress();
                        super.onFailure(call, e);
                    }

                    @Override
                    protected void onOk(JSONObject object) {
                        runOnUiThread(() -> {
                            ToastUtil.showToast(getApplicationContext(), "修改成功");
                            // finish is reached only on success, so after an error the form stays
                            // filled for another try.
                            finish();
                        });
                    }

                    @Override
                    protected void onError(String msg) {
                        runOnUiThread(() -> ToastUtil.showToast(getApplicationContext(), msg));
                    }
                });
    }

}
