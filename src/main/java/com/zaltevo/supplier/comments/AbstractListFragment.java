/*
 * Base for paged list screens: onCreateView inflates a shared list layout, binds the RecyclerView
 * and the SmartRefreshLayout, installs the subclass adapter, runs initView and then starts an
 * automatic refresh. Subclasses implement the refresh and load-more listener methods. doQuery
 * posts the page number in mPage to a URL. The callback from getCallback parses the returned array
 * as a List of the type from getClz, appends it to mList and notifies mAdapter.
 */
package com.zaltevo.supplier.comments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.callback.RowCallback;
import com.zaltevo.supplier.utils.HttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 所有List页的父类.
 * 1.初始化页面
 * 2.加载/刷新 事件
 * 3.查询数据和加载
 * 4.消毁页面
 *
 * @param <T> 要查询的实体class
 */
public abstract class AbstractListFragment<T> extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;

    /**
     * Raw list shared with the adapter; onOk only appends to it, so each page lands after the rows
     * already present.
     */
    protected List mList = new ArrayList();
    protected RecyclerView.Adapter mAdapter;

    protected Context mContext;
    /**
     * Page number that doQuery sends; it starts at 1 and this class never changes it.
     */
    protected int mPage = 1;
    private Unbinder unbinder;

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);
        mContext = getContext();
        unbinder = ButterKnife.bind(this, view);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // getAdapter runs before initView, so initView can already use mAdapter and mList.
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);

        initView();

        //自动刷新
        mRefreshLayout.autoRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why the callbacks check mRefreshLayout
        // for null.
        unbinder.unbind();
    }

    protected void doQuery(String url) {
        HttpUtil.postBigPagingCall(mContext, url, mPage).enqueue(getCallback());
    }

    @NonNull
    protected RowCallback getCallback() {
        return new RowCallback(mContext) {
            @Override
            protected void onOk(JSONArray jsonArray) {
                // TypeReference fills T with the type from getClz; for example, a getClz of
                // Order.class gives List<Order>, so each array element is parsed as an Order.
                Type type = new TypeReference<List<T>>(getClz()) {
                }.getType();
                List list = JSON.parseObject(jsonArray.toString(), type);

                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The view, and with it mRefreshLayout, may be gone by the time this runs (the
                // screen was recreated while loading).
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                    });
                }
                // The refresh indicator is stopped before the body is parsed, so it also stops on
                // error answers.
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                    });
                }
                super.onFailure(call, e);
            }
        };
    }

    protected abstract void requestData();

    protected abstract Type getClz();

    protected abstract RecyclerView.Adapter getAdapter();

    protected abstract void initView();
}
