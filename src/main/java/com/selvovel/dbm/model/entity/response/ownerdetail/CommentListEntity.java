/*
 * Holds one page of comments plus the total. The total arrives as text and must be parsed before
 * any arithmetic.
 */
package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.response.CommentEntity;

import java.io.Serializable;
import java.util.List;

/** One page of a show's comments. */
public class CommentListEntity implements Serializable {
    private String total;
    private List<CommentEntity> data;

    public String getTotal() { return total; }
    public List<CommentEntity> getData() { return data; }
}
