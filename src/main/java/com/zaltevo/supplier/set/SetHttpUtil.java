/*
 * Builds unstarted OkHttp calls for the company settings screens by joining a company or supplier
 * id onto a fixed API path and passing it to HttpUtil's GET, POST or PUT helpers. Callers enqueue
 * the returned Call themselves. Nothing is sent here and no state is kept between calls.
 */
package com.zaltevo.supplier.set;

import android.content.Context;

import com.zaltevo.supplier.utils.HttpUtil;

import okhttp3.Call;

/**
 * 接口工具类
 */

public class SetHttpUtil {

    /**
     * 企业详情
     * @param context
     * @param companyId
     * @return
     */
    public static Call queryCompanyDetail(Context context, String companyId){
        return HttpUtil.getCall(context, "/api/purchase/supplier/"+companyId);
    }

    /**
     * 供应商银行账号
     * @param context
     * @param companyId
     * @return
     */
    public static Call querySupplierBank(Context context, String companyId){
        // The form code is fixed in the query string, so only the company id changes between
        // requests.
        return HttpUtil.postNoPagingCall(context, "/api/company/"+companyId+"/account/query?formCode=companyContact");
    }

    /**
     * 经营范围
     * @param context
     * @param companyId
     * @return
     */
    public static Call queryScope(Context context, String companyId){
        // The body is built by plain concatenation, so id 42 gives the text {companyId:42}, with
        // the key and value unquoted.
        return HttpUtil.postCall(context, "{companyId:"+companyId+"}", "/api/companyLabel/getByCompanyId");
    }

    public static Call updateSupplier(Context context, String bodyJson, String supplierId){
        // The supplier id goes into the path, and the caller supplies the whole JSON body
        // unchanged.
        return HttpUtil.putCall(context, bodyJson, "/api/purchase/supplier/"+supplierId);
    }

    public static Call doRegister(Context context, String json){
        return HttpUtil.postCall(context, json, "/api/zaltevo/register/saveRegisterForCompany");
    }

    public static Call queryForm(Context context, String companyId){
        // queryForm and queryLicense call the same path; the license request differs only by its
        // type=businessLicense query parameter.
        String url = "/api/doc/document/getAttachments/"+companyId;
        return HttpUtil.getCall(context, url);
    }

    public static Call queryLicense(Context context, String companyId){
        String url = "/api/doc/document/getAttachments/"+companyId+"?type=businessLicense";
        return HttpUtil.getCall(context, url);
    }

}
