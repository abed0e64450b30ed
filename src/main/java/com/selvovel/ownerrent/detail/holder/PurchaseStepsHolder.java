/*
 * Renders the purchase steps as a vertical timeline. It sets the section title, then inflates one
 * row for each non-null step with its name, content and icon. Each row shows or hides the
 * connector lines above and below it, so the chain begins at the first row and ends at the last.
 */
package com.selvovel.ownerrent.detail.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ownerrent.detail.bean.NoticeBuyCarEntity;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.dbm.R;

/**
 * 购车流程
 */
public class PurchaseStepsHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private LinearLayout stepsLayout;
    private final Context context;
    public PurchaseStepsHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        titleView = (TextView) itemView.findViewById(ResourceIds.ViewIds.tvStepTitle);
        stepsLayout = (LinearLayout) itemView.findViewById(ResourceIds.ViewIds.ll_purchase_sequence);
    }
    public void bind(NoticeBuyCarEntity noticeEntity) {
        titleView.setText(noticeEntity.purchase_steps_title);
        if(noticeEntity.purchase_steps != null) {
            // Clearing first stops a rebind from adding a second copy of the rows. When
            // purchase_steps is null, the old rows stay in place.
            stepsLayout.removeAllViews();
            for(int i = 0; i < noticeEntity.purchase_steps.size(); i++){
                NoticeBuyCarEntity.PurchaseNoteEntity note = noticeEntity.purchase_steps.get(i);
                if(note != null) {
                    // The parent is passed so the row gets the layout params, but attachToRoot is
                    // false; the row is added explicitly further down.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_purchase_instructions_layout, stepsLayout, false);
                    ImageView ivIcon = (ImageView) view.findViewById(ResourceIds.ViewIds.ivIcon);
                    TextView tvTitle = (TextView) view.findViewById(ResourceIds.ViewIds.tvTitle);
                    TextView tvContent = (TextView) view.findViewById(ResourceIds.ViewIds.tvContent);
                    View viewLine = view.findViewById(ResourceIds.ViewIds.viewLine);
                    View vVertTop = view.findViewById(ResourceIds.ViewIds.vVertTop);
                    View vVertBottom = view.findViewById(ResourceIds.ViewIds.vVertBottom);
                    tvTitle.setText(note.name);
                    tvContent.setText(note.content);
                    // The icon is loaded from img_2; this holder reads no other image field.
                    ImageLoader.getInstance().loadImage(context, ivIcon, note.img_2);
                    stepsLayout.addView(view);
                    viewLine.setVisibility(View.INVISIBLE);
                    // For 3 steps, row 0 hides its top connector, row 2 hides its bottom one, and
                    // row 1 shows both. The checks use the list index i, so they count positions
                    // in purchase_steps, including any skipped null entries.
                    if(i == 0){
                        vVertTop.setVisibility(View.INVISIBLE);
                    }else{
                        vVertTop.setVisibility(View.VISIBLE);
                    }
                    if(i == noticeEntity.purchase_steps.size()-1){
                        vVertBottom.setVisibility(View.INVISIBLE);
                    }else{
                        vVertBottom.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
