/*
 * Base for screens whose own layout, returned by getContentView, fills the whole window with no
 * shared top bar. Calling setTranslucentForView lets that content run under a transparent status
 * bar, lays a dim overlay over the status-bar area and moves the given toolbar down by the
 * status-bar height.
 */
package com.zaltevo.supplier.comments;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.zaltevo.supplier.R;
import com.zaltevo.supplier.utils.ViewUtil;

public abstract class BaseImageBarActivity extends EmptyActivity {

    public static final int ALPHA_BAR = 0x33;
    public static final int BAR_VIEW = R.id.bar_view;
    public static final int BAR_TRANSLUCENT_VIEW = R.id.bar_translucent_view;
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    @Override
    protected int getMainView() {
        return getContentView();
    }

    /**
     * 设置透明状态栏，并给toolbar加上状态栏高度的上边距
     */
    protected void setTranslucentForView(Toolbar toolbar) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        ViewGroup contentView = findViewById(android.R.id.content);

        // An existing overlay is shown again and recolored instead of adding a second one.
        View view = contentView.findViewById(R.id.bar_translucent_view);
        if (view != null) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
            view.setBackgroundColor(Color.argb(ALPHA_BAR, 0, 0, 0));
        } else {
            contentView.addView(createTranslucentBarView());
        }

        if (toolbar != null) {
            // The tag records that the margin was already added, so repeated calls do not push the
            // toolbar down again; for example, a top margin of 0 with a 72 px status bar becomes
            // 72 once and stays 72.
            Object haveSetOffset = toolbar.getTag(TAG_KEY_HAVE_SET_OFFSET);
            if (null != haveSetOffset && (Boolean) haveSetOffset) {
                return;
            }
            // Precondition: the toolbar's layout params must be margin params, or this cast
            // throws.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + ViewUtil.getStatusBarHeight(mContext),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            toolbar.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /**
     * 添加半透明的状态栏遮罩view
     */
    private View createTranslucentBarView() {
        View view = new View(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ViewUtil.getStatusBarHeight(mContext));
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.argb(ALPHA_BAR, 0, 0, 0));
        view.setId(R.id.bar_translucent_view);
        return view;
    }
}
