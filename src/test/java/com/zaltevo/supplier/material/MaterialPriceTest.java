/*
 * Checks the material quotation flow after login. MaterialPriceActivity holds an unquoted tab and
 * a quoted tab, each a RecyclerView. A row opens PriceDetailActivity, whose button opens
 * MaterialListActivity, where prices are typed and submitted. The tests read labels through the
 * text helpers and confirm the submit dialog through submit(), then wait for the server's answer
 * to change the tab lists. Other tests cover rebuilding the tabs after recreation and submitting a
 * list with no items.
 */
package com.zaltevo.supplier.material;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevo.supplier.AppTest;
import com.zaltevo.supplier.MainActivity;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.material.ui.MaterialListActivity;
import com.zaltevo.supplier.material.ui.MaterialPriceActivity;
import com.zaltevo.supplier.material.ui.PriceDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MaterialPriceTest extends AppTest {

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Looks up through the window's decor view, so the same lookup serves both activities and row
     * views.
     */
    private String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Presses tv_next and confirms the dialog it shows with its positive button.
     */
    private void submit(MaterialListActivity activity) {
        click(activity, R.id.tv_next);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Unquoted tab -> detail -> 报价 list: prices typed (money format), amounts and total follow, the quote is sent and lists as quoted. */
    @Test
    public void quoteInquiry() {
        MainActivity main = next(login(), MainActivity.class);
        click(main, R.id.tv_material);
        MaterialPriceActivity activity = next(main, MaterialPriceActivity.class);
        // Tab 0 is the unquoted list, and the server answers with two inquiries for it.
        RecyclerView unquoted = tabList(activity, 0);
        waitFor(() -> unquoted.getAdapter().getItemCount() == 2);
        assertEquals("投标询价：", text(row(unquoted, 0), R.id.tv_hint3));

        // Row 1 is the inquiry with id 2001, as the list screen's extra shows below.
        row(unquoted, 1).performClick();
        PriceDetailActivity detail = next(activity, PriceDetailActivity.class);
        assertEquals("深圳湾办公楼项目|采购询价|2024-05-10|王强(13900000011)|华建集团采购部", String.join("|", text(detail, R.id.tv_project_name),
                text(detail, R.id.tv_price_type), text(detail, R.id.tv_price_date), text(detail, R.id.tv_price_man), text(detail, R.id.tv_department)));
        click(detail, R.id.btn_submit);
        MaterialListActivity materials = next(detail, MaterialListActivity.class);
        assertEquals("2001", materials.getIntent().getStringExtra("id"));
        RecyclerView rv = materials.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);

        EditText cement = row(rv, 0).findViewById(R.id.et_price);
        // Three decimals typed into the field are cut to two by the money format, giving 12.34 or
        // 12.35. The test reads the kept price back rather than fixing one.
        cement.setText("12.345");
        assertTrue(cement.getText().toString(), cement.getText().toString().matches("12\\.3[45]"));
        double price = Double.parseDouble(cement.getText().toString());
        // Each amount is price × quantity: row 0 has quantity 50, and 100 × 20 = 2000.00 gives row
        // 1 a quantity of 20. The total is their sum, for example 12.34 × 50 + 2000 = 2617.00.
        assertEquals(String.format("金额(元)：%.2f", price * 50), text(row(rv, 0), R.id.tv_item_amount));
        ((EditText) row(rv, 1).findViewById(R.id.et_price)).setText("100");
        assertEquals("金额(元)：2000.00", text(row(rv, 1), R.id.tv_item_amount));
        String total = String.format("合计总金额(元)：%.2f", price * 50 + 2000);
        assertEquals(total, text(materials, R.id.tv_amount));

        // After submitting, the list and detail screens both finish, and the quoted inquiry leaves
        // the unquoted tab, so only the other project remains.
        submit(materials);
        waitFor(() -> toastIs("提交成功") && materials.isFinishing() && detail.isFinishing());
        waitFor(() -> unquoted.getAdapter().getItemCount() == 1);
        assertEquals("前海商业综合体", text(row(unquoted, 0), R.id.tv_title));

        // The quoted tab still shows one item until it is pulled to refresh. After the refresh,
        // the new quote appears as a second item.
        RecyclerView quoted = tabList(activity, 1);
        assertEquals(1, quoted.getAdapter().getItemCount());
        pull((View) quoted.getParent());
        waitFor(() -> quoted.getAdapter().getItemCount() == 2);
        row(quoted, 0).performClick();
        PriceDetailActivity quotedDetail = next(activity, PriceDetailActivity.class);
        // A quoted inquiry hides its submit button and opens a read-only list through rl_qd.
        // Prices there show in two decimals, with the same total as before.
        assertEquals(View.GONE, quotedDetail.findViewById(R.id.btn_submit).getVisibility());
        click(quotedDetail, R.id.rl_qd);
        MaterialListActivity quotedList = next(quotedDetail, MaterialListActivity.class);
        RecyclerView qrv = quotedList.findViewById(R.id.recyclerView);
        waitFor(() -> qrv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, quotedList.findViewById(R.id.tv_next).getVisibility());
        assertEquals(String.format("%.2f", price), text(row(qrv, 0), R.id.tv_price));
        assertEquals("100.00|金额(元)：2000.00", text(row(qrv, 1), R.id.tv_price) + "|" + text(row(qrv, 1), R.id.tv_item_amount));
        assertEquals(total, text(quotedList, R.id.tv_amount));
    }

    /** The recreated screen (a rotation, say) gets both tabs back, each with its own status. */
    @Test
    public void recreatedTabsKeepTheirStatus() {
        MainActivity main = next(login(), MainActivity.class);
        click(main, R.id.tv_material);
        // The controller is kept so the activity can be recreated as on a configuration change.
        ActivityController<MaterialPriceActivity> controller = open(main, MaterialPriceActivity.class);
        controller.recreate();
        RecyclerView unquoted = restoredTabList(controller.get(), 0);
        RecyclerView quoted = restoredTabList(controller.get(), 1);
        // Counts of 2 and 1 show that each rebuilt tab loaded its own status rather than both
        // loading the same list.
        waitFor(() -> unquoted.getAdapter().getItemCount() == 2 && quoted.getAdapter().getItemCount() == 1);
    }

    /** Submitting an empty list sends nothing: no id extra, or an id the server does not know (its error toasts). */
    @Test
    public void emptyListSubmitsNothing() {
        next(login(), MainActivity.class);
        // Runs once with no id extra and once with an id the server does not know. For 9999, the
        // load's error toast is awaited and then cleared before submitting.
        for (String id : new String[]{null, "9999"}) {
            ShadowToast.reset();
            Intent intent = new Intent(app(), MaterialListActivity.class).putExtra("type", false).putExtra("id", id);
            MaterialListActivity activity = start(MaterialListActivity.class, intent);
            if (id != null) waitFor(() -> toastIs("询价单不存在"));
            ShadowToast.reset();
            submit(activity);
            // Confirming must start nothing further: the same dialog stays the latest, no toast
            // appears, the screen stays open and the list stays empty.
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(getMainLooper()).idle();
            assertSame(confirm, ShadowDialog.getLatestDialog());
            assertNull(ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
    }
}
