/*
 * Looks up the views of a RegisterCompanyActivity inside a root view and stores them in the
 * activity's fields. It routes clicks on the business-scope text, the form text and the submit
 * button to the activity's one onViewClicked(View) handler. Those three clicked views are also
 * kept in this object's own fields, so unbind can later detach their listeners and clear both sets
 * of references. The constructor must run before the activity reads any bound field, and unbind
 * may run only once.
 */
package com.zaltevo.supplier.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;

public class RegisterCompanyActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private RegisterCompanyActivity target;

    /**
     * Holds the business-scope view only so that unbind can remove its click listener.
     */
    private View view7f0c00a8;

    private View view7f0c00b8;

    private View view7f0c008b;

    @UiThread
    public RegisterCompanyActivity_ViewBinding(RegisterCompanyActivity target) {
        // Uses the activity's window decor view as the search root, so every id looked up below
        // must be part of the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterCompanyActivity_ViewBinding(final RegisterCompanyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is absent or the
        // view has another type. A layout change therefore fails here, at bind time, instead of
        // later as a null field.
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", EditText.class);
        target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
        target.mEtBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'mEtBankAccount'", EditText.class);
        target.mEtTaxNum = Utils.findRequiredViewAsType(source, R.id.et_tax_num, "field 'mEtTaxNum'", EditText.class);
        // The view is found untyped first because the same instance is both cast into the field
        // and given a click listener. The description string names both uses so an error message
        // points at each.
        view = Utils.findRequiredView(source, R.id.tv_business_scope, "field 'mTvBusinessScope' and method 'onViewClicked'");
        target.mTvBusinessScope = Utils.castView(view, R.id.tv_business_scope, "field 'mTvBusinessScope'", TextView.class);
        view7f0c00a8 = view;
        // The debouncing listener drops clicks that arrive right after an accepted one, so a
        // double tap on the scope selector fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view along, which is the only way the single shared handler
                // can tell these three sources apart.
                target.onViewClicked(p0);
            }
        });
        target.mEtCompanyInfo = Utils.findRequiredViewAsType(source, R.id.et_company_info, "field 'mEtCompanyInfo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_form, "field 'mTvForm' and method 'onViewClicked'");
        target.mTvForm = Utils.castView(view, R.id.tv_form, "field 'mTvForm'", TextView.class);
        view7f0c00b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'mRbYes'", RadioButton.class);
        target.mRbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'mRbNo'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view7f0c008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlScopeContent = Utils.findRequiredViewAsType(source, R.id.ll_scope_content, "field 'mLlScopeContent'", LinearLayout.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mEtCompanyAdDetail = Utils.findRequiredViewAsType(source, R.id.et_company_ad_detail, "field 'mEtCompanyAdDetail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterCompanyActivity target = this.target;
        // Reads and clears target before touching any field, so a repeated call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtCompanyName = null;
        target.mEtAccountName = null;
        target.mEtBank = null;
        target.mEtBankAccount = null;
        target.mEtTaxNum = null;
        target.mTvBusinessScope = null;
        target.mEtCompanyInfo = null;
        target.mTvForm = null;
        target.mRbYes = null;
        target.mRbNo = null;
        target.mBtnSubmit = null;
        target.mLlScopeContent = null;
        target.mTvProvince = null;
        target.mTvCity = null;
        target.mEtCompanyAdDetail = null;

        // Listeners are removed before the references are dropped so the views stop calling back
        // into the released activity.
        view7f0c00a8.setOnClickListener(null);
        view7f0c00a8 = null;
        view7f0c00b8.setOnClickListener(null);
        view7f0c00b8 = null;
        view7f0c008b.setOnClickListener(null);
        view7f0c008b = null;
    }
}
