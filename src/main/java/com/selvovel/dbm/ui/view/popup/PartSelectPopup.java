package com.selvovel.dbm.ui.view.popup;

import android.content.Context;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehiclePartHeadEntity;

import java.util.List;

/** Drop-down of the car body parts (picture kinds); the chosen one is blue, a tap picks and closes. */
public class PartSelectPopup extends ListSelectPopup<VehiclePartHeadEntity.CarBodyCategory> {

    public PartSelectPopup(Context context, List<VehiclePartHeadEntity.CarBodyCategory> data) {
        super(context, data);
    }

    @Override
    protected String name(VehiclePartHeadEntity.CarBodyCategory part) {
        return part.name;
    }

    @Override
    protected String id(VehiclePartHeadEntity.CarBodyCategory part) {
        return part.position_type;
    }
}
