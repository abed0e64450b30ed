/*
 * Shows the purchase notice: a fixed credit text plus a vertical list of notes rebuilt from the
 * data on every bind. Each note gets a freshly inflated row with its name, content and a divider,
 * and the divider is hidden on the last note so the list does not end with a line.
 */
package com.selvovel.ownerrent.detail.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.ownerrent.detail.bean.NoticeBuyCarEntity;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.dbm.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder {
    private TextView creditText;
    private LinearLayout notesContainer;
    private final Context context;
    private FrameLayout notesFrame;

    public NoticeViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        creditText = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_credit_car_purchase);
        notesContainer = (LinearLayout) itemView.findViewById(ResourceIds.ViewIds.ll_purchase_notes);
        notesFrame = (FrameLayout) itemView.findViewById(ResourceIds.ViewIds.ff_purchase_notes);
    }

    /**
     * noticeBuyCar must be non-null; DetailAdapter only creates this row when that object exists.
     */
    public void bind(NoticeBuyCarEntity noticeBuyCar) {
        creditText.setText(noticeBuyCar.credit_investigation_car_purchase);

        // When purchase_notes is null the container is not cleared, so rows from the previous bind
        // stay visible.
        if (noticeBuyCar.purchase_notes != null) {
            // Clearing first keeps repeated binds from piling duplicate notes into the container.
            notesContainer.removeAllViews();
            for (int i = 0; i < noticeBuyCar.purchase_notes.size(); i++) {
                NoticeBuyCarEntity.PurchaseNoteEntity purchaseNoteEntity = noticeBuyCar.purchase_notes.get(i);
                View ll = LayoutInflater.from(context).inflate(R.layout.item_purchase_note_layout,
                        notesContainer, false);//传值加载布局
                TextView name = (TextView) ll.findViewById(ResourceIds.ViewIds.tv_note_name);
                TextView content = (TextView) ll.findViewById(ResourceIds.ViewIds.tv_note_content);
                View view = ll.findViewById(ResourceIds.ViewIds.viewLine);
                name.setText(purchaseNoteEntity.name);
                content.setText(purchaseNoteEntity.content);
                notesContainer.addView(ll);
                // With three notes, the dividers show under notes 0 and 1 and are hidden under
                // note 2.
                if (i == noticeBuyCar.purchase_notes.size() -1){
                    view.setVisibility(View.GONE);
                }else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
