/*
 * Shows one contact's details. initData looks the record up by the "id" intent extra through
 * LinkmanHttpUtil, parses the JSON reply into a Linkman, keeps it in mLinkman and copies its
 * fields into the bound text views. The "编辑" action hands that loaded object to
 * EditLinkmanActivity under the "data" extra. onResume queries again whenever the shared
 * CurrentInfo.refresh flag is true, so the screen can pick up changes made elsewhere.
 */
package com.zaltevo.supplier.linkman.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.callback.ModeToastCallback;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.CurrentInfo;
import com.zaltevo.supplier.linkman.LinkmanHttpUtil;
import com.zaltevo.supplier.linkman.bean.Linkman;

public class LinkmanDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.tv_duty)
    TextView mTvDuty;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.tv_email)
    TextView mTvEmail;

    /**
     * Stays null until the first successful detail response, and is replaced on every later
     * successful reload.
     */
    private Linkman mLinkman;

    @Override
    protected int getContentView() {
        return R.layout.activity_linkman_detail;
    }

    @Override
    protected void initView() {
        setTopTitle("联系人详情");
        setNext("编辑", v -> {
            // Before the detail has loaded there is nothing to edit, so the tap is ignored.
            if (mLinkman == null)
                return;

            Intent intent = new Intent(mContext, EditLinkmanActivity.class);
            intent.putExtra("data", mLinkman);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        LinkmanHttpUtil.queryDetail(mContext, getIntent().getStringExtra("id")).enqueue(new ModeToastCallback(mContext) {
            @Override
            protected void onOk(JSONObject object) {
                // The reply object is serialised back to a string and parsed again to map it onto
                // the Linkman bean.
                mLinkman = JSON.parseObject(object.toString(), Linkman.class);
                if (mLinkman != null) {
                    updateUI(mLinkman);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This method only reads the flag and never clears it, so while it stays true every resume
        // repeats the request.
        if(CurrentInfo.refresh){
            initData();
        }
    }

    private void updateUI(Linkman data) {
        mTvName.setText(data.getName());
        mTvPhone.setText(data.getMobilePhone());
        mTvIdCard.setText(data.getCardNumber());
        mTvDuty.setText(data.getPositionTitle());
        mTvArea.setText(data.getAddress());
        // When the industry is null the view keeps whatever text it already had.
        if (data.getProfessionType() != null) {
            mTvIndustry.setText(data.getProfessionType().getLabel());
        }
        mTvEmail.setText(data.getEmail());
    }
}
