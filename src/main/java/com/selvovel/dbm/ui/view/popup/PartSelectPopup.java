package com.selvovel.dbm.ui.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehiclePartHeadEntity;

import java.util.ArrayList;
import java.util.List;

/** Drop-down of the car body parts (picture kinds); the chosen one is blue, a tap picks and closes. */
public class PartSelectPopup extends PopupWindow {

    public interface OnSelectListener {
        void onSelect(String positionType, int position);
    }

    private final Context context;
    private final LinearLayout rows;
    private List<VehiclePartHeadEntity.CarBodyCategory> data = new ArrayList<>();
    private String selectedId = "";
    private OnSelectListener listener;

    public PartSelectPopup(Context context, List<VehiclePartHeadEntity.CarBodyCategory> data) {
        super(context);
        this.context = context;
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setData(data);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId == null ? "" : selectedId;
        render();
    }

    public void setData(List<VehiclePartHeadEntity.CarBodyCategory> data) {
        this.data = data == null ? new ArrayList<VehiclePartHeadEntity.CarBodyCategory>() : data;
        render();
    }

    private void render() {
        rows.removeAllViews();
        float d = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < data.size(); i++) {
            final VehiclePartHeadEntity.CarBodyCategory part = data.get(i);
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(part.name);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding((int) (15 * d), 0, (int) (15 * d), 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(Color.parseColor(TextUtils.equals(part.position_type, selectedId) ? "#2987FB" : "#1B1B1B"));
            rows.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * d)));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedId = part.position_type;
                    if (listener != null) {
                        listener.onSelect(part.position_type, position);
                    }
                    dismiss();
                }
            });
        }
    }
}
