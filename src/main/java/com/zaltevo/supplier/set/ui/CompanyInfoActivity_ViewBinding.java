/*
 * Binds ten of CompanyInfoActivity's views by id: seven text views, the scope row container and
 * two images. Only the form and license images get click listeners, and both route to
 * onViewClicked. Every lookup is a required one, so construction throws if the layout lacks any of
 * these ids. unbind nulls all ten fields and detaches both listeners. It may run only once, and a
 * second call throws.
 */
package com.zaltevo.supplier.set.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  private View view2131230884;

  private View view2131230880;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // This constructor looks the views up in the window's decor view, which is the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyAd = Utils.findRequiredViewAsType(source, R.id.tv_company_ad, "field 'mTvCompanyAd'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'mTvBankAccount'", TextView.class);
    target.mTvTaxNum = Utils.findRequiredViewAsType(source, R.id.tv_tax_num, "field 'mTvTaxNum'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mLlScopeContent = Utils.findRequiredViewAsType(source, R.id.ll_scope_content, "field 'mLlScopeContent'", LinearLayout.class);
    // The message names both the field and the method, so an error for a missing id says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_scope, "field 'mIvScope' and method 'onViewClicked'");
    target.mIvScope = Utils.castView(view, R.id.iv_scope, "field 'mIvScope'", ImageView.class);
    // The clickable image is kept in a field only so unbind can remove its listener.
    view2131230884 = view;
    // The debouncing listener ignores repeat taps that arrive before the next frame, so a double
    // tap opens the preview only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onViewClicked'");
    target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
    // The license image is stored in the same way for unbind, and its clicks reach the same
    // onViewClicked switch.
    view2131230880 = view;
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
    CompanyInfoActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails here instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvCompanyAd = null;
    target.mTvAccountName = null;
    target.mTvBank = null;
    target.mTvBankAccount = null;
    target.mTvTaxNum = null;
    target.mTvComment = null;
    target.mLlScopeContent = null;
    target.mIvScope = null;
    target.mIvLicense = null;

    // Detaching the listeners drops the anonymous classes that reference the activity, so the
    // image views stop holding it.
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
