package com.selvovel.dbm.model.entity;

import com.selvovel.dbm.model.entity.response.CommentEntity;

import java.io.Serializable;
import java.util.List;

/** The comments around one comment of a show (the show's title and those comments). */
public class CommentsEntity implements Serializable {
    public String title;
    public List<CommentEntity> comments;
}
