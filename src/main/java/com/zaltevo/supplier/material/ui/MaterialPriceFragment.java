/*
 * Shows one tab's list of supplier inquiries, either unquoted (type 0) or quoted (type 1), on top
 * of AbstractListFragment's shared list, adapter, refresh layout and callback. A refresh clears
 * mList and re-requests the whole list for the employeeId kept in shared preferences. Load-more is
 * switched off and its handler does nothing. Tapping a row opens PriceDetailActivity with that
 * row's inquiry. The fragment is registered on EventBus from initView until onDestroyView, and
 * only the unquoted tab reloads when a MessageEvent arrives.
 */
package com.zaltevo.supplier.material.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevo.supplier.comments.AbstractListFragment;
import com.zaltevo.supplier.comments.MessageEvent;
import com.zaltevo.supplier.material.MaterialHttpUtil;
import com.zaltevo.supplier.material.adapter.MaterialPriceAdapter;
import com.zaltevo.supplier.material.bean.SupplierInquiry;
import com.zaltevo.supplier.utils.SPUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialPriceFragment extends AbstractListFragment{
    private int type;//状态,0未报价,1已报价

    /**
     * A no-argument constructor is needed for recreation by the system; the type then comes from
     * the arguments in onCreate.
     */
    public MaterialPriceFragment() {
    }

    public MaterialPriceFragment(int type) {
        this.type = type;
        // Kept in the arguments too, so that a fragment the system recreates gets its type back.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads type back from the arguments, so a recreated instance and a freshly constructed
        // one end up with the same value.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mRefreshLayout.setEnableLoadMore(false);
        ((MaterialPriceAdapter)mAdapter).setListener(new MaterialPriceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, PriceDetailActivity.class);
                // Rows are cast to SupplierInquiry, the same type getClz reports, and passed as a
                // Parcelable extra under "data".
                intent.putExtra("data", (SupplierInquiry) mList.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected Type getClz() {
        return SupplierInquiry.class;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // type is set in the constructor (or read back from the arguments in onCreate), so the
        // adapter receives the tab's status.
        return new MaterialPriceAdapter(mList, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    protected void requestData() {
        // Clearing first makes the callback's result replace the list instead of appending to the
        // previous page.
        mList.clear();
        String employeeId = SPUtil.getString(mContext, "employeeId");
        // type selects the status filter on the server, so each tab fetches only its own
        // inquiries.
        MaterialHttpUtil.queryPriceList(getContext(), type, employeeId).enqueue(getCallback());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initView, so each created view
        // registers exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any MessageEvent reloads only the unquoted tab; the quoted tab keeps its list until it
        // is refreshed.
        if (type == 0) {
            mRefreshLayout.autoRefresh();
        }
    }
}
