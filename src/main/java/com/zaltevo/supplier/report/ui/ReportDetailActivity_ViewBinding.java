/*
 * Binds the views of ReportDetailActivity to its fields, wires the confirm and back buttons to
 * onViewClicked, and undoes all of this in unbind. The constructor looks each view up by id under
 * the source view and casts it to the field's type, failing with the quoted field description when
 * a view is missing or has the wrong type. The two buttons are also kept in view2131230765 and
 * view2131230764 so that unbind can detach their listeners. unbind may run once; a second call
 * throws.
 */
package com.zaltevo.supplier.report.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.zaltevo.supplier.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it to detect that unbinding already happened.
     */
    private ReportDetailActivity target;

    private View view2131230765;
    private View view2131230764;

    @UiThread
    public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
        // With only an activity, the window's decor view becomes the root for every lookup, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvBusinessMan = Utils.findRequiredViewAsType(source, R.id.tv_business_man, "field 'mTvBusinessMan'", TextView.class);
        target.mTvBusinessDepart = Utils.findRequiredViewAsType(source, R.id.tv_business_depart, "field 'mTvBusinessDepart'", TextView.class);
        target.mTvCustomerDetail = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail, "field 'mTvCustomerDetail'", TextView.class);
        target.mTvProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_project_code, "field 'mTvProjectCode'", TextView.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        target.mTvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'mTvProjectType'", TextView.class);
        target.mTvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'mTvProjectAddress'", TextView.class);
        target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
        target.mTvProjectComment = Utils.findRequiredViewAsType(source, R.id.tv_project_comment, "field 'mTvProjectComment'", TextView.class);
        target.mTvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'mTvSignDate'", TextView.class);
        target.mTvSignMoney = Utils.findRequiredViewAsType(source, R.id.tv_sign_money, "field 'mTvSignMoney'", TextView.class);
        target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        target.mTvDealDate = Utils.findRequiredViewAsType(source, R.id.tv_deal_date, "field 'mTvDealDate'", TextView.class);
        target.mPhotoGrid = Utils.findRequiredViewAsType(source, R.id.photo_grid, "field 'mPhotoGrid'", BGANinePhotoLayout.class);
        // Found untyped first and cast separately, because the same view also receives the click
        // listener; the message names both the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        view2131230765 = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so a double tap does not open two confirm alerts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same method, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
        view2131230764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'mLlOperate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDetailActivity target = this.target;
        // Guards against a second unbind, which would find the target already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.mTvDate = null;
        target.mTvBusinessMan = null;
        target.mTvBusinessDepart = null;
        target.mTvCustomerDetail = null;
        target.mTvProjectCode = null;
        target.mTvProjectName = null;
        target.mTvProjectType = null;
        target.mTvProjectAddress = null;
        target.mTvDetailAddress = null;
        target.mTvProjectComment = null;
        target.mTvSignDate = null;
        target.mTvSignMoney = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvDealDate = null;
        target.mPhotoGrid = null;
        target.mBtnConfirm = null;
        target.mBtnBack = null;
        target.mLlOperate = null;

        // Listeners are removed through the kept references, because the activity's button fields
        // were nulled above and can no longer reach the buttons.
        view2131230765.setOnClickListener(null);
        view2131230765 = null;
        view2131230764.setOnClickListener(null);
        view2131230764 = null;
    }
}
