package com.selvovel.dbm.model;

import com.selvovel.dbm.model.entity.response.search.VehiclePartFeedEntity;

import java.util.List;

/**
 * An event of the car-part picture screen on the RxBus. type 0: the car and picture kind a page
 * shows (brand ... position_type, index: the page); 1: big-picture mode on / off (isBigPic);
 * 2: the picture now shown (pic_data, title); 3: a colour was picked (colorid, pos: the tab);
 * 4: show / hide the bars in big-picture mode (ishow); 5: the pictures a page has loaded (datas).
 */
public class PicEvent {
    public int type;
    public String brandid;
    public String seriesid;
    public String modelid;
    public String colorid;
    public String position_type;
    /** The page (tab) the screen shows. */
    public int index;
    /** The tab the event is about. */
    public int pos;
    public boolean isBigPic;
    public boolean ishow;
    public String title;
    public VehiclePartFeedEntity.DataEntity pic_data;
    public List<VehiclePartFeedEntity.DataEntity> datas;

    public PicEvent(int type) {
        this.type = type;
    }

    public PicEvent(String brandid, String seriesid, String modelid, String colorid, String positionType, int index) {
        this(brandid, seriesid, modelid, colorid, positionType, index, null);
    }

    public PicEvent(String brandid, String seriesid, String modelid, String colorid, String positionType, int index,
                    List<VehiclePartFeedEntity.DataEntity> datas) {
        this.type = 0;
        this.brandid = brandid;
        this.seriesid = seriesid;
        this.modelid = modelid;
        this.colorid = colorid;
        this.position_type = positionType;
        this.index = index;
        this.datas = datas;
    }
}
