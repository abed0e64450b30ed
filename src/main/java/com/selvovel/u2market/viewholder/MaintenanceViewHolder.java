/*
 * Fills a car detail page's maintenance section: texts, a parts grid, a report list, the checker's
 * card, and two tabs. The tabs switch a container between a covering-parts diagram and a skeleton
 * diagram, and show the abnormal count for that side. bind rebuilds all of this only when the car
 * id differs from the last one; other binds only refresh the stored context, data, ids and screen
 * width. The covering diagram is built during bind and the skeleton on the first body-tab
 * selection. Both stay cached in fields until a new car id removes them. Report item taps reach
 * PartClickListener, and tab switches are reported through StatsTracker.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.MaintenanceGridAdapter;
import com.selvovel.u2market.adapter.MaintenanceListAdapter;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.CheckerDataBean;
import com.selvovel.u2market.bean.Gujia_lists;
import com.selvovel.u2market.bean.MaintenanceReport_info;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.state.CarImageLoader;
import com.selvovel.u2market.view.CarDetectionBodyRelativeLayout;
import com.selvovel.u2market.view.JustifyTextView;
import com.selvovel.dbm.ui.view.MyGridView;
import com.selvovel.dbm.ui.view.MyListView;

import java.util.List;

public class MaintenanceViewHolder extends RecyclerView.ViewHolder {
    private TextView sourceText;
    public RelativeLayout detailLayout;
    private TextView titleText;
    /**
     * Skeleton diagram; null until the body tab is first selected for the current car id.
     */
    public View carBodyView;
    /**
     * Covering diagram; built by setupCoveringView during bind, and null again only while a new
     * car id is being bound.
     */
    public View coveringView;
    private ImageView coveringImage;
    private CarDetectionBodyRelativeLayout carBodyLayout;
    private CarDetectionBodyRelativeLayout coveringLayout;
    private MaintenanceGridAdapter partsAdapter;
    private MaintenanceListAdapter maintenanceAdapter;
    private MyGridView partsGrid;
    private MyListView reportList;
    private View rootView;
    private RadioButton bodyTab;
    private RadioButton coveringTab;
    private TextView errCountText;
    private TextView abnormalText;
    private TextView masterNameText;
    private TextView masterRoleText;
    private TextView checkDatetimeText;
    private TextView checkStatusText;
    private JustifyTextView commentText;
    private RelativeLayout detectionContainer;
    private RelativeLayout commentLayout;
    private ImageView errIcon;
    private RelativeLayout checkMasterLayout;
    private ImageView masterPic;
    private TextView consultButton;
    private PartClickListener partClickListener;
    /**
     * Report of the car last bound with a new id; the tab listeners and setupCoveringView read
     * this field.
     */
    private MaintenanceReport_info maintenanceReport;
    private Context context;
    private int screenWidth;
    private int imageHeight;
    private CarDetailView carDetailView;
    private TextView queryTimeText;
    private String carId;
    /**
     * Null until the first bind; a bind whose car id equals it skips every rebuild step.
     */
    private String lastCarId = null;
    private String origin;

    public MaintenanceViewHolder(View rootView, View.OnClickListener listener) {
        super(rootView);
        this.rootView = rootView;
        partsGrid = (MyGridView) rootView.findViewById(AppResources.IdRes.gv_MaintenanceReport);
        reportList = (MyListView) rootView.findViewById(AppResources.IdRes.lv_MaintenanceReport);
        sourceText = (TextView) rootView.findViewById(AppResources.IdRes.tv_MaintenanceSource);
        queryTimeText = (TextView) rootView.findViewById(AppResources.IdRes.tv_query_time);
        detailLayout = (RelativeLayout) rootView.findViewById(AppResources.IdRes.rlMaintenanceDetailed);
        titleText = (TextView) rootView.findViewById(AppResources.IdRes.tv_maintenance_title);
        bodyTab = (RadioButton) rootView.findViewById(AppResources.IdRes.tv_carconstruction);
        coveringTab = (RadioButton) rootView.findViewById(AppResources.IdRes.tv_carcoveringparts);
        errCountText = (TextView) rootView.findViewById(AppResources.IdRes.tv_err_count);
        abnormalText = (TextView) rootView.findViewById(AppResources.IdRes.tv_portion_abnormal);
        masterNameText = (TextView) rootView.findViewById(AppResources.IdRes.tvMasterName);
        masterRoleText = (TextView) rootView.findViewById(AppResources.IdRes.tvMasterRole);
        checkDatetimeText = (TextView) rootView.findViewById(AppResources.IdRes.tvCheckDatetime);
        checkStatusText = (TextView) rootView.findViewById(AppResources.IdRes.tvCarCheckStatus);
        commentText = (JustifyTextView) rootView.findViewById(AppResources.IdRes.tvComment);
        detectionContainer = (RelativeLayout) rootView.findViewById(AppResources.IdRes.rl_detectionbody);
        commentLayout = (RelativeLayout) rootView.findViewById(AppResources.IdRes.rlComment);
        errIcon = (ImageView) rootView.findViewById(AppResources.IdRes.iv_left_err_icon);
        checkMasterLayout = (RelativeLayout) rootView.findViewById(AppResources.IdRes.rlCheckMaster);
        masterPic = (ImageView) rootView.findViewById(AppResources.IdRes.imgMasterPic);
        consultButton = (TextView) rootView.findViewById(AppResources.IdRes.tvCarConsult);
        // One listener serves both the consult button and the detail layout, so it has to tell
        // them apart by the clicked view.
        consultButton.setOnClickListener(listener);
        detailLayout.setOnClickListener(listener);
    }

    public void bind(Context context, CarDetailView carDetailView, String carId, String origin) {
        this.context = context;
        this.carDetailView = carDetailView;
        this.carId = carId;
        this.origin = origin;
        // Refreshed on every bind, while the views below are rebuilt only for a new car id.
        screenWidth = ScreenUtils.getScreenWidth(context);
        if (lastCarId == null || !lastCarId.equals(carId)) {
            //保存上一次检测报告的车源id
            lastCarId = carId;
            // Views built for an earlier car id are dropped so they are built again with this
            // car's parts. The covering tab is selected first, as on a fresh bind; the earlier
            // car's tab listeners are dropped before (new ones are set below), so this neither
            // reports a tab switch nor touches a skeleton view that was never built.
            if (coveringView != null) {
                bodyTab.setOnCheckedChangeListener(null);
                coveringTab.setOnCheckedChangeListener(null);
                bodyTab.setChecked(false);
                coveringTab.setChecked(true);
                // Removing the old views from the container lets the builds below add fresh ones
                // for this car.
                detectionContainer.removeView(coveringView);
                coveringView = null;
            }
            if (carBodyView != null) {
                detectionContainer.removeView(carBodyView);
                carBodyView = null;
            }
            // Dereferenced just below without a check, so a new car id needs a non-null report.
            maintenanceReport = carDetailView.getMaintenance_report_info();
            // The container width is the screen minus 40dp, scaled by 211/335 with integer
            // division. For example, at 1080px and density 3: (1080 − 120) × 211 / 335 = 604.
            imageHeight = ((screenWidth - dpToPx(context, 40.0)) * 211) / 335;
            // The cast requires the container's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detectionContainer.getLayoutParams();
            params.height = imageHeight;
            detectionContainer.setLayoutParams(params);
            detectionContainer.requestLayout();
            sourceText.setText(maintenanceReport.getReportdata_from());
            titleText.setText(carDetailView.getMaintenance_checked());

            queryTimeText.setText(maintenanceReport.getReportdata_date());
            if (maintenanceReport.getInfo_list() != null) {
                partsAdapter = new MaintenanceGridAdapter(this.context, maintenanceReport.getInfo_list());
            }
            // Built whenever the car id changes. Its item clicks go to partClickListener, which is
            // read at click time.
            maintenanceAdapter = new MaintenanceListAdapter(this.context, maintenanceReport);
            maintenanceAdapter.setClickListener(new MaintenanceListViewHolder.ClickCallback() {
                @Override
                public void onItemClick(String url) {
                    if (partClickListener != null) {
                        partClickListener.onPartClick(url);
                    }
                }
            });
            partsGrid.setAdapter(partsAdapter);
            reportList.setAdapter(maintenanceAdapter);
            // Listeners are set only for a new car id, and they read maintenanceReport and the
            // view fields at tap time.
            bodyTab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Unchecking the covering tab calls its listener with false, which does
                        // nothing. Re-checking this already checked tab calls nothing, so the two
                        // listeners never loop.
                        coveringTab.setChecked(false);
                        bodyTab.setChecked(true);
                        if (maintenanceReport.getCar_parts() != null) {
                            // Skeleton items come from getGujia_lists. With no car parts, the icon
                            // is hidden and the no-abnormality text is shown instead.
                            showAbnormalCount(maintenanceReport.getCar_parts().getGujia_lists());
                        } else {
                            errIcon.setVisibility(View.GONE);
                            errCountText.setText("无异常");
                        }

                        // The skeleton view is inflated, and given its data, only on the first
                        // body-tab selection for this car id. Later selections only toggle
                        // visibility.
                        if (carBodyView == null) {
                            // Inflated with a null parent and then added, so the container holds
                            // it and a new car id can remove it.
                            carBodyView = View.inflate(MaintenanceViewHolder.this.context, AppResources.LayoutRes.include_activity_detail_maintenance_car_skeleton, null);
                            detectionContainer.addView(carBodyView);
                            carBodyLayout = (CarDetectionBodyRelativeLayout) carBodyView.findViewById(AppResources.IdRes.rl_carbody);
                            if (maintenanceReport.getCar_parts() != null) {
                                // Passes 186, 335 and 1 where the covering diagram passes 211, 335
                                // and 2. With no car parts, the skeleton layout gets no data.
                                carBodyLayout.setData(MaintenanceViewHolder.this.context, screenWidth, maintenanceReport.getCar_parts().getGujia_lists(), 186, 335, 1, maintenanceReport.getColor_lists());
                            }
                        }

                        // setupCoveringView built coveringView during bind, so it exists by the
                        // time a tab is tapped.
                        coveringView.setVisibility(View.GONE);
                        carBodyView.setVisibility(View.VISIBLE);
                        // Reports, for example, "switch_examine#carid=123/tab=1", using the car id
                        // of the latest bind.
                        StatsTracker.trackEvent("c", "switch_examine#carid=" + MaintenanceViewHolder.this.carId + "/tab=1");
                    }
                }
            });

            coveringTab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        coveringTab.setChecked(true);
                        bodyTab.setChecked(false);
                        if (maintenanceReport.getCar_parts() != null) {
                            showAbnormalCount(maintenanceReport.getCar_parts().getFugaijian_lists());
                        } else {
                            errIcon.setVisibility(View.GONE);
                            errCountText.setText("无异常");
                        }

                        carBodyView.setVisibility(View.GONE);
                        coveringView.setVisibility(View.VISIBLE);
                        // Same event, with tab=2.
                        StatsTracker.trackEvent("c", "switch_examine#carid=" + MaintenanceViewHolder.this.carId + "/tab=2");
                    }
                }
            });

            // Shows the covering-part counts at bind and builds the covering view once per car id.
            setupCoveringView();
            // Re-reads the report into a local that shadows the field. The null check below guards
            // only the consult and checker part.
            MaintenanceReport_info maintenanceReport = carDetailView.getMaintenance_report_info();
            if (maintenanceReport != null) {
                //控制咨询按钮
                if (U2MarketModuleImpl.getOwnerrentModule() != null) {
                    // When the owner-rent module is present, the button stays hidden whatever
                    // is_show_button says.
                    consultButton.setVisibility(View.GONE);
                } else {
                    // Otherwise it shows only when is_show_button is 1.
                    consultButton.setVisibility(maintenanceReport.getIs_show_button() == 1 ? View.VISIBLE : View.GONE);
                }
                // The checker card and comment show only when is_jianceshi is 1.
                if (maintenanceReport.getIs_jianceshi() == 1) {
                    checkMasterLayout.setVisibility(View.VISIBLE);
                    CheckerDataBean jianceshi_data = maintenanceReport.getJianceshi_data();
                    // With no checker data, the card is shown but keeps whatever texts and comment
                    // visibility it had.
                    if (jianceshi_data != null) {
                        CarImageLoader.loadImageWithFlags(masterPic,
                                jianceshi_data.getJiance_pic(),
                                ContextCompat.getDrawable(context, AppResources.ResDrawable.head_car_checker));
                        masterNameText.setText(jianceshi_data.getJiance_name());
                        masterRoleText.setText(jianceshi_data.getJiance_title());
                        checkStatusText.setText(jianceshi_data.getJiance_status());
                        checkDatetimeText.setText(jianceshi_data.getJiance_date());
                        //评论
                        String comment = jianceshi_data.getJiance_describe();
                        if (!TextUtils.isEmpty(comment)) {
                            commentLayout.setVisibility(View.VISIBLE);
                            // Three tabs lead the comment text.
                            commentText.setText("\t\t\t" + comment);
                        } else {
                            commentLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    checkMasterLayout.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setupCoveringView() {
        // Sets the count from the covering items each time a new car id is bound.
        if (maintenanceReport.getCar_parts() != null) {
            showAbnormalCount(maintenanceReport.getCar_parts().getFugaijian_lists());
        } else {
            errIcon.setVisibility(View.GONE);
            errCountText.setText("无异常");
        }

        if (coveringView == null) {
            // Inflated with a null parent and added to the container, like the skeleton view.
            coveringView = View.inflate(context, AppResources.LayoutRes.include_activity_detail_maintenance_car_covering, null);
            detectionContainer.addView(coveringView);
            coveringImage = (ImageView) coveringView.findViewById(AppResources.IdRes.iv_car_covering_bg);
            coveringLayout = (CarDetectionBodyRelativeLayout) coveringView.findViewById(AppResources.IdRes.rl_carcovering);
            // Same height formula as in bind, applied this time to the covering image.
            imageHeight = ((screenWidth - dpToPx(context, 40.0)) * 211) / 335;
            // The cast requires the image's parent to be a RelativeLayout.
            android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) coveringImage.getLayoutParams();
            params.height = imageHeight;
            coveringImage.setLayoutParams(params);
            coveringImage.requestLayout();
            // Data is set only for a non-empty covering list; otherwise the diagram stays without
            // data.
            if (maintenanceReport.getCar_parts() != null
                    && carDetailView.getMaintenance_report_info().getCar_parts().getFugaijian_lists() != null
                    && carDetailView.getMaintenance_report_info().getCar_parts().getFugaijian_lists().size() != 0) {
                coveringLayout.setData(context, screenWidth, maintenanceReport.getCar_parts().getFugaijian_lists(), 211, 335, 2, maintenanceReport.getColor_lists());
            }
        }
    }

    public int dpToPx(Context context, double dp) {
        // Adds 0.5 before the int cast, rounding to the nearest pixel for positive values. For
        // example, 15dp at density 1.5 gives 22.5 + 0.5 = 23.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5);
    }

    public void showAbnormalCount(List<Gujia_lists> gjList) {
        // Hidden first, so the precision note from a previous list does not carry over.
        abnormalText.setVisibility(View.GONE);
        // Null and empty lists both read as no abnormality.
        if (gjList == null || gjList.size() == 0) {
            errIcon.setVisibility(View.GONE);
            errCountText.setText("无异常");
        } else {
            // For example, three items give "3项异常".
            errCountText.setText(String.valueOf(gjList.size()) + "项异常");
            errIcon.setVisibility(View.VISIBLE);
            //存在精准度
            for (Gujia_lists gujiaLists : gjList) {
                // The note shows as soon as any item has precision 2, and the loop stops at the
                // first such item.
                if (gujiaLists.getPrecision() == 2) {
                    abnormalText.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    public void setPartClickListener(PartClickListener listener) {
        // Only stored here. The report adapter's callback reads it at tap time, so it can be set
        // before or after bind.
        partClickListener = listener;
    }

    /**
     * Receives the url from a tapped report item.
     */
    public interface PartClickListener {
        void onPartClick(String url);
    }
}
