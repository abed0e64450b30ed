/*
 * Shows the first-year finance plan: the down payment, monthly payment and number of months, plus
 * up to two included items, each marked with a check icon. bind is the only entry point and
 * assumes a non-null entity; when the plan is present it also assumes first_year is non-null.
 */
package com.selvovel.ownerrent.detail.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.selvovel.ownerrent.detail.bean.DetailEntity;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.ui.adapter.ItemViewHolder;

public class FinanceViewHolder extends ItemViewHolder {
    private final Context context;
    private TextView include1Text;
    private TextView include2Text;
    private TextView downPaymentText;
    private TextView monthlyPaymentText;
    private TextView monthNumText;

    public FinanceViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        include1Text = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_include_1);
        include2Text = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_include_2);
        downPaymentText = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_down_payment);
        monthlyPaymentText = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_monthly_payment);
        monthNumText = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_month_num);

    }

    /**
     * With no finance plan the views are left unchanged, so a recycled holder keeps the previous
     * row's values.
     */
    public void bind(DetailEntity entity) {
        if (entity.finance_plan != null) {
            downPaymentText.setText(entity.finance_plan.first_year.down_payment);
            monthlyPaymentText.setText(entity.finance_plan.first_year.monthly_payment);
            monthNumText.setText(entity.finance_plan.first_year.month_num);
            // Both include lines are hidden first and only re-shown for entries that exist, which
            // clears stale lines on a recycled holder. With one entry only the first line shows;
            // entries beyond the second are not displayed.
            include1Text.setVisibility(View.GONE);
            include2Text.setVisibility(View.GONE);
            if (entity.finance_plan.first_year.include != null) {
                if (entity.finance_plan.first_year.include.size() > 0) {
                    include1Text.setVisibility(View.VISIBLE);
                    // VectorDrawableCompat inflates the vector resource using the context's theme,
                    // and a new drawable is created for each line that is shown.
                    Drawable drawable = android.support.graphics.drawable.VectorDrawableCompat.create(context.getResources(), ResourceIds.Drawable2.ic_check_edge, context.getTheme());
                    include1Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    include1Text.setText(entity.finance_plan.first_year.include.get(0));
                }
                if (entity.finance_plan.first_year.include.size() > 1) {
                    include2Text.setVisibility(View.VISIBLE);
                    Drawable drawable = android.support.graphics.drawable.VectorDrawableCompat.create(context.getResources(), ResourceIds.Drawable2.ic_check_edge, context.getTheme());
                    include2Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    include2Text.setText(entity.finance_plan.first_year.include.get(1));
                }
            }
        }
    }


}
