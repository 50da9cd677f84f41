/*
 * Sets up the project confirmation screen as three tabs over a swipeable pager, each page a
 * ProjectReportFragment whose type equals its tab position. initView builds the tabs and the
 * fragments in the same order, and two listeners keep the selected tab and the pager position in
 * step in both directions.
 */
package com.zaltevo.supplier.report.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.comments.BaseActivity;
import com.zaltevo.supplier.comments.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectReportActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected void initView() {
        setTopTitle("项目确认");
        mTabLayout.addTab(mTabLayout.newTab().setText("待确认"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已确认"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已驳回"));
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment types 0, 1 and 2 must stay in the order of the tabs added above, because tab
        // index i selects pager page i.
        Collections.addAll(fragmentList, new ProjectReportFragment(0), new ProjectReportFragment(1), new ProjectReportFragment(2));
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        // Tab taps move the pager, and the next line moves the tab indicator on swipes; with only
        // one of them the two would drift apart.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tab_content;
    }

}
