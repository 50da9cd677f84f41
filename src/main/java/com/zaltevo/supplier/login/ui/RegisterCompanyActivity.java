/*
 * Collects a supplier's company registration details, restores them from a Register passed in the
 * "data" extra, and returns or submits the edited Register. Province and city names are loaded
 * from the district endpoint into name-to-id maps, so the names shown on screen can be turned back
 * into ids when saving. Business-scope rows are kept in a list whose positions must match the
 * child views of the scope container. On submit, the checks run first; then a pending form image
 * and a pending license image are each compressed and uploaded in turn, stored as typed
 * attachments, and the whole Register is posted as JSON. Pressing back copies the inputs into the
 * Register and hands it to the caller.
 */
package com.zaltevo.supplier.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.callback.EntityCallback;
import com.zaltevo.supplier.callback.ModeToastCallback;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.MessageEvent;
import com.zaltevo.supplier.comments.bean.FileListBean;
import com.zaltevo.supplier.comments.bean.SimpleBean;
import com.zaltevo.supplier.comments.bean.SimpleIntIdBean;
import com.zaltevo.supplier.login.bean.Register;
import com.zaltevo.supplier.login.bean.Scope;
import com.zaltevo.supplier.login.bean.Supplier;
import com.zaltevo.supplier.set.SetHttpUtil;
import com.zaltevo.supplier.utils.HttpUtil;
import com.zaltevo.supplier.utils.ToastUtil;
import com.zaltevo.supplier.utils.Util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RegisterCompanyActivity extends BaseActivity {

    /**
     * Type tag for license attachments; updateUI and doCheck scan the attachments for this tag to
     * tell whether a license has already been uploaded.
     */
    public static final String LICENSE_TYPE = "businessLicense";//营业执照
    /**
     * Type tag for the form attachment; doUploadForm removes older entries with this tag before
     * adding the new one.
     */
    public static final String FORM_TYPE = "default";//企业基本信息登记表
    /**
     * Request code used to pick out the UploadLicenseActivity result in onActivityResult.
     */
    private static final int LICENSE = 400;//营业执照requestCode

    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_company_ad_detail)
    EditText mEtCompanyAdDetail;
    @BindView(R.id.et_account_name)
    EditText mEtAccountName;
    @BindView(R.id.et_bank)
    EditText mEtBank;
    @BindView(R.id.et_bank_account)
    EditText mEtBankAccount;
    @BindView(R.id.et_tax_num)
    EditText mEtTaxNum;
    @BindView(R.id.tv_form)
    TextView mTvForm;
    @BindView(R.id.rb_yes)
    RadioButton mRbYes;
    @BindView(R.id.rb_no)
    RadioButton mRbNo;
    @BindView(R.id.et_company_info)
    EditText mEtCompanyInfo;
    @BindView(R.id.tv_business_scope)
    TextView mTvBusinessScope;
    @BindView(R.id.ll_scope_content)
    LinearLayout mLlScopeContent;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Shared with the caller and with UploadLicenseActivity through the "data" extra, and
     * serialized as the submit body; it also holds local image paths that are still waiting to be
     * uploaded.
     */
    private Register mRegister;
    /**
     * Edited in place; it only reaches mRegister when doSaveData runs.
     */
    private Supplier mSupplier;
    /**
     * Filled by getProvince. If two entries have the same name, the later id replaces the earlier
     * one.
     */
    private HashMap<String, Integer> provinceMap = new HashMap<>();//省份hashmap,key:名称,value:id
    /**
     * Cleared on every getCity call and refilled when the response arrives, so it only holds the
     * cities of the last requested province.
     */
    private HashMap<String, Integer> cityMap = new HashMap<>();//城市hashmap,key:名称,value:id

    /**
     * Index i here must be the child at index i of mLlScopeContent, because addScope's listeners
     * use one captured index for both.
     */
    private List<Scope> mScopeList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_register_company;
    }

    @Override
    protected void initView() {
        setTopTitle("注册");
        // The toolbar back button takes the same path as the system back key, so edits are saved
        // and returned either way.
        mIvBack.setOnClickListener((v) -> back());
    }

    @Override
    protected void initData() {
        // Runs for every launch; the province picker does nothing until this response arrives and
        // its click listener is set.
        getProvince();
        mRegister = getIntent().getParcelableExtra("data");
        if (mRegister == null) mRegister = new Register();
        // The form is filled from saved data only when the Register already carries a supplier.
        if (mRegister.getSupplier() == null) {
            mSupplier = new Supplier();
        } else {
            mSupplier = mRegister.getSupplier();
            updateUI();
        }
    }

    private void updateUI() {
        mEtCompanyName.setText(mSupplier.getName());
        mTvProvince.setText(mSupplier.getProvince() == null ? "" : mSupplier.getProvince().getName());
        // The city request is asynchronous; the saved city name is shown right away, but cityMap
        // only fills later, so a save before then finds no city id.
        if (mSupplier.getProvince() != null) getCity(mSupplier.getProvince().getId());
        mTvCity.setText(mSupplier.getCity() == null ? "" : mSupplier.getCity().getName());
        mEtCompanyAdDetail.setText(mSupplier.getAddress());
        // Only the first account row is shown, matching doSaveData, which always writes exactly
        // one row.
        if (mSupplier.getCompanyAccountRows() != null && mSupplier.getCompanyAccountRows().getAdded() != null && mSupplier.getCompanyAccountRows().getAdded().size() > 0) {
            SimpleBean simpleBean = mSupplier.getCompanyAccountRows().getAdded().get(0);
            mEtAccountName.setText(simpleBean.getName());
            mEtBank.setText(simpleBean.getBank());
            mEtBankAccount.setText(simpleBean.getAccount());
        }
        mEtTaxNum.setText(mSupplier.getTaxAccount());
        boolean isHaveUploadLicense = false;
        if (mSupplier.getAttachments().size() > 0) {
            for (Supplier.UpFileBean upFileBean : mSupplier.getAttachments()) {
                if (TextUtils.equals(LICENSE_TYPE, upFileBean.getType())) {
                    isHaveUploadLicense = true;
                }
            }
        }
        // The label counts as chosen if a local license path is pending or a license attachment
        // was already uploaded.
        if (!TextUtils.isEmpty(mRegister.getLocalLicenseImg()) || isHaveUploadLicense) {
            mTvForm.setText("已选择");
        } else {
            mTvForm.setText("");
        }
        if (mSupplier.getIsOriginal()) {
            mRbYes.setChecked(true);
        } else {
            mRbNo.setChecked(true);
        }
        mEtCompanyInfo.setText(mSupplier.getComments());
        // mScopeList now refers to the supplier's own list, so later adds, edits and deletes
        // change that list directly.
        if (mSupplier.getLabelList() != null) mScopeList = mSupplier.getLabelList();
        if (mScopeList != null && mScopeList.size() > 0) {
            for (int i = 0; i < mScopeList.size(); i++) {
                // Passing the loop index keeps each row's view position equal to its list
                // position.
                addScope(mScopeList.get(i).getName(), mScopeList.get(i).getMaterialBrand(), i);
            }
        }
    }

    private void doCheck() {
        // Stops if the helper reports that any of these text fields is empty.
        if (Util.judgeEtEmpty(mContext, mEtCompanyName, mEtCompanyAdDetail, mEtAccountName, mEtBank, mEtBankAccount)) {
            return;
        }
        if (Util.judgeEmpty(mTvProvince, mTvCity)) {
            ToastUtil.showToast(mContext, "请先选择省市");
            return;
        }
        //判断是否有营业执照
        boolean isHaveUploadLicense = false;
        if (mSupplier.getAttachments().size() > 0) {
            for (Supplier.UpFileBean upFileBean : mSupplier.getAttachments()) {
                if (TextUtils.equals(LICENSE_TYPE, upFileBean.getType())) {
                    isHaveUploadLicense = true;
                }
            }
        }
        // The license check passes if either a local image is waiting or an uploaded license
        // attachment already exists.
        if (TextUtils.isEmpty(mRegister.getLocalLicenseImg()) && !isHaveUploadLicense) {
            ToastUtil.showToast(mContext, "请先选择营业执照");
            return;
        }
        new AlertDialog.Builder(mContext).
                setMessage("确定提交？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // The wait dialog is shown before the async chain starts; each failure branch
                    // below dismisses it.
                    showWait();
                    //如果有选择图片,先压缩后上传,否则直接提交
                    if (!TextUtils.isEmpty(mRegister.getLocalFormImg())) {
                        doCompressForm();
                    } else if (!TextUtils.isEmpty(mRegister.getLocalLicenseImg())) {
                        doCompressLicense();
                    } else {
                        doSubmit();
                    }
                }).setNegativeButton("取消", null).show();
    }

    //压缩企业基本信息登记表
    private void doCompressForm() {
        // Luban skips compression for images of 100 KB or less, and the filter passes GIF or empty
        // paths through without compressing them.
        Luban.with(this).load(mRegister.getLocalFormImg())
                .ignoreBy(100)
                .filter(path -> {
                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        doUploadForm(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error ends the chain without submitting; the local path is
                        // kept, so the next submit tries again.
                        dismissProgress();
                    }
                }).launch();
    }

    //上传企业基本信息登记表
    private void doUploadForm(File file) {
        HttpUtil.upFile(this, file).enqueue(new ModeToastCallback(mContext) {
            @Override
            protected void onOk(JSONObject jsonObject) {
                Type type = new TypeReference<List<FileListBean>>() {
                }.getType();
                // The server returns the uploaded files under "uploadFileList1"; only the first
                // entry is used. An empty list ends the chain without going on.
                List<FileListBean> list = JSON.parseObject(jsonObject.getString("uploadFileList1"), type);
                if (list != null && list.size() > 0) {
                    // Clearing the local path stops a later submit from uploading the same image
                    // again.
                    mRegister.setLocalFormImg("");
                    //如果有先删除旧的文件,避免多次上传产生多个文件
                    if (mSupplier.getAttachments().size() > 0) {
                        // The index moves on only when nothing was removed, because a removal
                        // shifts the next item into the current slot.
                        for (int i = 0; i < mSupplier.getAttachments().size(); ) {
                            if (TextUtils.equals(FORM_TYPE, mSupplier.getAttachments().get(i).getType())) {
                                mSupplier.getAttachments().remove(i);
                            } else {
                                i++;
                            }
                        }
                    }
                    //添加新的文件到供应商对象中
                    Supplier.UpFileBean upFileBean = new Supplier.UpFileBean();
                    upFileBean.setFile(list.get(0));
                    upFileBean.setType(FORM_TYPE);
                    mSupplier.getAttachments().add(upFileBean);
                    // Moves on to the license upload only if one is pending; otherwise it submits
                    // now.
                    if (TextUtils.isEmpty(mRegister.getLocalLicenseImg())) {
                        doSubmit();
                    } else {
                        doCompressLicense();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                dismissProgress();
                super.onFailure(call, e);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgress();
            }
        });
    }

    //压缩营业执照
    private void doCompressLicense() {
        Luban.with(this).load(mRegister.getLocalLicenseImg())
                .ignoreBy(100)
                .filter(path -> {
                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        doUploadLicense(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                    }
                }).launch();
    }

    //上传营业执照
    private void doUploadLicense(File file) {
        HttpUtil.upFile(this, file).enqueue(new ModeToastCallback(mContext) {
            @Override
            protected void onOk(JSONObject jsonObject) {
                Type type = new TypeReference<List<FileListBean>>() {
                }.getType();
                List<FileListBean> list = JSON.parseObject(jsonObject.getString("uploadFileList1"), type);
                if (list != null && list.size() > 0) {
                    mRegister.setLocalLicenseImg("");
                    //如果有先删除旧的文件,避免多次上传产生多个文件
                    if (mSupplier.getAttachments().size() > 0) {
                        // Same removal walk as for the form, here for the license tag.
                        for (int i = 0; i < mSupplier.getAttachments().size(); ) {
                            if (TextUtils.equals(LICENSE_TYPE, mSupplier.getAttachments().get(i).getType())) {
                                mSupplier.getAttachments().remove(i);
                            } else {
                                i++;
                            }
                        }
                    }
                    //添加新的文件到供应商对象中
                    Supplier.UpFileBean upFileBean = new Supplier.UpFileBean();
                    upFileBean.setFile(list.get(0));
                    upFileBean.setType(LICENSE_TYPE);
                    mSupplier.getAttachments().add(upFileBean);
                    // The license is always the last upload, so the chain always ends here with
                    // the submit.
                    doSubmit();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                dismissProgress();
                super.onFailure(call, e);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismissProgress();
            }
        });
    }

    //提交数据
    private void doSubmit() {
        // Replaces the upload wait dialog with the submit progress dialog.
        dismissProgress();
        showSubmitProgress();
        // Must run before serialization, because only this step copies the screen's inputs into
        // mRegister.
        doSaveData();
        SetHttpUtil.doRegister(mContext, JSON.toJSONString(mRegister)).enqueue(new ModeToastCallback(mContext) {
            @Override
            public void onResponse(Call call, Response response) throws IOException, JSONException {
                // Closes the progress dialog for every response, before the base class handles
                // success or error.
                dismissProgress();
                super.onResponse(call, response);
            }

            @Override
            protected void onOk(JSONObject jsonObject) {
                ToastUtil.showToast(mContext, "提交成功");
                // Posts FINISH on the UI thread so other subscribed screens can close, then closes
                // this one.
                runOnUiThread(() -> EventBus.getDefault().post(MessageEvent.getInstance(MessageEvent.FINISH)));
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                dismissProgress();
                super.onFailure(call, e);
            }
        });
    }

    //保存输入框内容在对象中
    private void doSaveData() {
        mSupplier.setName(mEtCompanyName.getText().toString().trim());
        Integer provinceId = provinceMap.get(mTvProvince.getText().toString().trim());
        // A province name missing from provinceMap leaves the previous province unchanged, but an
        // unknown city name sets the city to null. For example, saving before the city list loads
        // clears the city.
        if (provinceId != null)
            mSupplier.setProvince(new SimpleIntIdBean(provinceId, mTvProvince.getText().toString().trim()));
        Integer cityId = cityMap.get(mTvCity.getText().toString().trim());
        if (cityId != null)
            mSupplier.setCity(new SimpleIntIdBean(cityId, mTvCity.getText().toString().trim()));
        else mSupplier.setCity(null);
        mSupplier.setAddress(mEtCompanyAdDetail.getText().toString().trim());
        SimpleBean simpleBean = new SimpleBean();
        simpleBean.setName(mEtAccountName.getText().toString().trim());
        simpleBean.setBank(mEtBank.getText().toString().trim());
        simpleBean.setAccount(mEtBankAccount.getText().toString().trim());
        // Builds a fresh account list with one entry each time, replacing any earlier rows.
        List<SimpleBean> companyAccountList = new ArrayList<>();
        companyAccountList.add(simpleBean);
        Supplier.CompanyAccountRowsBean companyAccountRowsBean = new Supplier.CompanyAccountRowsBean();
        companyAccountRowsBean.setAdded(companyAccountList);
        mSupplier.setCompanyAccountRows(companyAccountRowsBean);
        mSupplier.setTaxAccount(mEtTaxNum.getText().toString().trim());
        mSupplier.setIsOriginal(mRbYes.isChecked());
        mSupplier.setComments(mEtCompanyInfo.getText().toString().trim());
        // Stores the same list object that the scope rows edit.
        mSupplier.setLabelList(mScopeList);
        mRegister.setSupplier(mSupplier);
    }

    @OnClick({R.id.btn_submit, R.id.tv_business_scope, R.id.tv_form})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                doCheck();
                break;
            case R.id.tv_business_scope:
                AlertDialog.Builder scopeBuilder = new AlertDialog.Builder(mContext);
                View scopeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scope, null);
                EditText etName = scopeView.findViewById(R.id.et_name);
                EditText etBrand = scopeView.findViewById(R.id.et_brand);
                scopeBuilder.setTitle("经营范围").setView(scopeView)
                        .setPositiveButton("确定", (dialog, which) -> {
                            String name = etName.getText().toString().trim();
                            String brand = etBrand.getText().toString().trim();
                            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(brand)) {
                                Toast.makeText(mContext, "请填写完整", Toast.LENGTH_SHORT).show();
                            } else {
                                // The new scope is appended to the list and its view is placed at
                                // the current child count, so its captured index equals its list
                                // position.
                                mScopeList.add(new Scope(name, brand));
                                addScope(name, brand, mLlScopeContent.getChildCount());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_form:
                Intent intent = new Intent(mContext, UploadLicenseActivity.class);
                // Sends the current Register so the license screen works on the same data.
                intent.putExtra("data", mRegister);
                startActivityForResult(intent, LICENSE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Always returns RESULT_OK with the saved Register, even if nothing changed.
     */
    private void back() {
        doSaveData();
        Intent intent = new Intent();
        intent.putExtra("data", mRegister);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the license request is handled; its "data" extra is the chosen local image path,
        // which is uploaded on the next submit.
        if (RESULT_OK == resultCode && data != null) {
            if (requestCode == LICENSE) {
                mTvForm.setText("已选择");
                mRegister.setLocalLicenseImg(data.getStringExtra("data"));
            }
        }
    }

    /**
     * Inflates one scope row at the given position. Its click listener edits the row and its
     * long-click listener deletes it, and both rely on the index captured here.
     */
    private void addScope(String name, String brand, int index) {
        View scopeView = LayoutInflater.from(mContext).inflate(R.layout.include_register_business_scope, null);
        TextView tvName = scopeView.findViewById(R.id.tv_name);
        TextView tvBrand = scopeView.findViewById(R.id.tv_brand);
        tvName.setText(name);
        tvBrand.setText(brand);
        scopeView.setOnClickListener(v -> {
            AlertDialog.Builder scopeBuilder = new AlertDialog.Builder(mContext);
            View scopeEditView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scope, null);
            EditText etName = scopeEditView.findViewById(R.id.et_name);
            EditText etBrand = scopeEditView.findViewById(R.id.et_brand);
            // The editor is prefilled with the values captured when this row view was made; an
            // edit makes a new view holding the new values.
            etName.setText(name);
            etBrand.setText(brand);
            scopeBuilder.setTitle("经营范围").setView(scopeEditView)
                    .setPositiveButton("确定", (dialog, which) -> {
                        String newName = etName.getText().toString().trim();
                        String newBrand = etBrand.getText().toString().trim();
                        if (TextUtils.isEmpty(newName) || TextUtils.isEmpty(newBrand)) {
                            Toast.makeText(mContext, "请填写完整", Toast.LENGTH_SHORT).show();
                        } else {
                            // The row is swapped at the same position, so the other rows keep
                            // their indices and listeners.
                            mLlScopeContent.removeViewAt(index);
                            mScopeList.get(index).setName(newName);
                            mScopeList.get(index).setMaterialBrand(newBrand);
                            addScope(newName, newBrand, index);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        });
        scopeView.setOnLongClickListener((v) -> {
            new AlertDialog.Builder(mContext).setMessage("是否删除？")
                    .setPositiveButton("是", (dialog, which) -> {
                        // Deleting shifts every later position, and their listeners still hold the
                        // old indices, so all rows are rebuilt. For example, deleting index 1 of
                        // rows 0, 1, 2 leaves a list of two rows that are re-added as 0 and 1.
                        mLlScopeContent.removeAllViews();
                        mScopeList.remove(index);
                        //重新添加剩余的经营范围,使下标与列表一致
                        for (int i = 0; i < mScopeList.size(); i++) {
                            addScope(mScopeList.get(i).getName(), mScopeList.get(i).getMaterialBrand(), i);
                        }
                    })
                    .setNegativeButton("否", null)
                    .show();
            // Returning true consumes the long press, so the click listener that opens the editor
            // does not also fire.
            return true;
        });
        mLlScopeContent.addView(scopeView, index);
    }

    private void getProvince() {
        // An empty pid asks for the top level of the district list, which is used here as the
        // provinces.
        HttpUtil.postCall(mContext, "", "/api/zaltevo/register/districtList?pid=").enqueue(new EntityCallback(mContext) {
            @Override
            protected void onOk(JSONArray jsonArray) {
                Type type = new TypeReference<List<SimpleIntIdBean>>() {
                }.getType();
                List<SimpleIntIdBean> list = JSON.parseObject(jsonArray.toString(), type);
                if (list != null && list.size() > 0) {
                    final String[] items = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        items[i] = list.get(i).getName();
                        provinceMap.put(list.get(i).getName(), list.get(i).getId());
                    }
                    // The picker lists the names in server order; items[which] is then mapped back
                    // to an id through provinceMap.
                    mTvProvince.setOnClickListener(v -> new AlertDialog.Builder(mContext)
                            .setItems(items, (dialog, which) -> {
                                mTvProvince.setText(items[which]);
                                // The old city no longer applies to a new province, so it is
                                // cleared before the matching cities are loaded.
                                mTvCity.setText("");
                                getCity(provinceMap.get(items[which]));
                            }).show());
                }
            }
        });
    }

    private void getCity(int provinceId) {
        // Clearing before the request keeps cities of the previous province from being matched
        // while the new list loads.
        cityMap.clear();
        HttpUtil.postCall(mContext, "", "/api/zaltevo/register/districtList?pid=" + provinceId).enqueue(new EntityCallback(mContext) {
            @Override
            protected void onOk(JSONArray jsonArray) {
                Type type = new TypeReference<List<SimpleIntIdBean>>() {
                }.getType();
                List<SimpleIntIdBean> list = JSON.parseObject(jsonArray.toString(), type);
                if (list.size() > 0) {
                    final String[] items = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        items[i] = list.get(i).getName();
                        cityMap.put(list.get(i).getName(), list.get(i).getId());
                    }
                    // Each successful load replaces the city click listener, so the picker always
                    // shows the last loaded province's cities.
                    mTvCity.setOnClickListener(v -> new AlertDialog.Builder(mContext)
                            .setItems(items, (dialog, which) -> mTvCity.setText(items[which])).show());
                }
            }
        });
    }
}
