package com.selvovel.dbm.manager;

import com.selvovel.dbm.model.entity.ImageFilterEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture filters of the editor. Each filter's values are a colour matrix as 20 comma-separated
 * numbers (4 rows of R, G, B, A, offset), the form the editor applies and a picture keeps in
 * PicChartletEntity.filter; the original picture has "".
 */
public class AppInitializer {

    private static final List<ImageFilterEntity> FILTERS = new ArrayList<>();

    static {
        FILTERS.add(new ImageFilterEntity("原图", "", 0, "保持拍摄时的颜色"));
        FILTERS.add(new ImageFilterEntity("黑白", "0.33,0.59,0.11,0,0,0.33,0.59,0.11,0,0,0.33,0.59,0.11,0,0,0,0,0,1,0", 0, "去掉颜色，突出线条"));
        FILTERS.add(new ImageFilterEntity("暖色", "1.2,0,0,0,10,0,1.05,0,0,5,0,0,0.85,0,0,0,0,0,1,0", 0, "偏黄的暖光"));
        FILTERS.add(new ImageFilterEntity("冷色", "0.85,0,0,0,0,0,1.05,0,0,5,0,0,1.2,0,10,0,0,0,1,0", 0, "偏蓝的冷光"));
        FILTERS.add(new ImageFilterEntity("怀旧", "0.39,0.77,0.19,0,0,0.35,0.69,0.17,0,0,0.27,0.53,0.13,0,0,0,0,0,1,0", 0, "老照片的棕色"));
        FILTERS.add(new ImageFilterEntity("鲜艳", "1.3,-0.15,-0.15,0,0,-0.15,1.3,-0.15,0,0,-0.15,-0.15,1.3,0,0,0,0,0,1,0", 0, "颜色更饱满"));
    }

    /** The filters offered for this picture, the original first. */
    public static List<ImageFilterEntity> getFilters(PicChartletEntity picture) {
        return new ArrayList<>(FILTERS);
    }

    /** What the editors list for a picture: its filters (ImageFilterEntity), the original first. */
    public static List loadEntities(PicChartletEntity picture) {
        return getFilters(picture);
    }

    /** Makes the folders the camera and the editors write pictures into. */
    public static void initialize(android.content.Context context) {
        new java.io.File(com.selvovel.dbm.config.AppConfig.imagePath).mkdirs();
        new java.io.File(com.selvovel.dbm.config.AppConfig.imageCacheDir).mkdirs();
    }
}
