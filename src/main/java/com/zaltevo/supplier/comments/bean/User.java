/*
 * Id and display-name pair for a system user, made Parcelable.
 */
package com.zaltevo.supplier.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 系统用户的引用(负责人, 经办人...)
 */
public class User implements Parcelable {
    private String id;
    private String realname;

    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id then realname, mirrored by the Parcel constructor; reading in another order
        // would swap the two strings.
        dest.writeString(this.id);
        dest.writeString(this.realname);
    }

    protected User(Parcel in) {
        this.id = in.readString();
        this.realname = in.readString();
    }

    /**
     * Lets Parcel readers rebuild User objects.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
