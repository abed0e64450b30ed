package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.search.CardEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;

import java.io.Serializable;
import java.util.List;

/** A special topic: title ("\\n" breaks lines when open), text, cover, header cards, categories, share. */
public class SpecialPageTagEntity implements Serializable {
    public String title;
    public String content;
    public Pic cover_pic;
    public ShareInfo share_info;
    public List<CardEntity> cards;
    public List<Category> category;

    /** A category of the topic's shows. */
    public static class Category implements Serializable {
        public String category_id;
        public String category_name;
    }
}
