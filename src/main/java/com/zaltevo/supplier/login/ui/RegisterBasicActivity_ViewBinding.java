/*
 * Connects RegisterBasicActivity's annotated fields to the views in its layout and routes clicks
 * on the form row, code button, submit button and login row to onViewClicked. The one-argument
 * constructor binds against the window's decor view; the two-argument one looks up each id in
 * source, and the lookup fails if a required view is missing or has the wrong type. unbind
 * reverses this by clearing every field and detaching the click listeners, and it can succeed only
 * once.
 */
package com.zaltevo.supplier.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;

public class RegisterBasicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and so also serves as the flag that blocks a second
   * unbind.
   */
  private RegisterBasicActivity target;

  /**
   * References to the four clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131231070;

  private View view2131231071;

  private View view2131230768;

  private View view2131230903;

  @UiThread
  public RegisterBasicActivity_ViewBinding(RegisterBasicActivity target) {
    // The layout must already be set on the activity, or the lookups below find no views and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBasicActivity_ViewBinding(final RegisterBasicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_form, "field 'mTvForm' and method 'onViewClicked'");
    target.mTvForm = Utils.castView(view, R.id.tv_form, "field 'mTvForm'", TextView.class);
    view2131231070 = view;
    // A debounced listener ignores a rapid second tap, which keeps doNext or getCode from firing
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
    target.mEtDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'mEtDuty'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'mLlLogin' and method 'onViewClicked'");
    target.mLlLogin = Utils.castView(view, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterBasicActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvForm = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mEtDuty = null;
    target.mEtEmail = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mBtnSubmit = null;
    target.mLlLogin = null;

    // Removing the listeners drops the anonymous classes that point at target, so the views stop
    // referencing the activity.
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
  }
}
