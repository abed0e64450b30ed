/*
 * Shows a full-screen price filter popup with two controls: a grid of fixed price-range labels and
 * a two-thumb seek bar, kept in step through the leftIndex/rightIndex fields. Tapping a grid cell
 * parses its label into lower and upper bounds, moves the seek bar, saves the bounds into
 * AppState.globalFilter.jia_ge, calls FilterUtils.onFilterChanged, notifies the listener and
 * dismisses at once. Dragging the seek bar only updates the fields and the label text, and nothing
 * is saved until the confirm button is clicked. An upper bound of 0 means no upper limit
 * throughout. setPriceSelectListener must be called before either path runs, since both call the
 * listener without a null check.
 */
package com.selvovel.dbm.usedcar.view.sortbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.ui.view.SeekBarPressure;
import com.selvovel.dbm.usedcar.utils.FilterUtils;
import com.selvovel.dbm.usedcar.view.PriceFormatter;
import com.selvovel.dbm.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class PriceFilterPopWindow extends PopupWindow implements View.OnClickListener, SeekBarPressure.OnSeekBarChangeListener {

    @BindView(R.id.er)
    TextView tvPriceSelected;
    @BindView(R.id.ajn)
    GridView gvPrice;
    @BindView(R.id.ajo)
    SeekBarPressure seekBarPressure;

    private ArrayList<String> priceList;
    PriceGridAdapter adapter;
    private Activity activity;
    private View contentView;
    public PriceSelectListener priceSelectListener;
    /**
     * Grid cell currently highlighted. The next grid click resets it to the normal background, and
     * so does applyPriceFilter with isAdd.
     */
    protected TextView selectedView;
    private String sourceKey;
    /**
     * Starts at 51, the raw top seek-bar value that onProgressChanged turns into 0. The
     * constructor's applyPriceFilter(true, true) then sets it to 0.
     */
    private int rightIndex = 51;
    private int leftIndex = 0;

    public interface PriceSelectListener {
        void onPriceSelected(String priceStart, String priceEnd, String priceStr);
    }

    public void setPriceSelectListener(PriceSelectListener priceSelectListener) {
        this.priceSelectListener = priceSelectListener;
    }

    public PriceFilterPopWindow(Activity activity, String sourceKey) {
        this.activity = activity;
        this.sourceKey = sourceKey;
        contentView = LayoutInflater.from(this.activity).inflate(R.layout.o4, null);
        // Binding has to come before any use of tvPriceSelected, gvPrice or seekBarPressure,
        // including the listener and initPriceList calls below.
        ButterKnife.bind(this, contentView);
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        setContentView(contentView);
        setWidth(screenWidth);
        setHeight(ScreenUtils.getScreenHeight(activity));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // PopupWindow is given a background here so that, together with setOutsideTouchable, a
        // touch outside the content can dismiss it.
        ColorDrawable colorBg = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(colorBg);
        seekBarPressure.setOnSeekBarChangeListener(this);
        initPriceList();
    }

    private void initPriceList() {
        priceList = new ArrayList<String>();
        final String[] priceTexts = { "不限价格", "5万以内", "5万-10万",
                "10万-15万", "15万-20万", "20万-30万", "30万-50万", "50万以上" };
        for (String price : priceTexts) {
            priceList.add(price);
        }

        adapter = new PriceGridAdapter(activity, priceList);
        gvPrice.setAdapter(adapter);

        // Starts the popup in the no-limit state, with the range 0 to 0 and the seek bar spanning
        // its full range.
        applyPriceFilter(true, true);
        gvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Map<String, String> map = new HashMap<String, String>();
                map.put("价格", priceTexts[position]);

                // Resets the first cell ("不限价格") along with the previous selection, so that only
                // the tapped cell shows the selected drawable.
                parent.getChildAt(0).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.a1_));
                if (selectedView != null) {
                    selectedView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.a1_));
                }
                ((TextView) view).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.a19));
                selectedView = (TextView) view;

                // Example: "5万-10万" gives low 5 and high 10. "50万以上" gives low 50 and high 0,
                // which means no upper limit.
                int progressLowent = Integer.valueOf(parseLowerPrice(priceTexts[position]));
                int progressHighent = Integer.valueOf(parseUpperPrice(priceTexts[position]));

                leftIndex = progressLowent;
                rightIndex = progressHighent;
                showPriceText(progressLowent, progressHighent);
                seekBarPressure.setProgressLow(progressLowent);
                // An upper bound of 0 has no seek-bar position, so the right thumb goes to the
                // maximum instead.
                seekBarPressure.setProgressHigh(progressHighent == 0 ? seekBarPressure.getMax() : progressHighent);
                //记录车源筛选条件
                AppState.globalFilter.jia_ge.setLeftIndex(progressLowent);
                AppState.globalFilter.jia_ge.setRightIndex(progressHighent);
                FilterUtils.onFilterChanged(activity);

                // The listener gets the parsed bound strings and the tapped label. A null listener
                // would throw here, before dismiss runs.
                priceSelectListener.onPriceSelected(parseLowerPrice(priceTexts[position]), parseUpperPrice(priceTexts[position]), priceTexts[position]);
                dismiss();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Does nothing unless isHide is true. With isAdd it resets to no limit and clears the grid
     * highlight. Otherwise it reloads the indexes saved in AppState.globalFilter.jia_ge.
     */
    public void applyPriceFilter(boolean isAdd, boolean isHide) {
        if (isHide) {
            if (isAdd) {
                leftIndex = 0;
                rightIndex = 0;
                seekBarPressure.setProgressLow(leftIndex);
                seekBarPressure.setProgressHigh(seekBarPressure.getMax());
                showPriceText(leftIndex, 0);
                if (selectedView != null) {
                    selectedView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.a1_));
                }
            } else {
                leftIndex = AppState.globalFilter.jia_ge.getLeftIndex();
                rightIndex = AppState.globalFilter.jia_ge.getRightIndex();
                seekBarPressure.setProgressLow(leftIndex);
                seekBarPressure.setProgressHigh(rightIndex == 0 ? seekBarPressure.getMax() : rightIndex);
                showPriceText(leftIndex, rightIndex);
            }
        }
    }

    /**
     * Returns the upper bound in units of 万 as a string, with "0" meaning unbounded. "10万-15万"
     * splits on "万-" into "10" and "15万", then drops "万" to give "15". "5万以内" gives "5". Any label
     * that matches no branch falls back to "50".
     */
    private String parseUpperPrice(String price) {
        if (TextUtils.isEmpty(price) || price.contains("不限") || price.contains("以上")) {
            return "0";
        } else if (price.contains("万-")) {
            return price.split("万-")[1].replace("万", "");
        } else if (price.contains("万以内")) {
            return price.split("万以内")[0];
        }
        return "50";
    }

    /**
     * Returns the lower bound in units of 万. "20万-30万" gives "20", "50万以上" gives "50", and "5万以内",
     * no-limit or unmatched labels give "0".
     */
    private String parseLowerPrice(String price) {
        if (TextUtils.isEmpty(price) || price.contains("不限") || price.contains("以内")) {
            return "0";
        } else if (price.contains("万-")) {
            return price.split("万-")[0];
        } else if (price.contains("万以上")) {
            return price.split("万以上")[0];
        }
        return "0";
    }

    @Override
    public void onTrackingStart() {
    }

    @Override
    public void onProgressChanged(SeekBarPressure view, int leftIndex, int rightIndex) {
        // Turns raw thumb values into the stored form. An upper value of 0 is raised to 1 so it
        // cannot be read as "no limit", the top value 51 becomes 0 (unbounded), and a lower thumb
        // at 51 is capped to 50.
        if (rightIndex == 0) {
            rightIndex = 1;
        }
        if (rightIndex == 51) {
            rightIndex = 0;
        }
        if (leftIndex == 51) {
            leftIndex = 50;
        }
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
        showPriceText(leftIndex, rightIndex);
    }

    @Override
    public void onTrackingStop() {
    }

    /**
     * Both the seek bar and the grid show their range through this one call. The text shown is
     * also what the confirm button passes to the listener.
     */
    private void showPriceText(int progressLow, int progressHigh) {
        tvPriceSelected.setText(PriceFormatter.formatRange(progressLow, progressHigh));
    }

    @OnClick({ R.id.ajp, R.id.ajq })
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ajp: {
                // Saves and notifies only when the indexes differ from 0 and 51. The confirm
                // button dismisses the popup either way.
                if ((leftIndex != 0) || (rightIndex != 51)) {
                    //保存当前车源筛选条件
                    AppState.globalFilter.jia_ge.setLeftIndex(leftIndex);
                    AppState.globalFilter.jia_ge.setRightIndex((rightIndex));
                    FilterUtils.onFilterChanged(activity);
                    priceSelectListener.onPriceSelected(String.valueOf(leftIndex), String.valueOf(rightIndex), tvPriceSelected.getText().toString());
                }
            }
                dismiss();
                break;
            // The close button, and any other id, only dismisses. It saves nothing, so an
            // unconfirmed drag is not stored in AppState.
            default:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
