package com.selvovel.dbm.helper;

import com.selvovel.dbm.R;
import com.selvovel.dbm.manager.AppInitializer;
import com.selvovel.dbm.model.entity.ImageFilterEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;

import java.util.ArrayList;
import java.util.List;

/** The lists of the picture editor's pages: a picture's filters, and the stickers. */
public class FilterHelper {

    /**
     * The filters for a picture: the original first, then "智能" (filled with the picture's
     * recognition result when there is one, else the original colours), then the colour filters.
     */
    public static List<ImageFilterEntity> getFilters(PicChartletEntity picture) {
        List<ImageFilterEntity> all = AppInitializer.getFilters(picture);
        ArrayList<ImageFilterEntity> filters = new ArrayList<>();
        filters.add(all.get(0));
        filters.add(new ImageFilterEntity("智能", ""));
        filters.addAll(all.subList(1, all.size()));
        return filters;
    }

    /** The stickers: the number-plate cover first, then the decorations. */
    public static List<ImageFilterEntity> getDefaultFilters() {
        ArrayList<ImageFilterEntity> stickers = new ArrayList<>();
        stickers.add(new ImageFilterEntity("遮挡车牌", "", R.drawable.carno_hide));
        stickers.add(new ImageFilterEntity("星星", "", R.drawable.aca));
        return stickers;
    }
}
