/*
 * Lists supplier contacts with a side index bar and sticky section headers, and opens the detail
 * or add screen. One list, mList, is shared by the adapter, the SuspensionDecoration and, after
 * each load, the IndexBar. requestData refills that list in place and then updates all three. The
 * add screen sets CurrentInfo.refresh on success, and onResume reloads once when it sees that
 * flag.
 */
package com.zaltevo.supplier.linkman.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.callback.RowCallback;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.CurrentInfo;
import com.zaltevo.supplier.linkman.LinkmanHttpUtil;
import com.zaltevo.supplier.linkman.adapter.LinkmanAdapter;
import com.zaltevo.supplier.linkman.bean.Linkman;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LinkmanActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;

    private LinearLayoutManager mManager;
    private LinkmanAdapter mAdapter;
    /**
     * The same instance is held by the adapter and the decoration, so it is cleared and refilled
     * but never reassigned.
     */
    private List<Linkman> mList = new ArrayList<>();
    private SuspensionDecoration mDecoration;

    @Override
    protected void initView() {
        setTopTitle("联系人");
        // Starts the edit screen without a "data" extra, so it opens in create mode.
        showAdd(view -> startActivity(new Intent(mContext, EditLinkmanActivity.class)));

        mRv.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        mAdapter = new LinkmanAdapter(mList);
        mRv.setAdapter(mAdapter);

        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mList));
        mRv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // Pressing the bar shows the letter in mTvSideBarHint and moves the list through the
        // layout manager.
        mIndexBar .setmPressedShowTextView(mTvSideBarHint)    //设置HintTextView
                .setNeedRealIndex(false)//设置是否需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        mAdapter.setListener(position -> {
            Intent intent = new Intent(mContext, LinkmanDetailActivity.class);
            // The position is the index in mList, so only its id goes to the detail screen under
            // the "id" key.
            intent.putExtra("id", mList.get(position).getId());
            startActivity(intent);
        });

    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the request starts, so later resumes don't reload again until
        // another save sets it.
        if (CurrentInfo.refresh) {
            requestData();
            CurrentInfo.refresh = false;
        }
    }

    private void requestData() {
        LinkmanHttpUtil.queryList(mContext).enqueue(new RowCallback(mContext) {
            @Override
            protected void onOk(JSONArray data) {
                Type type = new TypeReference<List<Linkman>>(){}.getType();
                List<Linkman> list = JSON.parseObject(data.toString(), type);
                // Clearing first makes a reload replace the rows instead of appending. A null
                // parse result would make addAll throw.
                mList.clear();
                mList.addAll(list);

                // The index bar and decoration get the refilled list, then the adapter redraws the
                // rows.
                mIndexBar.setmSourceDatas(mList).invalidate();
                mDecoration.setmDatas(mList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_linkman;
    }

}
