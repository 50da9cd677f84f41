/*
 * Id and name pair for an organisation unit; as a Serializable it needs no Parcel code of its own.
 */
package com.zaltevo.supplier.login.bean;

import java.io.Serializable;

/**
 * 组织(公司/部门)的引用; 各Parcelable用writeSerializable传递它
 */
public class AllOrgansBean implements Serializable {
    private String id;
    private String name;

    public AllOrgansBean() {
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
}
