package com.selvovel.dbm.ui.adapter;

import android.content.Context;

import com.selvovel.dbm.model.entity.response.brand.CarModelEntity;

import java.util.List;

/**
 * Rows of the model-year picker: year headers (itemType 0, pinned while scrolling) and models
 * (itemType 1). Taps go to the item listener with the row's position.
 */
public class CarModelAdapter extends PinnedTextAdapter<CarModelEntity> {

    private static final int TYPE_HEADER = 0;

    public CarModelAdapter(Context context, List<CarModelEntity> items) {
        super(context, items, TYPE_HEADER);
    }

    @Override
    protected boolean isSection(CarModelEntity e) {
        return e.getItemType() == 0;
    }

    @Override
    protected CharSequence text(CarModelEntity e) {
        return e.getModelname();
    }
}
