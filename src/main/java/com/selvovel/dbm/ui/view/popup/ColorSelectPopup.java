package com.selvovel.dbm.ui.view.popup;

import android.content.Context;

import com.selvovel.dbm.model.entity.response.vehicleusershow.PicColorEntity;

import java.util.List;

/** Drop-down of the colours of a picture kind; the chosen one is blue, a tap picks and closes. */
public class ColorSelectPopup extends ListSelectPopup<PicColorEntity.ColorListBean> {

    public ColorSelectPopup(Context context, List<PicColorEntity.ColorListBean> data) {
        super(context, data);
    }

    @Override
    protected String name(PicColorEntity.ColorListBean bean) {
        return bean.color_name;
    }

    @Override
    protected String id(PicColorEntity.ColorListBean bean) {
        return bean.color_id == null ? "" : bean.color_id;
    }
}
