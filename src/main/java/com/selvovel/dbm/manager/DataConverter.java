package com.selvovel.dbm.manager;

import com.selvovel.dbm.model.entity.EvaluatePublishEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;

import java.util.ArrayList;
import java.util.List;

/** Turns configuration items into the text tags the tag grids show. */
public class DataConverter {

    /** One text tag per evaluation item, carrying the item's name, in the same order. */
    public static ArrayList<PicChartletEntity.ChartletEntity> convertItems(List<EvaluatePublishEntity.EvaluateItemEntity> items) {
        ArrayList<PicChartletEntity.ChartletEntity> tags = new ArrayList<>();
        if (items == null) {
            return tags;
        }
        for (EvaluatePublishEntity.EvaluateItemEntity item : items) {
            PicChartletEntity.ChartletEntity tag = new PicChartletEntity.ChartletEntity();
            tag.type = PicChartletEntity.ChartletEntity.TYPE_TAG;
            tag.contents = item.name;
            tags.add(tag);
        }
        return tags;
    }
}
