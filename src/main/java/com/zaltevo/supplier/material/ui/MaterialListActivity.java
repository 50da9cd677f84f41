/*
 * Shows the material lines of one supplier inquiry and, for an inquiry not yet quoted, lets the
 * user enter prices and submit them. initView reads the "type" flag and adds a confirm-guarded
 * submit action only when it is false. initData builds the adapter over the shared mList and
 * fetches the lines if an "id" extra is present. The total label is set twice: once after the
 * fetch and again whenever the adapter fires its refresh listener. Submitting sends each line's id
 * and price, then posts a FINISH event and closes the screen.
 */
package com.zaltevo.supplier.material.ui;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.callback.ModeToastCallback;
import com.zaltevo.supplier.callback.RowCallback;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.MessageEvent;
import com.zaltevo.supplier.material.MaterialHttpUtil;
import com.zaltevo.supplier.material.adapter.MaterialListAdapter;
import com.zaltevo.supplier.material.bean.ContractPurchaseDetail;
import com.zaltevo.supplier.material.bean.Inquiry;
import com.zaltevo.supplier.utils.ToastUtil;
import com.zaltevo.supplier.utils.ViewUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MaterialListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    private boolean mIsQuote;//是否已报价， true为已报价列表，false可填写报价并提交
    private String mId;
    private List<ContractPurchaseDetail> mList = new ArrayList<>();
    private MaterialListAdapter mAdapter;

    @Override
    protected void initView() {
        setTopTitle("材料清单");
        // Defaults to true, so a caller that omits the extra gets the read-only quoted list with
        // no submit action.
        mIsQuote = getIntent().getBooleanExtra("type", true);
        if (!mIsQuote) {
            // The submit action only opens a confirmation dialog; doSubmit runs from the dialog's
            // positive button.
            setNext("提交", v -> ViewUtil.showConfirmAlert(mContext, "是否确认提交?", (dialog, which) -> doSubmit()));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_material_list;
    }

    @Override
    protected void initData() {
        mAdapter = new MaterialListAdapter(mList, mIsQuote);
        // Recomputes the total from scratch by summing getAmount over all of mList; for example,
        // amounts 12.5 and 3 display as "合计总金额(元)：15.50".
        mAdapter.setOnRefreshListener(() -> {
            double amount = 0;
            for (ContractPurchaseDetail cpd: mList) {
                amount += cpd.getAmount();
            }
            mTvAmount.setText(String.format("合计总金额(元)：%.2f", amount));
        });
        mRecyclerView.setAdapter(mAdapter);
        mId = getIntent().getStringExtra("id");
        // Without an id, nothing is requested, the list stays empty and the total label keeps its
        // layout text.
        if (!TextUtils.isEmpty(mId)) {
            requestData();
        }
    }

    private void requestData() {
        MaterialHttpUtil.querySupplierInquiryMaterial(mContext, mId).enqueue(new RowCallback(mContext){
            @Override
            protected void onOk(JSONArray response) {
                Type type = new TypeReference<List<ContractPurchaseDetail>>(){}.getType();
                List<ContractPurchaseDetail> list = JSON.parseObject(response.toString(), type);
                // Appends rather than replaces; this is safe only because requestData runs once,
                // from initData.
                mList.addAll(list);

                double amount = 0;
                for(ContractPurchaseDetail cpd: mList) {
                    // In editable mode every price is reset to 0 and nothing is added to the
                    // total, so the label starts at 0.00 until the adapter recomputes it.
                    if (!mIsQuote) {
                        cpd.setPrice(0);
                    } else {
                        // For quoted lines, amount is derived here rather than taken from the
                        // server; for example, price 2.5 and num 4 give an amount of 10.0.
                        cpd.setAmount(cpd.getPrice() * cpd.getNum());
                        amount += cpd.getAmount();
                    }
                }
                mTvAmount.setText(String.format("合计总金额(元)：%.2f", amount));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void doSubmit() {
        // An empty list returns without a request or a progress dialog.
        if (mList.size() == 0) {
            return;
        }
        Inquiry inquiry = new Inquiry();
        inquiry.setId(mId);
        List<Inquiry.SupplierInquiryMaterialListBean> list = new ArrayList<>();
        for (ContractPurchaseDetail cpd: mList) {
            // Only the line id and the entered price are sent; num and amount stay local.
            list.add(new Inquiry.SupplierInquiryMaterialListBean(cpd.getId(), cpd.getPrice()));
        }
        inquiry.setSupplierInquiryMaterialList(list);

        showSubmitProgress();
        String json = JSON.toJSONString(inquiry);
        MaterialHttpUtil.postSupplierInquiry(mContext, json).enqueue(new ModeToastCallback(mContext) {
            @Override
            protected void onOk(JSONObject response) {
                ToastUtil.showToast(mContext, "提交成功");
                // FINISH closes PriceDetailActivity and makes the unquoted MaterialPriceFragment
                // refresh, because both subscribe to MessageEvent.
                runOnUiThread(() -> {
                    EventBus.getDefault().post(MessageEvent.getInstance(MessageEvent.FINISH));
                });
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException, JSONException {
                // The progress dialog is dismissed before the parent handles the response, so it
                // closes whether the result is ok or an error.
                dismissProgress();
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The progress dialog is also dismissed on network failure, before the parent's
                // failure handling.
                dismissProgress();
                super.onFailure(call, e);
            }
        });
    }
}
