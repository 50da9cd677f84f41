/*
 * Builds OkHttp calls to the backend at BaseApplication.IP: JSON POST and PUT requests, GET
 * requests, multipart form posts and a single-file upload. Every call-building method creates its
 * own OkHttpClient with the logging interceptor from getInterceptor. Each one attaches an
 * Authorization header built from the token read by getToken, and returns a Call that has not been
 * run yet, so the caller must execute or enqueue it. The paging helpers only build a grid-query
 * body and pass it to postCall. upFile relies on getMimeType to choose the media type of the
 * uploaded part.
 */
package com.zaltevo.supplier.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.zaltevo.supplier.BaseApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpUtil {

    /**
     * Reads the value saved under the key "token", with an empty string passed as the default; the
     * Authorization headers below append this value directly after the literal "bearer".
     */
    public static String getToken(Context context) {
        return SPUtil.getString(context, "token", "");
    }

    private static HttpLoggingInterceptor getInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Because it is added as a network interceptor, it logs full request and response bodies
        // while BaseApplication.isDebug is true and nothing otherwise.
        interceptor.setLevel(BaseApplication.isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);//控制http信息拦截器
        return interceptor;
    }

    public static Call postNoPagingCall(Context context, String api) {
        // The body text is sent exactly as written here, with pagination set to false and no page,
        // start or limit fields.
        String body = "{gridtype:EXTJS,pagination:false}";
        return postCall(context, body, api);
    }

    public static Call postPagingCall(Context context, String api, int page) {
        // start is the zero-based offset of the first row: page 1 gives start 0, and page 3 gives
        // (3 - 1) * 10 = 20, each with limit 10. A page of 0 or below yields a negative start.
        String body = "{gridtype:EXTJS,pagination:true,page:" + page + ",start:" + (page - 1) * 10 + ",limit:10}";
        return postCall(context, body, api);
    }

    public static Call postBigPagingCall(Context context, String api, int page) {
        // Same layout with 20 rows per page: page 3 gives start 40 and limit 20.
        String body = "{gridtype:EXTJS,pagination:true,page:" + page + ",start:" + (page - 1) * 20 + ",limit:20}";
        return postCall(context, body, api);
    }

    public static Call postCall(Context context, String body, String api) {
        // A new client is built on every call, so the isDebug logging setting is read again each
        // time a request is made.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(getInterceptor()).build();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The token comes straight after "bearer" with nothing between them; an unset token leaves
        // just "bearer".
        headers.put("Authorization", "bearer" + HttpUtil.getToken(context));
        Headers requestHeaders = Headers.of(headers);

        // The string is used as the request body unchanged, typed application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        // The api path is concatenated onto BaseApplication.IP as is, with no separator inserted.
        Request request = new Request.Builder().url(BaseApplication.IP + api).headers(requestHeaders).post(requestBody).build();
        return okHttpClient.newCall(request);
    }

    /**
     * Builds exactly the same POST request as postCall, with the same headers and URL rule.
     */
    public static Call postYqgCall(Context context, String body, String api) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(getInterceptor()).build();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "bearer" + HttpUtil.getToken(context));
        Headers requestHeaders = Headers.of(headers);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        Request request = new Request.Builder().url(BaseApplication.IP + api).headers(requestHeaders).post(requestBody).build();
        return okHttpClient.newCall(request);
    }

    public static Call putCall(Context context, String body, String api) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(getInterceptor()).build();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "bearer" + HttpUtil.getToken(context));
        Headers requestHeaders = Headers.of(headers);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        // Same headers and body handling as postCall, but sent with the PUT method.
        Request request = new Request.Builder().url(BaseApplication.IP + api).headers(requestHeaders).put(requestBody).build();
        return okHttpClient.newCall(request);
    }

    public static Call getCall(Context context, String api) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(getInterceptor()).build();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "bearer" + HttpUtil.getToken(context));
        Headers requestHeaders = Headers.of(headers);

        // A GET carries no body, but the Content-Type header is still sent.
        Request request = new Request.Builder().url(BaseApplication.IP + api).headers(requestHeaders).get().build();
        return okHttpClient.newCall(request);
    }

    /**
     * Builds the same request as getCall.
     */
    public static Call getOrderCall(Context context, String api) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(getInterceptor()).build();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "bearer" + HttpUtil.getToken(context));
        Headers requestHeaders = Headers.of(headers);

        Request request = new Request.Builder().url(BaseApplication.IP + api).headers(requestHeaders).get().build();
        return okHttpClient.newCall(request);
    }

    public static Call postformCall(Context context, HashMap<String, String> paramMap, String api) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(getInterceptor()).build();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "multipart/form-data");
        headers.put("Authorization", "bearer" + HttpUtil.getToken(context));
        Headers requestHeaders = Headers.of(headers);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each map entry becomes one text form field; an empty map makes builder.build() throw,
        // because OkHttp requires at least one part.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(BaseApplication.IP + api).headers(requestHeaders).post(builder.build()).build();
        return okHttpClient.newCall(request);
    }

    public static Call upFile(Context context, File file) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(getInterceptor()).build();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "multipart/form-data");
        headers.put("Authorization", "bearer" + HttpUtil.getToken(context));

        Headers requestHeaders = Headers.of(headers);
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // getName passes only the last path component, so a dot in a parent directory name cannot
        // be read as the extension.
        String mimeType = getMimeType(file.getName());
        // The whole file goes in one part under the field name "fileList" and keeps its own file
        // name.
        requestBodyBuilder.addFormDataPart("fileList", file.getName(), RequestBody.create(MediaType.parse(mimeType), file));

        // The endpoint is fixed here, while the other methods take the api path from the caller.
        Request.Builder fileRequest = new Request.Builder().url(BaseApplication.IP + "/api/sys/zaltevo/attachmentUpload/uploadListForCompany").headers(requestHeaders).post(requestBodyBuilder.build());

        return okHttpClient.newCall(fileRequest.build());
    }

    /**
     * Only the text after the last dot is looked up, in lower case. For example, "a.tar.GZ" is
     * looked up as "gz".
     * A name with no dot, or an extension MimeTypeMap does not know, falls back to
     * application/octet-stream.
     */
    public static String getMimeType(String filePath) {
        String mimeType;
        int lastDotIndex = filePath.lastIndexOf(".");
        if (lastDotIndex != -1) {
            String extension = filePath.substring(lastDotIndex + 1).toLowerCase(Locale.ROOT);
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
            if (mimeType == null) {
                mimeType = "application/octet-stream"; //Unknown extension
            }
        } else {
            mimeType = "application/octet-stream"; //Default mime type if certain path does not contain the mime type
        }
        return mimeType;
    }

}
