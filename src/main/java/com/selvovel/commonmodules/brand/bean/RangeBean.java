/*
 * Serializable state of a range filter: an id and a value-table position for each end. Nothing
 * here checks that leftIndex is not above rightIndex or that the ids match the indexes, and each
 * setter changes one field.
 */
package com.selvovel.commonmodules.brand.bean;

import java.io.Serializable;

/**
 * 区间类筛选项（价格、车龄、里程、排量）：左右端的 id 与在取值表中的序号。
 */
public class RangeBean implements Serializable {
    private String leftId;
    private String rightId;
    private int leftIndex;
    private int rightIndex;

    public RangeBean() {
    }

    /**
     * Arguments go left id, right id, left index, right index. Swapping the int pair silently
     * inverts the range.
     */
    public RangeBean(String leftId, String rightId, int leftIndex, int rightIndex) {
        this.leftId = leftId;
        this.rightId = rightId;
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
    }

    public String getLeftId() {
        return leftId;
    }

    public void setLeftId(String leftId) {
        this.leftId = leftId;
    }

    public String getRightId() {
        return rightId;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public void setLeftIndex(int leftIndex) {
        this.leftIndex = leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
    }
}
