/*
 * Lists supplier inquiries and reports taps and long presses, by row position, to one listener.
 * The listeners are attached once for each created view. The position they report comes from a tag
 * that each bind refreshes, so a recycled view reports the row it currently shows.
 */
package com.zaltevo.supplier.material.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevo.supplier.R;
import com.zaltevo.supplier.material.bean.SupplierInquiry;
import com.zaltevo.supplier.utils.DateUtil;
import com.zaltevo.supplier.utils.Util;

import java.util.List;

/**
 * 询价单列表, 每行一个SupplierInquiry: 项目, 询价单位, 询价人, 询价类型和日期
 */
public class MaterialPriceAdapter extends RecyclerView.Adapter<MaterialPriceAdapter.ViewHolder> {

    private List<SupplierInquiry> mValues;
    /**
     * Optional; while it is null, taps and long presses do nothing.
     */
    private OnItemClickListener mListener;

    /**
     * type为列表状态(0未报价, 1已报价), 两种列表的行显示相同
     */
    public MaterialPriceAdapter(List<SupplierInquiry> items, int type) {
        mValues = items;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_title_hint3, parent, false);
        // tag为onBindViewHolder设置的位置
        view.setOnClickListener(v -> {
            if (mListener != null) {
                // The tag is the Integer set in onBindViewHolder; the cast unboxes it.
                mListener.onItemClick((int) v.getTag());
            }
        });
        view.setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onItemLongClick((int) v.getTag());
            }
            // Returning true consumes the long press, so the plain click listener does not fire as
            // well.
            return true;
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        SupplierInquiry value = mValues.get(position);
        // A row without a project gets an empty title instead of throwing.
        holder.mTvTitle.setText(value.getProject() == null ? "" : value.getProject().getName());
        holder.mTvDepartment.setText(value.getCompanyName());
        holder.mTvHint2.setText("询价人：");
        // The phone is added in brackets only when present; for example, name A and phone 123 give
        // "A(123)".
        String man = value.getCreationName();
        if (!TextUtils.isEmpty(value.getInquiryPhone())) {
            man += "(" + value.getInquiryPhone() + ")";
        }
        holder.mTvMan.setText(man);
        // 例如 "采购询价：2024-03-01"
        holder.mTvHint3.setText(Util.getInquiryType(value.getInquiryType()) + "：");
        holder.mTvDate.setText(DateUtil.formatYMD(value.getCreationDate()));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvDepartment;
        TextView mTvMan;
        TextView mTvDate;
        TextView mTvHint2;
        TextView mTvHint3;

        ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvDepartment = view.findViewById(R.id.tv_department);
            mTvMan = view.findViewById(R.id.tv_man);
            mTvDate = view.findViewById(R.id.tv_date);
            mTvHint2 = view.findViewById(R.id.tv_hint2);
            mTvHint3 = view.findViewById(R.id.tv_hint3);
        }
    }

    /**
     * Positions are adapter positions from the last bind; the caller uses them to index its own
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
