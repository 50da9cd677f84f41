/*
 * End-to-end Robolectric tests of the contacts module against the in-process server: list order
 * and the index bar, adding and editing a contact, and form validation. contacts() logs in and
 * opens the list. Each later screen is reached with open(), which waits for whatever the previous
 * screen started. Before opening a child, the tests pause the screen beneath it and resume it
 * after the child finishes. The list or detail then reloads, because submit set
 * CurrentInfo.refresh, and the flag reads false afterwards.
 */
package com.zaltevo.supplier.linkman;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevo.supplier.AppTest;
import com.zaltevo.supplier.MainActivity;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.comments.CurrentInfo;
import com.zaltevo.supplier.linkman.ui.EditLinkmanActivity;
import com.zaltevo.supplier.linkman.ui.LinkmanActivity;
import com.zaltevo.supplier.linkman.ui.LinkmanDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LinkmanTest extends AppTest {

    /** Logs in and opens the contacts from the home screen. */
    private ActivityController<LinkmanActivity> contacts() {
        // Starts from the home screen that the login opened.
        MainActivity main = next(login(), MainActivity.class);
        click(main, R.id.tv_linkman);
        return open(main, LinkmanActivity.class);
    }

    /**
     * Forces a measure and layout at 1080 by height pixels so the RecyclerView creates its view
     * holders; a short height limits how many rows exist.
     */
    private RecyclerView list(Activity a, int height) {
        RecyclerView rv = a.findViewById(R.id.rv);
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(height, EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    /**
     * Fills every text field with valid values; the industry is left to each test.
     */
    private void fill(EditLinkmanActivity add) {
        type(add, R.id.et_name, "章敏");
        type(add, R.id.et_phone, "13800000004");
        type(add, R.id.et_id_num, "440301199404040044");
        type(add, R.id.et_duty, "采购专员");
        type(add, R.id.et_address, "深圳市罗湖区");
        type(add, R.id.et_mail, "zhangmin@example.com");
    }

    /**
     * Works only for rows that are laid out; for other positions findViewHolderForAdapterPosition
     * gives null.
     */
    private String name(RecyclerView rv, int position) {
        return text(rv.findViewHolderForAdapterPosition(position).itemView, R.id.tv_name);
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * A successful submit must finish the form, show the success toast and set the refresh flag
     * for the screen below.
     */
    private void submit(EditLinkmanActivity edit) {
        click(edit, R.id.tv_next);
        waitFor(edit::isFinishing);
        assertTrue(toastIs("提交成功"));
        assertTrue(CurrentInfo.refresh);
    }

    /** Job 7: the list sorted by pinyin initial, the index bar jumps, a row opens its detail, + opens the form. */
    @Test
    public void listIsSortedIndexedAndOpensDetailAndAdd() {
        LinkmanActivity activity = contacts().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The server starts with three contacts. The count changes only once its answer arrives on
        // an okhttp thread, so waitFor keeps idling until then.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        View decor = activity.getWindow().getDecorView();
        // A full measure, layout and draw of the window gives the index bar its height and the
        // list its rows.
        decor.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        decor.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        // Order follows the pinyin initial of each surname: C, L, Z.
        assertEquals("陈静李娜张伟", name(rv, 0) + name(rv, 1) + name(rv, 2));

        View bar = activity.findViewById(R.id.indexBar);
        TextView hint = activity.findViewById(R.id.tvSideBarHint);
        // The bar is split into 27 equal slots, A to Z plus #. L has index 11, so y is the centre
        // of slot 11; for example, a height of 1620 gives 1620 × 11.5 / 27 = 690.
        float y = bar.getHeight() * ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf('L') + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("L", hint.getText().toString());
        // Re-laying out at 150 pixels applies the jump; the list is short, so the L contact at
        // position 1 must become the first visible row.
        list(activity, 150);
        assertEquals(1, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(View.GONE, hint.getVisibility());

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 is the L contact, and the detail screen receives its id as the "id" extra.
        assertEquals("2", open(activity, LinkmanDetailActivity.class).get().getIntent().getStringExtra("id"));
        click(activity, R.id.tv_next);
        open(activity, EditLinkmanActivity.class);
    }

    /** Job 8: add with a picked industry, the list reloads in order and group; the detail, its edit form and the reload after an edit, also one saved before the industries load. */
    @Test
    public void addAndEditReloadListAndDetail() throws IOException {
        ActivityController<LinkmanActivity> listCtl = contacts();
        LinkmanActivity activity = listCtl.get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        click(activity, R.id.tv_next);
        // The list is paused the way the system would pause it, so the later resume is what brings
        // in the new row.
        listCtl.pause();
        EditLinkmanActivity add = open(activity, EditLinkmanActivity.class).get();
        fill(add);
        // The industry picker gets its click listener only after the industry list has arrived
        // from the server.
        waitFor(() -> add.findViewById(R.id.tv_industry).hasOnClickListeners());
        click(add, R.id.tv_industry);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the picker dialog becomes the chosen industry shown on the form.
        assertEquals("机电设备", text(add, R.id.tv_industry));
        submit(add);
        listCtl.resume();
        // Four rows after the reload, and the refresh flag has been consumed.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertFalse(CurrentInfo.refresh);
        list(activity, 1920);
        // The new contact sorts into the Z group together with 张伟.
        assertEquals("陈静李娜章敏张伟", name(rv, 0) + name(rv, 1) + name(rv, 2) + name(rv, 3));
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // Row 2 opens the Z group, so it carries a header decoration; row 3 belongs to the same
        // group and gets none.
        assertTrue(lm.getTopDecorationHeight(rv.findViewHolderForAdapterPosition(2).itemView) > 0);
        assertEquals(0, lm.getTopDecorationHeight(rv.findViewHolderForAdapterPosition(3).itemView));

        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        listCtl.pause();
        ActivityController<LinkmanDetailActivity> detailCtl = open(activity, LinkmanDetailActivity.class);
        LinkmanDetailActivity detail = detailCtl.get();
        // The detail fills in once its server answer arrives.
        waitFor(() -> text(detail, R.id.tv_name).equals("章敏"));
        // The concatenation checks every field in one assertion, including the industry picked on
        // the form.
        assertEquals("13800000004440301199404040044采购专员深圳市罗湖区机电设备zhangmin@example.com",
                text(detail, R.id.tv_phone) + text(detail, R.id.tv_id_card) + text(detail, R.id.tv_duty)
                        + text(detail, R.id.tv_area) + text(detail, R.id.tv_industry) + text(detail, R.id.tv_email));

        click(detail, R.id.tv_next);
        detailCtl.pause();
        EditLinkmanActivity edit = open(detail, EditLinkmanActivity.class).get();
        assertEquals("章敏", text(edit, R.id.et_name));
        assertEquals("13800000004", text(edit, R.id.et_phone));
        // In edit mode the phone is shown but cannot be changed.
        assertFalse(edit.findViewById(R.id.et_phone).isEnabled());
        assertEquals("机电设备", text(edit, R.id.tv_industry));
        type(edit, R.id.et_duty, "采购经理");
        waitFor(() -> edit.findViewById(R.id.tv_industry).hasOnClickListeners());
        // The industry kept from the detail is submitted along with the changed duty.
        submit(edit);
        detailCtl.resume();
        waitFor(() -> text(detail, R.id.tv_duty).equals("采购经理"));
        assertEquals("机电设备", text(detail, R.id.tv_industry));

        click(detail, R.id.tv_next);
        detailCtl.pause();
        EditLinkmanActivity early;
        // Opening, editing and submitting happen inside a block synchronized on the server object.
        // The checks that follow cover a save made before the industry list has loaded.
        synchronized (server()) {
            early = open(detail, EditLinkmanActivity.class).get();
            type(early, R.id.et_duty, "采购总监");
            click(early, R.id.tv_next);
        }
        waitFor(early::isFinishing);
        detailCtl.resume();
        waitFor(() -> text(detail, R.id.tv_duty).equals("采购总监"));
        // Asks the server directly, outside the UI, whether the stored contact still has its
        // industry after that early save.
        String saved = LinkmanHttpUtil.queryDetail(app(), detail.getIntent().getStringExtra("id")).execute().body().string();
        assertTrue(saved, saved.contains("机电设备"));
    }

    /** Job 8: a blank required field is refused with its hint, a missing industry with its message. */
    @Test
    public void formRefusesBlankFieldAndMissingIndustry() {
        LinkmanActivity activity = contacts().get();
        click(activity, R.id.tv_next);
        EditLinkmanActivity add = open(activity, EditLinkmanActivity.class).get();
        // An empty form is stopped at the first required field, the name.
        click(add, R.id.tv_next);
        assertTrue(toastIs("请输入联系人姓名"));
        fill(add);
        // With every text field filled but no industry picked, the form stays open and shows the
        // industry message.
        click(add, R.id.tv_next);
        assertTrue(toastIs("请先选择负责行业"));
        assertFalse(add.isFinishing());
    }
}
