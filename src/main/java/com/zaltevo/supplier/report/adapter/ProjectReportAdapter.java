/*
 * Shows a list of filings in a RecyclerView and passes row taps and long presses to one listener
 * as list positions. onBindViewHolder stores each row's position as its view tag. The click
 * handlers attached in onCreateViewHolder read that tag back, so a tap reports the position the
 * row was last bound to. The list is kept by reference, so changes to it show up only after the
 * caller notifies the adapter.
 */
package com.zaltevo.supplier.report.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltevo.supplier.R;
import com.zaltevo.supplier.report.bean.ProjectSupplierFiling;
import com.zaltevo.supplier.utils.DateUtil;

import java.util.List;

/**
 * Shows filings in list_item_title_hint3 rows. mType picks the date label and the date: the verify
 * date for types 1 and 2, the filing date otherwise.
 */
public class ProjectReportAdapter extends RecyclerView.Adapter<ProjectReportAdapter.ViewHolder>
{
    /**
     * Kept as given, not copied; getItemCount reads its size, so a null list fails there.
     */
    private List<ProjectSupplierFiling> mValues;
    /**
     * Sets only the date label's text: 0 is filing, 1 confirmation and 2 rejection. Any other
     * value leaves whatever label the layout or a recycled row already had.
     */
    private int mType;

    /**
     * Optional; with none set, taps do nothing and long presses are still consumed.
     */
    private OnItemClickListener mListener;

    public OnItemClickListener getListener()
    {
        return mListener;
    }

    public void setListener(OnItemClickListener listener)
    {
        mListener = listener;
    }

    private void onClick(View v)
    {
        if (mListener != null)
        {
            // The tag is the Integer set in onBindViewHolder, so the cast unboxes it.
            mListener.onItemClick((int) v.getTag());
        }
    }

    private boolean onLongClick(View v)
    {
        if (mListener != null)
        {
            mListener.onItemLongClick((int) v.getTag());
        }
        // Returns true even with no listener, so the long press is consumed and no click follows
        // it.
        return true;
    }

    public ProjectReportAdapter(List<ProjectSupplierFiling> items, int type)
    {
        mValues = items;
        mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_title_hint3, parent,
                        false);
        // Attached once per created view; the row is identified later through its tag rather than
        // captured here, so recycled views stay correct.
        view.setOnClickListener(v -> onClick(v));
        view.setOnLongClickListener(v -> onLongClick(v));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        // The tag is set before the null check, so a row whose item is null still reports its
        // position when tapped.
        holder.itemView.setTag(position);
        ProjectSupplierFiling value = mValues.get(position);
        // A null entry skips every setText, leaving a recycled row showing the previous item's
        // texts.
        if (value != null)
        {
            holder.mTvHint2.setText("报备人：");
            String man = value.getSupplierLinkManName();
            // Name "A" with phone "123" shows as "A(123)"; a null or empty phone shows just the
            // name.
            if (!TextUtils.isEmpty(value.getSupplierLinkManPhone()))
            {
                man += "(" + value.getSupplierLinkManPhone() + ")";
            }
            holder.mTvMan.setText(man);
            holder.mTvDepartment.setText(value.getSupplierName());
            // Confirmed and rejected filings show the date of that answer, the others the filing date.
            holder.mTvDate.setText(DateUtil.formatYMD(mType == 1 || mType == 2 ? value.getSupplierLinkManVerifyDate() : value.getProjectFilingDate()));
            switch (mType) {
                case 0:
                    holder.mTvHint3.setText("报备日期：");
                    break;
                case 1:
                    holder.mTvHint3.setText("确认日期：");
                    break;
                case 2:
                    holder.mTvHint3.setText("驳回日期：");
                    break;
                default:
                    break;
            }
            holder.mTvTitle.setText(value.getProjectName());
        }

    }


    @Override
    public int getItemCount()
    {
        return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_department)
        TextView mTvDepartment;
        @BindView(R.id.tv_man)
        TextView mTvMan;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_hint2)
        TextView mTvHint2;
        @BindView(R.id.tv_hint3)
        TextView mTvHint3;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
