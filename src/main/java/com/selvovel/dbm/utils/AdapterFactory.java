package com.selvovel.dbm.utils;

import android.content.Context;

import com.selvovel.dbm.config.abtest.AbTestHelper;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;

import java.util.List;

/** Builds the show-list adapter in the style of the install's A/B group. */
public class AdapterFactory {

    /** Group "A": the plain feed rows; lists reload after an upload instead of showing it early. */
    public static final String DEFAULT_STYLE = "A";

    public static VehicleShowAdapter createShowAdapter(Context context, List<VehicleUserShowEntity> data) {
        VehicleShowAdapter adapter = new VehicleShowAdapter(context, data);
        adapter.setStyle(AbTestHelper.getStyle());
        return adapter;
    }
}
