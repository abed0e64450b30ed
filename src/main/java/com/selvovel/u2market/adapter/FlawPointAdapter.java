/*
 * Lists FlawPointDesc entries as numbered text rows, one TextView per row, recycled through a
 * holder stored in the view tag. Each bind resets the text view's vertical margins and writes a
 * numbered line built from the entry's type and name.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.FlawPointDesc;

import java.util.List;

public class FlawPointAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<FlawPointDesc> flawPoints;
    private Context context;

    public FlawPointAdapter(Context context, List<FlawPointDesc> flawPoints) {

        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.flawPoints = flawPoints;

    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem and getView index the list directly, so they are only
        // called below this count.
        return flawPoints == null ? 0 : flawPoints.size();
    }

    @Override
    public Object getItem(int position) {
        return flawPoints.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FlawViewHolder holder;

        // The first inflate attaches a holder that finds the text view once, and recycled rows
        // reuse it.
        if (convertView == null) {

            convertView = inflater.inflate(AppResources.LayoutRes.item_details_flawall_listview, parent, false);
            holder = new FlawViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);

        } else {

            holder = (FlawViewHolder) convertView.getTag();

        }

        /**
         * 动态改变TextView的布局
         */
        LinearLayout.LayoutParams flawTextParams = (LinearLayout.LayoutParams) holder.flawText.getLayoutParams();
        // The text view's parent must be a LinearLayout for this cast. The top and bottom margins
        // are set to 5 dp converted to pixels on every bind, and the left and right margins to 0.
        flawTextParams.setMargins(0, ScreenUtils.dpToPx(context, 5f), 0, ScreenUtils.dpToPx(context, 5f));
        holder.flawText.setLayoutParams(flawTextParams);

        //设置瑕疵名称
        holder.flawText.setText((position + 1) + "  " + flawPoints.get(position).getFlaw_type() + " : " + flawPoints.get(position).getFlaw_name());

        // For position 0 with type "A" and name "B", the row above reads "1  A : B", so the number
        // is one-based.
        return convertView;
    }

    class FlawViewHolder {

        private TextView flawText;

        public FlawViewHolder() {
        }

        /**
         * Must run before the holder is used, because flawText stays null until then.
         */
        void initViews(View convertView) {
            flawText = (TextView) convertView.findViewById(AppResources.IdRes.tv_flaw_item_type);
        }

    }

}
