/*
 * Reference with a primitive int id and a name; the id goes through writeInt, so it cannot arrive
 * as null.
 */
package com.zaltevo.supplier.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 整数id的引用对象, 如省/市
 */
public class SimpleIntIdBean implements Parcelable {
    private int id;
    private String name;

    public SimpleIntIdBean() {
    }

    public SimpleIntIdBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * 只带id的引用; 名称未在列表中找到时id为null, 记为0
     */
    public SimpleIntIdBean(Integer id) {
        // Unboxing null would throw, so a missing id becomes 0: new SimpleIntIdBean((Integer)
        // null).getId() returns 0, while 12 stays 12.
        this.id = id == null ? 0 : id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt must stay first and paired with readInt, ahead of the name string.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected SimpleIntIdBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<SimpleIntIdBean> CREATOR = new Creator<SimpleIntIdBean>() {
        @Override
        public SimpleIntIdBean createFromParcel(Parcel source) {
            return new SimpleIntIdBean(source);
        }

        @Override
        public SimpleIntIdBean[] newArray(int size) {
            return new SimpleIntIdBean[size];
        }
    };
}
