/*
 * Static helpers for form screens: emptiness checks on text fields, dp-to-pixel conversion, money,
 * number and percent formatting, lenient parsing that falls back to 0, phone and amount checks by
 * regular expression, and masking of ID strings. The setMoneyFormat and setPercentFormat methods
 * attach TextWatchers that parse each edit with parseDouble, check it with isMoney and rewrite the
 * field through format2Digit. Those three methods therefore decide what the input fields accept.
 */
package com.zaltevo.supplier.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
    /**
     * Matches eleven digits: one of the listed three-digit prefixes, then exactly eight digits,
     * anchored at both ends so no other characters are allowed.
     */
    private final static String PHONE_NUMBER_REG = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
    /**
     * The whole part is a single 0 or digits not starting with 0, optionally followed by a dot and
     * at most two digits: "12.5", "0.05" and "3." match, while "012", "1.234" and "-1" do not.
     */
    private final static String MONEY_NUMBER_REG = "^(([1-9]{1}\\d*)|(0{1}))(\\.\\d{0,2})?$";

    //判断EditText是否为空
    public static boolean judgeEmpty(EditText... ets) {
        for (EditText et : ets) {
            // Text is trimmed, so a field holding only spaces counts as empty; the first empty
            // field ends the loop, and calling with no arguments returns false.
            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }

    public static boolean judgeEtEmpty(Context context, EditText... ets) {
        for (EditText et : ets) {
            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                // The hint of the first empty field is used as the toast message, so each field
                // checked here needs a hint set.
                Toast.makeText(context, et.getHint().toString(), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    //判断TextView是否为空
    public static boolean judgeEmpty(TextView... tvs) {
        for (TextView tv : tvs) {
            if (TextUtils.isEmpty(tv.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 添加货币格式
     *
     * @param money
     * @return
     */
    public static String formatMoney(double money) {
        // Grouping separators and the two decimals follow the default locale; in an English locale
        // 1234567.891 becomes "1,234,567.89元".
        return String.format("%1$,.2f元", money);
    }

    /**
     * 添加货币格式
     *
     * @param money
     * @return
     */
    public static String formatBigMoney(double money) {
        BigDecimal decimal = new BigDecimal(String.valueOf(money));
        return String.format("%1$,.2f元", decimal.doubleValue());
    }

    /**
     * 价格但位不含"元
     *
     * @param money
     * @return
     */
    public static String formatBigMoneyNum(double money) {
        BigDecimal decimal = new BigDecimal(Double.toString(money));
        return String.format("%1$,.2f", decimal.doubleValue());
    }

    /**
     * 数字格式化为大额数字样式
     *
     * @param number
     * @return
     */
    public static String formatBigNumber(double number) {
        BigDecimal decimal = new BigDecimal(Double.toString(number));
        // No grouping is used here: 1234.5 becomes "1234.50".
        return String.format("%.2f", decimal.doubleValue());
    }

    /**
     * 给TextView赋值时，在值前面添加说明文本(前面一个参数)
     *
     * @param tx
     * @param tvs
     */
    public static void frontTextView(String tx, TextView... tvs) {
        for (TextView tv : tvs) {
            // The prefix is put before whatever text is already there, so calling this twice adds
            // it twice.
            tv.setText(tx + tv.getText().toString());
        }
    }

    public static double parseDouble(TextView tv) {
        return parseDouble(tv.getText().toString().trim());
    }

    public static double parseDouble(String number) {
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            // Any failure, including null, empty or non-numeric text, returns 0, so callers cannot
            // tell bad input from a real zero; Double.parseDouble also accepts forms such as
            // "1e3".
            return 0;
        }
    }

    public static double parseDouble(EditText et) {
        return parseDouble(et.getText().toString().trim());
    }

    /**
     * 保留两位小数（四舍五入），无法解析时返回0
     *
     * @param et
     * @return
     */
    public static double parse2Double(EditText et) {
        String text = et.getText().toString().trim();
        try {
            BigDecimal b1 = new BigDecimal(text);
            // Rounds half-up on the exact decimal text: "2.345" becomes 2.35, and text that is not
            // a plain number returns 0.
            return b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        } catch (Exception e) {
            return 0;
        }
    }

    public static double parse2Double(TextView tv) {
        String money = tv.getText().toString().trim();
        try {
            BigDecimal b1 = new BigDecimal(money);
            return b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String format4Digit(double money) {
        DecimalFormat df = new DecimalFormat("#.####");
        return df.format(money);
    }

    public static String format2Digit(double money) {
        // DecimalFormat rounds half-even by default, so 2.125 becomes "2.12", and trailing zeros
        // are dropped, so 3.0 becomes "3".
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(money);
    }

    public static String formatDetailMoney(double money) {
        // Zero gives an empty string instead of "0.00元", so a zero amount shows as blank.
        if (money == 0)
            return "";
        BigDecimal decimal = new BigDecimal(String.valueOf(money));
        return String.format("%1$,.2f元", decimal.doubleValue());
    }

    public static String format2Digit(String money) {
        // Text that cannot be parsed becomes 0 and so formats as "0".
        return new DecimalFormat("0.##").format(parseDouble(money));
    }

    public static double format2DigitDouble(double d) {
        // Rounds half-up, unlike format2Digit: 2.125 gives 2.13 here but "2.12" there.
        return new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double format4DigitDouble(double d) {
        // Rounds by way of the text from format4Digit, so its half-even rounding applies, then
        // parses that text back to a double.
        return parseDouble(format4Digit(d));
    }

    public static String formatRate(double d) {
        // Scales the fraction to a percentage: 0.1234 gives "12.34%", and "%%" prints a literal
        // percent sign.
        return String.format("%.2f%%", d * 100);
    }


    /**
     * 判断字符串是否是手机号码
     *
     * @param str
     * @return 符合返回true, 不符合返回false
     */
    public static boolean isPhone(String str) {
        // Null or empty input returns false before any matching.
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            Pattern p = Pattern.compile(PHONE_NUMBER_REG);
            Matcher m = p.matcher(str);
            return m.matches();
        }
    }

    //启动键盘
    public static void showKeyBoard(Context context, EditText editText) {
        //获取InputMethodManager系统服务
        InputMethodManager manager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);//显示软键盘
    }

    /**
     * 判断字符串是否是价格
     *
     * @param str
     * @return 符合返回true, 不符合返回false
     */
    public static boolean isMoney(String str) {
        Pattern p = Pattern.compile(MONEY_NUMBER_REG);
        Matcher m = p.matcher(str);
        return m.matches();
    }


    /**
     * 判断字符串是否是价格
     *
     * @param value
     * @return 符合返回true, 不符合返回false
     */
    public static boolean isMoney(double value) {
        // toPlainString avoids the exponent form that String.valueOf can produce: 1.0E7 is checked
        // as "10000000" and matches, while 1.0E-5 is checked as "0.000010" and fails; 5.0 is
        // tested as "5.0".
        Matcher m = Pattern.compile(MONEY_NUMBER_REG).matcher(new BigDecimal(String.valueOf(value)).toPlainString());
        return m.matches();
    }

    /**
     * 限制输入金额，保留两位小数，最小值为0
     *
     * @param editTexts
     */
    public static void setMoneyFormat(EditText... editTexts) {
        for (EditText et : editTexts) {
            setMoneyFormat(et);
        }
    }

    public static void setPercentFormat(EditText... editTexts) {
        for (EditText et : editTexts) {
            setPercentFormat(et);
        }
    }

    public static void setMoneyFormat(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    double si = parseDouble(editable.toString());
                    if (si < 0) {
                        editText.setText("0");
                    } else if (!Util.isMoney(editable.toString())) {
                        // Setting the text runs this watcher again: "1.234" becomes "1.23" and
                        // "012" becomes "12", which then pass isMoney. A lone "-" parses to 0 and
                        // is rewritten to "0". A trailing dot such as "3." already matches, so
                        // typing a decimal is not interrupted.
                        editText.setText(format2Digit(si));
                    }
                }
            }
        });
    }

    /**
     * 限制输入金额，保留两位小数，最小值为0, 最大值为maxValue
     *
     * @param editText
     * @param maxValue
     */
    public static void setMoneyFormat(Context context, EditText editText, double maxValue, String title) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    double si = parseDouble(editable.toString());
                    if (si < 0) {
                        editText.setText("0");
                    } else if (si > maxValue) {
                        // With maxValue 500, typing 600 shows the toast and sets the field to
                        // "500"; the toast itself prints maxValue as a double, so it reads
                        // "500.0".
                        Toast.makeText(context, "不能大于" + title + maxValue + "元", Toast.LENGTH_SHORT).show();
                        editText.setText(format2Digit(maxValue));
                    } else if (!Util.isMoney(editable.toString())) {
                        editText.setText(format2Digit(si));
                    }
                }
            }
        });
    }

    public static void setPercentFormat(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    double si = Util.parseDouble(editable.toString());
                    if (si < 0) {
                        editText.setText("0");
                    } else if (si > 100) {
                        editText.setText("100");
                    } else if (!Util.isMoney(editable.toString())) {
                        editText.setText(Util.format2Digit(si));
                    }
                }
            }
        });
    }

    /**
     * 金额大于1万显示“万”
     *
     * @param num
     * @return
     */
    public static String formartWanyuan(int num) {
        // The test is strictly greater than 10000, so 10000 itself stays "10000元"; integer
        // division drops the remainder, so 25999 gives "2万元".
        if (num > 10000) {
            return String.format(Locale.CHINA, "%d万元", num / 10000);
        } else {
            return num + "元";
        }
    }

    /**
     * 金额大于1万显示“万”
     *
     * @param num
     * @return
     */
    public static String formartWanyuan(double num) {
        if (num > 10000) {
            // 25000 gives "2.50万元"; values up to 10000 use double concatenation, so 10000 gives
            // "10000.0元".
            return String.format(Locale.CHINA, "%.2f万元", num / 10000);
        } else {
            return num + "元";
        }
    }

    //保留首尾各三位，中间用*隐藏
    public static String secrecyString(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }

        int length = id.length();

        // Strings shorter than seven characters are returned unmasked; otherwise the middle length
        // - 6 characters become stars, so "1234567890" gives "123****890".
        if (length < 7) {
            return id;
        }

        String prefixs = id.substring(0, 3);
        String suffixs = id.substring(id.length() - 3, id.length());

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefixs);
        for (int i = 0, size = length - 6; i < size; i++) {
            stringBuilder.append("*");
        }
        stringBuilder.append(suffixs);

        return stringBuilder.toString();
    }

    public static String getInquiryType(String abnormal) {
        // TextUtils.equals accepts null, so null or any value other than "1" gives "投标询价".
        if (TextUtils.equals("1", abnormal)) {
            return "采购询价";
        } else {
            return "投标询价";
        }
    }



}
