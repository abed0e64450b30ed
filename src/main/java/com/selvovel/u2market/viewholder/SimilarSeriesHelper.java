/*
 * Fills a wrapping layout with one clickable text chip per similar car series, and reports chip
 * taps to a caller-supplied listener. Each call to showSeries clears the layout and rebuilds it,
 * and hides the layout when the list is null or empty. A tap looks the series up by the chip's
 * stored position, hands it to the listener and logs a tracking event. setSeriesClickListener must
 * be called before any chip is tapped, because the click handler calls the listener without a null
 * check.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.modules.bean.SimilarSeriesBean;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.AutoLineFeedLayout;

import java.util.ArrayList;

public class SimilarSeriesHelper {

    private Context context;

    private final AutoLineFeedLayout seriesLayout;
    private String tag;

    public void setSeriesClickListener(OnSeriesClickListener seriesClickListener) {
        this.seriesClickListener = seriesClickListener;
    }

    public OnSeriesClickListener seriesClickListener;



    public SimilarSeriesHelper(Context context, View itemView) {
        this.context = context;
        seriesLayout = (AutoLineFeedLayout) itemView.findViewById(AppResources.IdRes.ll_similar_series);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * If the screen width or the margin dimension is negative, the method returns early. In that
     * case the old chips and the layout's visibility are left exactly as they were.
     */
    public void showSeries(final ArrayList<SimilarSeriesBean> seriesList) {

        float px = AppGlobals.screenWidth;
        float marginLeft = context.getResources().getDimension(AppResources.ResDimen.me_fragment_item_divide_marginLeft);
        // pxIconWH becomes each chip's top and bottom padding, and pxLefRight becomes its left and
        // right padding.
        int pxIconWH = context.getResources().getDimensionPixelOffset(AppResources.ResDimen.find_fragment_tools_margin);
        int pxLefRight = context.getResources().getDimensionPixelOffset(AppResources.ResDimen.color_filte_activity_horizontalSpacing);
        if (px < 0 || marginLeft < 0) {

            return;
        } else {
            seriesLayout.removeAllViews();
            // The same c2 dimension sets both the vertical gap between wrapped lines and the
            // horizontal gap between chips.
            seriesLayout.setChildHeightSpace(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c2));
            seriesLayout.setChildViewWidthSpace(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c2));
            if (seriesList != null) {
                if (seriesList.size() > 0) {

                    SimilarSeriesBean seriesBean;
                    for (int i = 0; i < seriesList.size(); i++) {
                        seriesBean = seriesList.get(i);
                        final TextView textView = new TextView(context, null);
                        textView.setBackgroundResource(AppResources.ResDrawable.btn_search_reconment_selector);
                        // the list position is kept in the tag to find the clicked series
                        textView.setTag(i);
                        // The chip label is the brand name, a space, then the series name.
                        textView.setText(seriesBean.getBrandname() + " " + seriesBean.getSeriename());
                        textView.setTextSize(12);
                        textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.search_reconment_selector));
                        textView.setPadding(pxLefRight, pxIconWH, pxLefRight, pxIconWH);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                                textView.setLayoutParams(params);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The position comes from the tag set above. For example, tapping
                                // the third chip reads tag 2, opens seriesList.get(2) and logs
                                // rank=3.
                                int id = (Integer) textView.getTag();
                                // The handler keeps a reference to the seriesList passed to this
                                // call, so the index is resolved against that list's contents at
                                // the moment of the tap.
                                SimilarSeriesBean similarSeriesBean = seriesList.get(id);
                                seriesClickListener.onSeriesClick(similarSeriesBean);
                                // The event string puts the one-based rank, the series id and the
                                // global source type into a single slash-separated label.
                                StatsTracker.trackEvent("c", "intro_series#rank=" + (id + 1) + "/seriesid=" + similarSeriesBean.getSerieid() + "/page=" + AppGlobals.sourceType);

                            }
                        });
                        seriesLayout.addView(textView);
                    }

                    seriesLayout.setVisibility(View.VISIBLE);

                } else {
                    seriesLayout.setVisibility(View.GONE);

                }
            } else {
                seriesLayout.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Implemented by the caller to receive the SimilarSeriesBean behind a tapped chip.
     */
    public interface OnSeriesClickListener
    {
        void onSeriesClick(SimilarSeriesBean bean);
    }
}
