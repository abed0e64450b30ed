/*
 * Shows a popup the size of the screen that offers two ways to pick a price range: a grid of
 * preset labels, and a range bar with a confirm button. A grid tap parses its label into a minimum
 * and maximum, moves the bar, and stores the two numbers as filterData.jia_ge indexes. It then
 * caches the filter, notifies the PriceSelectListener and dismisses the popup at once. Dragging
 * the bar only refreshes the text; releasing it commits minIndex and maxIndex, and confirm writes
 * those into filterData and notifies. Both paths use filterData and priceSelectListener without
 * null checks, so setFilterData and setPriceSelectListener must be called first.
 */
package com.selvovel.u2market.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.FilterStrings;
import com.selvovel.u2market.view.UxinRangeBarNoDesc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PriceFilterPopup extends PopupWindow implements View.OnClickListener, UxinRangeBarNoDesc.OnRangeBarListener {

    /**
     * Holds the last grid cell given the checked background, so the next tap can reset it.
     */
    protected TextView selectedItemView;
    public PriceSelectListener priceSelectListener;
    public ViewGroup priceUpLayout;
    private UxinRangeBarNoDesc priceRangeBar;
    private TextView selectedPriceText;
    private GridView priceGrid;
    public Button confirmButton;
    private Activity activity;
    private View popupView;
    private String sourceTag;
    private PriceOptionAdapter priceAdapter;
    private FilteUIBean filterData;

    private ArrayList<String> priceOptions;

    /**
     * Bar indexes committed by the last bar release or by applyRangeState. The constructor's
     * applyRangeState(true, true) replaces these starting values with 0 and 60.
     */
    private int maxIndex = 51;
    private int minIndex = 0;
    /**
     * Statistics string for the current bar range. Every updatePriceText call rebuilds it, and it
     * is sent only when confirming on the new car page.
     */
    private String priceQuery = "";
    private boolean newCarPage = false;

    private void bindViews(View menuView) {
        priceRangeBar = (UxinRangeBarNoDesc) menuView.findViewById(AppResources.IdRes.rsbJiaGe);
        selectedPriceText = (TextView) menuView.findViewById(AppResources.IdRes.tvPriceSelected);
        priceGrid = (GridView) menuView.findViewById(AppResources.IdRes.gvPrice);
        priceUpLayout = (ViewGroup) menuView.findViewById(AppResources.IdRes.pop_price_up);
        confirmButton = (Button) menuView.findViewById(AppResources.IdRes.bt_confirm);
    }

    public void setPriceSelectListener(PriceSelectListener listener) {
        priceSelectListener = listener;
    }

    public PriceFilterPopup(Activity activity, String sourceTag, boolean newCarPage) {

        this.activity = activity;
        this.sourceTag = sourceTag;
        this.newCarPage = newCarPage;
        LayoutInflater factory = LayoutInflater.from(this.activity);
        popupView = factory.inflate(AppResources.LayoutRes.popupwindow_price_type, null);
        bindViews(popupView);


        // Width and height both come from the screen size, and a transparent ColorDrawable(0) is
        // set as the popup background below.
        int popupWidth = ScreenUtils.getScreenWidth((Context) activity);
        int popupHeight = ScreenUtils.getScreenHeight(activity);
        setContentView(popupView);
        setWidth(popupWidth);

        setHeight(popupHeight);

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);

        // This runs last because it uses the grid, bar and button found by bindViews.
        initPriceOptions();
    }

    public void setFilterData(FilteUIBean filterData) {
        this.filterData = filterData;
    }

    private void initPriceOptions() {
        priceOptions = new ArrayList<>();

        String[] priceLabels = {"不限价格", "5万以内", "5万-10万", "10万-15万", "15万-20万", "20万-30万", "30万-50万", "50万以上"};
        // priceStatValues is parallel to priceLabels. Grid position indexes both, so the two
        // arrays must stay the same length and order.
        final String[] priceStatValues = {"", "0-5", "5-10", "10-15", "15-20", "20-30", "30-50", "50-"};

        for (String temp : priceLabels) {
            priceOptions.add(temp);
        }
        priceAdapter = new PriceOptionAdapter(activity, priceOptions);
        priceGrid.setAdapter(priceAdapter);
        // Starts the bar and text at the full 0 to 60 range. This call does not read filterData,
        // which is still unset here.
        applyRangeState(true, true);
        priceRangeBar.setOnUxinRangeBarActionUpListener(this);
        confirmButton.setOnClickListener(this);
        priceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("价格", priceLabels[position]);
                // The first cell and the previously tapped cell are reset before the tapped cell
                // is marked. That keeps the tapped cell checked even when it is the first cell or
                // the same cell as before.
                parent.getChildAt(0).setBackgroundDrawable(activity.getResources().getDrawable(AppResources.ResDrawable.bg_category_radiobutton_default));
                if (selectedItemView != null) {
                    selectedItemView.setBackgroundDrawable(activity.getResources().getDrawable(AppResources.ResDrawable.bg_category_radiobutton_default));
                }

                ((TextView) view).setBackgroundDrawable(activity.getResources().getDrawable(AppResources.ResDrawable.bg_category_radiobutton_checked));
                selectedItemView = (TextView) view;

                // For example, "5万-10万" parses to 5 and 10, "5万以内" to 0 and 5, "50万以上" to 50 and
                // 60, and "不限价格" to 0 and 60. These numbers are used directly as bar indexes.
                int tempMin = Integer.valueOf(parseMinPrice(priceLabels[position]));
                int tempMax = Integer.valueOf(parseMaxPrice(priceLabels[position]));
                updatePriceText(tempMin, tempMax);
                priceRangeBar.setRange(tempMin, tempMax);
                filterData.jia_ge.setLeftIndex(tempMin);
                filterData.jia_ge.setRightIndex(tempMax);
                FilterHelper.cacheAdvancedFilter(activity);

                if (filterData == AppGlobals.filterBean) {
                    Log.e("PriceFilter", "yige ");
                }

                Log.e("PriceFilter", " str[position]------" + priceLabels[position]);
                // The listener gets the parsed strings, not values looked up in
                // FilterStrings.priceValues. This path leaves minIndex and maxIndex unchanged.
                priceSelectListener.onPriceSelected(parseMinPrice(priceLabels[position]), parseMaxPrice(priceLabels[position]), priceLabels[position]);

                dismiss();
                if (newCarPage) {
                    if (U2MarketModuleImpl.getStatXinModule()!=null) {
                        U2MarketModuleImpl.getStatXinModule().reportClick("c", "newcar_price_list#price=" + priceStatValues[position]);
                    }
                }
            }
        });

    }

    /**
     * Does nothing when showCheck is false. With isNoLimit the range becomes 0 to 60; otherwise it
     * is read from filterData.jia_ge and only the bar positions are capped. A left index above 59
     * becomes 59 and a right index above 59 becomes 60, while the text still uses the stored
     * values. For example, a stored 65 and 80 place the bar at 59 and 60 but pass 65 and 80 to
     * updatePriceText.
     */
    public void applyRangeState(boolean showCheck, boolean isNoLimit) {
        if (showCheck) {
            if (isNoLimit) {
                minIndex = 0;
                maxIndex = 60;

                priceRangeBar.setRange(minIndex, maxIndex);
                updatePriceText(minIndex, maxIndex);
            } else {
                minIndex = filterData.jia_ge.getLeftIndex();
                maxIndex = filterData.jia_ge.getRightIndex();

                int tempMin, tempMax;
                tempMin = minIndex;
                tempMax = maxIndex;
                if (minIndex > 59) {
                    tempMin = 59;
                }
                if (maxIndex > 59) {
                    tempMax = 60;
                }
                priceRangeBar.setRange(tempMin, tempMax);
                updatePriceText(minIndex, maxIndex);
            }
        }
    }


    /**
     * Returns "60" for an empty label, for labels with "不限" or "以上", and for labels that match no
     * pattern. For "A万-B万" it returns B with 万 removed, and for "A万以内" it returns A.
     */
    private String parseMaxPrice(String priceLabel) {
        String max;
        if (TextUtils.isEmpty(priceLabel) || priceLabel.contains("不限") || priceLabel.contains("以上")) {
            max = "60";
        } else if (priceLabel.contains("万-")) {
            String[] pri = priceLabel.split("万-");
            max = pri[1].replace("万", "");
        } else if (priceLabel.contains("万以内")) {
            String[] pri = priceLabel.split("万以内");
            max = pri[0];
        } else {
            max = 60 + "";
        }
        return max;
    }

    /**
     * Works like parseMaxPrice for the lower bound. It returns "0" for empty, "不限", "以内" or
     * unmatched labels, and otherwise the text before "万-" or "万以上". Callers pass the result to
     * Integer.valueOf, which throws if that text is not a number.
     */
    private String parseMinPrice(String priceLabel) {
        String min;
        if (TextUtils.isEmpty(priceLabel) || priceLabel.contains("不限") || priceLabel.contains("以内")) {
            min = 0 + "";
        } else if (priceLabel.contains("万-")) {
            String[] pri = priceLabel.split("万-");
            min = pri[0];
        } else if (priceLabel.contains("万以上")) {
            String[] pri = priceLabel.split("万以上");
            min = pri[0];
        } else {
            min = 0 + "";
        }
        return min;
    }

    /**
     * An index above 60 comes back as its own decimal text, so 70 gives "70". An index of 60 or
     * below is looked up in FilterStrings.priceValues through FilterHelper.getOptionAt.
     */
    private String formatPriceIndex(int index) {
        String result;
        if (index > 60) {
            result = index + "";
        } else {
            result = FilterHelper.getOptionAt(FilterStrings.priceValues, index);
        }
        return result;
    }

    @Override
    public void onRangeBarActionUp(UxinRangeBarNoDesc rangeBar) {
        // The release is the only point where the bar changes minIndex and maxIndex, so confirm
        // uses the position at release.
        updatePriceText(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
        minIndex = rangeBar.getLeftIndex();
        maxIndex = rangeBar.getRightIndex();
        Log.e("PriceFilter", "mLeftIndex----" + minIndex);
        Log.e("PriceFilter", "mRightIndex----" + maxIndex);
    }

    @Override
    public void onRangeBarChanged(UxinRangeBarNoDesc rangeBar, int leftIndex, int rightIndex) {
        // Called while dragging; only the label and priceQuery follow the bar here.
        updatePriceText(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
    }

    /**
     * Picks one of four forms, based on whether the left index is 0 and whether the right index is
     * the last index of FilterStrings.priceValues. The forms are "不限" with an empty query, "N万以内",
     * "N万以上" and "L万-R万". The "以内" and "L-R" texts show the raw indexes, while the "以上" text and
     * the query use values looked up in priceValues. A left and right of 0 and 0 falls through to
     * the last form, giving "0万-0万".
     */
    private void updatePriceText(int leftIndex, int rightIndex) {
        if ((leftIndex == 0) && (FilterStrings.priceValues.length - 1 == rightIndex)) {
            selectedPriceText.setText("不限");
            priceQuery = "";
        } else if ((leftIndex == 0) && rightIndex >= 1) {
            String rangeString = rightIndex + "万以内";
            selectedPriceText.setText(rangeString);
            priceQuery = "0-" + FilterHelper.getOptionAt(FilterStrings.priceValues, rightIndex);
        } else if ((leftIndex > 0) && (FilterStrings.priceValues.length - 1 == rightIndex)) {
            String rangeString = FilterHelper.getOptionAt(FilterStrings.priceValues, leftIndex) + "万以上";
            selectedPriceText.setText(rangeString);
            priceQuery = FilterHelper.getOptionAt(FilterStrings.priceValues, leftIndex) + "-";
        } else {

            String rangeString = leftIndex + "万" + "-" + rightIndex + "万";
            priceQuery = FilterHelper.getOptionAt(FilterStrings.priceValues, leftIndex) + "-" + FilterHelper.getOptionAt(FilterStrings.priceValues, rightIndex);
            selectedPriceText.setText(rangeString);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.IdRes.bt_confirm) {
            // The write and the callback are skipped only when minIndex is 0 and maxIndex is 51;
            // the popup is dismissed either way.
            if (minIndex != 0 || maxIndex != 51) {
                filterData.jia_ge.setLeftIndex(minIndex);
                filterData.jia_ge.setRightIndex(maxIndex);
                FilterHelper.cacheAdvancedFilter(activity);
                // Unlike the grid path, the listener here gets formatPriceIndex values together
                // with the text currently shown.
                priceSelectListener.onPriceSelected(formatPriceIndex(minIndex), formatPriceIndex(maxIndex),
                        selectedPriceText.getText().toString());
            }
            dismiss();
            if (newCarPage) {
                if ( U2MarketModuleImpl.getStatXinModule()!=null) {
                    U2MarketModuleImpl.getStatXinModule().reportClick("c", "newcar_price_list#price=" + priceQuery);
                }
            }
        }
    }

    public interface PriceSelectListener {
        void onPriceSelected(String priceMin, String priceMax, String priceSeleted);
    }
}
