/*
 * Lets the user edit a supplier's company record and save it back to the server; the record
 * arrives as the Parcelable "data" intent extra. initData loads the province list and fills the
 * form from the record, and the province and city pickers resolve displayed names to ids through
 * two maps. On save, doCheck validates and asks for confirmation, then doUpload starts an
 * asynchronous chain: it compresses and uploads a newly picked form image, then a newly picked
 * license image, and finally doSubmit copies every field into mSupplier and posts it as JSON. Each
 * step starts the next one from its success callback, and all steps share the activity's fields.
 */
package com.zaltevo.supplier.set.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.callback.EntityCallback;
import com.zaltevo.supplier.callback.ModeToastCallback;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.CurrentInfo;
import com.zaltevo.supplier.comments.bean.FileListBean;
import com.zaltevo.supplier.comments.bean.SimpleBean;
import com.zaltevo.supplier.comments.bean.SimpleIntIdBean;
import com.zaltevo.supplier.login.bean.Scope;
import com.zaltevo.supplier.login.bean.Supplier;
import com.zaltevo.supplier.set.SetHttpUtil;
import com.zaltevo.supplier.utils.HttpUtil;
import com.zaltevo.supplier.utils.SPUtil;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report a refused camera or storage
 * request back to this screen.
 */
public class EditCompanyInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_company_info;
    }


    private static final int PRC_PHOTO_PICKER = 757;
    private static final int RC_CHOOSE_PHOTO = 766;

    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_company_ad)
    EditText mEtCompanyAd;
    @BindView(R.id.et_tax_num)
    EditText mEtTaxNum;
    @BindView(R.id.et_account_name)
    EditText mEtAccountName;
    @BindView(R.id.et_bank)
    EditText mEtBank;
    @BindView(R.id.et_bank_account)
    EditText mEtBankAccount;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_add_scope)
    TextView mTvAddScope;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;
    @BindView(R.id.iv_form)
    ImageView mIvForm;
    @BindView(R.id.ll_scope_content)
    LinearLayout mLlScopeContent;

    /**
     * Both maps go from a displayed district name to its id, and doSubmit looks up the id by the
     * text shown in mTvProvince or mTvCity. Where two entries share a name, the one put last wins.
     */
    private HashMap<String, Integer> provinceMap = new HashMap<>();
    private HashMap<String, Integer> cityMap = new HashMap<>();

    /**
     * Kept in step with the child views of mLlScopeContent, so that entry i backs row i.
     * addScope's click handlers rely on this when they index both by the same captured position.
     */
    private List<Scope> mScopeList = new ArrayList<>();
    /**
     * Tells onActivityResult whether a picked image belongs to the form (true) or the license
     * (false).
     */
    private boolean isForm;
    /**
     * Local paths of images picked during this session. While a path is empty, doUpload skips
     * compressing and uploading that image.
     */
    private String mFormPath;
    private String mLicensePath;
    /**
     * The record received from the intent. It is changed in place and serialized whole by
     * doSubmit.
     */
    private Supplier mSupplier;
    /**
     * These hold the two attachments loaded from the server, and stay null when the list did not
     * hold exactly two. The mNew* beans hold replacements uploaded during this session and stay
     * null if nothing was replaced.
     */
    private Supplier.UpFileBean mFormBean;
    private Supplier.UpFileBean mLicenseBean;
    private Supplier.UpFileBean mNewFormBean;
    private Supplier.UpFileBean mNewLicenseBean;

    @Override
    protected void initView() {
        setTopTitle("公司信息");
        // The save button only starts validation; nothing is sent until the confirm dialog in
        // doCheck is accepted.
        setNext("保存", v -> {
            doCheck();
        });
    }

    @Override
    protected void initData() {
        // The province request runs asynchronously, so updateUI below has already filled
        // mTvProvince when its callback runs. That callback then loads the cities for the province
        // that was shown.
        getProvince();

        mSupplier = getIntent().getParcelableExtra("data");
        if (mSupplier != null) {
            updateUI();
            // The label list and the attachment list are created here when absent, because later
            // code adds to them without checking for null.
            if (mSupplier.getAttachments() == null) mSupplier.setAttachments(new ArrayList<>());
            if (mSupplier.getCompanyLabelList() == null) {
                mSupplier.setCompanyLabelList(new Supplier.CompanyLabelRowsBean());
            }
            // added and removed are reset on each open so that they carry only this session's
            // changes, while updated keeps the loaded rows that updateUI has already copied into
            // mScopeList.
            mSupplier.getCompanyLabelList().setAdded(new ArrayList<>());
            mSupplier.getCompanyLabelList().setRemoved(new ArrayList<>());
            if (mSupplier.getCompanyLabelList().getUpdated() == null) {
                mSupplier.getCompanyLabelList().setUpdated(new ArrayList<>());
            }
        }
    }

    private void doCheck() {
        // Only the name, address and bank fields are checked here, so the tax number and comment
        // may be left blank.
        if (Util.judgeEtEmpty(mContext, mEtCompanyName, mEtCompanyAd, mEtAccountName, mEtBank, mEtBankAccount)) return;
        if (Util.judgeEmpty(mTvProvince, mTvCity)) {
            ToastUtil.showToast(mContext, "请先选择省市");
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage("确定提交？")
                .setPositiveButton("确定", (dialog, which) -> {
                    doUpload();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The images are handled in a fixed order: form, then license, then submit. With no new images
     * doSubmit runs at once; with only a license the chain starts at the license; with a form, the
     * form's upload callback decides whether the license step comes next.
     */
    private void doUpload() {
        if (TextUtils.isEmpty(mFormPath)) {
            if (TextUtils.isEmpty(mLicensePath)) {
                doSubmit();
            } else {
                doCompressLicense();
            }
        } else {
            doCompressForm();
        }
    }

    private void doCompressForm() {
        // The wait dialog stays up through compression and is closed by the upload callback or by
        // onError.
        showWait();
        // Luban leaves files under 100 KB uncompressed. The filter skips GIFs and empty paths. On
        // error the progress is dismissed and the failure told, so the chain stops and nothing is
        // submitted.
        Luban.with(this)
                .load(mFormPath)
                .ignoreBy(100)
                .filter(path -> {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Hands the resulting file to the upload step, which carries the chain on.
                        doUploadForm(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        ToastUtil.showToast(mContext, "图片压缩失败");
                    }
                }).launch();
    }

    private void doUploadForm(File file) {
        HttpUtil.upFile(this, file)
                .enqueue(new ModeToastCallback(mContext) {
                    @Override
                    protected void onOk(JSONObject data) {
                        Type fileListType = new TypeReference<List<FileListBean>>() {}.getType();
                        // The upload response's "uploadFileList1" field holds a list of uploaded
                        // files, and only the first entry is used. If the list is null or empty,
                        // onOk does nothing more and no submit follows.
                        List<FileListBean> listBeans = JSON.parseObject(data.getString("uploadFileList1"), fileListType);
                        if (listBeans != null && listBeans.size() > 0) {
                            // A replacement sent by an earlier, failed save leaves the list first.
                            mSupplier.getAttachments().remove(mNewFormBean);
                            // A fresh bean is made for each upload. Its type "default" is the same
                            // marker updateUI uses to tell the form apart from the license.
                            mNewFormBean = new Supplier.UpFileBean();
                            mNewFormBean.setFile(listBeans.get(0));
                            mNewFormBean.setType("default");
                            // The old form, if one was loaded, stays in the attachment list, marked
                            // "delete", next to its replacement.
                            if (mFormBean != null) mFormBean.setOperate("delete");
                            // Continues the chain with the license if one was picked; otherwise it
                            // submits.
                            if (TextUtils.isEmpty(mLicensePath)) {
                                doSubmit();
                            } else {
                                doCompressLicense();
                            }
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException, JSONException {
                        // Closes the wait dialog before the base callback handles the response, so
                        // it also closes when the server rejects the upload; later steps show
                        // their own progress.
                        dismissProgress();
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Closes the wait dialog on a network failure too; the chain ends here and
                        // nothing is submitted.
                        dismissProgress();
                        super.onFailure(call, e);
                    }
                });
    }


    /**
     * Same compression settings as the form step, applied to the picked license image. Success
     * leads on to doUploadLicense.
     */
    private void doCompressLicense() {
        showWait();
        Luban.with(this)
                .load((mLicensePath))
                .ignoreBy(100)
                .filter(path -> {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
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
                        ToastUtil.showToast(mContext, "图片压缩失败");
                    }
                }).launch();
    }

    /**
     * Uploads the compressed license. Unlike the form step, it always ends the chain by
     * submitting.
     */
    private void doUploadLicense(File file) {
        HttpUtil.upFile(this, file)
                .enqueue(new ModeToastCallback(mContext) {
                    @Override
                    protected void onOk(JSONObject data) {
                        Type fileListType = new TypeReference<List<FileListBean>>() {}.getType();
                        List<FileListBean> listBeans = JSON.parseObject(data.getString("uploadFileList1"), fileListType);
                        if (listBeans != null && listBeans.size() > 0) {
                            // A replacement sent by an earlier, failed save leaves the list first.
                            mSupplier.getAttachments().remove(mNewLicenseBean);
                            // Unlike the form replacement, this bean gets no type, so only the
                            // form carries the "default" marker.
                            mNewLicenseBean = new Supplier.UpFileBean();
                            mNewLicenseBean.setFile(listBeans.get(0));
                            // The loaded license stays in the attachment list, marked "delete",
                            // beside its replacement.
                            if (mLicenseBean != null) mLicenseBean.setOperate("delete");
                            dismissProgress();
                            showSubmitProgress();
                            doSubmit();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException, JSONException {
                        dismissProgress();
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissProgress();
                        super.onFailure(call, e);
                    }
                });
    }

    /**
     * Fills the form from mSupplier. Province and city are shown by name only; their ids are found
     * again in the maps at submit time.
     */
    private void updateUI() {
        mEtCompanyName.setText(mSupplier.getName());
        mTvProvince.setText(mSupplier.getProvince() == null ? "" : mSupplier.getProvince().getName());
        mTvCity.setText(mSupplier.getCity() == null ? "" : mSupplier.getCity().getName());
        mEtCompanyAd.setText(mSupplier.getAddress());
        mEtTaxNum.setText(mSupplier.getTaxAccount());
        mEtComment.setText(mSupplier.getComments());

        // The first row of the updated account list supplies the three bank fields, and doSubmit
        // writes the edits back into that same row.
        if (mSupplier.getCompanyAccountRows() != null && mSupplier.getCompanyAccountRows().getUpdated() != null) {
            mEtAccountName.setText(mSupplier.getCompanyAccountRows().getUpdated().get(0).getName());
            mEtBank.setText(mSupplier.getCompanyAccountRows().getUpdated().get(0).getBank());
            mEtBankAccount.setText(mSupplier.getCompanyAccountRows().getUpdated().get(0).getAccount());
        }

        if (mSupplier.getCompanyLabelList() != null && mSupplier.getCompanyLabelList().getUpdated() != null) {
            // The list receives the same Scope objects the record holds, so edits made through a
            // row change them in place. doSubmit later rebuilds the record's lists from
            // mScopeList.
            mScopeList.addAll(mSupplier.getCompanyLabelList().getUpdated());
            for (int i = 0; i < mScopeList.size(); i++) {
                // Passing i as the index keeps row i tied to mScopeList entry i.
                addScope(mScopeList.get(i).getName(), mScopeList.get(i).getMaterialBrand(), i);
            }
        }


        if (mSupplier.getAttachments() != null && mSupplier.getAttachments().size() == 2) {
            // Operate is cleared so that an attachment left unchanged is sent with no operation;
            // uploading a replacement later marks it "delete".
            mSupplier.getAttachments().get(0).setOperate("");
            mSupplier.getAttachments().get(1).setOperate("");
            // Whichever attachment has type "default" is the form and the other is the license.
            // For example, if entry 1 has type "default", mFormBean is entry 1 and mLicenseBean is
            // entry 0.
            if (TextUtils.equals("default", mSupplier.getAttachments().get(0).getType())) {
                mFormBean = mSupplier.getAttachments().get(0);
                mLicenseBean = mSupplier.getAttachments().get(1);
            } else {
                mFormBean = mSupplier.getAttachments().get(1);
                mLicenseBean = mSupplier.getAttachments().get(0);
            }
        }
        // The images stored on the server are shown first; a newly picked image replaces the
        // preview in onActivityResult.
        if (mFormBean != null && mFormBean.getFile() != null) {
            RequestOptions options = new RequestOptions();
            Glide.with(mContext).load(mFormBean.getFile().getHttpFilePath()).apply(options).into(mIvForm);
        }
        if (mLicenseBean != null && mLicenseBean.getFile() != null) {
            RequestOptions options = new RequestOptions();
            Glide.with(mContext).load(mLicenseBean.getFile().getHttpFilePath()).apply(options).into(mIvLicense);
        }
    }

    @OnClick({R.id.tv_add_scope, R.id.iv_form, R.id.iv_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_scope:

                // The dialog's inputs are read only when the positive button is pressed; if either
                // is blank, a toast is shown and nothing is added.
                View scopeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scope, null);
                EditText nameEt = scopeView.findViewById(R.id.et_name);
                EditText brandEt = scopeView.findViewById(R.id.et_brand);

                new AlertDialog.Builder(mContext)
                        .setTitle("经营范围")
                        .setView(scopeView)
                        .setPositiveButton("确定", (dialog, which) -> {
                            String name = nameEt.getText().toString().trim();
                            String brand = brandEt.getText().toString().trim();
                            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(brand)) {
                                Toast.makeText(mContext, "请填写完整", Toast.LENGTH_SHORT).show();
                            } else {
                                // The child count equals mScopeList.size() here, so the new row
                                // and the list entry added next end up at the same index.
                                addScope(name, brand, mLlScopeContent.getChildCount());
                                mScopeList.add(new Scope(name, brand));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.iv_form:
                // isForm is read only when the picker result arrives, so it must be set by then.
                isForm = true;
                pickPhoto();
                break;
            case R.id.iv_license:
                // pickPhoto returns once the picker is launched or permission is requested, so
                // isForm is false before any result comes back.
                pickPhoto();
                isForm = false;
                break;
        }
    }

    /**
     * Fetches the districts listed in the province picker and records each name's id in
     * provinceMap.
     */
    private void getProvince() {
        HttpUtil
                .postCall(mContext, "", "/api/district/list?pid=")
                .enqueue(new EntityCallback(mContext) {
                    @Override
                    protected void onOk(JSONArray data) {
                        Type listType = new TypeReference<List<SimpleIntIdBean>>() {
                        }.getType();
                        List<SimpleIntIdBean> listBeans = JSON.parseObject(data.toString(), listType);
                        if (listBeans != null && listBeans.size() > 0) {
                            final String[] list = new String[listBeans.size()];
                            for (int i = 0; i < listBeans.size(); i++) {
                                list[i] = listBeans.get(i).getName();
                                provinceMap.put(listBeans.get(i).getName(), listBeans.get(i).getId());
                            }
                            // The province picker is wired up only here, once its list has loaded.
                            mTvProvince.setOnClickListener(v -> {
                                new AlertDialog.Builder(mContext)
                                        .setItems(list, (dialog, which) -> {
                                            mTvProvince.setText(list[which]);
                                            // The city is cleared because it belonged to the
                                            // previous province, and doCheck then blocks saving
                                            // until a new city is picked.
                                            mTvCity.setText("");
                                            getCity(provinceMap.get(list[which]));
                                        })
                                        .show();
                            });
                            // On first load the record's province is shown but no cities are known
                            // yet. Fetching them here lets doSubmit resolve the city name shown by
                            // updateUI to an id.
                            if (cityMap.isEmpty() && !TextUtils.isEmpty(mTvProvince.getText().toString())) {
                                getCity(provinceMap.get(mTvProvince.getText().toString().trim()));
                            }
                        }
                    }
                });
    }

    /**
     * Clearing the map before the request means that, while the request is pending, no city from
     * the previous province can resolve to an id.
     */
    private void getCity(int pid) {
        cityMap.clear();
        HttpUtil
                .postCall(mContext, "", "/api/district/list?pid=" + pid)
                .enqueue(new EntityCallback(mContext) {
                    @Override
                    protected void onOk(JSONArray data) {
                        Type listType = new TypeReference<List<SimpleIntIdBean>>() {
                        }.getType();
                        List<SimpleIntIdBean> listBeans = JSON.parseObject(data.toString(), listType);
                        if (listBeans.size() > 0) {
                            final String[] list = new String[listBeans.size()];
                            for (int i = 0; i < listBeans.size(); i++) {
                                list[i] = listBeans.get(i).getName();
                                cityMap.put(listBeans.get(i).getName(), listBeans.get(i).getId());
                            }
                            // Replaces any earlier listener, so the city dialog always lists the
                            // most recently fetched cities.
                            mTvCity.setOnClickListener(v -> {
                                new AlertDialog.Builder(mContext)
                                        .setItems(list, (dialog, which) -> {
                                            mTvCity.setText(list[which]);
                                        })
                                        .show();
                            });
                        }
                    }
                });
    }

    /**
     * Builds one scope row and inserts it at index. The click and long-click handlers capture
     * name, brand and index as they were when the row was made, which is why any change rebuilds
     * rows instead of updating them.
     */
    private void addScope(String name, String brand, int index) {
        View scopeView = LayoutInflater.from(mContext).inflate(R.layout.include_register_business_scope, null);
        TextView nameTv = scopeView.findViewById(R.id.tv_name);
        TextView brandTv = scopeView.findViewById(R.id.tv_brand);
        nameTv.setText(name);
        brandTv.setText(brand);
        scopeView.setOnClickListener(v -> {
            View scopeEditView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scope, null);
            EditText nameEt = scopeEditView.findViewById(R.id.et_name);
            EditText brandEt = scopeEditView.findViewById(R.id.et_brand);
            nameEt.setText(name);
            brandEt.setText(brand);

            new AlertDialog.Builder(mContext)
                    .setTitle("经营范围")
                    .setView(scopeEditView)
                    .setPositiveButton("确定", (dialog, which) -> {
                        String newName = nameEt.getText().toString().trim();
                        String newBrand = brandEt.getText().toString().trim();
                        if (TextUtils.isEmpty(newName) || TextUtils.isEmpty(newBrand)) {
                            Toast.makeText(mContext, "请填写完整", Toast.LENGTH_SHORT).show();
                        } else {
                            // The Scope object is edited in place, so it keeps any id and is sent
                            // as updated. The row is then rebuilt at the same index so its
                            // handlers capture the new name and brand.
                            mLlScopeContent.removeViewAt(index);
                            mScopeList.get(index).setName(newName);
                            mScopeList.get(index).setMaterialBrand(newBrand);
                            addScope(newName, newBrand, index);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        });
        scopeView.setOnLongClickListener(v -> {
            new AlertDialog.Builder(mContext)
                    .setMessage("是否删除？")
                    .setPositiveButton("是", (dialog, which) -> {
                        // Only a scope with an id already exists on the server and needs a removal
                        // entry; one without an id is simply dropped.
                        if (!TextUtils.isEmpty(mScopeList.get(index).getId())) {
                            mSupplier.getCompanyLabelList().getRemoved().add(mScopeList.get(index));
                        }
                        mScopeList.remove(index);
                        // Deleting shifts every later index down by one, so all rows are rebuilt
                        // to give each handler its new position. For example, deleting index 1 of
                        // three rows turns the old index 2 into index 1.
                        mLlScopeContent.removeAllViews();
                        for (int i = 0; i < mScopeList.size(); i++) {
                            addScope(mScopeList.get(i).getName(), mScopeList.get(i).getMaterialBrand(), i);
                        }
                    })
                    .setNegativeButton("否", null)
                    .show();
            return true;
        });
        // Inserting at index rather than appending is what lets an edited row go back to its old
        // place.
        mLlScopeContent.addView(scopeView, index);
    }

    /**
     * Copies the form into mSupplier and posts the whole record. It runs only at the end of the
     * upload chain, after any new attachment beans exist.
     */
    private void doSubmit() {
        mSupplier.setName(mEtCompanyName.getText().toString().trim());
        // Province and city are sent as beans built from the ids that the maps give for the
        // displayed names.
        mSupplier.setProvince(new SimpleIntIdBean(provinceMap.get(mTvProvince.getText().toString().trim())));
        mSupplier.setCity(new SimpleIntIdBean(cityMap.get(mTvCity.getText().toString().trim())));
        mSupplier.setAddress(mEtCompanyAd.getText().toString().trim());
        mSupplier.setTaxAccount(mEtTaxNum.getText().toString().trim());
        mSupplier.setComments(mEtComment.getText().toString().trim());
        // Without a loaded account row, which updateUI allows for, the typed account is sent as an
        // added one.
        SimpleBean account;
        if (mSupplier.getCompanyAccountRows() == null || mSupplier.getCompanyAccountRows().getUpdated() == null) {
            account = new SimpleBean();
            Supplier.CompanyAccountRowsBean accountRowsBean = new Supplier.CompanyAccountRowsBean();
            accountRowsBean.setAdded(new ArrayList<>());
            accountRowsBean.getAdded().add(account);
            mSupplier.setCompanyAccountRows(accountRowsBean);
        } else {
            account = mSupplier.getCompanyAccountRows().getUpdated().get(0);
        }
        account.setName(mEtAccountName.getText().toString().trim());
        account.setBank(mEtBank.getText().toString().trim());
        account.setAccount(mEtBankAccount.getText().toString().trim());

        // The added and updated lists are rebuilt from mScopeList, so removed scopes are not sent as
        // updates and a save after a failed one sends each new scope once. Scopes without an id
        // are new.
        mSupplier.getCompanyLabelList().getAdded().clear();
        mSupplier.getCompanyLabelList().getUpdated().clear();
        for (Scope scope : mScopeList) {
            if (TextUtils.isEmpty(scope.getId())) {
                mSupplier.getCompanyLabelList().getAdded().add(scope);
            } else {
                mSupplier.getCompanyLabelList().getUpdated().add(scope);
            }
        }

        // The two original attachments go first, each with operate "" or "delete", followed by any
        // replacements uploaded this session. A list that updateUI did not split into the two is
        // sent as it came, followed by the replacements.
        if (mFormBean != null) {
            // This branch runs when updateUI found two attachments, so mLicenseBean is set as
            // well.
            mSupplier.getAttachments().clear();
            mSupplier.getAttachments().add(mFormBean);
            mSupplier.getAttachments().add(mLicenseBean);
        }
        if (mNewFormBean != null) {
            mSupplier.getAttachments().add(mNewFormBean);
        }
        if (mNewLicenseBean != null) {
            mSupplier.getAttachments().add(mNewLicenseBean);
        }

        showSubmitProgress();
        SetHttpUtil
                .updateSupplier(mContext, JSON.toJSONString(mSupplier), SPUtil.getString(mContext, "companyId"))
                .enqueue(new ModeToastCallback(mContext) {
                    @Override
                    protected void onOk(JSONObject data) {
                        ToastUtil.showToast(mContext, "提交成功");
                        // Sets the shared CurrentInfo.refresh flag before closing the screen.
                        CurrentInfo.refresh = true;
                        finish();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException, JSONException {
                        // Closes the progress before the base callback runs, so it closes whether
                        // or not the save is accepted.
                        dismissProgress();
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissProgress();
                        super.onFailure(call, e);
                    }
                });
    }


    /**
     * The annotation makes EasyPermissions call this method again once the PRC_PHOTO_PICKER
     * request is granted, so the tap carries on without being repeated.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    public void pickPhoto() {
        // Both storage and camera access are needed before the picker opens.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Only one image can be chosen, and photos taken with the camera are saved in the
            // app's external pictures directory.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES)) // 拍照后照片的存放目录
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves the current path and preview as they were.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == RC_CHOOSE_PHOTO) {
                    //获取选择照片的集合
                    ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        RequestOptions options = new RequestOptions();
                        if (isForm) {
                            // Only the path is kept here; compression and upload wait until the
                            // user saves.
                            mFormPath = selectedPhotos.get(0);
                            Glide.with(mContext).load(selectedPhotos.get(0)).apply(options).into(mIvForm);
                        } else {
                            mLicensePath = selectedPhotos.get(0);
                            Glide.with(mContext).load(selectedPhotos.get(0)).apply(options).into(mIvLicense);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls the callbacks below and re-runs the
        // annotated pickPhoto when permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the photo picker's request is answered with a toast.
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
