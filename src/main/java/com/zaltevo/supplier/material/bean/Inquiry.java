/*
 * A plain request body for submitting a quotation: the inquiry id plus a list of id and price
 * pairs. It has no Parcel support, unlike the other beans here.
 */
package com.zaltevo.supplier.material.bean;

import java.util.List;

/**
 * 提交报价的请求体: 询价单id和每行材料的id与单价
 */
public class Inquiry {
    private String id;
    /**
     * Stays null until set; a null or empty list is passed along as it is.
     */
    private List<SupplierInquiryMaterialListBean> supplierInquiryMaterialList;

    public Inquiry() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SupplierInquiryMaterialListBean> getSupplierInquiryMaterialList() {
        return supplierInquiryMaterialList;
    }

    public void setSupplierInquiryMaterialList(List<SupplierInquiryMaterialListBean> supplierInquiryMaterialList) {
        this.supplierInquiryMaterialList = supplierInquiryMaterialList;
    }

    /**
     * Has no setters, so values come only from the two-argument constructor; the no-argument one
     * leaves id null and price 0.0.
     */
    public static class SupplierInquiryMaterialListBean {
        private String id;
        private double price;

        public SupplierInquiryMaterialListBean() {
        }

        public SupplierInquiryMaterialListBean(String id, double price) {
            this.id = id;
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }
    }
}
