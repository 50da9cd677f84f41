/*
 * General record with six string fields, of which each use fills only a subset; unset fields stay
 * null, and all six are parcelled with their nulls.
 */
package com.zaltevo.supplier.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通用的字典项/引用对象; 银行账号行也用它(name为户名, bank, account)
 */
public class SimpleBean implements Parcelable {
    private String id;
    private String code;
    private String name;
    private String label;
    private String bank;
    private String account;

    /**
     * Leaves every field null; values arrive through the setters.
     */
    public SimpleBean() {
    }

    /**
     * 只带id的引用, 提交时用
     */
    public SimpleBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, code, name, label, bank, account, and the Parcel constructor reads in
        // exactly this order; a new field must go in at the same position in both places.
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.bank);
        dest.writeString(this.account);
    }

    protected SimpleBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.label = in.readString();
        this.bank = in.readString();
        this.account = in.readString();
    }

    /**
     * Parcel readers use this to rebuild SimpleBean; newArray returns an array of nulls.
     */
    public static final Creator<SimpleBean> CREATOR = new Creator<SimpleBean>() {
        @Override
        public SimpleBean createFromParcel(Parcel source) {
            return new SimpleBean(source);
        }

        @Override
        public SimpleBean[] newArray(int size) {
            return new SimpleBean[size];
        }
    };
}
