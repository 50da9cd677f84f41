/*
 * Contact row that takes every field from EmployeeInfo and adds none of its own.
 */
package com.zaltevo.supplier.login.bean;

import android.os.Parcel;

import com.zaltevo.supplier.material.bean.EmployeeInfo;

/**
 * 供应商联系人行: 公司的员工
 */
public class Contact extends EmployeeInfo {

    public Contact() {
    }

    protected Contact(Parcel in) {
        super(in);
    }

    /**
     * A separate CREATOR makes unparcelling return a Contact instead of a plain EmployeeInfo; the
     * fields are read by the superclass constructor.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
