/*
 * Binds ProjectReportActivity's mTabLayout and mViewPager to the tabLayout and viewPager views,
 * and releases them on unbind. A view that is absent or has another type fails at bind time
 * through findRequiredViewAsType.
 */
package com.zaltevo.supplier.report.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaltevo.supplier.R;

public class ProjectReportActivity_ViewBinding implements Unbinder {
  private ProjectReportActivity target;

  @UiThread
  public ProjectReportActivity_ViewBinding(ProjectReportActivity target) {
    // Looks in the window's decor view, which only holds the screen's views after the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectReportActivity_ViewBinding(ProjectReportActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectReportActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer references its tab views.
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
