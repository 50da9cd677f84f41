/*
 * Builds OkHttp calls for the supplier contact endpoints. Each method only picks a server path and
 * hands it, with any JSON body, to HttpUtil. The caller must enqueue or execute the returned Call.
 */
package com.zaltevo.supplier.linkman;

import android.content.Context;

import com.zaltevo.supplier.utils.HttpUtil;

import okhttp3.Call;

public class LinkmanHttpUtil {

    public static Call addLinkman(Context context, String json) {
        return HttpUtil.postCall(context, json, "/api/zaltevo/supplierEmployee/saveSupplierEmployeeFromApp");
    }

    public static Call editLinkman(Context context, String json) {
        return HttpUtil.postCall(context, json, "/api/zaltevo/supplierEmployee/updateSupplierEmployeeFromApp");
    }

    public static Call supplierProfessionType(Context context) {
        return HttpUtil.postNoPagingCall(context, "/api/dict/rootKey/SupplierProfessionType");
    }

    public static Call queryList(Context context) {
        return HttpUtil.postNoPagingCall(context, "/api/zaltevo/supplierEmployee/queryList");
    }

    public static Call queryDetail(Context context, String id) {
        // The id is appended as a path segment and the body is an empty string. A null id becomes
        // the text "null" in the path.
        return HttpUtil.postCall(context, "", "/api/zaltevo/supplierEmployee/getById" + "/" + id);
    }
}
