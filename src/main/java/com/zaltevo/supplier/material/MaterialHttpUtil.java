/*
 * Builds OkHttp calls for the quote screens without sending them: list inquiries, load one
 * inquiry's materials and save a quote.
 */
package com.zaltevo.supplier.material;

import android.content.Context;

import com.zaltevo.supplier.utils.HttpUtil;

import okhttp3.Call;

/**
 * 材料报价接口
 */
public class MaterialHttpUtil {

    /**
     * 员工的询价单, type 0未报价 1已报价, 不分页
     */
    public static Call queryPriceList(Context context, int type, String employeeId) {
        // For example, type 1 and employeeId E7 give
        // /api/zaltevo/supplierInquiry/queryByQuoteStatus/1?employeeId=E7.
        return HttpUtil.postNoPagingCall(context, "/api/zaltevo/supplierInquiry/queryByQuoteStatus/" + type + "?employeeId=" + employeeId);
    }

    /**
     * 询价单的材料清单
     */
    public static Call querySupplierInquiryMaterial(Context context, String id) {
        // Posts an empty body; the inquiry id travels only in the path.
        return HttpUtil.postCall(context, "", "/api/zaltevo/supplierInquiry/getMaterials/" + id);
    }

    /**
     * 提交报价, json为Inquiry
     */
    public static Call postSupplierInquiry(Context context, String json) {
        return HttpUtil.postCall(context, json, "/api/zaltevo/supplierInquiry/saveQuote");
    }
}
