/*
 * Holds one material row and moves it between Android components as a Parcel. writeToParcel writes
 * the seven fields, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order. A Parcel carries no field names, so a new field must go at the same position in
 * both. The amount is stored as it was set; this class never recomputes it from price and num.
 */
package com.zaltevo.supplier.material.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 询价单的一行材料: 名称/规格/单位, 单价, 数量, 金额(单价×数量)
 */
public class ContractPurchaseDetail implements Parcelable {
    private String id;
    private String materialName;
    private String materialSpec;
    private String materialUnit;
    /**
     * The three numeric fields are 0.0 until set.
     */
    private double price;
    private double num;
    private double amount;

    public ContractPurchaseDetail() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the wire layout: four strings, then three doubles. A null string is written as a
        // null marker and reads back as null.
        dest.writeString(this.id);
        dest.writeString(this.materialName);
        dest.writeString(this.materialSpec);
        dest.writeString(this.materialUnit);
        dest.writeDouble(this.price);
        dest.writeDouble(this.num);
        dest.writeDouble(this.amount);
    }

    /**
     * Reads must follow writeToParcel exactly. If price and num were swapped here, the values
     * would change places silently, because both are doubles.
     */
    protected ContractPurchaseDetail(Parcel in) {
        this.id = in.readString();
        this.materialName = in.readString();
        this.materialSpec = in.readString();
        this.materialUnit = in.readString();
        this.price = in.readDouble();
        this.num = in.readDouble();
        this.amount = in.readDouble();
    }

    /**
     * The framework finds this static field by name to rebuild instances; newArray supplies typed
     * arrays for parcelable lists.
     */
    public static final Creator<ContractPurchaseDetail> CREATOR = new Creator<ContractPurchaseDetail>() {
        @Override
        public ContractPurchaseDetail createFromParcel(Parcel source) {
            return new ContractPurchaseDetail(source);
        }

        @Override
        public ContractPurchaseDetail[] newArray(int size) {
            return new ContractPurchaseDetail[size];
        }
    };
}
