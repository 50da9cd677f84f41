/*
 * Shows the business license image and lets the user replace it with one photo taken or chosen
 * through a picker. It returns the local path to the calling screen under "data". initData fills
 * imgPath from the Register in the intent, taking a saved local image first and otherwise the
 * server attachment of type "businessLicense". A picker result overwrites imgPath, and the confirm
 * button sends it back. Storage and camera permissions gate the picker, and permission results
 * pass through EasyPermissions, which reruns the click handler once they are granted.
 */
package com.zaltevo.supplier.login.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.login.bean.Register;
import com.zaltevo.supplier.login.bean.Supplier;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UploadLicenseActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int PRC_PHOTO_PICKER = 757;

    /**
     * Picker request code checked in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 766;
    @BindView(R.id.textView16)
    TextView mTextView16;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;
    @BindView(R.id.imageView1)
    ImageView mImageView1;
    @BindView(R.id.textView1)
    TextView mTextView1;
    /**
     * Empty until an image is known. An "http" prefix marks a server image; any other value is a
     * local path.
     */
    private String imgPath;
    @Override
    protected int getContentView() {
        return R.layout.activity_upload_license;
    }

    @Override
    protected void initView() {
        setTopTitle("上传营业执照");
        // Ignored while imgPath is empty. A server image comes back as "", so the caller only ever
        // receives a newly picked or locally saved path; for example, a value starting with "http"
        // returns "".
        setNext("确定", view -> {
            if (!TextUtils.isEmpty(imgPath)) {
                Intent intent = new Intent();
                intent.putExtra("data", imgPath.startsWith("http") ? "" : imgPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Register register = getIntent().getParcelableExtra("data");
        if (register == null) {
            return;
        }
        String licenseImg;
        // A previously saved local image takes priority over the server's copy.
        if (!TextUtils.isEmpty(register.getLocalLicenseImg())) {
            licenseImg = register.getLocalLicenseImg();
        } else if (register.getSupplier() != null && register.getSupplier().getAttachments() != null && register.getSupplier().getAttachments().size() > 0) {
            licenseImg = "";
            // Stops at the first attachment typed "businessLicense". With no match, licenseImg
            // stays empty and nothing is loaded.
            for (Supplier.UpFileBean upFileBean : register.getSupplier().getAttachments()) {
                if (TextUtils.equals("businessLicense", upFileBean.getType())) {
                    licenseImg = upFileBean.getFile().getHttpFilePath();
                    break;
                }
            }
        } else {
            licenseImg = "";
        }
        imgPath = licenseImg;
        // The empty-state icon and hint are hidden only once an image exists.
        if (!TextUtils.isEmpty(licenseImg)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_license);
            Glide.with(mContext).load(licenseImg).apply(options).into(mIvLicense);
            mImageView1.setVisibility(View.GONE);
            mTextView1.setVisibility(View.GONE);
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    @OnClick(R.id.iv_license)
    public void onViewClicked() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // If permissions are lacking, the request is sent instead. A later grant brings
        // EasyPermissions back into this annotated method, which then opens the picker.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES)) // 拍照后照片的存放目录
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and unrelated request codes change nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                if (photos != null && photos.size() > 0) {
                    // Takes only the first path, as the picker allows one choice.
                    imgPath = photos.get(0);
                    RequestOptions options = new RequestOptions();
                    Glide.with(mContext).load(photos.get(0)).apply(options).into(mIvLicense);
                    mImageView1.setVisibility(View.GONE);
                    mTextView1.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions never sees the result and neither the callbacks
        // nor the rerun occur.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
