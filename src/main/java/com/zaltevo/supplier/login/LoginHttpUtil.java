/*
 * Runs the supplier login and builds calls for related account endpoints. getToken posts the
 * form-encoded credentials to /oauth/token, stores the returned token, then chains into
 * getUserInfo, which loads the current user, saves its fields to preferences and either opens
 * MainActivity or reports the phone to the listener. Failures in either step reach
 * OkListener.connectFail through the fail overloads, which post to the UI thread. The context
 * passed in must be an Activity, because it is cast for runOnUiThread and transitions, and the
 * listener must be set before login starts. The static methods only build Call objects; the caller
 * enqueues or executes them.
 */
package com.zaltevo.supplier.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaltevo.supplier.BaseApplication;
import com.zaltevo.supplier.R;
import com.zaltevo.supplier.comments.CurrentInfo;
import com.zaltevo.supplier.login.bean.LoginFailedRes;
import com.zaltevo.supplier.login.bean.LoginToken;
import com.zaltevo.supplier.login.bean.UserInfo;
import com.zaltevo.supplier.utils.DeviceUtils;
import com.zaltevo.supplier.utils.HttpUtil;
import com.zaltevo.supplier.utils.SPUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginHttpUtil {
    /**
     * Set through setOkListener before getToken; the callbacks call it directly.
     */
    private OkListener okListener;

    /**
     * 可选择的服务器地址
     * @return
     */

    public static HashMap<String, String> getIP() {
        // Builds a new map on each call, keyed "1" to "5", whose values are server base URLs with
        // a port.
        HashMap<String, String> map = new HashMap();
        map.put("1","http://192.168.1.119:8080");
        map.put("2","http://192.168.1.160:8080");
        map.put("3","http://192.168.1.137:8080");
        map.put("4","http://192.168.1.181:8080");
        map.put("5","http://192.168.1.187:8080");
        return map;
    }

    /**
     * Receives the login outcome: login with the user's phone on success, loginFail when no valid
     * user is returned, connectFail with a message when a request or a parse fails.
     */
    public interface OkListener {
        void login(String phone);

        void loginFail();

        void connectFail(String message);
    }

    public void setOkListener(OkListener okListener) {
        this.okListener = okListener;
    }


    /**
     * 获取token值，包括用户名密码，验证码等参数
     * 调取登录接口
     */
    public void getToken(String username, String password, String verificationCode, Context context) {
        String mediaType = "application/x-www-form-urlencoded";
        // Username, password and verification code go through encode; device_info is Build.BRAND
        // and Build.MODEL joined with no separator, so brand "Acme" and model "X1" give "AcmeX1".
        String content = "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=password&scope=read%2Bwrite&username="
                + encode(username) + "&password=" + encode(password) + "&device_type=ANDROID&device_info=" + Build.BRAND
                + Build.MODEL + "&userType=Supplier&registration_id=" + DeviceUtils.getDeviceUUID(context)
                + "&verificationCode=" + encode(verificationCode);
        // Each request builds its own OkHttpClient.
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), content);
        String url = BaseApplication.IP + "/oauth/token";
        Request request = new Request.Builder()
                .url(url)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Accept-Language", "zh-Hans-CN;q=1,zh-Hant-CN;q=0.9")
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        // OkHttp runs these callbacks on a background thread, which is why the fail overloads post
        // to the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string and parsed twice
                // below, first as a token and then as an error reply.
                String value = response.body().string();
                try {
                    LoginToken loginToken = JSON.parseObject(value, LoginToken.class);
                    // The stored token is overwritten even when parsing gives no object, in which
                    // case null is saved.
                    SPUtil.putString(context, "token", loginToken == null ? null : loginToken.getValue());//保存token值
                    if (loginToken != null && !TextUtils.isEmpty(loginToken.getValue())) {
                        getUserInfo(loginToken.getValue(), context);
                    } else {
                        LoginFailedRes loginFailedRes = JSON.parseObject(value, LoginFailedRes.class);
                        if (loginFailedRes != null) {
                            // If the error reply has an empty detail message, this overload calls
                            // no listener at all.
                            fail(context, loginFailedRes.getDetailMessage());
                        } else {
                            fail(context);
                        }
                    }

                } catch (Exception e) {
                    // A body that cannot be parsed is shown as is; an empty body produces no
                    // callback.
                    fail(context, value);
                }
            }
        });
    }

    /**
     * 表单参数编码
     */
    private static String encode(String value) {
        // String.valueOf turns null into the text "null", which is then sent; "a b&c" becomes
        // "a+b%26c".
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private void fail(final Context context, final String msg) {
        // A null or empty message is dropped without notifying the listener.
        if (!TextUtils.isEmpty(msg)) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    okListener.connectFail(msg);
                }
            });
        }
    }

    private void fail(final Context context) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Used for network failures and unreadable replies where no server message is
                // available.
                okListener.connectFail("该地址错误或无法连接，请重试！");
            }
        });
    }

    /**
     * Sends the token as a bearer Authorization header and, on a usable user, fills
     * CurrentInfo.userInfo and the preference keys that other code reads back.
     */
    public void getUserInfo(String token, final Context context) {
        OkHttpClient client = new OkHttpClient();
        String url = BaseApplication.IP + "/api/user/currentuser";
        Map<String, String> headerParamsMap = new HashMap<>();
        headerParamsMap.put("Content-Type", "application/json");
        headerParamsMap.put("Authorization", "bearer " + token);
        Headers headers = Headers.of(headerParamsMap);
        Request request = new Request.Builder()
                .url(url)
                .headers(headers)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String value = response.body().string();
                UserInfo userInfo = JSON.parseObject(value, UserInfo.class);

                // Only an empty-string phone is rejected here; a user whose phone is null still
                // counts as a success.
                if (userInfo != null && !"".equals(userInfo.getPhone())) {
                    CurrentInfo.userInfo = userInfo;
                    SPUtil.putString(context, "phone", userInfo.getPhone());
                    // The tag is the service code followed by the user id, so "S" and "12" give
                    // "S12".
                    SPUtil.putString(context, "JpushTag", userInfo.getAppServiceCode() + userInfo.getId());
                    // Saved as the text "1" or "0".
                    String isNetU = userInfo.isAccessToExternalNetworks() ? "1" : "0";
                    SPUtil.putString(context, "isNetU", isNetU) ;
                    SPUtil.putString(context, "realName", userInfo.getRealname());//存储用户真实姓名
                    SPUtil.putString(context, "userId", userInfo.getId());//存储用户Id
                    SPUtil.putString(context, "employeeCode", userInfo.getEmployeeCode());//工号

                    if(userInfo.getEmployee() != null){
                        //员工id
                        String employeeId = userInfo.getEmployee().getId();
                        SPUtil.putString(context,"employeeId",employeeId);

                    }

                    SPUtil.putString(context,"companyId",userInfo.getCompanyId());
                    // Only the first organisation's name is stored, and only when the list has a
                    // non-null first entry.
                    if(userInfo !=null && userInfo.getAllOrgans()!=null && userInfo.getAllOrgans().size()>0 && userInfo.getAllOrgans().get(0)!=null ){
                        SPUtil.putString(context, "organ", userInfo.getAllOrgans().get(0).getName());//组织名称
                    }

                    // Users without external network access go straight to MainActivity; the
                    // others are passed to the listener with their phone.
                    if(!userInfo.isAccessToExternalNetworks()){
                        try {
                            Class cls = Class.forName("com.zaltevo.supplier.MainActivity");
                            Intent intent = new Intent(context, cls);
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // Unlike the fail paths, this call is not posted to the UI thread, so the
                        // listener runs on OkHttp's callback thread.
                        okListener.login(userInfo.getPhone());
                    }
                } else {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The toast and loginFail both run on the UI thread inside the posted
                            // Runnable.
                            Toast toast = Toast.makeText(context, "用户名密码不匹配！", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            okListener.loginFail();
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取用户信息
     */

    public static Call getUser(Context context) {
        // Only a path is passed here, unlike the methods in this class that prepend
        // BaseApplication.IP themselves.
        String url = "/api/user/currentuser";
        return HttpUtil.getCall(context, url);
    }

    /**
     * Builds the version check request with the saved token; when none is saved the header is just
     * "bearer ".
     */
    public static Call getVersion(Context context) {
        OkHttpClient client = new OkHttpClient();
        String url = BaseApplication.IP + "/getmobileversion?type=android";
        Map<String, String> headerParamsMap = new HashMap<>();
        headerParamsMap.put("Content-Type", "application/json");
        String token = getToken(context);
        headerParamsMap.put("Authorization", "bearer " + token);
        Headers headers = Headers.of(headerParamsMap);
        Request request = new Request.Builder()
                .url(url)
                .headers(headers)
                .get()
                .build();
        return client.newCall(request);
    }

    /**
     * 获取token值
     */
    public static String getToken(Context context) {
        // Returns an empty string when no token is saved yet.
        return SPUtil.getString(context, "token", "");
    }

    /**
     * 获取验证码
     */
    public static Call getCode(String phone) {
        // This request carries no Authorization header, and the body is a JSON object with a
        // single mobilePhone field.
        String mediaType = "application/json";
        OkHttpClient client = new OkHttpClient();
        String url = BaseApplication.IP + "/api/sys/zaltevo/phoneValidateCode/getVerificationCode";
        Map<String, String> headerParamsMap = new HashMap<>();
        headerParamsMap.put("Content-Type", "application/json");
        Headers headers = Headers.of(headerParamsMap);

        JSONObject json = new JSONObject();
        json.put("mobilePhone", phone);
        RequestBody body = RequestBody.create(MediaType.parse(mediaType), json.toJSONString());
        Request request = new Request.Builder()
                .url(url)
                .headers(headers)
                .post(body)
                .build();
        return client.newCall(request);
    }

    /**
     * 修改密码
     */

    public static Call changePwd(Context context, String content) {
        // The content string is passed to HttpUtil.postCall unchanged as the request body.
        String url = "/api/user/reviseUserPassword";
        return HttpUtil.postCall(context, content, url);
    }

    /**
     * 重置密码
     */
    public static Call resetPwd(Context context, String content) {
        // The content string is passed to HttpUtil.postCall unchanged as the request body.
        String url = "/api/sys/zaltevo/resetPassword/reset";
        return HttpUtil.postCall(context, content, url);
    }

}
