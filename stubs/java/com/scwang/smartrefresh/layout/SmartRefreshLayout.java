// A small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this
// project; not the original library. No header or footer views: pulling down at the top of the
// child refreshes, scrolling a RecyclerView child to its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mBusy;//刷新或加载中
    private final int mPullDistance;
    private float mDownY;
    private boolean mDownAtTop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View child = getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    // At the end after a scroll down, or after a jump in a list longer than the screen.
                    if (!rv.canScrollVertically(1) && (dy > 0 || rv.canScrollVertically(-1))) {
                        loadMore();
                    }
                }
            });
        }
    }

    /** Watches the touches without taking them from the child: a drag down that starts at the top refreshes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownAtTop = child == null || !child.canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                if (mDownAtTop && ev.getY() - mDownY > mPullDistance) {
                    autoRefresh();
                }
                mDownAtTop = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownAtTop = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mBusy || mRefreshListener == null) {
            return false;
        }
        mBusy = true;
        mRefreshListener.onRefresh(this);
        return true;
    }

    private void loadMore() {
        if (mBusy || !mEnableLoadMore || mLoadMoreListener == null) {
            return;
        }
        mBusy = true;
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mBusy = false;
        return this;
    }
}
