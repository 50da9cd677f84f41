/*
 * Collects the personal part of a supplier registration and hands it on to the company step.
 * Clicks go through onViewClicked: the form row opens StorageApplyActivity, and the submit button
 * runs doNext, which checks the inputs, copies them into the shared mRegister and starts
 * RegisterCompanyActivity. Both child screens get mRegister as the "data" extra and reply through
 * onActivityResult, which either stores the picked form image or replaces mRegister with the
 * returned copy. Any MessageEvent posted on EventBus closes this screen; the subscription starts
 * in initView and ends in onDestroy.
 */
package com.zaltevo.supplier.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltevo.supplier.R;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.MessageEvent;
import com.zaltevo.supplier.login.bean.Register;
import com.zaltevo.supplier.login.bean.Supplier;
import com.zaltevo.supplier.utils.ToastUtil;
import com.zaltevo.supplier.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterBasicActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell the form picker's reply from the company step's
     * reply.
     */
    private static final int FORM = 3;
    private static final int NEXT = 337;
    /**
     * Attachment type that marks an already uploaded application form in the supplier's attachment
     * list.
     */
    public static final String FORM_TYPE = "default";
    @BindView(R.id.tv_form)
    TextView mTvForm;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.et_duty)
    EditText mEtDuty;
    @BindView(R.id.et_email)
    EditText mEtEmail;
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
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    /**
     * Registration state shared by both steps; it is swapped for the copy returned from the
     * company step, so edits made there survive going back.
     */
    private Register mRegister=new Register();

    @Override
    protected int getContentView() {
        return R.layout.activity_register_basic;
    }

    @Override
    protected void initView() {
        hideBack();
        setTopTitle("注册");
        // Must be registered before any MessageEvent can arrive, and is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(mContext);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_form, R.id.tv_get_code, R.id.btn_submit, R.id.ll_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_form:    //入库申请表
                Intent intent=new Intent(mContext,StorageApplyActivity.class);
                intent.putExtra("data",mRegister);
                startActivityForResult(intent,FORM);
                break;
            case R.id.tv_get_code:
                // Asks the server to send a code to the entered phone; getCode refuses an empty
                // phone and counts down 60 s once the code is sent.
                getCode(mEtPhone.getText().toString().trim(), mTvGetCode);
                break;
            case R.id.btn_submit:
                doNext();
                break;
            case R.id.ll_login:
                finish();
                break;
        }
    }

    private void doNext() {
        // an already attached application form counts as selected
        boolean hasForm = false;
        // A null supplier or an empty attachment list leaves hasForm false; the loop does not stop
        // early, so a single matching attachment anywhere is enough.
        if (mRegister.getSupplier() != null && mRegister.getSupplier().getAttachments().size() > 0) {
            for (Supplier.UpFileBean upFileBean : mRegister.getSupplier().getAttachments()) {
                if (TextUtils.equals(FORM_TYPE, upFileBean.getType())) {
                    hasForm = true;
                }
            }
        }

        // Passes if either a local image was picked or a server attachment has type "default";
        // with neither, for example only attachments of other types and no local path, a toast is
        // shown and nothing is sent.
        if (TextUtils.isEmpty(mRegister.getLocalFormImg()) && !hasForm) {
            ToastUtil.showToast(mContext, "请先选择入库申请表");
            return;
        }
        // A true result stops here; duty and email are not passed to the check, so they may be
        // left blank.
        if (Util.judgeEtEmpty(mContext, mEtName, mEtIdCard,mEtPhone, mEtCode, mEtOldPwd, mEtNewPwd)) return;
        // Both entries are compared after trimming, so "abc " and "abc" count as equal.
        if ( !TextUtils.equals(mEtOldPwd.getText().toString().trim(),mEtNewPwd.getText().toString().trim())) {
            ToastUtil.showToast(mContext, "两次输入的密码不一致");
            return;
        }
        mRegister.setRealname(mEtName.getText().toString().trim());
        mRegister.setIdentityCode(mEtIdCard.getText().toString().trim());
        mRegister.setDuty(mEtDuty.getText().toString().trim());
        mRegister.setEmail(mEtEmail.getText().toString().trim());
        mRegister.setMobilePhone(mEtPhone.getText().toString().trim());
        mRegister.setVerificationCode(mEtCode.getText().toString().trim());
        // The first password field becomes the password and the second the confirmation.
        mRegister.setPassword(mEtOldPwd.getText().toString().trim());
        mRegister.setVerifyPassword(mEtNewPwd.getText().toString().trim());

        Intent intent=new Intent(mContext,RegisterCompanyActivity.class);
        intent.putExtra("data",mRegister);
        startActivityForResult(intent,NEXT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty reply leaves mRegister and the form label as they were.
        if (Activity.RESULT_OK != resultCode || data==null)
            return;
        switch (requestCode){
            case FORM://入库申请表
                mTvForm.setText("已选择");
                // Keeps the path string from the reply's "data" extra; doNext checks it before
                // going on.
                mRegister.setLocalFormImg(data.getStringExtra("data"));
                break;
            case NEXT:
                Register register = data.getParcelableExtra("data");
                if (register != null) {
                    // A null parcel keeps the current object, so the entered data is not lost.
                    mRegister=register;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
