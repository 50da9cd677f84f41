/*
 * Home screen that links five views in its layout to their module screens, each opening one
 * activity when clicked; nothing is loaded at startup.
 */
package com.zaltevo.supplier;

import android.content.Intent;

import com.zaltevo.supplier.comments.BaseImageBarActivity;
import com.zaltevo.supplier.linkman.ui.LinkmanActivity;
import com.zaltevo.supplier.material.ui.MaterialPriceActivity;
import com.zaltevo.supplier.report.ui.ProjectReportActivity;
import com.zaltevo.supplier.set.ui.ChangePwdActivity;
import com.zaltevo.supplier.set.ui.CompanyInfoActivity;

/**
 * 首页: 进入各个模块
 */
public class MainActivity extends BaseImageBarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        setTranslucentForView(findViewById(R.id.toolbar));
        open(R.id.tv_material, MaterialPriceActivity.class);
        open(R.id.tv_report, ProjectReportActivity.class);
        open(R.id.tv_linkman, LinkmanActivity.class);
        open(R.id.tv_company, CompanyInfoActivity.class);
        open(R.id.tv_pwd, ChangePwdActivity.class);
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts cls with a plain Intent on every click; if id is not in activity_main, findViewById
     * returns null and this line throws.
     */
    private void open(int id, Class<?> cls) {
        findViewById(id).setOnClickListener(v -> startActivity(new Intent(mContext, cls)));
    }
}
