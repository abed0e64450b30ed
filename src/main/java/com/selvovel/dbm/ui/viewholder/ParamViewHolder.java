package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.PublicPraiseDetailEntity;

/**
 * The facts block under the author of a word-of-mouth detail: its title, how often it was read
 * and the disclaimer (each row hidden when the detail has none).
 */
public class ParamViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    private final TextView titleText;
    private final TextView viewTimesText;
    private final TextView disclaimerText;

    public ParamViewHolder(Context context, View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_praise_param_title);
        viewTimesText = (TextView) itemView.findViewById(R.id.tv_praise_param_view_times);
        disclaimerText = (TextView) itemView.findViewById(R.id.tv_praise_param_disclaimer);
    }

    public void bind(PublicPraiseDetailEntity detail) {
        if (detail == null) {
            return;
        }
        show(titleText, detail.getTitle());
        show(viewTimesText, TextUtils.isEmpty(detail.getView_times()) ? null : detail.getView_times() + "次浏览");
        show(disclaimerText, detail.getDisclaimer());
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
