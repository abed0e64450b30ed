package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;

import java.util.List;

/**
 * The row of entry cards on the model page (parameters, reviews, word of mouth, discounts,
 * events ...): one tab per card with a title, laid into the given container. Picture (14) and
 * price (16) cards belong to the page head and get no tab. A tap calls onCardClick.
 */
public abstract class CardListViewHolder {

    protected final Context context;
    private final ViewGroup container;

    public CardListViewHolder(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public abstract void onCardClick(BrandCardEntity entity);

    public void bind(List<BrandCardEntity> cards, int position) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (cards == null) {
            container.setVisibility(View.GONE);
            return;
        }
        float d = context.getResources().getDisplayMetrics().density;
        int shown = 0;
        for (final BrandCardEntity card : cards) {
            if (card == null || card.type == 14 || card.type == 16 || TextUtils.isEmpty(card.title)) {
                continue;
            }
            TextView tab = new TextView(context);
            tab.setText(card.title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setPadding((int) (12 * d), 0, (int) (12 * d), 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCardClick(card);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shown++;
        }
        container.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
    }
}
