/*
 * Drives the change-password screen from the home screen, checking each required-field toast in
 * order. It then confirms the change on the server by logging in again, first with the old
 * password and then with the new one.
 */
package com.zaltevo.supplier.set;

import android.widget.TextView;

import com.zaltevo.supplier.AppTest;
import com.zaltevo.supplier.MainActivity;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.login.ui.LoginActivity;
import com.zaltevo.supplier.set.ui.ChangePwdActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChangePwdActivityTest extends AppTest {

    /**
     * Taps submit and waits for the given toast, so each step checks one validation message.
     */
    private void submitShows(ChangePwdActivity activity, String toast) {
        click(activity, R.id.btn_submit);
        waitFor(() -> toastIs(toast));
    }

    /** Password change from the home screen: checks each field, then the new password logs in and the old fails. */
    @Test
    public void changePassword() {
        MainActivity main = next(login(), MainActivity.class);
        click(main, R.id.tv_pwd);
        ChangePwdActivity activity = next(main, ChangePwdActivity.class);
        // The phone field shows the logged-in number masked, in the same pattern as
        // Util.secrecyString.
        assertEquals("138*****001", ((TextView) activity.findViewById(R.id.et_phone)).getText().toString());
        click(activity, R.id.tv_get_code);
        waitFor(() -> toastIs("发送成功"));

        submitShows(activity, "手机验证码不能为空");
        // The verification code is read back from the test server for this phone, after the send
        // above.
        type(activity, R.id.et_code, server().lastCode("13800000001"));
        submitShows(activity, "原密码不能为空");
        type(activity, R.id.et_old_pwd, "123456");
        submitShows(activity, "新密码不能为空");
        type(activity, R.id.et_new_pwd, "654321");
        submitShows(activity, "确认密码不能为空");
        // A confirmation one digit off from the new password must fail the match check before the
        // change can succeed.
        type(activity, R.id.et_confirm_pwd, "654320");
        submitShows(activity, "两次输入的密码不一致");
        type(activity, R.id.et_confirm_pwd, "654321");
        submitShows(activity, "修改成功");
        assertTrue(activity.isFinishing());

        // On a fresh login screen, the old password must now fail and the new one must reach the
        // home screen.
        LoginActivity old = start(LoginActivity.class);
        type(old, R.id.et_phone, "13800000001");
        type(old, R.id.et_pwd, "123456");
        click(old, R.id.btn_login);
        waitFor(() -> toastIs("用户名或密码错误"));
        type(old, R.id.et_pwd, "654321");
        click(old, R.id.btn_login);
        next(old, MainActivity.class);
    }
}
