/*
 * Walks the two-step supplier registration under Robolectric. Step one (RegisterBasicActivity)
 * takes personal data, an SMS code and a form image chosen through StorageApplyActivity and the
 * BGA photo picker, then passes a Register parcel to step two (RegisterCompanyActivity). Step two
 * collects the company, district, bank, business scopes and a licence image before uploading.
 * Robolectric does not deliver activity results by itself, so back() hands each finished child's
 * result to its parent. Images are written to the public Pictures directory with chosen sizes and
 * modification times, so each test controls which picture sits at which picker index. The last
 * registration test then logs the new user in and reads the company back.
 */
package com.zaltevo.supplier.login;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevo.supplier.AppTest;
import com.zaltevo.supplier.MainActivity;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.login.bean.Register;
import com.zaltevo.supplier.login.bean.Supplier;
import com.zaltevo.supplier.login.ui.LoginActivity;
import com.zaltevo.supplier.login.ui.RegisterBasicActivity;
import com.zaltevo.supplier.login.ui.RegisterCompanyActivity;
import com.zaltevo.supplier.login.ui.StorageApplyActivity;
import com.zaltevo.supplier.login.ui.UploadLicenseActivity;
import com.zaltevo.supplier.set.ui.CompanyInfoActivity;
import com.zaltevo.supplier.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTest {

    /**
     * The phone and password are shared by the registration and by the later login of the new
     * user.
     */
    private static final String PHONE = "13900000009";
    private static final String PWD = "abc123";

    /** Step 1: code from the server, the form picked through the picker, then step 2 opens with the Register. */
    @Test
    public void stepOnePicksFormAndOpensStepTwo() throws IOException {
        // This is the picture that stepOne picks at index 0; its absolute path must come back in
        // the Register.
        File form = image("form.png", 40, 1000000L);
        RegisterBasicActivity basic = stepOne();
        assertEquals("已选择", text(basic, R.id.tv_form));
        // Step two receives the Register as the "data" parcelable extra, carrying the local form
        // path, the SMS code and the password typed in step one.
        Register register = open(basic, R.id.btn_submit, RegisterCompanyActivity.class).getIntent().getParcelableExtra("data");
        assertEquals(form.getAbsolutePath(), register.getLocalFormImg());
        assertEquals(server().lastCode(PHONE), register.getVerificationCode());
        assertEquals(PWD, register.getPassword());
    }

    /** Step 1 refuses a missing form and mismatched passwords; confirming the form screen without an image does nothing. */
    @Test
    public void stepOneRefusesMissingFormAndMismatchedPasswords() {
        RegisterBasicActivity basic = start(RegisterBasicActivity.class);
        // There is no form and the passwords differ. The form check runs first, so its toast
        // appears before the password toast is reached.
        fillStepOne(basic, "123456", "654321");
        tap(basic, R.id.btn_submit);
        assertTrue(toastIs("请先选择入库申请表"));
        StorageApplyActivity apply = open(basic, R.id.tv_form, StorageApplyActivity.class);
        click(apply, R.id.tv_next);
        assertFalse(apply.isFinishing());
        // A form path fed in by hand, without the picker, gets past the form check, so the
        // password mismatch is reported.
        shadowOf(basic).receiveResult(apply.getIntent(), Activity.RESULT_OK, new Intent().putExtra("data", "/sdcard/form.png"));
        tap(basic, R.id.btn_submit);
        assertTrue(toastIs("两次输入的密码不一致"));
        // No step-two screen is queued after the refusal.
        assertNull(shadowOf(basic).peekNextStartedActivity());
    }

    /** Step 2: district, scope, licence, submit compresses and uploads both images, closes step 1; the new user logs in. */
    @Test
    public void stepTwoSubmitsCompanyAndNewUserLogsIn() throws IOException {
        // The modification times put the newer form at picker index 0 and the licence at index 1.
        // The 600-pixel form is the one whose upload name ends in .jpg below, while the 40-pixel
        // licence keeps its own file name.
        image("form.png", 600, 3000000L);
        image("license.png", 40, 2000000L);
        RegisterBasicActivity basic = stepOne();
        RegisterCompanyActivity company = open(basic, R.id.btn_submit, RegisterCompanyActivity.class);
        fillStepTwo(company);
        addScope(company, "钢材", "宝钢");
        UploadLicenseActivity license = open(company, R.id.tv_form, UploadLicenseActivity.class);
        pick(license, 1);
        back(company, license);
        assertEquals("已选择", text(company, R.id.tv_form));
        tap(company, R.id.btn_submit);
        // This confirms the submit dialog. Success must finish both step two and step one.
        positive();
        waitFor(() -> toastIs("提交成功"));
        assertTrue(company.isFinishing());
        assertTrue(basic.isFinishing());

        // Logs in with the registered phone. A company id other than the first account's "1" shows
        // that a separate company was stored.
        next(login(PHONE, PWD), MainActivity.class);
        assertNotEquals("1", SPUtil.getString(app(), "companyId"));
        CompanyInfoActivity info = start(CompanyInfoActivity.class);
        // Waits until the company screen has loaded the name and the single scope added in step
        // two.
        waitFor(() -> "新材料公司".equals(text(info, R.id.tv_company_name))
                && ((ViewGroup) info.findViewById(R.id.ll_scope_content)).getChildCount() == 1);
        // The click is retried inside the wait until an activity has been started. The Supplier
        // passed to that activity is then read.
        waitFor(() -> info.findViewById(R.id.tv_next).performClick() && shadowOf(info).peekNextStartedActivity() != null);
        Supplier supplier = shadowOf(info).getNextStartedActivity().getParcelableExtra("data");
        Map<String, String> files = new HashMap<>();
        // Maps each attachment's type to its file name: the form under default and the licence
        // under businessLicense.
        for (Supplier.UpFileBean bean : supplier.getAttachments()) files.put(bean.getType(), bean.getFile().getFileName());
        // The assertion message carries the actual form name, so a failure shows what was uploaded
        // instead.
        assertTrue(files.get("default"), files.get("default").endsWith(".jpg"));
        assertEquals("license.png", files.get("businessLicense"));
    }

    /** Step 2 refuses missing fields, district, licence and incomplete scopes; edits and deletes scopes; back keeps the draft. */
    @Test
    public void stepTwoRefusesIncompleteEditsScopesAndKeepsDraft() throws IOException {
        image("form.png", 40, 1000000L);
        RegisterBasicActivity basic = stepOne();
        RegisterCompanyActivity company = open(basic, R.id.btn_submit, RegisterCompanyActivity.class);
        // Each tap stops at the first missing input. The toasts therefore follow the field order:
        // company name, then bank account once the others are typed, then the district, then the
        // licence.
        tap(company, R.id.btn_submit);
        assertTrue(toastIs("请输入公司名称"));
        type(company, R.id.et_company_name, "新材料公司");
        type(company, R.id.et_company_ad_detail, "科技园1号");
        type(company, R.id.et_account_name, "新材料公司");
        type(company, R.id.et_bank, "招商银行");
        tap(company, R.id.btn_submit);
        assertTrue(toastIs("请输入银行账号"));
        type(company, R.id.et_bank_account, "6225000011112222");
        tap(company, R.id.btn_submit);
        assertTrue(toastIs("请先选择省市"));
        choose(company.findViewById(R.id.tv_province), "广东省");
        choose(company.findViewById(R.id.tv_city), "深圳市");
        tap(company, R.id.btn_submit);
        assertTrue(toastIs("请先选择营业执照"));

        ViewGroup rows = company.findViewById(R.id.ll_scope_content);
        // A scope with an empty brand is refused and adds no row.
        addScope(company, "钢材", "");
        assertTrue(toastIs("请填写完整"));
        assertEquals(0, rows.getChildCount());
        addScope(company, "钢材", "宝钢");
        addScope(company, "水泥", "海螺");
        addScope(company, "木材", "林森");
        // Clicking row 1 reopens its dialog, and fillScope rewrites it from 水泥 to 砂石. A long click
        // on row 0 then deletes 钢材 once confirmed, leaving 砂石 and 木材 in that order.
        rows.getChildAt(1).performClick();
        fillScope("砂石", "海螺");
        rows.getChildAt(0).performLongClick();
        positive();
        assertEquals(2, rows.getChildCount());
        assertEquals("砂石", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("木材", text(rows.getChildAt(1), R.id.tv_name));

        // Going back from step two returns its draft to step one. Reopening step two must show the
        // typed name, the chosen city and both remaining scopes.
        click(company, R.id.iv_back);
        back(basic, company);
        RegisterCompanyActivity again = open(basic, R.id.btn_submit, RegisterCompanyActivity.class);
        assertEquals("新材料公司", text(again, R.id.et_company_name));
        assertEquals("深圳市", text(again, R.id.tv_city));
        ViewGroup kept = again.findViewById(R.id.ll_scope_content);
        assertEquals(2, kept.getChildCount());
        assertEquals("砂石", text(kept.getChildAt(0), R.id.tv_name));
    }

    /** Step 2 opened without a draft goes back with one; a saved supplier without a scope list still takes new scopes. */
    @Test
    public void stepTwoWithoutDraftOrScopeList() {
        // Step two is started with no extra. Adding a scope still builds a draft, which is
        // returned as the result on back.
        RegisterCompanyActivity blank = start(RegisterCompanyActivity.class);
        addScope(blank, "钢材", "宝钢");
        blank.onBackPressed();
        Register draft = shadowOf(blank).getResultIntent().getParcelableExtra("data");
        assertEquals("钢材", draft.getSupplier().getLabelList().get(0).getName());

        // The Register holds a bare Supplier whose label list was never set.
        Register register = new Register();
        register.setSupplier(new Supplier());
        RegisterCompanyActivity saved = start(RegisterCompanyActivity.class,
                new Intent(app(), RegisterCompanyActivity.class).putExtra("data", register));
        addScope(saved, "水泥", "海螺");
        assertEquals("水泥", text(((ViewGroup) saved.findViewById(R.id.ll_scope_content)).getChildAt(0), R.id.tv_name));
    }

    /**
     * Grants storage and camera permissions, opens step one from login, and requests an SMS code,
     * waiting until the server records it. It then fills the fields with matching passwords and
     * picks picture 0 as the form through the picker and StorageApplyActivity.
     */
    private RegisterBasicActivity stepOne() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RegisterBasicActivity basic = open(start(LoginActivity.class), R.id.tv_register, RegisterBasicActivity.class);
        type(basic, R.id.et_phone, PHONE);
        tap(basic, R.id.tv_get_code);
        waitFor(() -> server().lastCode(PHONE) != null);
        fillStepOne(basic, PWD, PWD);
        StorageApplyActivity apply = open(basic, R.id.tv_form, StorageApplyActivity.class);
        pick(apply, 0);
        back(basic, apply);
        return basic;
    }

    /**
     * When no code was requested, String.valueOf turns the null code into the text "null" rather
     * than failing. stepOneRefusesMissingFormAndMismatchedPasswords relies on this.
     */
    private void fillStepOne(RegisterBasicActivity basic, String pwd, String pwd2) {
        type(basic, R.id.et_name, "王强");
        type(basic, R.id.et_id_card, "440301199001011234");
        type(basic, R.id.et_phone, PHONE);
        type(basic, R.id.et_code, String.valueOf(server().lastCode(PHONE)));
        type(basic, R.id.et_old_pwd, pwd);
        type(basic, R.id.et_new_pwd, pwd2);
    }

    private void fillStepTwo(RegisterCompanyActivity company) {
        type(company, R.id.et_company_name, "新材料公司");
        choose(company.findViewById(R.id.tv_province), "广东省");
        choose(company.findViewById(R.id.tv_city), "深圳市");
        type(company, R.id.et_company_ad_detail, "科技园1号");
        type(company, R.id.et_account_name, "新材料公司");
        type(company, R.id.et_bank, "招商银行");
        type(company, R.id.et_bank_account, "6225000011112222");
    }

    /**
     * Opens the BGA picker from the screen's iv_license. It measures and lays out the grid at a
     * fixed 1080 by 1920, because an unlaid RecyclerView has no view holders to click. It clicks
     * the picture at index, then the second child of the layout's top bar, and passes the picker's
     * result back before pressing the screen's tv_next.
     */
    private void pick(Activity screen, int index) {
        BGAPhotoPickerActivity picker = open(screen, R.id.iv_license, BGAPhotoPickerActivity.class);
        LinearLayout root = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView grid = (RecyclerView) root.getChildAt(1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        back(screen, picker);
        click(screen, R.id.tv_next);
    }

    /**
     * Writes a square PNG of random pixels to public Pictures and sets its modification time,
     * which controls picker order. Seeding Random with side makes the same size give the same
     * pixels. OR-ing 0xFF000000 sets the alpha byte, so every pixel is opaque.
     */
    private File image(String name, int side, long time) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        int[] pixels = new int[side * side];
        Random random = new Random(side);
        for (int i = 0; i < pixels.length; i++) pixels[i] = random.nextInt() | 0xFF000000;
        Bitmap bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.setLastModified(time));
        return file;
    }

    /**
     * Opens the scope dialog from tv_business_scope and fills it.
     */
    private void addScope(RegisterCompanyActivity company, String name, String brand) {
        tap(company, R.id.tv_business_scope);
        fillScope(name, brand);
    }

    /**
     * Fills the latest dialog's name and brand fields and confirms. It is used both for new scopes
     * and for editing an existing row.
     */
    private void fillScope(String name, String brand) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_brand)).setText(brand);
        positive();
    }

    /**
     * Clicks the latest AlertDialog's positive button, then runs the main looper so the button's
     * effects are visible.
     */
    private void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Waits until the view has a click listener, then opens its list dialog and clicks every entry
     * whose text equals item. If no entry matches, the final assertion fails.
     */
    private void choose(TextView view, String item) {
        waitFor(view::hasOnClickListeners);
        view.performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) list.performItemClick(null, i, i);
        }
        idle();
        assertEquals(item, view.getText().toString());
    }

    /**
     * Taps the view and returns the activity it started, which next checks is of type cls.
     */
    private <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        tap(from, id);
        return next(from, cls);
    }

    /**
     * Requires the child to be finishing, then hands its result code and intent to the parent and
     * runs pending main-thread tasks.
     */
    private void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * A click followed by idling the main looper, for clicks whose work is posted rather than run
     * at once.
     */
    private void tap(Activity activity, int id) {
        click(activity, id);
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
