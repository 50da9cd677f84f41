/*
 * Checks each HttpUtil call builder before sending: the method, the URL built as
 * BaseApplication.IP plus the path, and the Authorization header built from the stored token. It
 * then runs most calls against the test server and reads the JSON answers, and ends with MIME type
 * lookups by file name.
 */
package com.zaltevo.supplier.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaltevo.supplier.AppTest;
import com.zaltevo.supplier.BaseApplication;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpUtilTest extends AppTest {

    /**
     * The header value is "bearer" joined to the stored token with no space.
     */
    private Request check(Call call, String method, String api) {
        Request r = call.request();
        assertEquals(method, r.method());
        assertEquals(BaseApplication.IP + api, r.url().toString());
        assertEquals("bearer" + SPUtil.getString(app(), "token"), r.header("Authorization"));
        return r;
    }

    /**
     * Writes the request body into an okio Buffer so it can be read back as UTF-8 text.
     */
    private static String body(Request r) throws IOException {
        Buffer buffer = new Buffer();
        r.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    private static JSONObject run(Call call) throws IOException {
        return JSON.parseObject(call.execute().body().string());
    }

    /** Every HttpUtil builder: method, URL, token header, body; run against the server where it has a path. */
    @Test
    public void callBuilders() throws IOException {
        login();
        String reports = "/api/zaltevo/projectSupplierFiling/supplierQueryByStatus/0";
        // Page 3 at 10 per page gives start 20, since (3 - 1) * 10 = 20.
        assertEquals("{gridtype:EXTJS,pagination:true,page:3,start:20,limit:10}",
                body(check(HttpUtil.postPagingCall(app(), reports, 3), "POST", reports)));
        JSONObject page2 = run(HttpUtil.postPagingCall(app(), reports, 2));
        // Page 2 of 12 reports holds the last 2.
        assertEquals(2, page2.getJSONArray("rows").size());
        assertEquals(12, page2.getIntValue("total"));

        String unquoted = "/api/zaltevo/supplierInquiry/queryByQuoteStatus/0?employeeId=1";
        assertEquals("{gridtype:EXTJS,pagination:false}", body(check(HttpUtil.postNoPagingCall(app(), unquoted), "POST", unquoted)));
        assertEquals(2, run(HttpUtil.postNoPagingCall(app(), unquoted)).getJSONArray("rows").size());

        String supplier = "/api/purchase/supplier/1";
        // An OkHttp Call can be executed only once, so the check and the run each build their own
        // Call.
        check(HttpUtil.putCall(app(), "{\"name\":\"宏达新材\"}", supplier), "PUT", supplier);
        assertEquals("宏达新材", run(HttpUtil.putCall(app(), "{\"name\":\"宏达新材\"}", supplier)).getJSONObject("model").getString("name"));
        assertEquals("宏达新材", run(HttpUtil.getCall(app(), supplier)).getJSONObject("model").getString("name"));
        // A GET request carries no body, so body() is null.
        assertEquals(null, check(HttpUtil.getCall(app(), supplier), "GET", supplier).body());

        HashMap<String, String> form = new HashMap<>();
        form.put("type", "default");
        form.put("companyId", "1");
        // Each map entry becomes one form part: two entries give two parts.
        MultipartBody parts = (MultipartBody) check(HttpUtil.postformCall(app(), form, "/api/form"), "POST", "/api/form").body();
        assertEquals(2, parts.size());
        assertEquals(MultipartBody.FORM, parts.type());

        File png = new File(app().getCacheDir(), "执照.png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        String upload = "/api/sys/zaltevo/attachmentUpload/uploadListForCompany";
        // upFile posts to a fixed upload path, with the file under the part name fileList and its
        // type taken from the extension.
        MultipartBody.Part part = ((MultipartBody) check(HttpUtil.upFile(app(), png), "POST", upload).body()).part(0);
        assertTrue(part.headers().get("Content-Disposition").contains("name=\"fileList\""));
        assertEquals("image/png", part.body().contentType().toString());
        // The server echoes the file's name and size: 3 bytes written gives fileSize 3.
        JSONObject file = run(HttpUtil.upFile(app(), png)).getJSONObject("model").getJSONArray("uploadFileList1").getJSONObject(0);
        assertEquals("执照.png", file.getString("fileName"));
        assertEquals(3, file.getIntValue("fileSize"));

        assertEquals("image/jpeg", HttpUtil.getMimeType("a.jpg"));
        // An unknown extension and a missing extension both fall back to application/octet-stream.
        assertEquals("application/octet-stream", HttpUtil.getMimeType("a.zzz"));
        assertEquals("application/octet-stream", HttpUtil.getMimeType("license"));
    }
}
