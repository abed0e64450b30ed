package com.selvovel.dbm.model.entity.response.user;

import java.io.Serializable;

/** One topic of interest: its id, name and whether the user picked it (isSelect 1). */
public class InterestEntity implements Serializable {
    private int id;
    private String name;
    private int isSelect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
