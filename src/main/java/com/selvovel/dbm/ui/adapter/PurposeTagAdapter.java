/*
 * Presents purposes as styled tags for a flow layout and tracks a single chosen one by its
 * position. The constructor marks the first purpose that matches a comma list of ids. The
 * selection callbacks keep selectedPosition current, and getSelected turns it back into a purpose.
 */
package com.selvovel.dbm.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.model.CommunityGuideEntity;
import com.selvovel.dbm.ui.view.FlowItemHolder;

import java.util.List;

/**
 * The purchase purposes of the word-of-mouth guide as tags of a TagFlowLayout; the purposes whose
 * ids are in the note's comma list start selected. getSelected gives the chosen purpose, or one
 * with an empty id when none is chosen.
 */
public class PurposeTagAdapter extends TagAdapter<CommunityGuideEntity.PurposeInfo> {

    private final int paddingDp;
    /**
     * -1 while no purpose is chosen; only one position is tracked at a time.
     */
    private int selectedPosition = -1;

    public PurposeTagAdapter(List<CommunityGuideEntity.PurposeInfo> purposes, int paddingDp, String selectedIds) {
        super(purposes);
        this.paddingDp = paddingDp;
        if (!TextUtils.isEmpty(selectedIds)) {
            String[] ids = selectedIds.split(",");
            // The outer loop runs over purposes, so the first purpose in list order wins. With ids
            // "3,7" and purposes [7, 3], position 0 is chosen and no other. Ids are compared
            // exactly, so "3, 7" would not match the 7.
            for (int i = 0; i < getCount(); i++) {
                for (String id : ids) {
                    if (id.equals(getItem(i).id)) {
                        selectedPosition = i;
                        setSelectedList(i);
                        break;
                    }
                }
                if (selectedPosition >= 0) {
                    break;
                }
            }
        }
    }

    @Override
    public View getView(FlowItemHolder parent, int position, CommunityGuideEntity.PurposeInfo purpose) {
        TextView tv = new TextView(parent.getContext());
        float d = parent.getResources().getDisplayMetrics().density;
        // Horizontal padding is three times the vertical: paddingDp 5 at density 2 gives 30 px at
        // the sides and 10 px at top and bottom.
        int h = (int) (paddingDp * 3 * d), v = (int) (paddingDp * d);
        tv.setPadding(h, v, h, v);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setText(purpose.text);
        tv.setTextColor(new android.content.res.ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{Color.parseColor("#F85D00"), Color.parseColor("#333333")}));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, box("#FFF1E8", "#F85D00", d));
        // The empty state set comes after the selected one, so it acts as the fallback; the
        // unselected border matches its fill, which hides it.
        bg.addState(new int[0], box("#F5F5F5", "#F5F5F5", d));
        tv.setBackground(bg);
        return tv;
    }

    private static GradientDrawable box(String fill, String stroke, float d) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(Color.parseColor(fill));
        // The stroke is at least one pixel: density 0.75 still gives 1 px, and density 3 gives 3
        // px.
        g.setStroke((int) Math.max(1, d), Color.parseColor(stroke));
        g.setCornerRadius(4 * d);
        return g;
    }

    @Override
    public void onSelected(int position, View view) {
        selectedPosition = position;
    }

    @Override
    public void unSelected(int position, View view) {
        // Only clears the tracked position, so unselecting some other tag leaves the choice as it
        // was.
        if (selectedPosition == position) {
            selectedPosition = -1;
        }
    }

    public CommunityGuideEntity.PurposeInfo getSelected() {
        // The range check also covers a position left past the end of the list.
        if (selectedPosition < 0 || selectedPosition >= getCount()) {
            CommunityGuideEntity.PurposeInfo none = new CommunityGuideEntity.PurposeInfo();
            none.id = "";
            none.text = "";
            return none;
        }
        return getItem(selectedPosition);
    }
}
