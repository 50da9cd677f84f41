/*
 * Hosts two tabs, "未报价" and "已报价", over a pager of MaterialPriceFragment pages. The tabs and pages
 * are created in the same order, so tab index, page index and the fragment's type (0, then 1) all
 * match. Two listeners keep the tab bar and the pager in step in both directions.
 */
package com.zaltevo.supplier.material.ui;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class MaterialPriceActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected int getContentView() {
        return R.layout.activity_tab_content;
    }

    @Override
    protected void initView() {
        setTopTitle("材料报价");
        mTabLayout.addTab(mTabLayout.newTab().setText("未报价"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已报价"));

        ArrayList list = new ArrayList<>();
        // Page order must match tab order: index 0 is the unquoted type and index 1 is the quoted
        // type.
        Collections.addAll(list, new MaterialPriceFragment(0), new MaterialPriceFragment(1));
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);

        // Tab selection moves the pager, and the next line makes swipes move the tab indicator.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @Override
    protected void initData() {

    }
}
