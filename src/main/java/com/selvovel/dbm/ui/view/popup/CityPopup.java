package com.selvovel.dbm.ui.view.popup;

import android.app.Activity;

import com.selvovel.dbm.model.entity.EventListEntity;

import java.util.List;

/**
 * The drop-down under the event list's title: the article types to show (全部活动, 降价, 试驾 ...).
 * The selected one is highlighted; a pick goes to the listener and closes the popup.
 */
public class CityPopup extends ListSelectPopup<EventListEntity.NewsTypeEntity> {

    public interface OnNewsTypeSelectedListener {
        void onNewsTypeSelected(EventListEntity.NewsTypeEntity typeEntity, int position);
    }

    public CityPopup(Activity activity, List<EventListEntity.NewsTypeEntity> types) {
        super(activity, types);
    }

    public void setOnNewsTypeSelectedListener(final OnNewsTypeSelectedListener listener) {
        setOnSelectListener((id, position) -> listener.onNewsTypeSelected(data.get(position), position));
    }

    public void setNewsTypes(List<EventListEntity.NewsTypeEntity> newTypes) {
        setData(newTypes);
    }

    @Override
    protected String name(EventListEntity.NewsTypeEntity type) {
        return type.news_type_name;
    }

    @Override
    protected String id(EventListEntity.NewsTypeEntity type) {
        return type.news_type_id == null ? "" : type.news_type_id;
    }
}
