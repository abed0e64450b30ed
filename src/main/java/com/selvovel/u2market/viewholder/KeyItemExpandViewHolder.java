/*
 * Binds one KeyItemDetailBean as a row with a name, a flaw_item text and an expand icon, and
 * forwards taps to a KeyItemClickListener. The name, the icon and the root layout all report the
 * item held by the latest bind, so after recycling the listener sees the current row's data.
 * setListener must be called before the first tap, since the click handlers call the listener
 * without a null check.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.KeyItemDetailBean;

public class KeyItemExpandViewHolder extends RecyclerView.ViewHolder {

    private View itemView = null;
    private Context context = null;
    private TextView nameText = null;
    private TextView flawText = null;
    private ImageView expandIcon = null;
    private LinearLayout rootLayout = null;
    private KeyItemDetailBean item = null;

    private KeyItemClickListener listener;

    public KeyItemExpandViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        this.nameText = (TextView) itemView.findViewById(AppResources.IdRes.name);
        this.flawText = (TextView) itemView.findViewById(AppResources.IdRes.yc);
        this.expandIcon = (ImageView) itemView.findViewById(AppResources.IdRes.expand);
        this.rootLayout = (LinearLayout) itemView.findViewById(AppResources.IdRes.rootll);

        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onExpandClick(item);
            }
        });

        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onExpandClick(item);
            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onExpandClick(item);
            }
        });
    }

    public void setListener(KeyItemClickListener listener) {
        this.listener = listener;
    }

    public void bind(Context context, KeyItemDetailBean data) {
        this.context = context;
        this.item = data;

        // getSub_data() must be non-null. An empty sub list hides the icon, and any entry shows
        // it.
        if (this.item.getSub_data().size() <= 0) {
            this.expandIcon.setVisibility(View.GONE);
        } else {
            this.expandIcon.setVisibility(View.VISIBLE);
        }

        // The icon image is chosen from the expand value even when the icon is hidden; only 1
        // selects button_checkreport_zhankai.
        if (this.item.getExpand() == 1) {
            this.expandIcon.setImageResource(AppResources.ResDrawable.button_checkreport_zhankai);
        } else {
            this.expandIcon.setImageResource(AppResources.ResDrawable.button_checkreport_shouqi);
        }

        // An empty name or flaw_item leaves the text the view already had, which in a recycled row
        // comes from an earlier item.
        if (!TextUtils.isEmpty(this.item.getName())) {
            this.nameText.setText(this.item.getName());
        }

        if (!TextUtils.isEmpty(this.item.getFlaw_item())) {
            this.flawText.setText(this.item.getFlaw_item());
        }

        // Status 1 and 0 each pick a matching background and text colour. Any other status keeps
        // the previous styling.
        if (this.item.getStatus() == 1) {
            this.flawText.setBackgroundResource(AppResources.ResDrawable.f3d334strok);
            this.flawText.setTextColor(Color.parseColor("#f3d334"));
        } else if (this.item.getStatus() == 0) {
            this.flawText.setBackgroundResource(AppResources.ResDrawable.a5c972strok);
            this.flawText.setTextColor(Color.parseColor("#a5c972"));
        }
    }

    public interface KeyItemClickListener {
        public void onExpandClick(KeyItemDetailBean item);
    }
}
