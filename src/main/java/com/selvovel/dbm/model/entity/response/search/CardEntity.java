package com.selvovel.dbm.model.entity.response.search;

import com.selvovel.dbm.model.entity.response.vehicleusershow.DetailParamEntity;

import java.io.Serializable;
import java.util.List;

/** A card on a special topic's header: a link (redirect_url) or a car's parameters (detail_param). */
public class CardEntity implements Serializable {
    /** 11, 12, 14: the card kinds of the topic header. */
    public int type;
    public String title;
    public String desc;
    public String redirect_url;
    public List<DetailParamEntity> detail_param;
}
