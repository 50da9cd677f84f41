/*
 * Robolectric tests of the project report screens, run against the report data the test server
 * returns. Each test logs in and opens the report list from the home screen. It then works the
 * pending, confirmed and rejected tabs and the detail screen. The private helpers chain the steps:
 * openReports reaches the list, open taps a row and waits for the detail to fill, answer presses a
 * button of the latest dialog, and thumbnails flattens the photo grid. Confirming or rejecting
 * changes server data, so the checks on other tabs rely on the order of steps within each test.
 */
package com.zaltevo.supplier.report;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltevo.supplier.AppTest;
import com.zaltevo.supplier.MainActivity;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.report.ui.ProjectReportActivity;
import com.zaltevo.supplier.report.ui.ReportDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectReportTest extends AppTest {

    /**
     * Detail fields in the order the confirm test joins them with '|'. Reordering this array
     * changes the expected joined string.
     */
    private static final int[] FIELDS = {R.id.tv_date, R.id.tv_business_man, R.id.tv_business_depart, R.id.tv_customer_detail,
            R.id.tv_project_code, R.id.tv_project_name, R.id.tv_project_type, R.id.tv_project_address, R.id.tv_detail_address,
            R.id.tv_project_comment, R.id.tv_sign_date, R.id.tv_sign_money, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_deal_date};


    /**
     * Reaches the list the way a user does: login, then the home screen's report entry. next is
     * given the starting activity and the class expected to be started.
     */
    private ProjectReportActivity openReports() {
        MainActivity main = next(login(), MainActivity.class);
        click(main, R.id.tv_report);
        return next(main, ProjectReportActivity.class);
    }

    private String title(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Returns the dialog so a caller can check afterwards that it is still the latest one, meaning
     * no new dialog appeared.
     */
    private AlertDialog answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        return dialog;
    }

    /**
     * Waiting for tv_date to be non-empty means the detail request has answered, so callers can
     * read every field right away.
     */
    private ReportDetailActivity open(ProjectReportActivity activity, RecyclerView rv, int position) {
        row(rv, position).performClick();
        ReportDetailActivity detail = next(activity, ReportDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_date)).getText().length() > 0);
        return detail;
    }

    /**
     * photo_grid holds rows of ImageViews. The nested loop returns them in reading order, so index
     * 1 is the second attachment.
     */
    private List<ImageView> thumbnails(Activity detail) {
        List<ImageView> images = new ArrayList<>();
        ViewGroup grid = detail.findViewById(R.id.photo_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) grid.getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++) images.add((ImageView) line.getChildAt(j));
        }
        return images;
    }

    /** Pending list pages 10 + 2, a report's detail is filled, 确认 sends it, the pending tab reloads and the confirmed tab lists it. */
    @Test
    public void confirmPendingReport() {
        ProjectReportActivity activity = openReports();
        RecyclerView pending = tabList(activity, 0);
        // The first page holds 10 reports. Scrolling far past the end brings the remaining 2, for
        // a total of 12.
        waitFor(() -> pending.getAdapter().getItemCount() == 10);
        pending.scrollBy(0, 100000);
        waitFor(() -> pending.getAdapter().getItemCount() == 12);
        assertEquals("深圳湾办公楼项目", title(pending, 11));

        ReportDetailActivity detail = open(activity, pending, 0);
        // Row 0 is report 112, which the detail screen receives as its id extra.
        assertEquals("112", detail.getIntent().getStringExtra("id"));
        StringBuilder fields = new StringBuilder();
        for (int id : FIELDS) fields.append(((TextView) detail.findViewById(id)).getText()).append('|');
        assertEquals("2024-06-12|王强|华南区域公司|华建集团|XM112|盐田港仓储中心|房建工程|广东省深圳市|南山区科技园|主体结构钢材及水泥供应|"
                + "2024-09-30|900,000.00元|2024-10-15|2025-12-31|70%|", fields.toString());
        assertEquals(2, thumbnails(detail).size());
        // Pending reports show the 确认/驳回 bar. previewAttachmentsAfterPermission expects GONE for a
        // confirmed report.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_operate).getVisibility());

        click(detail, R.id.btn_confirm);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> toastIs("提交成功") && detail.isFinishing());
        // After the confirm the pending list reloads. 12 minus the sent report leaves 11, but one
        // page of 10 comes back, and its first row is now a different project.
        waitFor(() -> pending.getAdapter().getItemCount() == 10);
        assertEquals("罗湖旧改项目", title(pending, 0));

        RecyclerView confirmed = tabList(activity, 1);
        // The confirmed tab keeps its earlier 2 rows until a pull on the list's parent view
        // refreshes it to 3, with the new report first.
        assertEquals(2, confirmed.getAdapter().getItemCount());
        pull((View) confirmed.getParent());
        waitFor(() -> confirmed.getAdapter().getItemCount() == 3);
        assertEquals("盐田港仓储中心", title(confirmed, 0));
    }

    /** 驳回 sends nothing when the dialog is cancelled, then status 2 on 确定: the report lists under the rejected tab, which shows rejection dates. */
    @Test
    public void rejectAfterCancel() {
        ProjectReportActivity activity = openReports();
        RecyclerView pending = tabList(activity, 0);
        waitFor(() -> pending.getAdapter().getItemCount() == 10);
        ReportDetailActivity detail = open(activity, pending, 1);

        // btn_back is the reject button here. The first answer is the negative one, so nothing
        // should be sent.
        click(detail, R.id.btn_back);
        AlertDialog cancelled = answer(DialogInterface.BUTTON_NEGATIVE);
        // Idling runs any queued work. The same dialog still being the latest, no toast and an
        // unfinished screen together show that cancelling sent nothing.
        shadowOf(getMainLooper()).idle();
        assertSame(cancelled, ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        click(detail, R.id.btn_back);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> toastIs("提交成功") && detail.isFinishing());

        // Rejecting the second pending report puts it first among the 2 rejected rows. Rows in
        // this tab label their date as a rejection date.
        RecyclerView rejected = tabList(activity, 2);
        waitFor(() -> rejected.getAdapter().getItemCount() == 2);
        assertEquals("罗湖旧改项目", title(rejected, 0));
        assertEquals("驳回日期：", ((TextView) row(rejected, 0).findViewById(R.id.tv_hint3)).getText().toString());
        assertEquals("2024-05-12", ((TextView) row(rejected, 1).findViewById(R.id.tv_date)).getText().toString());
    }

    /** The recreated screen (a rotation, say) gets its tabs back, each listing its own reports. */
    @Test
    public void recreatedTabsKeepTheirType() {
        MainActivity main = next(login(), MainActivity.class);
        click(main, R.id.tv_report);
        // Here open returns a controller rather than the activity, so the test can recreate the
        // screen as a configuration change would.
        ActivityController<ProjectReportActivity> controller = open(main, ProjectReportActivity.class);
        controller.recreate();
        // The rebuilt activity's tab 1 must still list confirmed reports, whose first title
        // differs from the pending list's first title.
        RecyclerView confirmed = restoredTabList(controller.get(), 1);
        waitFor(() -> confirmed.getAdapter().getItemCount() == 2);
        assertEquals("南山智园三期", title(confirmed, 0));
    }

    /** A confirmed report hides 确认/驳回; a thumbnail tap asks for storage first (refusal toasts), once granted the preview opens. */
    @Test
    public void previewAttachmentsAfterPermission() {
        next(login(), MainActivity.class);
        // Opens the detail directly with id 113 and type 1. For type 1 the test expects the
        // operate bar to be hidden.
        Intent intent = new Intent(app(), ReportDetailActivity.class).putExtra("id", "113").putExtra("type", 1);
        ReportDetailActivity detail = start(ReportDetailActivity.class, intent);
        waitFor(() -> thumbnails(detail).size() == 2);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_operate).getVisibility());
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        thumbnails(detail).get(1).performClick();
        // The request code is kept so both result callbacks below answer the request that the tap
        // made.
        int code = shadowOf(detail).getLastRequestedPermission().requestCode;
        assertEquals(storage[0], shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records a permission request as a started activity with this action. Taking
        // it off the queue leaves the later peek to see only real starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        detail.onRequestPermissionsResult(code, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(toastIs("您拒绝了图片预览所需权限"));
        assertNull(shadowOf(detail).peekNextStartedActivity());

        thumbnails(detail).get(1).performClick();
        // Drains the second permission-request intent so that next finds the preview activity
        // rather than the request.
        shadowOf(detail).getNextStartedActivity();
        shadowOf(app()).grantPermissions(storage);
        detail.onRequestPermissionsResult(code, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        // The preview's content root holds a ViewPager. Tapping thumbnail 1 must open it on page 1
        // of 2.
        ViewPager preview = (ViewPager) ((ViewGroup) next(detail, BGAPhotoPreviewActivity.class).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, preview.getAdapter().getCount());
        assertEquals(1, preview.getCurrentItem());

        // Permission is granted by now, so tapping thumbnail 0 opens the preview at once, on page
        // 0.
        thumbnails(detail).get(0).performClick();
        preview = (ViewPager) ((ViewGroup) next(detail, BGAPhotoPreviewActivity.class).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0, preview.getCurrentItem());
    }
}
