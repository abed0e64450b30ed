/*
 * Serializable state of a single-choice filter: the chosen option's id and its position in the
 * option table. Each setter changes only its own field, so callers must keep the two in step.
 */
package com.selvovel.commonmodules.brand.bean;

import java.io.Serializable;

/**
 * 单选类筛选项：选项 id 与其在选项表中的序号，序号 0 表示不限。
 */
public class RadioBean implements Serializable {
    private String id;
    private int index;

    public RadioBean() {
    }

    public RadioBean(String id, int index) {
        this.id = id;
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
