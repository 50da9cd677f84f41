/*
 * Shows an inquiry's material rows and, when the inquiry has not yet been quoted, lets the user
 * type a unit price on each row. Each typed price is written straight into the
 * ContractPurchaseDetail list the caller passed in, so the caller reads final prices and amounts
 * from that same list. A per-holder flag stops the price field's watcher from acting while a
 * recycled row is rebound.
 */
package com.zaltevo.supplier.material.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevo.supplier.R;
import com.zaltevo.supplier.material.bean.ContractPurchaseDetail;
import com.zaltevo.supplier.utils.Util;

import java.util.List;

/**
 * 材料清单. 已报价: 显示单价, 数量, 金额; 未报价: 单价可填, 填写后更新该行单价和金额(单价×数量)
 * 并通知OnRefreshListener重新合计
 */
public class MaterialListAdapter extends RecyclerView.Adapter<MaterialListAdapter.ViewHolder> {

    private List<ContractPurchaseDetail> mValues;
    /**
     * Set once at construction; true shows prices as read-only text and also makes the watcher
     * ignore edits.
     */
    private boolean mIsQuote;
    private OnRefreshListener mOnRefreshListener;

    public MaterialListAdapter(List<ContractPurchaseDetail> items, boolean isQuote) {
        mValues = items;
        mIsQuote = isQuote;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_material, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContractPurchaseDetail value = mValues.get(position);
        // For example, name Rebar, an empty spec and unit t show as "Rebar t".
        holder.mTvName.setText(join(value.getMaterialName(), value.getMaterialSpec(), value.getMaterialUnit()));
        holder.mTvNum.setText("数量：" + Util.format4Digit(value.getNum()));
        // Shows the stored amount with two decimals; only the watcher below recomputes it.
        holder.mTvAmount.setText(String.format("金额(元)：%.2f", value.getAmount()));
        if (mIsQuote) {
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mEtPrice.setVisibility(View.GONE);
            holder.mTvPrice.setText(String.format("%.2f", value.getPrice()));
        } else {
            holder.mTvPrice.setVisibility(View.GONE);
            holder.mEtPrice.setVisibility(View.VISIBLE);
            // 复用的行换成本行的单价, 不触发单价修改
            holder.mBinding = true;
            // A zero price leaves the field empty instead of showing 0.
            holder.mEtPrice.setText(value.getPrice() == 0 ? "" : Util.format2Digit(value.getPrice()));
            // Reset right after setText, because the watcher runs synchronously inside that call.
            holder.mBinding = false;
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * 名称 规格 单位, 空的部分略过
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // Puts a space only between kept parts, so there is no leading or trailing space.
                sb.append(sb.length() > 0 ? " " : "").append(part);
            }
        }
        return sb.toString();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvNum;
        TextView mTvPrice;
        EditText mEtPrice;
        TextView mTvAmount;
        boolean mBinding;

        ViewHolder(View view) {
            super(view);
            mTvName = view.findViewById(R.id.tv_name);
            mTvNum = view.findViewById(R.id.tv_num);
            mTvPrice = view.findViewById(R.id.tv_price);
            mEtPrice = view.findViewById(R.id.et_price);
            mTvAmount = view.findViewById(R.id.tv_item_amount);
            Util.setMoneyFormat(mEtPrice);
            // 每个holder一个watcher, 改的是holder当前所在位置的行
            mEtPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // NO_POSITION means the holder is no longer tied to a row, for example while
                    // it is being removed, so there is no row to update.
                    int position = getAdapterPosition();
                    if (mBinding || mIsQuote || position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // 读输入框当前内容: 金额格式化可能已把s替换掉
                    ContractPurchaseDetail value = mValues.get(position);
                    value.setPrice(Util.parseDouble(mEtPrice));
                    // Example: price 12.5 and quantity 4 give amount 50.0, shown as 金额(元)：50.00.
                    value.setAmount(value.getPrice() * value.getNum());
                    mTvAmount.setText(String.format("金额(元)：%.2f", value.getAmount()));
                    if (mOnRefreshListener != null) {
                        // Fires on every text change, so a total kept by the listener follows each
                        // keystroke.
                        mOnRefreshListener.onRefresh();
                    }
                }
            });
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
