package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.newcar.NewcarMarketCartypeEntity;

import java.util.List;

/**
 * Drop-down list of car types; a tap marks the type, closes the popup and reports it.
 */
public class CarTypePopup extends PopupWindow {

    public interface CarTypeSelectListener {
        void onCarTypeSelected(NewcarMarketCartypeEntity.NewCarType type);
    }

    private final Context context;
    private final LinearLayout list;
    private CarTypeSelectListener listener;
    private int selected = 0;

    public CarTypePopup(Context context, final List<NewcarMarketCartypeEntity.NewCarType> types) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        scroll.addView(list);
        if (types != null) {
            for (int i = 0; i < types.size(); i++) {
                final int index = i;
                final NewcarMarketCartypeEntity.NewCarType type = types.get(i);
                TextView row = new TextView(context);
                row.setText(type == null ? "" : type.name);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.setPadding(dp(15), 0, dp(15), 0);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected = index;
                        refresh();
                        dismiss();
                        if (listener != null && type != null) {
                            listener.onCarTypeSelected(type);
                        }
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            }
        }
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View shade = new View(context);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(shade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        refresh();
    }

    public void setCarTypeSelectListener(CarTypeSelectListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTextColor(i == selected ? Color.parseColor("#2987fb") : Color.parseColor("#1b1b1b"));
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
