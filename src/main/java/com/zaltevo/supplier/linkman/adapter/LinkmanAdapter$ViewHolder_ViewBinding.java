/*
 * Looks up the three views of a contact list row and stores them in LinkmanAdapter.ViewHolder's
 * fields, using the ButterKnife Unbinder form. unbind clears those fields again. The constructor
 * is called from ButterKnife.bind in the ViewHolder constructor.
 */
package com.zaltevo.supplier.linkman.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;
import com.zaltevo.supplier.view.RoundImageView;

public class LinkmanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinkmanAdapter.ViewHolder target;

  @UiThread
  public LinkmanAdapter$ViewHolder_ViewBinding(LinkmanAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type. The quoted field name appears in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkmanAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
  }
}
