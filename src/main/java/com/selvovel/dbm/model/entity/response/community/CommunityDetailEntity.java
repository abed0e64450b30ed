package com.selvovel.dbm.model.entity.response.community;

import com.selvovel.dbm.model.entity.response.ownerdetail.PicTxtEntity;

import java.io.Serializable;

/**
 * A community post's detail: laid out like a picture-text show (author, title, pictures and text
 * blocks, share info), with the comments, likes and cards the other-details answer adds.
 */
public class CommunityDetailEntity extends PicTxtEntity implements Serializable {
}
