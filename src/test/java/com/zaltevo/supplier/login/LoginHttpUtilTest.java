/*
 * Runs LoginHttpUtil's request builders against the test server and parses each JSON reply with
 * fastjson. One test chains a code request, a password reset with that code and a login with the
 * new password.
 */
package com.zaltevo.supplier.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaltevo.supplier.AppTest;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

public class LoginHttpUtilTest extends AppTest {

    /** getVersion and resetPwd run against the server (the reset password then logs in); getIP lists five servers. */
    @Test
    public void versionResetAndIp() throws IOException {
        JSONObject version = JSON.parseObject(LoginHttpUtil.getVersion(app()).execute().body().string());
        assertEquals("1.0", version.getJSONObject("model").getString("versionName"));

        // The code must be requested first, because server().lastCode only has a code to put in
        // the reset body after this call.
        LoginHttpUtil.getCode("13800000002").execute();
        JSONObject reset = new JSONObject();
        reset.put("username", "13800000002");
        reset.put("newPassword", "abc123");
        reset.put("verificationCode", server().lastCode("13800000002"));
        String answer = LoginHttpUtil.resetPwd(app(), reset.toJSONString()).execute().body().string();
        // An errorCode of "0" is the success value checked here, and the login on the next line
        // proves the new password took effect.
        assertEquals("0", JSON.parseObject(answer).getString("errorCode"));
        login("13800000002", "abc123");

        assertEquals(5, LoginHttpUtil.getIP().size());
    }
}
