package com.selvovel.dbm.model.entity.response.ownerdetail;

import java.io.Serializable;

/** A show related to the one on screen ("相关车型"): its id and type open it, title and pic show it. */
public class RelatedRecommendEntity implements Serializable {
    public String related_id;
    public String type;
    public String title;
    public String pic;
}
