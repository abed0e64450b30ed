package com.selvovel.dbm.model.entity.response.vehicleusershow;

import java.io.Serializable;
import java.util.List;

/** The models of a series that have car-part pictures (PIC_MODELS). */
public class PicVehicleEntity implements Serializable {
    public List<PicModels> list;

    public static class PicModels implements Serializable {
        public String model_id;
        public String model_name;
    }
}
