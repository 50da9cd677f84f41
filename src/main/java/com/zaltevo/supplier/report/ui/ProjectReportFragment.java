/*
 * Shows one page of project filings whose status is chosen by type, loading pages from
 * ReportHttpUtil into the list and adapter held by AbstractListFragment. Pull-to-refresh starts
 * again at page 1 with an empty list, while load-more asks for the next page. Tapping a row opens
 * ReportDetailActivity with the row's id and this type. Between initView and onDestroyView the
 * fragment listens on EventBus, and the pending list (type 0) reloads when a MessageEvent arrives,
 * such as the one the detail screen posts after a submit.
 */
package com.zaltevo.supplier.report.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevo.supplier.comments.AbstractListFragment;
import com.zaltevo.supplier.comments.MessageEvent;
import com.zaltevo.supplier.report.ReportHttpUtil;
import com.zaltevo.supplier.report.adapter.ProjectReportAdapter;
import com.zaltevo.supplier.report.bean.ProjectSupplierFiling;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectReportFragment extends AbstractListFragment {

    private int type;

    public ProjectReportFragment() {
    }

    public ProjectReportFragment(int type) {
        this.type = type;
        // Kept in the arguments too, so that a fragment the system recreates gets its type back.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new ProjectReportAdapter(mList, type);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);
        ((ProjectReportAdapter) mAdapter).setListener(new ProjectReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ReportDetailActivity.class);
                intent.putExtra("id", ((ProjectSupplierFiling) mList.get(position)).getId());
                // The detail screen makes its confirm and back buttons visible only when this
                // value is exactly 0.
                intent.putExtra("type", type);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void requestData() {
        ReportHttpUtil.queryReportList(mContext, mPage, type).enqueue(getCallback());
    }

    @Override
    protected Type getClz() {
        return ProjectSupplierFiling.class;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number has no upper bound here; the first load-more after a refresh moves it
        // from 1 to 2.
        mPage++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        // Cleared so that rows from earlier pages do not remain once page 1 is loaded again.
        mList.clear();
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (type == 0) {//只有待确认列表自动刷新
            mRefreshLayout.autoRefresh();
        }
    }
}
