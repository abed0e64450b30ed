package com.selvovel.dbm.model.entity.response.user;

import java.io.Serializable;
import java.util.List;

/** The interest page: its title, the hint under it and the topics. */
public class InterestData implements Serializable {
    public String title;
    public String text;
    public List<InterestEntity> data;
}
