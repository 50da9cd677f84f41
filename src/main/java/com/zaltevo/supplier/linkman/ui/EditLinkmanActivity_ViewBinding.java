/*
 * Binds EditLinkmanActivity's form views from the window or a given root view, and connects the
 * province, city and area fields to onViewClicked. unbind undoes all of it. The three clickable
 * views are also kept in fields, so their listeners can be removed on unbind; the other views only
 * need their target fields cleared.
 */
package com.zaltevo.supplier.linkman.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;

public class EditLinkmanActivity_ViewBinding implements Unbinder {
  private EditLinkmanActivity target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View provinceView;
  private View cityView;
  private View areaView;

  @UiThread
  public EditLinkmanActivity_ViewBinding(EditLinkmanActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLinkmanActivity_ViewBinding(EditLinkmanActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so it can be cast into the field and also given
    // a listener.
    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'mEtIdNum'", EditText.class);
    target.mEtDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'mEtDuty'", EditText.class);
    // Found and cast in two steps, because the raw View is also needed for the listener. The
    // description names both the field and the method for the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    provinceView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The industry field has no binding click handler here; EditLinkmanActivity sets one itself
    // after the dictionary loads.
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mEtMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'mEtMail'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLinkmanActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtIdNum = null;
    target.mEtDuty = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvArea = null;
    target.mTvIndustry = null;
    target.mEtMail = null;
    target.mEtAddress = null;

    // Removing the listeners drops the anonymous listeners that still refer to the activity.
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    areaView.setOnClickListener(null);
    areaView = null;
  }
}
