// A small stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker), written for this project;
// not the original library.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine square thumbnails in rows of three. A tap records the photo as the current one and
 * tells the delegate.
 */
public class BGANinePhotoLayout extends LinearLayout {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private Delegate mDelegate;
    private ArrayList<String> mData = new ArrayList<>();
    private int mCurrentClickItemPosition;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        // Layout attributes such as item spacing or column count are passed on to LinearLayout and
        // otherwise ignored, unlike the library, which reads its own styleable attributes. Here
        // the spacing is fixed at 4dp and there are always three columns.
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData = photos != null ? photos : new ArrayList<>();
        mCurrentClickItemPosition = 0;
        removeAllViews();
        int space = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < Math.min(MAX_COUNT, mData.size()); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(COLUMNS);
                addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            ImageView iv = new ImageView(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);//正方形
                }
            };
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(space, space, space, space);
            row.addView(iv, lp);
            Glide.with(getContext()).load(mData.get(i)).into(iv);
            final int position = i;
            iv.setOnClickListener(v -> {
                mCurrentClickItemPosition = position;
                if (mDelegate != null) {
                    mDelegate.onClickNinePhotoItem(this, v, position, mData.get(position), mData);
                }
            });
        }
    }

    public int getItemCount() {
        return mData.size();
    }

    public String getCurrentClickItem() {
        return mCurrentClickItemPosition < mData.size() ? mData.get(mCurrentClickItemPosition) : null;
    }

    public int getCurrentClickItemPosition() {
        return mCurrentClickItemPosition;
    }

    public ArrayList<String> getData() {
        return mData;
    }
}
