package com.selvovel.dbm.model.entity;

import java.util.ArrayList;

/** The "data" of a post publish: its text and its uploaded pictures. */
public class FriendCircleAddEntity {
    public String content;
    public ArrayList<PicChartletEntity.PicChartletUpdateEntity> pic;
}
