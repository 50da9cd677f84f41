/*
 * Carries an employee's id, name and mobile phone, and flattens them into a Parcel so they can
 * travel in an Intent or in saved state. writeToParcel and the Parcel constructor must keep the
 * same three-string order.
 */
package com.zaltevo.supplier.material.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 员工: 登录用户的employee, 供应商的员工列表
 */
public class EmployeeInfo implements Parcelable {
    private String id;
    private String name;
    private String mobilePhone;

    public EmployeeInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string survives the round trip as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobilePhone);
    }

    protected EmployeeInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mobilePhone = in.readString();
    }

    /**
     * The framework uses this static CREATOR to rebuild an EmployeeInfo from a Parcel.
     */
    public static final Creator<EmployeeInfo> CREATOR = new Creator<EmployeeInfo>() {
        @Override
        public EmployeeInfo createFromParcel(Parcel source) {
            return new EmployeeInfo(source);
        }

        @Override
        public EmployeeInfo[] newArray(int size) {
            return new EmployeeInfo[size];
        }
    };
}
