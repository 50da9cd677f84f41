// A small stand-in for IndexBar (com.mcxtzhang.indexlib), written for this project; not the
// original library. Pinyin comes from pinyin4j.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vertical bar of initials beside a list. setmSourceDatas sorts the beans by the pinyin of
 * getTarget(); touching a letter shows it in the hint view and scrolls to its first row.
 */
public class IndexBar extends View {

    private static final String ALL = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final List<String> mIndexDatas = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private boolean mNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size and colour are fixed here, and the press background never changes. The library
        // instead reads settings such as indexBarTextSize and indexBarPressBackground from layout
        // attributes.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setColor(0xFF666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        mFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        initIndexDatas();
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /** true: only the initials present in the data; false: A-Z and "#". */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        mNeedRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /** Fills in each bean's pinyin and sorts the list in place ("#" last). */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        mSourceDatas = datas;
        if (datas != null) {
            for (BaseIndexPinyinBean bean : datas) {
                bean.indexWith(toPinyin(bean.getTarget()));
            }
            sort(datas);
        }
        initIndexDatas();
        return this;
    }

    private static <T extends BaseIndexPinyinBean> void sort(List<T> datas) {
        Collections.sort(datas, (a, b) -> sortKey(a).compareTo(sortKey(b)));
    }

    private static String sortKey(BaseIndexPinyinBean bean) {
        return ("#".equals(bean.indexTag()) ? "\uffff" : "") + bean.indexPinyin();
    }

    private String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, mFormat);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            sb.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(Character.toUpperCase(c)));
        }
        return sb.toString().trim();
    }

    private void initIndexDatas() {
        mIndexDatas.clear();
        if (!mNeedRealIndex) {
            for (char c : ALL.toCharArray()) {
                mIndexDatas.add(String.valueOf(c));
            }
        } else if (mSourceDatas != null) {
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                if (!mIndexDatas.contains(bean.indexTag())) {
                    mIndexDatas.add(bean.indexTag());
                }
            }
        }
        invalidate();
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, mIndexDatas.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float centerY = getPaddingTop() + cell * (i + 0.5f);
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                String letter = mIndexDatas.get(Math.max(0, Math.min(index, mIndexDatas.size() - 1)));
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setText(letter);
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                }
                scrollTo(letter);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollTo(String letter) {
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(mSourceDatas.get(i).indexTag())) {
                // The position is the raw index in the source list. This stub has no header-count
                // setting, so header rows in the adapter shift the target, unlike the library's
                // setHeaderViewCount.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
