/*
 * Screen to create or edit one contact. initView picks the mode from the "data" Parcelable extra:
 * without it a new empty Linkman is made, and with it the form is filled and the phone is locked.
 * initData loads the industry dictionary, which fills labelMap and turns on a picker for the
 * industry field. On submit the inputs are checked and copied into the Linkman. The whole object
 * is then posted as JSON to the update or save endpoint. On success CurrentInfo.refresh is set, so
 * the list screen reloads on resume, and the screen closes.
 */
package com.zaltevo.supplier.linkman.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.callback.ModeToastCallback;
import com.zaltevo.supplier.callback.RowCallback;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.CurrentInfo;
import com.zaltevo.supplier.comments.bean.SimpleBean;
import com.zaltevo.supplier.linkman.LinkmanHttpUtil;
import com.zaltevo.supplier.linkman.bean.Linkman;
import com.zaltevo.supplier.utils.ToastUtil;
import com.zaltevo.supplier.utils.Util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EditLinkmanActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_id_num)
    EditText mEtIdNum;
    @BindView(R.id.et_duty)
    EditText mEtDuty;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.et_mail)
    EditText mEtMail;
    @BindView(R.id.et_address)
    EditText mEtAddress;

    /**
     * Serialized whole at submit, so fields the form never touches, such as id or code, go back as
     * they came in.
     */
    private Linkman mLinkman;
    /**
     * Maps each industry label to its id. It stays empty until the dictionary request succeeds,
     * and if two labels are the same, the last id wins.
     */
    private HashMap<String, String> labelMap = new HashMap<>();
    /**
     * True only when a contact came in the extra. It picks the update endpoint instead of the save
     * one.
     */
    private boolean isEdit;

    @Override
    protected void initView() {
        mLinkman = getIntent().getParcelableExtra("data");
        if (mLinkman == null) {
            setTopTitle("新增联系人");
            mLinkman = new Linkman();
        }
        else {
            setTopTitle("编辑联系人");
            isEdit = true;
            // The phone can't be changed when editing, so the field is greyed and disabled.
            mEtPhone.setTextColor(Color.LTGRAY);
            mEtPhone.setEnabled(false);
            updateUI();
        }

        setNext("提交", view -> doSubmit());

    }

    private void updateUI() {
        mEtName.setText(mLinkman.getName());
        mEtPhone.setText(mLinkman.getMobilePhone());
        mEtIdNum.setText(mLinkman.getCardNumber());
        mEtDuty.setText(mLinkman.getPositionTitle());
        mEtAddress.setText(mLinkman.getAddress());
        // With no professionType, the industry field keeps its layout text.
        if (mLinkman.getProfessionType() != null) {
            mTvIndustry.setText(mLinkman.getProfessionType().getLabel());
        }
        mEtMail.setText(mLinkman.getEmail());
    }

    @Override
    protected void initData() {
        getLabel();
    }

    private void getLabel() {
        LinkmanHttpUtil.supplierProfessionType(mContext)
                .enqueue(new RowCallback(mContext) {
                    @Override
                    protected void onOk(JSONArray data) {
                        // The anonymous TypeReference subclass keeps the generic List<SimpleBean>
                        // type, so parsing yields SimpleBean items.
                        Type type = new TypeReference<List<SimpleBean>>() {
                        }.getType();
                        List<SimpleBean> list = JSON.parseObject(data.toString(), type);
                        // With a null or empty list, the industry field gets no click handler and
                        // no industry can be picked from it.
                        if (list != null && list.size() > 0) {
                            String[] labels = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                labels[i] = list.get(i).getLabel();
                                labelMap.put(list.get(i).getLabel(), list.get(i).getId());
                            }
                            // Choosing item i only writes labels[i] into the field; the matching
                            // id is looked up from labelMap at submit.
                            mTvIndustry.setOnClickListener(view -> new AlertDialog.Builder(mContext).setItems(labels, (dialogInterface, i) -> mTvIndustry.setText(labels[i])).show());
                        }
                    }
                });
    }

    /**
     * 提交
     */
    private void doSubmit() {
        // A true result from Util.judgeEtEmpty ends the submit before any request.
        if (Util.judgeEtEmpty(mContext, mEtName, mEtPhone, mEtIdNum, mEtDuty, mEtAddress, mEtMail)) {
            return;
        }
        // Checked separately because the industry is a TextView picked from the dialog, not an
        // EditText.
        if (TextUtils.isEmpty(mTvIndustry.getText().toString().trim())) {
            ToastUtil.showToast(mContext, "请先选择负责行业");
            return;
        }

        mLinkman.setName(mEtName.getText().toString().trim());
        mLinkman.setMobilePhone(mEtPhone.getText().toString().trim());
        mLinkman.setCardNumber(mEtIdNum.getText().toString().trim());
        mLinkman.setPositionTitle(mEtDuty.getText().toString().trim());
        mLinkman.setAddress(mEtAddress.getText().toString().trim());
        // Only the id is sent for the industry, looked up from the label currently shown. If the
        // dictionary has not loaded, the label from updateUI has no entry and the saved industry stays.
        String industry = mTvIndustry.getText().toString().trim();
        // Only the id is sent for the industry, built from the label currently shown. If the
        // dictionary has not loaded, the label from updateUI has no entry and the saved industry
        // stays.
        if (labelMap.containsKey(industry)) mLinkman.setProfessionType(new SimpleBean(labelMap.get(industry)));
        mLinkman.setEmail(mEtMail.getText().toString().trim());

        // The progress shown here is dismissed in both onResponse and onFailure, so it closes
        // whether or not the server answers.
        showSubmitProgress();
        (isEdit? LinkmanHttpUtil.editLinkman(mContext, JSON.toJSONString(mLinkman)):LinkmanHttpUtil.addLinkman(mContext, JSON.toJSONString(mLinkman)))
                .enqueue(new ModeToastCallback(mContext) {
                    @Override
                    protected void onOk(JSONObject data) {
                        ToastUtil.showToast(mContext, "提交成功");
                        // LinkmanActivity reads this flag in onResume, reloads once, and clears
                        // it.
                        CurrentInfo.refresh = true;
                        finish();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Dismissed before super, so the progress closes before the base callback
                        // handles the reply.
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

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_linkman;
    }

    @OnClick({R.id.tv_province, R.id.tv_city, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                break;
            case R.id.tv_city:
                break;
            case R.id.tv_area:
                break;
        }
    }
}
