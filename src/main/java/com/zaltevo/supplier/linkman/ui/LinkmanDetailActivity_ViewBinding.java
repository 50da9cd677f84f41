/*
 * Binds the seven text views of the contact detail screen (name, phone, ID card, duty, area,
 * industry and email) from a layout root into LinkmanDetailActivity's fields, and nulls them all
 * again on unbind. The one-argument constructor takes the activity window's decor view as that
 * root. Each lookup is required and typed, so a missing id or a view that is not a TextView fails
 * as soon as the binding is built.
 */
package com.zaltevo.supplier.linkman.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;

public class LinkmanDetailActivity_ViewBinding implements Unbinder {
  private LinkmanDetailActivity target;

  @UiThread
  public LinkmanDetailActivity_ViewBinding(LinkmanDetailActivity target) {
    // The decor view covers the whole window, so every id set by the activity's content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkmanDetailActivity_ViewBinding(LinkmanDetailActivity target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'mTvDuty'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkmanDetailActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvIdCard = null;
    target.mTvDuty = null;
    target.mTvArea = null;
    target.mTvIndustry = null;
    target.mTvEmail = null;
  }
}
