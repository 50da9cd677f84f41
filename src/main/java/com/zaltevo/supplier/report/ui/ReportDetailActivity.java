/*
 * Shows one project filing, fetched by the id in the intent, and lets the user confirm or send
 * back a pending filing (type 0). initData requests the detail, parses the JSON into mFiling and
 * fills the views through updateUI. The buttons go through onViewClicked to doOperate, which needs
 * mFiling to be loaded. After a successful submit it posts a FINISH MessageEvent, which makes the
 * pending list in ProjectReportFragment refresh, and closes itself;
 * ReportDetailActivity_ViewBinding binds the views.
 */
package com.zaltevo.supplier.report.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.callback.ModeToastCallback;
import com.zaltevo.supplier.comments.AbstractPhotoPreviewActivity;
import com.zaltevo.supplier.comments.MessageEvent;
import com.zaltevo.supplier.comments.bean.FileListBean;
import com.zaltevo.supplier.report.ReportHttpUtil;
import com.zaltevo.supplier.report.bean.ProjectSupplierFiling;
import com.zaltevo.supplier.utils.DateUtil;
import com.zaltevo.supplier.utils.ToastUtil;
import com.zaltevo.supplier.utils.Util;
import com.zaltevo.supplier.utils.ViewUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ReportDetailActivity extends AbstractPhotoPreviewActivity {

    @BindView(R.id.tv_date)
    TextView mTvDate;//日期
    @BindView(R.id.tv_business_man)
    TextView mTvBusinessMan;//业务员
    @BindView(R.id.tv_business_depart)
    TextView mTvBusinessDepart;//业务部门
    @BindView(R.id.tv_customer_detail)
    TextView mTvCustomerDetail;//客户名称
    @BindView(R.id.tv_project_code)
    TextView mTvProjectCode;//项目编号
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;//项目名称
    @BindView(R.id.tv_project_type)
    TextView mTvProjectType;//项目类型
    @BindView(R.id.tv_project_address)
    TextView mTvProjectAddress;//项目工程地址
    @BindView(R.id.tv_detail_address)
    TextView mTvDetailAddress;//详细地址
    @BindView(R.id.tv_project_comment)
    TextView mTvProjectComment;//项目说明
    @BindView(R.id.tv_sign_date)
    TextView mTvSignDate;//预计签约时间
    @BindView(R.id.tv_sign_money)
    TextView mTvSignMoney;//预计金额
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;//预计开工时间
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;//预计完工时间
    @BindView(R.id.tv_deal_date)
    TextView mTvDealDate;//实际成交概率
    @BindView(R.id.photo_grid)
    BGANinePhotoLayout mPhotoGrid;//附件图片
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.ll_operate)
    LinearLayout mLlOperate;

    /**
     * Null until the detail request succeeds and parses; doOperate does nothing while it is null.
     */
    private ProjectSupplierFiling mFiling;

    @Override
    protected int getContentView() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initView() {
        setTopTitle("报备详情");
        mPhotoGrid.setDelegate(this);
        // A missing extra reads as 1, so only a caller that passes 0 makes the operate row
        // visible.
        if (getIntent().getIntExtra("type", 1) == 0) {
            mLlOperate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        ReportHttpUtil.queryReportDetail(mContext, getIntent().getStringExtra("id")).enqueue(new ModeToastCallback(mContext) {
            @Override
            protected void onOk(JSONObject jsonObject) {
                // The response object is turned back into text and parsed with fastjson into the
                // bean; a null result skips the update and leaves every view as laid out.
                mFiling = JSON.parseObject(jsonObject.toString(), ProjectSupplierFiling.class);
                if (mFiling != null) {
                    updateUI();
                }
            }
        });
    }

    /**
     * Nested objects (owner, organ, project and its parts, probability) are checked for null, and
     * their views are left untouched when a part is missing. Plain values go straight to their
     * views or through DateUtil and Util.
     */
    private void updateUI() {
        mTvDate.setText(DateUtil.formatYMD(mFiling.getProjectFilingDate()));

        if (mFiling.getOwner() != null) {
            mTvBusinessMan.setText(mFiling.getOwner().getRealname());
        }
        if (mFiling.getOrgan() != null) {
            mTvBusinessDepart.setText(mFiling.getOrgan().getName());
        }
        mTvProjectName.setText(mFiling.getProjectName());
        if (mFiling.getProject() != null) {
            mTvProjectCode.setText(mFiling.getProject().getCode());
            if (mFiling.getProject().getCustomer() != null) {
                mTvCustomerDetail.setText(mFiling.getProject().getCustomer().getName());
            }
            if (mFiling.getProject().getCatalog() != null) {
                mTvProjectType.setText(mFiling.getProject().getCatalog().getLabel());
            }
            // The address is shown only when both parts are present, and the two names are joined
            // with no separator between them.
            if (mFiling.getProject().getProvince() != null && mFiling.getProject().getCity() != null) {
                mTvProjectAddress.setText(mFiling.getProject().getProvince().getName() + mFiling.getProject().getCity().getName());
            }
            mTvDetailAddress.setText(mFiling.getProject().getAddress());
        }

        mTvProjectComment.setText(mFiling.getProjectExplain());
        mTvSignDate.setText(DateUtil.formatYMD(mFiling.getEstimatedDate()));
        mTvSignMoney.setText(Util.formatDetailMoney(mFiling.getEstimatedAmount()));
        mTvStartDate.setText(DateUtil.formatYMD(mFiling.getPlanStartDate()));
        mTvEndDate.setText(DateUtil.formatYMD(mFiling.getPlanEndDate()));
        if (mFiling.getProbability() != null) {
            mTvDealDate.setText(mFiling.getProbability().getLabel());
        }

        // Each attachment adds its http path in list order. An empty list gives the grid no
        // images, while a null list never calls setData.
        if (mFiling.getAirFileList() != null) {
            ArrayList<String> images = new ArrayList<>();
            for (FileListBean fl : mFiling.getAirFileList()) {
                images.add(fl.getHttpFilePath());
            }
            mPhotoGrid.setData(images);
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_back})
    public void onViewClicked(View view) {
        // The confirm button sends status 1 and the back button sends status 2.
        switch (view.getId()) {
            case R.id.btn_confirm:
                doOperate(1);
                break;
            case R.id.btn_back:
                doOperate(2);
                break;
            default:
                break;
        }
    }

    private void doOperate(int status) {
        // Clicks that arrive before the detail has loaded are ignored, because the post needs the
        // filing id.
        if (mFiling == null) {
            return;
        }
        // Nothing is sent unless the user accepts the alert; only then does the listener show
        // progress and post.
        ViewUtil.showConfirmAlert(mContext, (dialog, which) -> {
            showSubmitProgress();
            ReportHttpUtil.postReport(mContext, mFiling.getId(), status).enqueue(new ModeToastCallback(mContext) {
                @Override
                protected void onOk(JSONObject jsonObjectData) {
                    ToastUtil.showToast(mContext, "提交成功");
                    // Posted on the main thread, to match ThreadMode.MAIN in the list fragment,
                    // and before finish, so the pending list reloads as this screen closes.
                    runOnUiThread(() -> EventBus.getDefault().post(MessageEvent.getInstance(MessageEvent.FINISH)));
                    finish();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException, JSONException {
                    // Progress is dismissed before the base callback runs. This happens here for
                    // any response and in onFailure below for network errors, so the dialog closes
                    // on both paths.
                    dismissProgress();
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    dismissProgress();
                    super.onFailure(call, e);
                }
            });
        });
    }

}
