/*
 * Shows the service note section: its title plus one inflated two-column row for each non-null
 * content entry, with left and right titles and contents. bind does nothing when there is no
 * service_note. It replaces the rows only when the content list is non-empty.
 */
package com.selvovel.ownerrent.detail.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.ownerrent.detail.bean.DetailEntity;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.dbm.R;

/**
 * FileName: ServiceNoteHolder
 */
public class ServiceNoteHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView titleView;
    private LinearLayout advantagesLayout;
    public ServiceNoteHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        titleView = (TextView) itemView.findViewById(ResourceIds.ViewIds.tvProTitle);
        advantagesLayout = (LinearLayout) itemView.findViewById(ResourceIds.ViewIds.ll_advances);
    }
    public void bind(DetailEntity detailEntity) {
        if(detailEntity == null || detailEntity.service_note == null) {
            return;
        }
        titleView.setText(detailEntity.service_note.title);
        // With a null or empty content list, the rows from an earlier bind are left in place.
        if(detailEntity.service_note.content != null && detailEntity.service_note.content.size() > 0) {
            advantagesLayout.removeAllViews();
            for (int i = 0; i < detailEntity.service_note.content.size(); i++) {
                DetailEntity.ServiceNoteContent preferential = detailEntity.service_note.content.get(i);
                if (preferential != null) {
                    // attachToRoot is false, so the row takes the layout's params but is only
                    // attached by addView below.
                    View include = LayoutInflater.from(context).inflate(R.layout.include_detail_advantage_layout, advantagesLayout, false);
                    TextView disLeftTitle = (TextView) include.findViewById(ResourceIds.ViewIds.tvLeftTitle);
                    TextView disRightTitle = (TextView) include.findViewById(ResourceIds.ViewIds.tvRightTitle);
                    TextView disLeftContent = (TextView) include.findViewById(ResourceIds.ViewIds.tvLeftContent);
                    TextView disRightContent = (TextView) include.findViewById(ResourceIds.ViewIds.tvRightContent);
                    disLeftTitle.setText(preferential.leftTitle);
                    disRightTitle.setText(preferential.rightTitle);
                    // The regex matches a literal backslash followed by n in the data and turns it
                    // into a real line break. For example, the text a\nb as sent shows on two
                    // lines.
                    disLeftContent.setText(preferential.leftContent.replaceAll("\\\\n", "\n"));
                    disRightContent.setText(preferential.rightContent.replaceAll("\\\\n", "\n"));
                    advantagesLayout.addView(include);
                }
            }
        }
    }
}
