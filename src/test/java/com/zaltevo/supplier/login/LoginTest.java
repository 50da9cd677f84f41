/*
 * Drives LoginActivity and the screens after it under Robolectric, against the test server,
 * covering the launcher entry, reloading the user from a stored token, login success and failure,
 * and the SMS code countdown. Each test builds a screen with the base class's start, type and
 * click helpers, then waits on toasts, dialogs, shared preferences or the next started activity.
 * Later steps in a test depend on state left by earlier ones, such as the stored token,
 * BaseApplication.IP or a stopped server.
 */
package com.zaltevo.supplier.login;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zaltevo.supplier.AppTest;
import com.zaltevo.supplier.BaseApplication;
import com.zaltevo.supplier.MainActivity;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.comments.CurrentInfo;
import com.zaltevo.supplier.login.ui.LoginActivity;
import com.zaltevo.supplier.set.ui.ChangePwdActivity;
import com.zaltevo.supplier.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Opens a fresh login screen, fills the phone, password and code fields, and presses login. It
     * returns the screen so callers can check its dialog, its finishing state or its next
     * activity. Empty strings are typed as they are.
     */
    private LoginActivity attempt(String phone, String pwd, String code) {
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_pwd, pwd);
        type(activity, R.id.et_code, code);
        click(activity, R.id.btn_login);
        return activity;
    }

    /** The launcher opens; a stored token reloads the user, or returns to login when the server refuses it or is gone. */
    @Test
    public void startReloadsUserOrReturnsToLogin() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(main, 0);
        // Checks that the package's launcher intent resolves first to the login screen.
        assertEquals(LoginActivity.class.getName(), launchers.get(0).activityInfo.name);
        LoginActivity launcher = start(LoginActivity.class, main);
        assertFalse(launcher.isFinishing());

        // Logging in stores a token, and userInfo is then cleared, so ChangePwdActivity has only
        // that token to fetch the user again.
        next(login(), MainActivity.class);
        CurrentInfo.userInfo = null;
        start(ChangePwdActivity.class);
        waitFor(() -> CurrentInfo.userInfo != null);
        assertEquals("13800000001", CurrentInfo.userInfo.getPhone());

        CurrentInfo.userInfo = null;
        // A token the server does not accept replaces the stored one. The screen must send the
        // user back to login and leave userInfo null.
        SPUtil.putString(app(), "token", "expired");
        next(start(ChangePwdActivity.class), LoginActivity.class);
        assertNull(CurrentInfo.userInfo);

        // With the server stopped, the same reload fails and again ends on the login screen.
        server().stop();
        next(start(ChangePwdActivity.class), LoginActivity.class);
        assertNull(CurrentInfo.userInfo);
    }

    /** Login on both paths of getUserInfo stores the user and opens the home screen. */
    @Test
    public void loginStoresUserAndOpensHome() {
        next(login(), MainActivity.class);
        assertEquals("13800000001", SPUtil.getString(app(), "phone"));
        assertEquals("11", SPUtil.getString(app(), "userId"));
        assertEquals("1", SPUtil.getString(app(), "companyId"));
        assertEquals("1", SPUtil.getString(app(), "employeeId"));
        assertEquals("深圳市宏达建材有限公司", SPUtil.getString(app(), "organ"));
        assertFalse(SPUtil.getString(app(), "token").isEmpty());

        // The second phone takes the other branch. Its employeeId of 2 shows that its values
        // overwrote the first login's in preferences.
        LoginActivity external = attempt("13800000002", "123456", "");
        next(external, MainActivity.class);
        assertTrue(external.isFinishing());
        assertEquals("13800000002", SPUtil.getString(app(), "phone"));
        assertEquals("2", SPUtil.getString(app(), "employeeId"));
    }

    /** Empty fields are refused before any request; a wrong password, an empty answer or a dead server is told. */
    @Test
    public void loginFailures() throws IOException {
        attempt("", "123456", "");
        assertTrue(toastIs("请输入手机号"));
        attempt("13800000001", "", "");
        assertTrue(toastIs("请输入密码"));
        // No loading dialog means the empty-field checks returned before any request was made.
        assertNull(ShadowDialog.getLatestDialog());

        LoginActivity activity = attempt("13800000001", "bad", "");
        waitFor(() -> toastIs("用户名或密码错误"));
        // The loading dialog must be dismissed after the error toast. No token is stored and no
        // next screen is started.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(SPUtil.getString(app(), "token"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A local server on a free port answers 200 with no body (length -1). BaseApplication.IP
        // points at it, so login gets an empty reply.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        BaseApplication.IP = "http://127.0.0.1:" + empty.getAddress().getPort();
        attempt("13800000001", "123456", "");
        waitFor(() -> toastIs("该地址错误或无法连接，请重试！"));
        empty.stop(0);

        // The real address is restored before that server stops, so the last attempt fails on the
        // connection rather than on an empty reply. The toast is reset so the earlier identical
        // toast cannot satisfy the wait.
        BaseApplication.IP = server().url();
        server().stop();
        ShadowToast.reset();
        attempt("13800000001", "123456", "");
        waitFor(() -> toastIs("该地址错误或无法连接，请重试！"));
    }

    /** The login screen's 获取验证码 sends the code and counts down; login checks a given code. */
    @Test
    public void smsCode() {
        LoginActivity activity = start(LoginActivity.class);
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        // Without a phone number, the button warns and stays clickable. Idling the main looper
        // then runs any pending main-thread work before the next step.
        click(activity, R.id.tv_get_code);
        assertTrue(toastIs("请先输入手机号"));
        assertTrue(getCode.isClickable());
        shadowOf(getMainLooper()).idle();

        type(activity, R.id.et_phone, "13800000001");
        click(activity, R.id.tv_get_code);
        waitFor(() -> toastIs("发送成功"));
        String code = server().lastCode("13800000001");
        assertNotNull(code);
        assertTrue(getCode.getText().toString().matches("\\d+秒"));
        assertFalse(getCode.isClickable());
        // Advancing the main looper 61 seconds runs out the countdown, which restores the label
        // and makes the button clickable again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        type(activity, R.id.et_pwd, "123456");
        // Appending a digit gives a code the server must reject. The correct code then logs in.
        type(activity, R.id.et_code, code + "9");
        click(activity, R.id.btn_login);
        waitFor(() -> toastIs("验证码错误"));
        type(activity, R.id.et_code, code);
        click(activity, R.id.btn_login);
        next(activity, MainActivity.class);
    }
}
