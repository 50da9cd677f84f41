// A small stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker), written for this project;
// not the original library. No camera and no albums: one grid of the images found on the device.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the images in the public Pictures folder and in cameraFileDir; a tap toggles a photo,
 * "确定" returns the picked paths (read them with getSelectedPhotos).
 */
public class BGAPhotoPickerActivity extends AppCompatActivity {

    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp"};

    private final List<File> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelectedPhotos;
    private int mMaxChooseCount;
    private TextView mTvTitle;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder cameraFileDir(File cameraFileDir) {
            mIntent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** Ignored: Glide keeps loading while the grid scrolls. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /** The paths picked, from the result intent. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        mSelectedPhotos = selected != null ? selected : new ArrayList<>();
        // The library finds photos by querying the media store. This stub walks folders on disk
        // instead, so a file written there appears without any media scan.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect((File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR));
        // 最新的在前
        Collections.sort(mPhotos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        int pad = dp(8);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        mTvTitle = new TextView(this);
        mTvTitle.setTextSize(18);
        bar.addView(mTvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelectedPhotos));
            finish();
        });
        bar.addView(confirm);
        root.addView(bar);

        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext()) {
                    @Override
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        super.onMeasure(widthMeasureSpec, widthMeasureSpec);//正方形
                    }
                };
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setPadding(dp(3), dp(3), dp(3), dp(3));
                iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(iv) {
                };
                iv.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String path = mPhotos.get(position).getAbsolutePath();
                ImageView iv = (ImageView) holder.itemView;
                // 选中的图片带蓝色边框
                iv.setBackgroundColor(mSelectedPhotos.contains(path) ? 0xFF1E88E5 : 0);
                Glide.with(BGAPhotoPickerActivity.this).load(path).into(iv);
            }

            @Override
            public int getItemCount() {
                return mPhotos.size();
            }
        });
        root.addView(rv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateTitle();
    }

    private void toggle(int position) {
        if (position < 0) {
            return;
        }
        String path = mPhotos.get(position).getAbsolutePath();
        if (mSelectedPhotos.contains(path)) {
            mSelectedPhotos.remove(path);
        } else if (mMaxChooseCount == 1) {
            mSelectedPhotos.clear();
            mSelectedPhotos.add(path);
        } else if (mSelectedPhotos.size() >= mMaxChooseCount) {
            Toast.makeText(this, "最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelectedPhotos.add(path);
        }
        mAdapter.notifyItemRangeChanged(0, mPhotos.size());
        updateTitle();
    }

    private void updateTitle() {
        mTvTitle.setText("选择图片 " + mSelectedPhotos.size() + "/" + mMaxChooseCount);
    }

    /** Adds the images under dir, sub folders included, skipping hidden ones and duplicates. */
    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                collect(f);
            } else if (isImage(name) && !mPhotos.contains(f)) {
                mPhotos.add(f);
            }
        }
    }

    private static boolean isImage(String name) {
        for (String suffix : IMAGE_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
