/*
 * Binds the car header of a detail page: name, price, new-car comparison, ask-price link,
 * direct-purchase block, mortgage row and price-analysis link. The constructor routes every
 * clickable view to one shared OnClickListener, which must tell them apart by view id. bind
 * applies visibility rules in a fixed order. Later steps (status "-1", is_show_price_analysis 0)
 * hide views that earlier steps may have shown, so reordering changes the result. When the
 * owner-rent module is present it overrides several choices, and bindMortgage reads that module's
 * comma-separated flags.
 */
package com.selvovel.u2market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.DirectPurchaseBean;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.state.CarImageLoader;

public class PurchaseViewHolder2 extends RecyclerView.ViewHolder {

    private final TextView priceText;
    private final TextView newCarPriceText;
    private final View purchaseArrow;
    private final RelativeLayout purchaseContainer;
    private final TextView carNameText;
    private String carId = null;
    private ImageView purchaseIcon;
    private View firstDivider, secondDivider;
    private ViewGroup halfPriceContainer;
    private TextView downPaymentText;
    private final TextView applyButton;
    private TextView priceAnalyseText;
    private TextView downPriceText;
    private ImageView priceAnalyseArrow;
    private ImageView priceAnalyseIcon;
    private String pendingCarId = null;
    private View rootView;
    /**
     * Captured from the layout at construction so bindMortgage can restore the bottom padding
     * after hideMortgageInfo has changed it to 20dp.
     */
    private final int newCarPriceBottomPadding;

    /**
     * 车辆信息和报价Holder
     */
    public PurchaseViewHolder2(View itemView, View.OnClickListener listener) {
        super(itemView);

        rootView = itemView;
        downPriceText = (TextView) itemView.findViewById(AppResources.IdRes.tvDownPrice);
        priceAnalyseText = (TextView) itemView.findViewById(AppResources.IdRes.carpriceanalyse);
        priceAnalyseIcon = (ImageView) itemView.findViewById(AppResources.IdRes.carpriceanalyseicon);
        purchaseIcon = (ImageView) itemView.findViewById(AppResources.IdRes.yichenggou);
        priceAnalyseArrow = (ImageView) itemView.findViewById(AppResources.IdRes.iv_carpriceanalysearrow);

        // The ask-price text, half-price row, purchase text, apply button and price-analysis text
        // all share this one listener.
        downPriceText.setOnClickListener(listener);

        halfPriceContainer = (ViewGroup) itemView.findViewById(AppResources.IdRes.rlVehicleDetailHalfPrice);
        halfPriceContainer.setOnClickListener(listener);
        downPaymentText = (TextView) itemView.findViewById(AppResources.IdRes.tvDownPayment);
        applyButton = (TextView) itemView.findViewById(AppResources.IdRes.tvApply);
        firstDivider = itemView.findViewById(AppResources.IdRes.viewLine);
        secondDivider = itemView.findViewById(AppResources.IdRes.viewLine2);
        newCarPriceText = (TextView) itemView.findViewById(AppResources.IdRes.tvVehicleDetailsPriceNew);
        newCarPriceBottomPadding = newCarPriceText.getPaddingBottom();
        priceText = (TextView) itemView.findViewById(AppResources.IdRes.tvVehicleDetailsPrice);
        purchaseArrow = itemView.findViewById(AppResources.IdRes.ivPurchaseArrow2);
        TextView purchaseText = (TextView) itemView.findViewById(AppResources.IdRes.tvVehicleDetailsPurchase);
        purchaseContainer = (RelativeLayout) itemView.findViewById(AppResources.IdRes.rlVehicleDetailsPurchase);
        purchaseText.setOnClickListener(listener);
        applyButton.setOnClickListener(listener);

        carNameText = (TextView) itemView.findViewById(AppResources.IdRes.tvVehicleDetailsCarName);
        priceAnalyseText.setOnClickListener(listener);
    }

