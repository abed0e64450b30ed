package com.selvovel.dbm.model.entity;

import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

/**
 * 图片上的一个标签:位置(x、y,占图片宽高的比例);朝向、标签文字和点开后的搜索条件同搜索推荐。
 */
public class TagEntity extends SearchRecommendEntity {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
