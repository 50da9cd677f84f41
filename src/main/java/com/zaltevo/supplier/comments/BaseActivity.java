/*
 * Adds a shared top bar to each screen: getMainView supplies a common shell layout, and doInit
 * runs right after EmptyActivity.onCreate calls setContentView. doInit looks up the back, title
 * and action views, draws a gradient strip behind the status bar and inflates the subclass layout
 * from getContentView into the shell's content frame. The protected helpers then let a subclass
 * set the title and reuse the single right-hand view mTvNext as a text button, an add icon or a
 * popup menu trigger.
 */
package com.zaltevo.supplier.comments;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.zaltevo.supplier.R;

/**
 * 公用类
 */
public abstract class BaseActivity extends EmptyActivity {

    public static final int ALPHA_BAR = 0x33;
    public static final int BAR_VIEW = R.id.bar_view;
    public static final int BAR_TRANSLUCENT_VIEW = R.id.bar_translucent_view;
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    protected ImageView mIvBack;
    protected TextView mTvSecond;
    protected TextView mTvNext;
    protected Toolbar mToolbar;
    protected LinearLayout mTopLl;
    private TextView mTvTitle;


    @Override
    protected void doInit() {

        // These lookups and the inflation below run before EmptyActivity calls ButterKnife.bind,
        // so the subclass's bound views already exist when binding happens.
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(v -> finish());
        mTvTitle = findViewById(R.id.tv_title);
        mTvSecond = findViewById(R.id.tv_second);
        mTvNext = findViewById(R.id.tv_next);
        mToolbar = findViewById(R.id.toolbar);
        mTopLl = findViewById(R.id.top_ll);
        setTranslucentForView();

        FrameLayout frameLayout = findViewById(R.id.view_content);
        LayoutInflater.from(this).inflate(getContentView(), frameLayout);
    }

    @Override
    protected int getMainView() {
        return R.layout.activity_base;
    }

    /**
     * 设置透明状态栏，内容延伸到状态栏下方
     */
    protected void setTranslucentForView() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Content now draws under the status bar, so a gradient strip of status-bar height goes
        // first in the top layout and pushes the bar's own views below it.
        mTopLl.addView(createBarView(), 0);

        ViewGroup contentView = findViewById(android.R.id.content);

        // An earlier overlay is reused and shown again rather than stacked; if there is none, a
        // new one is added to the window's content root.
        View view = contentView.findViewById(R.id.bar_translucent_view);
        if (view != null) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
            // Alpha 0x33 is 51 of 255, so the overlay is black at about 20 percent opacity.
            view.setBackgroundColor(Color.argb(ALPHA_BAR, 0, 0, 0));
        } else {
            contentView.addView(createTranslucentBarView());
        }
    }

    /**
     * 添加假的状态栏view来实现渐变背景
     */
    private View createBarView() {
        View view = new View(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        view.setBackgroundResource(R.drawable.gradient_main);

        return view;
    }

    /**
     * 添加半透明的状态栏遮罩view
     */
    private View createTranslucentBarView() {
        View view = new View(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.argb(ALPHA_BAR, 0, 0, 0));
        view.setId(R.id.bar_translucent_view);
        return view;
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's status_bar_height dimension; if it cannot be found the height stays
        // 0 and both bar views collapse to nothing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void setTopTitle(int resId) {
        mTvTitle.setText(resId);
    }

    protected void setTopTitle(String title) {
        mTvTitle.setText(title);
    }

    protected void setTopNext(int text, View.OnClickListener listener) {
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText(text);
        mTvNext.setOnClickListener(listener);
    }

    protected void hideBack() {
        mIvBack.setVisibility(View.GONE);
    }

    /**
     * Turns mTvNext into an icon button by clearing its text and using the icon as its background.
     */
    protected void showAdd(View.OnClickListener listener) {
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText("");
        mTvNext.setBackgroundResource(R.drawable.ic_action_add);
        mTvNext.setOnClickListener(listener);
    }

    protected void hideAdd() {
        // Only the icon is removed; the view stays visible with empty text and keeps its click
        // listener.
        mTvNext.setBackground(null);
    }

    protected void hideNext() {
        mTvNext.setVisibility(View.GONE);
    }

    protected void showTopNext(boolean isShowNext) {
        if (isShowNext) {
            mTvNext.setVisibility(View.VISIBLE);
        } else {
            mTvNext.setVisibility(View.GONE);
        }
    }

    /**
     * Each click builds a new popup anchored to mTvNext and inflates menuId again.
     */
    protected void showMenu(int menuId, PopupMenu.OnMenuItemClickListener listener) {
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText("");
        mTvNext.setBackgroundResource(R.drawable.ic_action_more);
        mTvNext.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(mContext, mTvNext);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(menuId, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(listener);
            popupMenu.show();
        });
    }

    protected void setNext(View.OnClickListener listener) {
        mTvNext.setVisibility(View.VISIBLE);
        // Default label meaning "next step".
        mTvNext.setText("下一步");
        mTvNext.setOnClickListener(listener);
    }

    protected void setNext(int text, View.OnClickListener listener) {
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText(text);
        mTvNext.setOnClickListener(listener);
    }

    protected void setNext(String text, View.OnClickListener listener) {
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText(text);
        mTvNext.setOnClickListener(listener);
    }

}
