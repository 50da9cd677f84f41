/*
 * Shows the current company's profile. initData reads the company id from SharedPreferences and
 * fetches the supplier detail. Once that parses to a supplier, it enqueues four more requests:
 * bank account, business scope, registration form and business license. Each of those callbacks
 * fills its part of the screen, writes its result into the shared mSupplier and sets its flag. The
 * edit action passes that supplier to EditCompanyInfoActivity only when all four flags are set.
 * Coming back with CurrentInfo.refresh set clears the flags and scope rows and runs the whole load
 * again.
 */
package com.zaltevo.supplier.set.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.callback.ModeToastCallback;
import com.zaltevo.supplier.callback.RowCallback;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.CurrentInfo;
import com.zaltevo.supplier.comments.bean.SimpleBean;
import com.zaltevo.supplier.login.bean.Scope;
import com.zaltevo.supplier.login.bean.Supplier;
import com.zaltevo.supplier.set.SetHttpUtil;
import com.zaltevo.supplier.utils.SPUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业信息
 */

public class CompanyInfoActivity extends BaseActivity {
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_ad)
    TextView mTvCompanyAd;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_bank_account)
    TextView mTvBankAccount;
    @BindView(R.id.tv_tax_num)
    TextView mTvTaxNum;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.ll_scope_content)
    LinearLayout mLlScopeContent;
    @BindView(R.id.iv_scope)
    ImageView mIvScope;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;

    /**
     * The id is read in initData and reused by all four follow-up queries.
     */
    private String mCompanyId;
    /**
     * 供应商详情
     */
    private Supplier mSupplier;

    /**
     * 注册表对象
     */
    private Supplier.UpFileBean mFormFileBean;

    /**
     * 营业执照对象
     */
    private Supplier.UpFileBean mLicenseFileBean;
    /**
     * Each flag is set when its query's onOk runs, even if the result is empty. A refresh clears
     * them, so edit waits for the reloaded answers.
     */
    private boolean isForm;
    private boolean isLicense;
    private boolean isBank;
    private boolean isScope;

    @Override
    protected int getContentView() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void initView() {
        setTopTitle("公司信息");
        setNext("编辑", view -> {
            // Until all four follow-up onOk callbacks have run, a tap on edit is ignored without
            // any message.
            if (isForm && isLicense && isBank && isScope) {
                Intent intent = new Intent(mContext, EditCompanyInfoActivity.class);
                // The supplier passed on includes the attachments, account row and scope labels
                // that the follow-up queries added to it.
                intent.putExtra("data", mSupplier);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The id is read again on each load, so a refresh uses whatever company id is stored at
        // that time.
        mCompanyId = SPUtil.getString(mContext, "companyId");

        SetHttpUtil.queryCompanyDetail(mContext, mCompanyId)
                .enqueue(new ModeToastCallback(mContext) {
                    @Override
                    protected void onOk(JSONObject object) {
                        // A null payload leaves the screen blank and all flags false, so edit
                        // stays inactive.
                        if (object == null) {
                            return;
                        }
                        mSupplier = JSON.parseObject(object.toString(), Supplier.class);
                        // The follow-ups start only after mSupplier exists, because every one of
                        // their onOk handlers writes into it.
                        if (mSupplier != null) {
                            updateUI();
                            queryBank();
                            queryScope();
                            queryForm();
                            queryLicense();
                        }
                    }
                });
    }

    /**
     * 注册表
     */
    private void queryForm() {
        SetHttpUtil.queryForm(mContext, mCompanyId)
                .enqueue(new RowCallback(mContext) {
                    @Override
                    protected void onOk(JSONArray array) {
                        isForm = true;
                        Type type = new TypeReference<List<Supplier.UpFileBean>>() {
                        }.getType();
                        // Only the first attachment is used. If that first entry is null, the
                        // method returns without setting mFormFileBean, so the image stays empty
                        // and taps on it do nothing.
                        List<Supplier.UpFileBean> list = JSON.parseObject(array.toString(), type);
                        if (list != null && list.size() > 0) {
                            if (list.get(0) == null) {
                                return;
                            }
                            mFormFileBean = list.get(0);
                            // Each load parses a new mSupplier, so a reload does not add this
                            // attachment to the same list twice.
                            mSupplier.getAttachments().add(mFormFileBean);
                            if (mFormFileBean.getFile() != null) {
                                RequestOptions options = new RequestOptions();
                                // The form image goes into mIvScope, the same view that
                                // onViewClicked maps back to mFormFileBean for preview.
                                Glide.with(mContext).load(mFormFileBean.getFile().getHttpFilePath())
                                        .apply(options).into(mIvScope);
                            }
                        }
                    }
                });
    }

    /**
     * 营业执照
     */
    private void queryLicense() {
        SetHttpUtil.queryLicense(mContext, mCompanyId)
                .enqueue(new RowCallback(mContext) {
                    @Override
                    protected void onOk(JSONArray array) {
                        isLicense = true;
                        Type type = new TypeReference<List<Supplier.UpFileBean>>() {
                        }.getType();
                        List<Supplier.UpFileBean> list = JSON.parseObject(array.toString(), type);
                        if (list != null && list.size() > 0) {
                            if (list.get(0) == null) {
                                return;
                            }
                            // The license is handled the same way as the form: first entry only,
                            // added to the attachments and loaded into mIvLicense.
                            mLicenseFileBean = list.get(0);
                            mSupplier.getAttachments().add(mLicenseFileBean);
                            if (mLicenseFileBean.getFile() != null) {
                                RequestOptions options = new RequestOptions();
                                Glide.with(mContext).load(mLicenseFileBean.getFile().getHttpFilePath())
                                        .apply(options).into(mIvLicense);
                            }
                        }
                    }
                });
    }

    /**
     * 银行账号
     */
    private void queryBank() {
        SetHttpUtil.querySupplierBank(mContext, mCompanyId)
                .enqueue(new RowCallback(mContext) {
                    @Override
                    protected void onOk(JSONArray array) {
                        isBank = true;
                        // Only the first account row is shown and forwarded. An empty array leaves
                        // the bank fields blank but still sets isBank.
                        if (array.size() > 0) {
                            JSONObject object = array.getJSONObject(0);
                            mTvAccountName.setText(object.getString("name"));
                            mTvBank.setText(object.getString("bank"));
                            mTvBankAccount.setText(object.getString("account"));

                            // The copy keeps the row id, so the supplier sent to edit carries this
                            // existing account as its single updated row.
                            SimpleBean simpleBean = new SimpleBean();
                            simpleBean.setName(object.getString("name"));
                            simpleBean.setBank(object.getString("bank"));
                            simpleBean.setAccount(object.getString("account"));
                            simpleBean.setId(object.getString("id"));

                            List<SimpleBean> list = new ArrayList<>();
                            list.add(simpleBean);
                            Supplier.CompanyAccountRowsBean accountRowsBean = new Supplier.CompanyAccountRowsBean();
                            accountRowsBean.setUpdated(list);
                            mSupplier.setCompanyAccountRows(accountRowsBean);
                        }
                    }
                });
    }

    /**
     * 经营范围
     */
    private void queryScope() {
        SetHttpUtil.queryScope(mContext, mCompanyId)
                .enqueue(new RowCallback(mContext) {
                    @Override
                    protected void onOk(JSONArray array) {
                        isScope = true;
                        Type type = new TypeReference<List<Scope>>() {
                        }.getType();
                        List<Scope> list = JSON.parseObject(array.toString(), type);
                        // Null entries are skipped both on screen and in the label list. For
                        // example, [A, null, B] adds two rows, and labelList holds A and B.
                        if (list != null && list.size() > 0) {
                            List<Scope> labelList = new ArrayList<>();
                            for (Scope scope : list) {
                                if (scope == null) {
                                    continue;
                                }
                                addScope(scope.getName(), scope.getMaterialBrand());
                                labelList.add(scope);
                            }

                            Supplier.CompanyLabelRowsBean labelRowsBean = new Supplier.CompanyLabelRowsBean();
                            labelRowsBean.setUpdated(labelList);
                            // An empty array skips this step, so the supplier keeps whatever label
                            // list the detail response gave it.
                            mSupplier.setCompanyLabelList(labelRowsBean);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one setting of it causes exactly one reload.
        if (CurrentInfo.refresh) {
            // 进行刷新
            CurrentInfo.refresh = false;
            // addScope only appends rows, so without clearing them a reload would show every scope
            // twice.
            mLlScopeContent.removeAllViews();
            isForm = isLicense = isBank = isScope = false;

            initData();
        }
    }

    /**
     * 更新UI
     */
    private void updateUI() {
        mTvCompanyName.setText(mSupplier.getName());
        // A null province or city adds an empty string. For example, province "X", no city and
        // address "Road 1" give "XRoad 1".
        String address = (mSupplier.getProvince() == null ? "" : mSupplier.getProvince().getName()) + (mSupplier.getCity() == null ? "" : mSupplier.getCity().getName())
                + mSupplier.getAddress();

        mTvCompanyAd.setText(address);
        mTvTaxNum.setText(mSupplier.getTaxAccount());
        mTvComment.setText(mSupplier.getComments());
    }

    @OnClick({R.id.iv_scope, R.id.iv_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scope:
                // Taps before the form query answers, or when it returned no file, do nothing.
                if (mFormFileBean != null && mFormFileBean.getFile() != null) {
                    photoPreview(mFormFileBean.getFile().getHttpFilePath());
                }
                break;
            case R.id.iv_license:
                if (mLicenseFileBean != null && mLicenseFileBean.getFile() != null) {
                    photoPreview(mLicenseFileBean.getFile().getHttpFilePath());
                }
                break;
        }
    }

    /**
     * 添加经营范围
     *
     * @param name
     * @param brand
     */
    private void addScope(String name, String brand) {
        // The row is inflated without a parent, so its root layout attributes are dropped and
        // addView gives it the container's default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.include_register_business_scope, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvBrand = view.findViewById(R.id.tv_brand);

        tvName.setText(name);
        tvBrand.setText(brand);

        mLlScopeContent.addView(view);
    }

    /**
     * 预览图片
     *
     * @param url
     */
    private void photoPreview(String url) {
        String saveImgDir = null;
        BGAPhotoPreviewActivity.IntentBuilder previewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                // 保存图片的目录
                .saveImgDir(saveImgDir);
        // Only one URL is previewed, so the viewer opens on that single image.
        previewIntentBuilder.previewPhoto(url);
        startActivity(previewIntentBuilder.build());
    }
}
