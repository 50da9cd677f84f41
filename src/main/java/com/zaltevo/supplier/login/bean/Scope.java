/*
 * Business-scope entry that pairs a name with a material brand, made Parcelable so it can be
 * passed in Intents.
 */
package com.zaltevo.supplier.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 经营范围: 名称和材料品牌; 没有id的是尚未保存的新范围
 */
public class Scope implements Parcelable {
    private String id;
    private String name;
    private String materialBrand;

    public Scope() {
    }

    /**
     * Creates an entry with a null id, which is how a new, unsaved scope is built.
     */
    public Scope(String name, String materialBrand) {
        this.name = name;
        this.materialBrand = materialBrand;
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

    public String getMaterialBrand() {
        return materialBrand;
    }

    public void setMaterialBrand(String materialBrand) {
        this.materialBrand = materialBrand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name, materialBrand in that order, and the Parcel constructor reads in the
        // same order; a null id comes back as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.materialBrand);
    }

    protected Scope(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.materialBrand = in.readString();
    }

    public static final Creator<Scope> CREATOR = new Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel source) {
            return new Scope(source);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };
}
