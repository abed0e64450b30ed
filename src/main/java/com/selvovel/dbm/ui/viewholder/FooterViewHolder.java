package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The row at the end of the new-car list when the server found no exact match and shows other
 * series instead: it tells the user that the list above is only a suggestion.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(Context context) {
        super(createView(context));
    }

    private static TextView createView(Context context) {
        TextView tv = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setText("没有找到完全符合条件的车型，以上为相近推荐");
        return tv;
    }
}
