/*
 * Builds the request path, and for updates the body, for supplier filing endpoints and passes them
 * to HttpUtil, returning the okhttp Call it gives back: a paged query by status, a lookup by id
 * with an empty body, and a status update for one filing.
 */
package com.zaltevo.supplier.report;

import android.content.Context;

import com.zaltevo.supplier.utils.HttpUtil;

import okhttp3.Call;

public class ReportHttpUtil
{
    public static Call queryReportList(Context context, int page, int status)
    {
        // The status becomes the last path segment, so status 2 gives .../supplierQueryByStatus/2.
        String url = "/api/zaltevo/projectSupplierFiling/supplierQueryByStatus/" + status;

        return HttpUtil.postPagingCall(context, url, page);
    }
    public static Call queryReportDetail(Context context, String id)
    {
        String url = "/api/zaltevo/projectSupplierFiling/getById/" + id;
        return HttpUtil.postCall(context, "", url);
    }

    public static Call postReport(Context context, String id, int status)
    {
        String body = "{id:" + id + ",supplierLinkManVerifyStatus:" + status + "}";
        return HttpUtil.postCall(context, body, "/api/zaltevo/projectSupplierFiling/syncProjectSupplierFiling");
    }
}
