/*
 * Connects PriceDetailActivity's nine view fields to views looked up by id. It also attaches click
 * listeners to the rl_qd row and the submit button that forward to onViewClicked. The two
 * clickable views are kept in their own fields so unbind can detach their listeners after the
 * activity's fields have been nulled. Binding happens once per instance, and unbind clears every
 * field it set.
 */
package com.zaltevo.supplier.material.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;

public class PriceDetailActivity_ViewBinding implements Unbinder {
  private PriceDetailActivity target;

  /**
   * These references outlive the target's fields and exist so that unbind can still reach the
   * views to remove their listeners.
   */
  private View rlQdView;
  private View btnSubmitView;

  @UiThread
  public PriceDetailActivity_ViewBinding(PriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceDetailActivity_ViewBinding(final PriceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'mTvPriceType'", TextView.class);
    target.mTvPriceDate = Utils.findRequiredViewAsType(source, R.id.tv_price_date, "field 'mTvPriceDate'", TextView.class);
    target.mTvPriceMan = Utils.findRequiredViewAsType(source, R.id.tv_price_man, "field 'mTvPriceMan'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mCbDj = Utils.findRequiredViewAsType(source, R.id.cb_dj, "field 'mCbDj'", CheckBox.class);
    // The description names both the field and the method, so a lookup failure reports every use
    // of this id.
    view = Utils.findRequiredView(source, R.id.rl_qd, "field 'mRlQd' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout before assigning it.
    target.mRlQd = Utils.castView(view, R.id.rl_qd, "field 'mRlQd'", RelativeLayout.class);
    rlQdView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts MaterialListActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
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
    PriceDetailActivity target = this.target;
    // Calling unbind a second time throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectName = null;
    target.mTvPriceType = null;
    target.mTvPriceDate = null;
    target.mTvPriceMan = null;
    target.mTvDepartment = null;
    target.mIv1 = null;
    target.mCbDj = null;
    target.mRlQd = null;
    target.mBtnSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    rlQdView.setOnClickListener(null);
    rlQdView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
