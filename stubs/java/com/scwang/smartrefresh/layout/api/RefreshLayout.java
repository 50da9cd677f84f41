// A small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this
// project; not the original library.
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh listener gets back: the layout that is refreshing or loading.
 */
public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends the refreshing or loading state. */
    RefreshLayout finishRefresh();

    /** Runs the refresh listener; false while a refresh or load is still going on. */
    boolean autoRefresh();
}
