/*
 * Reuses RowCallback's parsing but reads the array from "entity" instead of "rows".
 */
package com.zaltevo.supplier.callback;

import android.content.Context;

/**
 * 实体接口回调: {"errorCode":"0","entity":[...]}, entity在UI线程交给onOk
 */
public abstract class EntityCallback extends RowCallback {

    public EntityCallback(Context context) {
        super(context, "entity");
    }
}
