package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.ImageEntity;

import java.io.Serializable;

/**
 * One block of a picture-text or community post, in reading order: a text paragraph, or a picture
 * (type 2 or 5, with pic).
 */
public class ContentEntity implements Serializable {
    private int type;
    private String content;
    private ImageEntity pic;

    public int getType() {
        return type;
    }

    public ImageEntity getPic() {
        return pic;
    }
}
