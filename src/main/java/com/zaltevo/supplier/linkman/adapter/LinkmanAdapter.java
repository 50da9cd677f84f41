/*
 * Shows Linkman rows with name and phone, and reports taps as list positions. The adapter keeps
 * the caller's list instead of copying it, so the owner changes that list and then calls
 * notifyDataSetChanged. Each row view gets one shared click handler when it is created. The row's
 * position is written to the view's tag on every bind and read back on click.
 */
package com.zaltevo.supplier.linkman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltevo.supplier.R;
import com.zaltevo.supplier.linkman.bean.Linkman;
import com.zaltevo.supplier.view.RoundImageView;

import java.util.List;

public class LinkmanAdapter extends RecyclerView.Adapter<LinkmanAdapter.ViewHolder> {

    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The same List object given to the constructor; it is never replaced, so changes by the owner
     * show here.
     */
    private List<Linkman> mValues;

    public LinkmanAdapter(List<Linkman> values) {
        mValues = values;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_linkman, parent, false);
        // Set once per created view; because views are recycled, the position comes from the tag,
        // not from this call.
        view.setOnClickListener(this::onClick);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Must be refreshed on every bind, since a recycled view may now show another position;
        // onClick casts it back to int.
        holder.itemView.setTag(position);
        holder.mTvName.setText(mValues.get(position).getName());
        holder.mTvPhone.setText(mValues.get(position).getMobilePhone());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        RoundImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through LinkmanAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    private void onClick(View v) {
        // Taps made before a listener is set are ignored.
        if (mListener != null) {
            mListener.onItemClick((int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
