/*
 * Binds the direct-purchase card: a logistics line with a highlighted span, and one row per
 * advantage string. The constructor wires one click listener to the more layout, the advantage
 * container and the image, so all three lead to the same handler. bind can be repeated without
 * duplicating rows, because it clears the rows before adding new ones.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.DirectPurchaseBean;

import java.util.List;

public class PurchaseViewHolder extends RecyclerView.ViewHolder {
    private View lineView;
    private View rootView;
    private ImageView purchaseImage;
    private TextView logisticsText;
    private LinearLayout advantageContainer;

    public PurchaseViewHolder(View rootView, View.OnClickListener listener) {
        super(rootView);
        this.rootView = rootView;
        logisticsText = (TextView) rootView.findViewById(AppResources.IdRes.tvDirectPurchaseLogisticsInfo);
        advantageContainer = (LinearLayout) rootView.findViewById(AppResources.IdRes.llAdvantage_lists);
        purchaseImage = (ImageView) rootView.findViewById(AppResources.IdRes.imgDirectPurchase);
        ((RelativeLayout) rootView.findViewById(AppResources.IdRes.rlPurchaseMore)).setOnClickListener(listener);
        advantageContainer.setOnClickListener(listener);
        purchaseImage.setOnClickListener(listener);

        lineView = rootView.findViewById(AppResources.IdRes.viewLine);
    }

    public void bind(Context context, CarDetailView carDetailView) {
        if (carDetailView != null) {
            // The divider is hidden when is_verify_record_show is 1 and shown otherwise.
            lineView.setVisibility(carDetailView.getIs_verify_record_show() == 1 ? View.GONE : View.VISIBLE);
            DirectPurchaseBean purchaseBean = carDetailView.getDirect_purchase_message();
            // Cleared before the null check, so a bind without purchase data also drops the old
            // rows.
            advantageContainer.removeAllViews();
            if (purchaseBean != null) {
                // logistics_info
                String logistics_info = String.format(context.getResources().getString(AppResources.StringRes.direct_purchase_info), carDetailView.getCityname(), purchaseBean.getLogistics_date());
                // The span bounds assume the formatted text contains "最快". The span runs from
                // start + 2 to start + 3 + date length, with the end excluded. For example, "最快"
                // at index 5 and a date of length 2 give characters 7 through 9.
                int start = logistics_info.indexOf("最快");
                String logistics_date = purchaseBean.getLogistics_date();
                // With a null date, the text view keeps whatever it showed before.
                if (logistics_date != null) {
                    SpannableString spannableString = new SpannableString(logistics_info);
                    // The colour and bold spans cover the same range.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, AppResources.ColorRes.color_f85d00)),
                            start + 2, start + 3 + logistics_date.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(styleSpan, start + 2, start + 3 + logistics_date.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    logisticsText.setText(spannableString);
                }

                // advantage_lists
                List<String> advantage_list = purchaseBean.getAdvantage_lists();
                if (advantage_list != null) {
                    // Rows follow the list order, one row per string.
                    for (int i = 0; i < advantage_list.size(); i++) {
                        // Inflated against the container for its type but not attached. The layout
                        // params set below replace the inflated ones.
                        View advantageView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.purchase_icon, advantageContainer, false);
                        TextView advantageMessage = (TextView) advantageView.findViewById(AppResources.IdRes.tvMessage1);
                        advantageMessage.setBackgroundColor(Color.TRANSPARENT);
                        advantageMessage.setText(advantage_list.get(i));
                        // Each row gets a 14dp top gap.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, dpToPx(context, 14.0f), 0, 0);
                        advantageView.setLayoutParams(layoutParams);
                        advantageContainer.addView(advantageView);
                    }
                }
            }
        }
    }

    /**
     * Adds 0.5f before the cast, rounding to the nearest pixel for positive values. For example,
     * 14dp at density 2.75 gives 38.5 + 0.5 = 39.
     */
    private int dpToPx(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