    public void bind(CarDetailView data) {
        carId = data.getCarid();
        // With the owner-rent module present the purchase icon is always hidden. Otherwise it
        // shows only when is_show_fyc is "1", and its image is then loaded from ycg_icon_url.
        if (U2MarketModuleImpl.getOwnerrentModule() != null) {
            purchaseIcon.setVisibility(View.GONE);
        } else if (data.getIs_show_fyc() != null && "1".equals(data.getIs_show_fyc())) {
            purchaseIcon.setVisibility(View.VISIBLE);
            CarImageLoader.loadCarImage(purchaseIcon, data.getYcg_icon_url());
        } else {
            purchaseIcon.setVisibility(View.GONE);
        }
        // Cleared first because the move-in branch uses append. Without this, a recycled holder
        // would keep adding to its old name.
        carNameText.setText("");

        secondDivider.setVisibility(data.getIs_to_move_in() == 1 ? View.VISIBLE : View.GONE);
        if (data.getIs_to_move_in() == 1) {//显示直售信息
            StringBuffer sb = new StringBuffer();
            DirectPurchaseBean directPurchaseBean = data.getDirect_purchase_message();
            // Produces "[days] name" only when the days text is present. With no direct-purchase
            // bean or no days text nothing is appended, so the name stays blank.
            if (directPurchaseBean != null && !TextUtils.isEmpty(directPurchaseBean.getCarname_total_days()))
                sb.append("[").append(directPurchaseBean.getCarname_total_days()).append("] ").append(data.getCarname());
            carNameText.append(sb);
        } else {
            carNameText.setText(data.getCarname());
        }

        //是否直售中显示和刊登价格
        if (data.getIs_to_move_in() == 0) {
            bindPrice(data.getPrice());
        } else {
            bindPrice(data.getDirect_purchase_price());
        }
        //显示新车价对比
        newCarPriceText.setText(data.getContrast_newcar_text());
        // With the owner-rent module present, the ask-price link and icon are hidden. Otherwise
        // is_show_ask_price 1 shows the link, and any other value leaves its visibility unchanged.
        if (U2MarketModuleImpl.getOwnerrentModule() != null) {
            downPriceText.setVisibility(View.GONE);
            purchaseIcon.setVisibility(View.GONE);
        } else if (data.getIs_show_ask_price() == 1)
            downPriceText.setVisibility(View.VISIBLE);

        if (data.getIs_to_move_in() == 1) {
            purchaseContainer.setVisibility(View.VISIBLE);
        } else {
            purchaseContainer.setVisibility(View.GONE);
        }

        //根据是否有车贷，显示车贷
        if ("1".equals(data.getMortgage())) {
            bindMortgage(data);
        } else if (!TextUtils.isEmpty(data.getMortgage_price())) {
            bindMortgage(data);
        } else {
            hideMortgageInfo();
        }
        //状态为-1时，隐藏价格分析和车贷
        if ("-1".equals(data.getStatus())) {
            hidePriceAnalysis();
            hideMortgageInfo();
        }

        if (data.getIs_show_price_analysis() == 0) {
            hidePriceAnalysis();
        }
    }

    private void hidePriceAnalysis() {
        downPriceText.setVisibility(View.GONE);
        priceAnalyseText.setVisibility(View.GONE);
        priceAnalyseIcon.setVisibility(View.GONE);
        priceAnalyseArrow.setVisibility(View.GONE);
    }


    private void hideMortgageInfo() {
        halfPriceContainer.setVisibility(View.GONE);
        firstDivider.setVisibility(View.GONE);
        // Zeroes the left, top and right padding and sets the bottom to 20dp. bindMortgage
        // restores only the bottom from the cached value.
        newCarPriceText.setPadding(0, 0, 0, ScreenUtils.dpToPx(newCarPriceText.getContext(), 20.0F));

    }

    private void bindMortgage(CarDetailView data) {
        newCarPriceText.setPadding(newCarPriceText.getPaddingLeft(), newCarPriceText.getPaddingTop(),
                newCarPriceText.getPaddingRight(), newCarPriceBottomPadding);
        // Flags are comma-separated. If the first is "1", the half-price row is shown, otherwise
        // hidden. A second flag that is not "1" hides the apply button and the arrow. A non-empty
        // third flag becomes the apply text. For example, "1,0,Go" shows the row, hides the button
        // and arrow, and sets the text to "Go". Empty flags change nothing.
        if (U2MarketModuleImpl.getOwnerrentModule() != null) {
            String flags = U2MarketModuleImpl.getOwnerrentModule().getFlags();
            if (!TextUtils.isEmpty(flags)) {
                String[] array = flags.split(",");
                if (array.length > 0) {
                    if (TextUtils.equals("1", array[0])) {
                        firstDivider.setVisibility(View.VISIBLE);
                        halfPriceContainer.setVisibility(View.VISIBLE);
                    } else {
                        firstDivider.setVisibility(View.GONE);
                        halfPriceContainer.setVisibility(View.GONE);
                    }
                    if (array.length > 1 && !TextUtils.equals("1", array[1])) {
                        applyButton.setVisibility(View.GONE);
                        purchaseArrow.setVisibility(View.GONE);
                    } else {
                        purchaseArrow.setVisibility(View.VISIBLE);
                    }

                    if (array.length > 2 && !TextUtils.isEmpty(array[2])) {
                        applyButton.setText(array[2]);
                    }
                }
            }
        } else {
            firstDivider.setVisibility(View.VISIBLE);
            halfPriceContainer.setVisibility(View.VISIBLE);
        }

        // Runs after the visibility choices so an empty down payment can still hide the row and
        // divider.
        bindMortgageInfo(data.getMortgage_price(), data.getMonth_price());
    }

    /**
     * An empty price leaves the previous text in place. Only the first "万" is set to 13dp; for
     * example, "12.58万" has index 5 and the span covers that one character.
     */
    private void bindPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            SpannableString spannableString = new SpannableString(price);
            int index = price.indexOf("万");
            if (index == -1) {
                priceText.setText(price);
            } else {
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                spannableString.setSpan(absoluteSizeSpan, index, index + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                priceText.setText(spannableString);
            }
        }
    }

    /**
     * Shows "首付" plus the down payment, then " 月供" plus the monthly payment when present. An empty
     * down payment hides the row and first divider instead.
     */
    private void bindMortgageInfo(String downPayment, String monthPayment) {
        if (TextUtils.isEmpty(downPayment)) {
            halfPriceContainer.setVisibility(View.GONE);
            firstDivider.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(monthPayment)) {
                downPaymentText.setText("首付" + downPayment);
            } else {
                // 首付1.2万 月供1124.9元
                downPaymentText.setText("首付" + downPayment + " 月供" + monthPayment);
            }
        }
    }
}
