/*
 * Pins Util's number and text formatting, its input checks, the money watchers it puts on
 * EditTexts, and ToastUtil replacing a shown toast. Each field is a fresh EditText built by
 * edit().
 */
package com.zaltevo.supplier.utils;

import android.widget.EditText;
import android.widget.Toast;

import com.zaltevo.supplier.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UtilTest extends AppTest {

    private EditText edit(String text) {
        EditText et = new EditText(app());
        et.setText(text);
        return et;
    }

    /** Util's formatting rules as its comments state them. */
    @Test
    public void formats() {
        // Rounds to two places and adds thousands separators: 12345.678 gives 12,345.68元.
        assertEquals("12,345.68元", Util.formatMoney(12345.678));
        assertEquals("12345.68", Util.formatBigNumber(12345.678));
        // Zero gives an empty string rather than an amount.
        assertEquals("", Util.formatDetailMoney(0));
        assertEquals("1,000.50元", Util.formatDetailMoney(1000.5));
        assertEquals("1.5", Util.format4Digit(1.50000));
        assertEquals("3", Util.format4Digit(3.0));
        assertEquals("1.2346", Util.format4Digit(1.23456));
        assertEquals(2.68, Util.format2DigitDouble(2.675), 0);
        assertEquals("12.34%", Util.formatRate(0.1234));
        // The int 25999 gives 2万元 and 10000 gives 10000元. The double 12345.0 gives 1.23万元 and
        // 500.0 gives 500.0元, so int and double arguments are formatted differently.
        assertEquals("2万元", Util.formartWanyuan(25999));
        assertEquals("10000元", Util.formartWanyuan(10000));
        assertEquals("1.23万元", Util.formartWanyuan(12345.0));
        assertEquals("500.0元", Util.formartWanyuan(500.0));
        // Keeps the first 3 and last 3 of 11 digits. A 6-character string is left as is, and null
        // becomes empty.
        assertEquals("138*****678", Util.secrecyString("13812345678"));
        assertEquals("123456", Util.secrecyString("123456"));
        assertEquals("", Util.secrecyString(null));
        assertEquals("采购询价", Util.getInquiryType("1"));
        assertEquals("投标询价", Util.getInquiryType(null));
        // 2.345 reads as 2.35, and an empty field reads as 0.
        assertEquals(2.35, Util.parse2Double(edit("2.345")), 0);
        assertEquals(0, Util.parse2Double(edit("")), 0);
    }

    /** Util's checks: phone and money patterns, money input clamping, blank fields told by their hint. */
    @Test
    public void checks() {
        assertTrue(Util.isPhone("13800000001"));
        // A second digit of 2 fails, as do 10 digits and null.
        assertFalse(Util.isPhone("12800000001"));
        assertFalse(Util.isPhone("1380000000"));
        assertFalse(Util.isPhone(null));
        // A trailing dot passes. A leading zero before digits, a leading dot and a third decimal
        // are refused.
        assertTrue(Util.isMoney("12."));
        assertTrue(Util.isMoney("0.5"));
        assertFalse(Util.isMoney("01"));
        assertFalse(Util.isMoney(".5"));
        assertFalse(Util.isMoney("1.234"));
        assertTrue(Util.isMoney(5.0));
        assertTrue(Util.isMoney(1.0E7));
        assertFalse(Util.isMoney(-1.0));

        EditText money = edit("");
        // The watcher rewrites the input: a negative value becomes 0, and extra decimals are cut,
        // so 1.234 becomes 1.23.
        Util.setMoneyFormat(money);
        money.setText("-5");
        assertEquals("0", money.getText().toString());
        money.setText("1.234");
        assertEquals("1.23", money.getText().toString());
        EditText max = edit("");
        // With a cap of 100, 150 is replaced by 100, and the toast names the cap with the label
        // 总价.
        Util.setMoneyFormat(app(), max, 100, "总价");
        max.setText("150");
        assertEquals("100", max.getText().toString());
        assertTrue(toastIs("不能大于总价100.0元"));

        EditText name = edit(" ");
        name.setHint("请输入名称");
        // Returns true when any field is blank and toasts that field's hint.
        assertTrue(Util.judgeEtEmpty(app(), edit("张伟"), name));
        assertTrue(toastIs("请输入名称"));
        name.setText("李娜");
        assertFalse(Util.judgeEtEmpty(app(), name));
    }

    /** ToastUtil replaces the shown toast instead of queuing behind it. */
    @Test
    public void toastReplaces() {
        ToastUtil.showToast(app(), "一");
        // first is kept so the test can see it was cancelled once the second toast was shown.
        Toast first = ShadowToast.getLatestToast();
        ToastUtil.showToast(app(), "二");
        assertTrue(shadowOf(first).isCancelled());
        assertTrue(toastIs("二"));
    }
}
