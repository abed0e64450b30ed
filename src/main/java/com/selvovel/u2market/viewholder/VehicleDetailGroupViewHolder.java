/*
 * Shows the header of a foldable group with its title, its item count and an expand or collapse
 * icon. The title, the icon and the whole header row each report the currently bound group to the
 * listener from setListener, which must be set before any tap. bind updates which group those
 * clicks report.
 */
package com.selvovel.u2market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.vehicledetail.FoldGroup;

public class VehicleDetailGroupViewHolder extends RecyclerView.ViewHolder {
    public VehicleDetailGroupViewHolder(View itemView) {
        super(itemView);
        titleRoot= (RelativeLayout) itemView.findViewById(R.id.pic_title_root);
        parentTitle = (TextView)itemView.findViewById(R.id.tvParentTitle);
        parentNum = (TextView)itemView.findViewById(R.id.tvParentNum);
        expandIcon = (ImageView) itemView.findViewById(R.id.ivExpand);
        // All three click targets run the same action, so a tap anywhere on the header behaves the
        // same.
        parentTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGroupClick(group);
            }
        });
        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGroupClick(group);
            }
        });
        titleRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGroupClick(group);
            }
        });
    }

    private RelativeLayout titleRoot;
    private TextView parentTitle;
    private TextView parentNum;
    private OnGroupClickListener listener;
    private ImageView expandIcon;
    private FoldGroup group;

    public void bind(FoldGroup group) {
        // Stored so the click handlers report the group shown now rather than one from an earlier
        // bind.
        this.group = group;
        parentTitle.setText(group.getTitle());
        // A count of 5 shows as "(5)".
        parentNum.setText("("+group.getCount()+")");
        // State 1 shows the collapse icon, any other state the expand icon
        if(group.getState() == 1){
            expandIcon.setImageResource(R.drawable.button_tongyong_shouqi);
        }else{
            expandIcon.setImageResource(R.drawable.button_tongyong_zhankai);
        }
    }

    public interface OnGroupClickListener{
        public void onGroupClick(FoldGroup group);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setListener(OnGroupClickListener listener) {
        this.listener = listener;
    }
}
