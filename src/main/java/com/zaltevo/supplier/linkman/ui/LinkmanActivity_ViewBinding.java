/*
 * Binds the three views LinkmanActivity needs (a RecyclerView, an IndexBar and a hint TextView)
 * from a layout root into the activity's fields, and clears them again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. Each view is required, so a
 * missing id or a wrong view type fails during construction.
 */
package com.zaltevo.supplier.linkman.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class LinkmanActivity_ViewBinding implements Unbinder {
  private LinkmanActivity target;

  @UiThread
  public LinkmanActivity_ViewBinding(LinkmanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkmanActivity_ViewBinding(LinkmanActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkmanActivity target = this.target;
    // The binding can be cleared only once; target is nulled first, so a second unbind throws
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
  }
}
