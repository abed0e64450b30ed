package com.selvovel.dbm.model.entity.response;

import java.io.Serializable;

/** Answer to an action on a comment (like, report): the message to show. */
public class ReportCommentEntity implements Serializable {
    public String msg;
    public String like_count;
}
