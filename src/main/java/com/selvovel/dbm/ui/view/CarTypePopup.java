/*
 * Gives ListSelectPopup each car type's name as its label and its value as its id, and starts with
 * the first row selected. It turns the base select callback into a CarTypeSelectListener call by
 * looking up the type at the reported position.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;

import com.selvovel.dbm.model.entity.response.newcar.NewcarMarketCartypeEntity;
import com.selvovel.dbm.ui.view.popup.ListSelectPopup;

import java.util.List;

/**
 * Drop-down list of car types; a tap marks the type, closes the popup and reports it.
 */
public class CarTypePopup extends ListSelectPopup<NewcarMarketCartypeEntity.NewCarType> {

    public interface CarTypeSelectListener {
        void onCarTypeSelected(NewcarMarketCartypeEntity.NewCarType type);
    }

    public CarTypePopup(Context context, List<NewcarMarketCartypeEntity.NewCarType> types) {
        super(context, types);
        // Row 0 starts out marked as selected.
        setSelectedPosition(0);
    }

    public void setCarTypeSelectListener(final CarTypeSelectListener listener) {
        // The reported id is ignored; the type is read from the popup's data list at the reported
        // position.
        setOnSelectListener((id, position) -> listener.onCarTypeSelected(data.get(position)));
    }

    @Override
    protected String name(NewcarMarketCartypeEntity.NewCarType type) {
        return type.name;
    }

    @Override
    protected String id(NewcarMarketCartypeEntity.NewCarType type) {
        return type.value;
    }
}
