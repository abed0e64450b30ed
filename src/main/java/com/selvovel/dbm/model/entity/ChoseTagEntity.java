package com.selvovel.dbm.model.entity;

import java.io.Serializable;

/** A tag a picture post can carry: its text and id (empty id: a new tag made of the typed text). */
public class ChoseTagEntity implements Serializable {
    private String text;
    private String tag_id;

    public ChoseTagEntity(String text, String tagId) {
        this.text = text;
        this.tag_id = tagId;
    }

    public String getText() {
        return text;
    }

    public String getTagId() {
        return tag_id;
    }
}
