/*
 * Binds a detail's identify status to a single status line, picks one of three fixed texts from
 * it, and then makes the whole card visible.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.PublicPraiseDetailEntity;

/**
 * The certification card of a word-of-mouth detail: whether the author's car is certified
 * (identify status "1"), under review ("0") or not certified (anything else).
 */
public class IdentifyViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    private final TextView statusText;

    public IdentifyViewHolder(Context context, View itemView) {
        super(itemView);
        this.statusText = (TextView) itemView.findViewById(R.id.tv_identify_status);
    }

    public void bind(PublicPraiseDetailEntity detail) {
        // A null detail and a null identify both end up as a null status. A null status matches
        // neither "1" nor "0", so it shows the not-certified text.
        PublicPraiseDetailEntity.Identify identify = detail == null ? null : detail.getIdentify();
        String status = identify == null ? null : identify.status;
        if (statusText == null) {
            return;
        }
        if (TextUtils.equals(status, "1")) {
            statusText.setText("车主已认证");
        } else if (TextUtils.equals(status, "0")) {
            statusText.setText("车主认证审核中");
        } else {
            statusText.setText("该车主尚未认证");
        }
        // This runs after every bind that finds the status view, in all three cases. Nothing in
        // this holder hides the card again.
        itemView.setVisibility(View.VISIBLE);
    }
}
