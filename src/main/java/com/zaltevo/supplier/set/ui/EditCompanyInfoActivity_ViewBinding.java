/*
 * Wires EditCompanyInfoActivity's company form. Nine input and text fields, three clickable views
 * and the scope container are looked up in source and stored on the activity, and unbind reverses
 * both steps. The three clickable views are also kept in this object's own fields, because unbind
 * needs them to detach listeners after the activity's fields are already null.
 */
package com.zaltevo.supplier.set.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;

/**
 * Binds the form views; tv_add_scope, iv_form and iv_license route their clicks to onViewClicked.
 */
public class EditCompanyInfoActivity_ViewBinding implements Unbinder {
  private EditCompanyInfoActivity target;

  /**
   * Used only by unbind to remove the click listeners; each is set in the constructor and cleared
   * in unbind.
   */
  private View tvAddScopeView;
  private View ivLicenseView;
  private View ivFormView;

  @UiThread
  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target) {
    // The decor view is the whole window, so this constructor only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyInfoActivity_ViewBinding(final EditCompanyInfoActivity target, View source) {
    this.target = target;

    // A scratch variable reused for the three views that need both a field and a listener.
    View view;
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mEtCompanyAd = Utils.findRequiredViewAsType(source, R.id.et_company_ad, "field 'mEtCompanyAd'", EditText.class);
    target.mEtTaxNum = Utils.findRequiredViewAsType(source, R.id.et_tax_num, "field 'mEtTaxNum'", EditText.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", EditText.class);
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
    target.mEtBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'mEtBankAccount'", EditText.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    // findRequiredView and castView are separate steps so the same View can also receive a
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_add_scope, "field 'mTvAddScope' and method 'onViewClicked'");
    target.mTvAddScope = Utils.castView(view, R.id.tv_add_scope, "field 'mTvAddScope'", TextView.class);
    tvAddScopeView = view;
    // While a re-enable is still pending on the main thread, DebouncingOnClickListener ignores
    // further clicks, so two taps within the same frame produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the one shared handler receives whichever of the three views
        // was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onViewClicked'");
    target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
    ivLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_form, "field 'mIvForm' and method 'onViewClicked'");
    target.mIvForm = Utils.castView(view, R.id.iv_form, "field 'mIvForm'", ImageView.class);
    ivFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlScopeContent = Utils.findRequiredViewAsType(source, R.id.ll_scope_content, "field 'mLlScopeContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyInfoActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing can come before listener removal, because the views needed for that are held
    // here, not on the activity.
    target.mEtCompanyName = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mEtCompanyAd = null;
    target.mEtTaxNum = null;
    target.mEtAccountName = null;
    target.mEtBank = null;
    target.mEtBankAccount = null;
    target.mEtComment = null;
    target.mTvAddScope = null;
    target.mIvLicense = null;
    target.mIvForm = null;
    target.mLlScopeContent = null;

    // Detaching the listeners releases the handlers, which hold the activity.
    tvAddScopeView.setOnClickListener(null);
    tvAddScopeView = null;
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    ivFormView.setOnClickListener(null);
    ivFormView = null;
  }
}
