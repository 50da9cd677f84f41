/*
 * Fills a list fragment's RecyclerView and SmartRefreshLayout fields from its view and clears them
 * on unbind, so the fragment stops holding those views once its view is gone.
 */
package com.zaltevo.supplier.comments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltevo.supplier.R;

/**
 * ButterKnife finds this binding through the superclass of each list fragment.
 */
public class AbstractListFragment_ViewBinding implements Unbinder {
  private AbstractListFragment target;

  @UiThread
  public AbstractListFragment_ViewBinding(AbstractListFragment target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing from the layout or has another view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractListFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind reach the throw above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
