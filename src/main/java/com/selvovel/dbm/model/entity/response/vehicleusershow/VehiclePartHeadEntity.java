package com.selvovel.dbm.model.entity.response.vehicleusershow;

import java.io.Serializable;
import java.util.List;

/** The tabs of a car's part pictures (exterior, interior ...) with the car they belong to. */
public class VehiclePartHeadEntity implements Serializable {

    /** The tabs, in order. */
    public List<VehiclePartHead> pic_header;

    /** The parts of the car body the pictures can be narrowed to (the "part" picker). */
    public List<CarBodyCategory> car_body_category;

    public static class CarBodyCategory implements Serializable {
        public String position_type;
        public String name;
    }

    public static class VehiclePartHead implements Serializable {
        /** The tab's name. */
        public String title;
        /** The part type the tab's pictures are asked by. */
        public String position_type;
        public String brandid;
        public String seriesid;
        public String modelid;
        public String colorid;
    }
}
