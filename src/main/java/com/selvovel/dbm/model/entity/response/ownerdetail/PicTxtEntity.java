package com.selvovel.dbm.model.entity.response.ownerdetail;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture-text show's detail: the show's head (as an owner show) and its content blocks, plus
 * what the other-details answer adds (delete right, cards).
 */
public class PicTxtEntity extends OwnerShowInfoEntity {
    private List<ContentEntity> contents;
    private boolean can_delete;

    /** The content blocks, never null. */
    public List<ContentEntity> getContents() {
        if (contents == null) {
            contents = new ArrayList<>();
        }
        return contents;
    }

    public void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }
}
