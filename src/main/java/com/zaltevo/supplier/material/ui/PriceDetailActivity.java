/*
 * Displays the header of one SupplierInquiry, received as the Parcelable extra "data", and opens
 * MaterialListActivity for it. The submit button and the rl_qd row both start the list, passing
 * the inquiry id and its quoted flag. That flag decides whether the list is read-only or editable.
 * While alive, the activity is registered on EventBus, and any MessageEvent closes it. After a
 * submission in the list, the user therefore returns to the inquiry tabs, not to this page.
 */
package com.zaltevo.supplier.material.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltevo.supplier.R;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.MessageEvent;
import com.zaltevo.supplier.material.bean.SupplierInquiry;
import com.zaltevo.supplier.utils.DateUtil;
import com.zaltevo.supplier.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceDetailActivity extends BaseActivity {

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_price_type)
    TextView mTvPriceType;
    @BindView(R.id.tv_price_date)
    TextView mTvPriceDate;
    @BindView(R.id.tv_price_man)
    TextView mTvPriceMan;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.cb_dj)
    CheckBox mCbDj;
    @BindView(R.id.rl_qd)
    RelativeLayout mRlQd;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private SupplierInquiry mData;

    @Override
    protected void initView() {
        setTopTitle("询价详情");
        // Registration here is paired with the unregister in onDestroy and lets onMessageEvent
        // close this screen.
        EventBus.getDefault().register(mContext);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_price_detail;
    }

    @Override
    protected void initData() {
        mData = getIntent().getParcelableExtra("data");
        // Without data every label keeps its layout text and clicks do nothing.
        if (mData != null) {
            if (mData.getProject() != null) {
                mTvProjectName.setText(mData.getProject().getName());
            }
            mTvPriceType.setText(Util.getInquiryType(mData.getInquiryType()));
            mTvPriceDate.setText(DateUtil.formatYMD(mData.getCreationDate()));
            String priceMan = mData.getCreationName();
            // When a phone number exists, the label reads as name(phone); otherwise it shows only
            // the creator's name.
            if (!TextUtils.isEmpty(mData.getInquiryPhone())) {
                priceMan = priceMan + "(" + mData.getInquiryPhone() + ")";
            }
            mTvPriceMan.setText(priceMan);
            mTvDepartment.setText(mData.getCompanyName());
            // This only ever makes the button visible; nothing here hides it.
            if (!mData.getIsQuoted()) {
                mBtnSubmit.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btn_submit, R.id.rl_qd})
    public void onViewClicked(View view) {
        // Both views lead to the same action, because the listener is bound to both ids.
        if (view.getId() == R.id.btn_submit || view.getId() == R.id.rl_qd) {
            if (mData != null) {
                Intent intent = new Intent(mContext, MaterialListActivity.class);
                intent.putExtra("id", mData.getId());
                // Passing isQuoted as "type" makes a quoted inquiry open read-only and an unquoted
                // one open editable with a submit action.
                intent.putExtra("type", mData.getIsQuoted());
                startActivity(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Closes on any MessageEvent, regardless of which event kind was posted.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
