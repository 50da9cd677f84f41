/*
 * Tests the company info screen and its edit screen against the test server. The info screen loads
 * company fields, scope rows, the bank account and two attachment previews. The edit screen then
 * changes text, scope rows and both images, and saves. Helpers read TextViews, join scope rows,
 * answer the latest dialog, and tap an image to learn its preview URL. They also drive the photo
 * picker stub with an image that picture() writes into the public Pictures folder. Two blocks hold
 * the server object's lock while asserting that 编辑 starts nothing yet.
 */
package com.zaltevo.supplier.set;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zaltevo.supplier.AppTest;
import com.zaltevo.supplier.BaseApplication;
import com.zaltevo.supplier.MainActivity;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.login.bean.Supplier;
import com.zaltevo.supplier.set.SetHttpUtil;
import com.zaltevo.supplier.set.ui.CompanyInfoActivity;
import com.zaltevo.supplier.set.ui.EditCompanyInfoActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyInfoTest extends AppTest {

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mNwav1CEmIY1TCqYfhqAADQu7sQzMqUQgAAAABJRU5ErkJggg==";

    /** Logs in and taps the company info on the home screen. */
    private MainActivity home() {
        MainActivity main = next(login(), MainActivity.class);
        click(main, R.id.tv_company);
        return main;
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Delegates to the View overload through the window's decor view, so both overloads share one
     * lookup.
     */
    private String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Each row contributes its name then its brand with no separator, and rows are joined by a
     * space. 钢材 and 宝钢 give 钢材宝钢, so two rows give 钢材宝钢 水泥海螺.
     */
    private String scopes(Activity a) {
        LinearLayout ll = a.findViewById(R.id.ll_scope_content);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ll.getChildCount(); i++) {
            sb.append(text(ll.getChildAt(i), R.id.tv_name)).append(text(ll.getChildAt(i), R.id.tv_brand)).append(' ');
        }
        return sb.toString().trim();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click runs the dialog's queued callbacks before the test reads any results.
     */
    private void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an image of the info screen; the URL the preview got, or null when nothing opened. */
    private String preview(Activity info, int id) {
        info.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // this tap caused. The first entry of the preview list is returned.
        Intent intent = shadowOf(info).getNextStartedActivity();
        if (intent == null) return null;
        assertEquals(BGAPhotoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS").get(0);
    }

    /** Waits until 编辑 starts the edit screen and opens it. */
    private EditCompanyInfoActivity edit(Activity info) {
        // Clicks 编辑 again on each poll, since the screen starts the edit activity only once its
        // loads have answered.
        waitFor(() -> {
            click(info, R.id.tv_next);
            return shadowOf(info).peekNextStartedActivity() != null;
        });
        return open(info, EditCompanyInfoActivity.class).get();
    }

    /** Puts one photo into the Pictures folder and lets the app read it. */
    private void picture() throws IOException {
        // Both permissions are granted up front so neither the picker nor the app stops to ask.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(pictures.isDirectory() || pictures.mkdirs());
        // The Base64 constant is decoded and written as new.png, giving the picker a file to list.
        Files.write(new File(pictures, "new.png").toPath(), Base64.decode(PNG, Base64.DEFAULT));
    }

    /** Picks the one photo of the Pictures folder for the given image through the photo picker. */
    private void pick(Activity edit, int id) {
        // Idling first lets pending work finish so the click reaches a ready screen.
        shadowOf(Looper.getMainLooper()).idle();
        click(edit, id);
        Intent request = shadowOf(edit).getNextStartedActivity();
        BGAPhotoPickerActivity picker = start(BGAPhotoPickerActivity.class, request);
        // The picker stub builds its layout in code: root child 0 is the bar with the title and
        // 确定, and child 1 is the grid.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView rv = (RecyclerView) root.getChildAt(1);
        // The grid is measured and laid out at a fixed 1080x1920 so that its first cell exists to
        // be tapped.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Taps the first cell, then the bar's second child, 确定, which sets the result and finishes
        // the picker.
        rv.getChildAt(0).performClick();
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Hands the picker's result back to the edit screen, paired with the same request intent.
        shadowOf(edit).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Job 11: the info screen, its previews, editing fields, scopes and both images, the PUT and the reload (编辑 waits for it). */
    @Test
    public void infoShowsCompanyAndEditSavesChanges() throws Exception {
        MainActivity main = home();
        picture();

        // The controller lets the test pause and resume the info screen around the edit.
        ActivityController<CompanyInfoActivity> controller = open(main, CompanyInfoActivity.class);
        CompanyInfoActivity info = controller.get();
        waitFor(() -> scopes(info).equals("钢材宝钢 水泥海螺") && !text(info, R.id.tv_bank_account).isEmpty());
        assertEquals("深圳市宏达建材有限公司|广东省深圳市南山区科技园南路18号|91440300MA5F000001|主营钢材、水泥等建筑材料",
                text(info, R.id.tv_company_name) + "|" + text(info, R.id.tv_company_ad) + "|"
                        + text(info, R.id.tv_tax_num) + "|" + text(info, R.id.tv_comment));
        assertEquals("深圳市宏达建材有限公司|中国工商银行深圳南山支行|4000020309200012345",
                text(info, R.id.tv_account_name) + "|" + text(info, R.id.tv_bank) + "|" + text(info, R.id.tv_bank_account));
        String[] old = new String[2];
        // old keeps each first preview URL so the end of the test can tell the images were
        // replaced. The lambda assigns through an array because captured locals must be
        // effectively final.
        waitFor(() -> (old[0] = preview(info, R.id.iv_scope)) != null);
        waitFor(() -> (old[1] = preview(info, R.id.iv_license)) != null);
        assertTrue(old[0].endsWith("/files/1") && old[1].endsWith("/files/2"));

        EditCompanyInfoActivity edit = edit(info);
        // Pauses the info screen while the edit screen is in front. After the resume below, the
        // test waits for the reloaded values.
        controller.pause();
        // The edit screen arrives filled, with province and city shown apart from the street
        // address.
        assertEquals("深圳市宏达建材有限公司|广东省|深圳市|4000020309200012345",
                text(edit, R.id.et_company_name) + "|" + text(edit, R.id.tv_province) + "|"
                        + text(edit, R.id.tv_city) + "|" + text(edit, R.id.et_bank_account));
        type(edit, R.id.et_company_ad, "福田区深南大道1号");
        type(edit, R.id.et_bank_account, "6222000011112222");
        LinearLayout rows = edit.findViewById(R.id.ll_scope_content);
        // A long press on row 0, then confirm, deletes 钢材宝钢. 水泥海螺 moves to index 0, and tapping it
        // opens a dialog to change its brand to 华新.
        rows.getChildAt(0).performLongClick();
        confirm();
        rows.getChildAt(0).performClick();
        ((EditText) dialog().findViewById(R.id.et_brand)).setText("华新");
        confirm();
        // Adding 木材 with brand 圣象 appends a row, which gives 水泥华新 木材圣象.
        click(edit, R.id.tv_add_scope);
        ((EditText) dialog().findViewById(R.id.et_name)).setText("木材");
        ((EditText) dialog().findViewById(R.id.et_brand)).setText("圣象");
        confirm();
        assertEquals("水泥华新 木材圣象", scopes(edit));
        pick(edit, R.id.iv_form);
        pick(edit, R.id.iv_license);
        // The test treats a click listener on tv_city as the sign that region data is ready before
        // saving.
        waitFor(() -> edit.findViewById(R.id.tv_city).hasOnClickListeners());
        click(edit, R.id.tv_next);
        // Saving asks for confirmation; confirm presses the positive button.
        confirm();
        waitFor(edit::isFinishing);
        assertTrue(toastIs("提交成功"));

        // While the lock is held, the resumed screen's 编辑 must start nothing.
        synchronized (server()) {
            controller.resume();
            click(info, R.id.tv_next);
            assertNull(shadowOf(info).getNextStartedActivity());
        }
        // The address is shown as province, city and the new street joined: 广东省 + 深圳市 + 福田区深南大道1号.
        waitFor(() -> text(info, R.id.tv_company_ad).equals("广东省深圳市福田区深南大道1号")
                && text(info, R.id.tv_bank_account).equals("6222000011112222") && scopes(info).equals("水泥华新 木材圣象"));
        // Uploaded images get new file URLs, so each preview must differ from old and still point
        // under /files/.
        waitFor(() -> {
            String url = preview(info, R.id.iv_scope);
            return url != null && !url.equals(old[0]) && url.contains("/files/");
        });
        waitFor(() -> {
            String url = preview(info, R.id.iv_license);
            return url != null && !url.equals(old[1]) && url.contains("/files/");
        });
    }

    /** A supplier without an account row or attachments: after a failed save, a save with new images adds the scope and the account once. */
    @Test
    public void editSavesSupplierWithoutAccountRowOrAttachments() throws Exception {
        next(login(), MainActivity.class);
        picture();
        // The Supplier has no bank fields and null attachments, and is passed straight to the edit
        // screen as the data extra.
        Supplier supplier = JSON.parseObject("{\"name\":\"深圳市宏达建材有限公司\",\"address\":\"南山区\",\"province\":{\"id\":44,\"name\":\"广东省\"},"
                + "\"city\":{\"id\":4403,\"name\":\"深圳市\"},\"attachments\":null}", Supplier.class);
        EditCompanyInfoActivity edit = start(EditCompanyInfoActivity.class, new Intent(app(), EditCompanyInfoActivity.class).putExtra("data", supplier));
        type(edit, R.id.et_account_name, "深圳市宏达建材有限公司");
        type(edit, R.id.et_bank, "招商银行");
        type(edit, R.id.et_bank_account, "6222000033334444");
        click(edit, R.id.tv_add_scope);
        ((EditText) dialog().findViewById(R.id.et_name)).setText("木材");
        ((EditText) dialog().findViewById(R.id.et_brand)).setText("圣象");
        confirm();
        waitFor(() -> edit.findViewById(R.id.tv_city).hasOnClickListeners());
        // Nothing is expected to listen on port 1 of localhost, so this save ends in the
        // request-failed toast.
        BaseApplication.IP = "http://127.0.0.1:1";
        click(edit, R.id.tv_next);
        confirm();
        waitFor(() -> toastIs("请求失败"));

        // Restores the server address before retrying with picked images.
        BaseApplication.IP = server().url();
        pick(edit, R.id.iv_form);
        pick(edit, R.id.iv_license);
        click(edit, R.id.tv_next);
        confirm();
        waitFor(edit::isFinishing);
        assertTrue(toastIs("提交成功"));
        // split with limit -1 keeps trailing pieces, so pieces minus one counts the occurrences.
        // One 木材 gives 2 pieces, meaning the failed save added no extra row.
        assertEquals(1, SetHttpUtil.queryScope(app(), "1").execute().body().string().split("木材", -1).length - 1);
        assertTrue(SetHttpUtil.querySupplierBank(app(), "1").execute().body().string().contains("6222000033334444"));
    }

    /** Job 11: 编辑 waits for all answers; a blank scope, a blank required field and a missing city are refused. */
    @Test
    public void editWaitsForLoadAndRefusesIncompleteForm() {
        MainActivity main = home();
        CompanyInfoActivity info;
        // The info screen opens while the server object's lock is held, and 编辑 must start nothing
        // during that time.
        synchronized (server()) {
            info = open(main, CompanyInfoActivity.class).get();
            click(info, R.id.tv_next);
            assertNull(shadowOf(info).getNextStartedActivity());
        }
        EditCompanyInfoActivity edit = edit(info);
        click(edit, R.id.tv_add_scope);
        // Confirming the add dialog with both fields blank is refused and leaves the two loaded
        // rows.
        confirm();
        assertTrue(toastIs("请填写完整"));
        assertEquals("钢材宝钢 水泥海螺", scopes(edit));
        // A single space counts as a blank company name.
        type(edit, R.id.et_company_name, " ");
        click(edit, R.id.tv_next);
        assertTrue(toastIs("请输入公司名称"));
        type(edit, R.id.et_company_name, "深圳市宏达建材有限公司");
        waitFor(() -> edit.findViewById(R.id.tv_province).hasOnClickListeners());
        click(edit, R.id.tv_province);
        // Picks the item at position 1 of the province dialog. After that choice the city field is
        // expected to be empty.
        dialog().getListView().performItemClick(null, 1, 1);
        assertEquals("浙江省", text(edit, R.id.tv_province));
        assertEquals("", text(edit, R.id.tv_city));
        // Saving without a city toasts and shows no confirm dialog, so the screen stays open.
        click(edit, R.id.tv_next);
        assertTrue(toastIs("请先选择省市"));
        assertFalse(dialog().isShowing());
        assertFalse(edit.isFinishing());
    }
}
