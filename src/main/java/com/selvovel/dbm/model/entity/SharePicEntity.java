package com.selvovel.dbm.model.entity;

/** The share card picture made for a user: file_name is its URL. */
public class SharePicEntity {
    private String file_name;

    public String getFile_name() {
        return file_name;
    }
}
