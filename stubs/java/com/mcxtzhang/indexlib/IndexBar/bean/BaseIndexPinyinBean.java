// A small stand-in for IndexBar (com.mcxtzhang.indexlib), written for this project; not the
// original library.
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A row of an indexed list. IndexBar fills in the pinyin of getTarget() and its initial ("A".."Z",
 * else "#"). The accessors have no get/set/is names and the fields are private, so fastjson neither
 * writes nor reads them.
 */
public abstract class BaseIndexPinyinBean {

    private transient String mIndexPinyin;
    private transient String mIndexTag;

    /** The text the list is indexed by, e.g. a name. */
    @JSONField(serialize = false, deserialize = false)
    public abstract String getTarget();

    public String indexPinyin() {
        return mIndexPinyin;
    }

    public String indexTag() {
        return mIndexTag;
    }

    /** Stores the pinyin and takes its first letter as the tag. */
    public void indexWith(String pinyin) {
        mIndexPinyin = pinyin;
        char c = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        mIndexTag = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
