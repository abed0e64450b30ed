package com.selvovel.dbm.model.entity.response.newcar;

/** How many models match the new-car filter. */
public class NewcarFilterNum {
    public int num;
}
