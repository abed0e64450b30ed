package com.selvovel.dbm.ui.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.EventListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down under the event list's title: the article types to show (全部活动, 降价, 试驾 ...).
 * The selected one is highlighted; a pick goes to the listener and closes the popup.
 */
public class CityPopup extends DropDownPopup {

    public interface OnNewsTypeSelectedListener {
        void onNewsTypeSelected(EventListEntity.NewsTypeEntity typeEntity, int position);
    }

    private final Activity activity;
    private final List<EventListEntity.NewsTypeEntity> types = new ArrayList<>();
    private int selectedPosition;
    private OnNewsTypeSelectedListener listener;

    public CityPopup(Activity activity, List<EventListEntity.NewsTypeEntity> types) {
        super(activity);
        this.activity = activity;
        setNewsTypes(types);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        render();
    }

    public void setOnNewsTypeSelectedListener(OnNewsTypeSelectedListener listener) {
        this.listener = listener;
    }

    public void setNewsTypes(List<EventListEntity.NewsTypeEntity> newTypes) {
        types.clear();
        if (newTypes != null) {
            types.addAll(newTypes);
        }
        render();
    }

    private void render() {
        rows.removeAllViews();
        float d = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < types.size(); i++) {
            final int position = i;
            final EventListEntity.NewsTypeEntity type = types.get(i);
            TextView row = new TextView(activity);
            row.setText(type == null ? "" : type.news_type_name);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(Color.parseColor(i == selectedPosition ? "#F85D00" : "#333333"));
            row.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    render();
                    if (listener != null) {
                        listener.onNewsTypeSelected(type, position);
                    }
                    dismiss();
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
