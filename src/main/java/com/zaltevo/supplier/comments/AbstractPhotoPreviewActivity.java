/*
 * Opens a full-screen preview when a photo in a nine-grid layout is tapped, first asking for
 * external-storage write permission if it is not granted. The tapped grid is kept in mGrid so that
 * the permission result callback can open the same preview once the user allows it. A refusal
 * shows a toast instead.
 */
package com.zaltevo.supplier.comments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.zaltevo.supplier.utils.ToastUtil;

import java.util.List;

public abstract class AbstractPhotoPreviewActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    private BGANinePhotoLayout mGrid;
    /**
     * Request code that ties the permission request to its result in onRequestPermissionsResult.
     */
    private static final int PHOTO_PERMISSION = 859;

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int index, String model, List<String> models) {
        // 授权后的回调也要预览这个九宫格
        mGrid = ninePhotoLayout;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PHOTO_PERMISSION);
        } else {
            showPhoto(ninePhotoLayout);
        }
    }

    private void showPhoto(BGANinePhotoLayout ninePhotoLayout) {
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        // One item previews just the tapped photo; several items pass the whole list and start at
        // the tapped position. With zero items the builder gets no photos but is still started.
        if (ninePhotoLayout.getItemCount() == 1) {
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PHOTO_PERMISSION:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before the first entry is read; other request codes are ignored.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //已获得存储权限
                    showPhoto(mGrid);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "您拒绝了图片预览所需权限");
                }
                break;
        }
    }
}
