/*
 * Plain holder for an attachment record, made Parcelable so it can be put in Intents and Bundles.
 */
package com.zaltevo.supplier.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务器上的附件: id, 文件名, 访问地址
 */
public class FileListBean implements Parcelable {
    private String id;
    private String fileName;
    private String httpFilePath;

    public FileListBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getHttpFilePath() {
        return httpFilePath;
    }

    public void setHttpFilePath(String httpFilePath) {
        this.httpFilePath = httpFilePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, fileName, httpFilePath in that order; the Parcel constructor must read in the
        // same order, or values land in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.fileName);
        dest.writeString(this.httpFilePath);
    }

    protected FileListBean(Parcel in) {
        this.id = in.readString();
        this.fileName = in.readString();
        this.httpFilePath = in.readString();
    }

    /**
     * Parcel readers look up this static CREATOR to rebuild instances; newArray only allocates, so
     * every slot starts null.
     */
    public static final Creator<FileListBean> CREATOR = new Creator<FileListBean>() {
        @Override
        public FileListBean createFromParcel(Parcel source) {
            return new FileListBean(source);
        }

        @Override
        public FileListBean[] newArray(int size) {
            return new FileListBean[size];
        }
    };
}
