package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.ShareInfo;

import java.io.Serializable;
import java.util.List;

/** A picture gallery show: title, likes, comment count, share data and its pictures with captions. */
public class GalleryInfoEntity implements Serializable {
    public String title;
    public String zan_nums;
    public String comment_nums;
    public boolean has_liked;
    public ShareInfo share_info;
    public List<PicsEntity> pics;

    /** One picture: its full-size address, size (px) and caption. */
    public static class PicsEntity implements Serializable {
        public String origin_pic_url;
        public String pic_url;
        public String little_pic_url;
        public int width;
        public int height;
        public String pic_comment;
    }
}
