/*
 * Id and name pair that relies on Java serialization, so both fields are carried without write or
 * read code.
 */
package com.zaltevo.supplier.comments.bean;

import java.io.Serializable;

/**
 * 审批流程的引用; Supplier用writeSerializable传递它
 */
public class Workflow implements Serializable {
    private String id;
    private String name;

    public Workflow() {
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
