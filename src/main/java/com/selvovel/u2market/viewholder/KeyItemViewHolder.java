/*
 * Shows one KeyItemDetailBean as a name and a status icon, rebinding on every bind call with no
 * check for repeated data.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.KeyItemDetailBean;

/**
 * 二级重点检查项
 */

public class KeyItemViewHolder extends RecyclerView.ViewHolder {

    private View itemView = null;
    private Context context = null;
    private KeyItemDetailBean item = null;

    private TextView nameText = null;
    private ImageView statusIcon = null;

    public KeyItemViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        this.nameText = (TextView) itemView.findViewById(AppResources.IdRes.name);
        this.statusIcon = (ImageView) itemView.findViewById(AppResources.IdRes.status);
    }

    public void bind(Context context, KeyItemDetailBean data) {
        this.context = context;
        this.item = data;

        // An empty name keeps whatever text the recycled view already showed.
        if (!TextUtils.isEmpty(this.item.getName())) {
            nameText.setText(this.item.getName());
        }

        // Only status 1 shows icerror. Every other value, including 0 or unexpected codes, shows
        // icpass.
        if (this.item.getStatus() == 1) {
            this.statusIcon.setImageResource(AppResources.ResDrawable.icerror);
        } else {
            this.statusIcon.setImageResource(AppResources.ResDrawable.icpass);
        }
    }
}
