/*
 * Binds UploadLicenseActivity's four views from a root view and forwards clicks on the license
 * image to the activity's onViewClicked. unbind clears those fields and the listener, and throws
 * on a second call.
 */
package com.zaltevo.supplier.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevo.supplier.R;

public class UploadLicenseActivity_ViewBinding implements Unbinder {
    private UploadLicenseActivity target;

    /**
     * Stored only so that unbind can detach the image's click listener.
     */
    private View view7f0c00ce;

    @UiThread
    public UploadLicenseActivity_ViewBinding(UploadLicenseActivity target) {
        // Looks up ids under the window decor view, so they must belong to the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadLicenseActivity_ViewBinding(final UploadLicenseActivity target, View source) {
        this.target = target;

        View view;
        target.mTextView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'mTextView16'", TextView.class);
        // Throws immediately, naming the field and method, if the id is missing or is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onViewClicked'");
        target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
        view7f0c00ce = view;
        // The debouncing listener keeps a fast double tap from starting the permission check or
        // picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'mImageView1'", ImageView.class);
        target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTextView1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadLicenseActivity target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView16 = null;
        target.mIvLicense = null;
        target.mImageView1 = null;
        target.mTextView1 = null;

        view7f0c00ce.setOnClickListener(null);
        view7f0c00ce = null;
    }
}
