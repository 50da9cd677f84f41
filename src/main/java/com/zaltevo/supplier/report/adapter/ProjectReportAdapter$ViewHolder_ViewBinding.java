/*
 * Links the six TextView fields of a ProjectReportAdapter.ViewHolder to the views with matching
 * ids in a row, and nulls them again on unbind. The constructor does every lookup at once, and
 * Butter Knife's findRequiredViewAsType fails if an id is missing from the row or is not a
 * TextView. Unbind works only once per binding.
 */
package com.zaltevo.supplier.report.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;

public class ProjectReportAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and nulled by unbind, which is how a second unbind call is detected.
    */
   private ProjectReportAdapter.ViewHolder target;

   @UiThread
   public ProjectReportAdapter$ViewHolder_ViewBinding(ProjectReportAdapter.ViewHolder target, View source) {
      this.target = target;
      target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
      target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
      target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
      target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'mTvHint2'", TextView.class);
      target.mTvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'mTvHint3'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ProjectReportAdapter.ViewHolder target = this.target;
      if (target == null) {
         // Reached when unbind runs a second time on this binding.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The target is cleared before the fields, so even a repeated call made from inside this
         // block would throw rather than clear twice.
         this.target = null;
         target.mTvTitle = null;
         target.mTvDepartment = null;
         target.mTvMan = null;
         target.mTvDate = null;
         target.mTvHint2 = null;
         target.mTvHint3 = null;
      }
   }
}
