package com.selvovel.dbm.model.entity;

import java.util.List;

/** The months that have hot-sale rankings, as "yyyy-MM" strings, oldest first. */
public class HotSellMonthEntity {
    public List<String> month;
}
