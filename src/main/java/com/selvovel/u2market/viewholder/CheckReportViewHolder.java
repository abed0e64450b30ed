/*
 * Binds the vehicle-detail inspection section: a list of key check items, an optional inspection
 * video, the tester block and a consult button, and logs playback statistics. bind fills every
 * view from a CarDetailView's report data, but only when the car id differs from the one in the
 * previous bind. Item rows work through the hosting VehicleDetailsActivity: a play action seeks
 * its video player and scrolls to the frame, and a row tap opens the report page or the login
 * screen. The play action and the activity's point callbacks share startTime, isFirstPlay and
 * fromButton to time each viewing and report where it started.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrino.usedcar.videoplaylib.PointDataBean;
import com.solrino.usedcar.videoplaylib.VideoControlListener;
import com.solrino.usedcar.videoplaylib.VideoPlayerView;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.R;
import com.selvovel.u2market.adapter.KeyItemAdapter;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.CheckReportBean;
import com.selvovel.u2market.bean.CheckVideoBean;
import com.selvovel.u2market.bean.DotBean;
import com.selvovel.u2market.bean.KeyItemDetailBean;
import com.selvovel.u2market.bean.PhoneCallNeedParamBean;
import com.selvovel.u2market.bean.TesterInfoBean;
import com.selvovel.u2market.checkreport.CheckReportActivity;
import com.selvovel.u2market.filter2.PhoneCallHelper;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.state.CarImageLoader;
import com.selvovel.u2market.vehicledetail.VehicleDetailsActivity;
import com.selvovel.dbm.ui.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 整备
 */

public class CheckReportViewHolder extends RecyclerView.ViewHolder {
    private FrameLayout videoFrame;//视频layout
    /**
     * Button type recorded when a viewing starts. The first play action after a pause sets it,
     * onPointRemoved resets it to 7, and onPointAdded reports it in the pause event.
     */
    private int fromButton = 7;//从哪个button进入
    private TextView consultButton, carCheckStatusText, checkDatetimeText,
            masterRoleText, masterNameText, checkResultText;
    private ImageView masterPicView;
    private Context context;
    private String carId; // 车id
    private View itemView;
    private CarDetailView carDetailView;
    private MyListView listView;
    private KeyItemAdapter reportAdapter;
    private LinearLayout checkResultLayout;
    private RelativeLayout masterLayout;
    private VideoControlListener videoController;
    /**
     * Wall-clock millis of the latest viewing start. It stays 0 until a viewing starts, and in
     * that case onPointAdded's duration is clamped to the max.
     */
    private long startTime = 0;
    /**
     * True until a play action or onPointRemoved runs, and onPointAdded sets it back. Because of
     * this, only the first play action after each pause overwrites fromButton.
     */
    private boolean isFirstPlay = true;//是否是第一次播放
    /**
     * Car id of the last bind that ran. A later bind with the same id returns at once.
     */
    private String lastCarId = null;
    private View dividerLine;

    public CheckReportViewHolder(View view, View.OnClickListener listener) {
        super(view);
        this.itemView = view;
        listView = view.findViewById(R.id.lv_MaintenanceReport);
        videoFrame = view.findViewById(R.id.flCheckVideo);
        checkResultText = view.findViewById(R.id.tvCheckResult);
        masterNameText = view.findViewById(R.id.tvMasterName);
        masterRoleText = view.findViewById(R.id.tvMasterRole);
        checkDatetimeText = view.findViewById(R.id.tvCheckDatetime);
        carCheckStatusText = view.findViewById(R.id.tvCarCheckStatus);

        masterLayout = (RelativeLayout) view.findViewById(R.id.rlCheckMaster);
        checkResultLayout = (LinearLayout) view.findViewById(R.id.llCheckResult);
        masterPicView = view.findViewById(R.id.imgMasterPic);
        consultButton = view.findViewById(R.id.tvCarConsult);
        dividerLine = view.findViewById(R.id.viewLine);
        consultButton.setOnClickListener(listener);//咨询下单

        // The video frame is sized to the screen width minus 40 dp, with a 16:9 height. For
        // example, a width of 960 px gives a height of 960 * 9 / 16 = 540 px. The existing params
        // object is edited in place.
        int width = ScreenUtils.getScreenWidth(view.getContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoFrame.getLayoutParams();
        layoutParams.width = width - ScreenUtils.dp2px(view.getContext(), 40f);
        layoutParams.height = (int) (layoutParams.width * 9 / 16f);
    }

    /**
     * Fills the section for one car. context must be a VehicleDetailsActivity, because the item
     * actions, the point callback and openCheckReport all cast it. Video set-up happens only if
     * setVideoController was called before.
     */
    public void bind(final Context context, final CarDetailView cachedPage, String carId, String fromDaohang) {
        this.context = context;
        this.carDetailView = cachedPage;
        this.carId = carId;

        // Rebinding the same car id leaves every view, listener and the point callback as the
        // earlier bind set them. Only the first bind or a new id continues past this check.
        if (null == lastCarId) {
            lastCarId = carId;
        } else {
            if (!lastCarId.equals(carId)) {
                lastCarId = carId;
            } else {
                return;
            }
        }

        CheckReportBean reportData = cachedPage.getReport_data();
        if (reportData != null) {
            checkResultText.setText(reportData.getKey_items_tips());
            reportData.getKey_items();
            final List<KeyItemDetailBean> items = reportData.getKey_detail_items();
            // The check result block is hidden even though its text was just set.
            checkResultLayout.setVisibility(View.GONE);
            reportAdapter = new KeyItemAdapter(context, items);
            // Play action from an item row. A negative item time means there is no seek point.
            // Otherwise the activity's player resumes at that time, the page scrolls to the frame,
            // and a new viewing starts.
            reportAdapter.setActionListener(new KeyItemAdapter.ItemActionListener() {
                @Override
                public void onItemAction(int index, int type) {
                    VideoPlayerView videoPlayer = ((VehicleDetailsActivity) context).getVideoPlayer();
                    if (videoPlayer != null) {
                        if (items != null && items.size() > 0) {
                            if (items.get(index) != null) {
                                int time = items.get(index).getTime();
                                if (time >= 0) {
                                    videoPlayer.resumeAt(time);
                                    ((VehicleDetailsActivity) context).scrollToVideo(videoFrame);
                                    // Only the first play action since the last pause decides
                                    // fromButton. Later actions in the same viewing are logged but
                                    // don't change it.
                                    if (isFirstPlay) {
                                        fromButton = type;
                                    }
                                    isFirstPlay = false;
                                    startTime = System.currentTimeMillis();
                                    StatsTracker.trackEvent("c", "examine_video_detail#carid=" + carId + "/button=" + type);
                                }
                            }
                        }
                    }
                }
            });
            listView.setAdapter(reportAdapter);
            // A row tap opens the full report at the tapped item's type when the user is logged
            // in, and otherwise opens the login screen carrying that type. The tap is logged in
            // both cases when the item exists.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (UserSession.isLoggedIn()) {
                        if (items != null && items.get(position) != null) {
                            openCheckReport(context, items.get(position).getType());
                        }
                    } else {
                        if (items != null && items.get(position) != null) {
                            jumpToLogin((VehicleDetailsActivity) context, items.get(position).getType());
                        }
                    }
                    if (items != null && items.get(position) != null) {
                        StatsTracker.trackEvent("c", "examine_list_detail#carid=" + carId + "/button=" + items.get(position).getType());
                    }
                }
            });

            // 存在该模块时隐藏咨询按钮
            if (U2MarketModuleImpl.getOwnerrentModule() != null) {
                consultButton.setVisibility(View.GONE);
            } else {
                // The button shows only when the flag is exactly 1. Any other value hides it.
                int is_show_zxck_button = cachedPage.getIs_show_zxck_button();
                consultButton.setVisibility(is_show_zxck_button == 1 ? View.VISIBLE : View.GONE);
            }

            //过检人信息
            if (cachedPage.getIs_show_tester_data() == 1) {
                masterLayout.setVisibility(View.VISIBLE);
                // With a null tester bean the block stays visible, and its views keep whatever
                // they showed before.
                TesterInfoBean tester_datasBean = cachedPage.getTester_data();
                if (tester_datasBean != null) {
                    CarImageLoader.loadImageWithFlags(masterPicView
                            , tester_datasBean.getTester_pic()
                            , ContextCompat.getDrawable(context,
                                    R.drawable.head_car_checker));
                    masterNameText.setText(tester_datasBean.getTester_name());
                    masterRoleText.setText(tester_datasBean.getTester_title());
                    carCheckStatusText.setText(tester_datasBean.getTester_status());
                    checkDatetimeText.setText(tester_datasBean.getTester_date());
                }
            } else {
                masterLayout.setVisibility(View.GONE);
                // When the tester block is hidden, the video frame gets 20 dp of top padding
                // instead.
                videoFrame.setPadding(0, ScreenUtils.dp2px(context, 20f), 0, 0);
            }

            // Without a controller, the frame, the play icons and the divider all keep their
            // current state.
            if (videoController != null) {
                CheckVideoBean key_videoData = reportData.getKey_video();
                List<PointDataBean> pointDataList = new ArrayList<>();
                if (key_videoData != null) {
                    // An empty URL hides the frame and every play icon. setPoints below then
                    // receives an empty list, which replaces the earlier marks.
                    if (TextUtils.isEmpty(key_videoData.getVideo_url())) {
                        videoFrame.setVisibility(View.GONE);
                        reportAdapter.hidePlayIcons();
                    } else {
                        videoFrame.setVisibility(View.VISIBLE);
                        videoController.addOverlay(videoFrame, key_videoData.getVideo_url());
                        videoController.showText(key_videoData.getVideo_img());
                        List<DotBean> dots = key_videoData.getDots();
                        if (dots != null && dots.size() > 0) {
                            // Each dot becomes a player mark: its time goes to millTime and its
                            // name to the toast text.
                            for (DotBean dot : dots) {
                                PointDataBean pointData = new PointDataBean();
                                pointData.setMillTime(dot.getTime());
                                pointData.setToastText(dot.getName());
                                pointDataList.add(pointData);
                            }
                        }
                    }
                    videoController.setPoints(pointDataList);
                } else {//关键项目的播放图标都隐藏
                    // Without key_video, the frame's visibility is not touched and setPoints is
                    // not called.
                    reportAdapter.hidePlayIcons();
                }
                // The divider only appears when there is no video, at least one row and a visible
                // tester block. Otherwise it is hidden.
                if (videoFrame.getVisibility() == View.GONE && reportAdapter.getCount() > 0 && masterLayout.getVisibility() == View.VISIBLE) {
                    dividerLine.setVisibility(View.VISIBLE);
                } else {
                    dividerLine.setVisibility(View.GONE);
                }
            }
        }
        ((VehicleDetailsActivity) this.context).setPointCallback(new VehicleDetailsActivity.PointListener() {
            @Override
            public void onPointRemoved(int time) {
                // Treated as the start of a viewing that no item button began: fromButton returns
                // to its default of 7 and the timer restarts.
                isFirstPlay = false;
                fromButton = 7;
                StatsTracker.trackEvent("c", "examine_video_detail#carid=" + carId + "/button=" + 7);
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onPointAdded(int time) {
                isFirstPlay = true;
                // Duration and max are whole seconds, truncated, and the reported duration is
                // capped at the player time. For example, a viewing started 10.4 s ago with a time
                // of 6500 ms gives duration 10 and max 6, so 6 is reported.
                long duration = (long) ((System.currentTimeMillis() - startTime) / 1000f);
                long maxTime = (long) (time / 1000f);
                if (duration > maxTime) {
                    duration = maxTime;
                }
                StatsTracker.trackEvent("c", "examine_video_pause_detail#carid=" + carId + "/from=" + fromButton + "/time=" + duration + "/max=" + maxTime);
            }
        });
    }

    //没有登录，跳转到登录页面
    private void jumpToLogin(VehicleDetailsActivity context, int itemIndex) {
        // Starts login for a result with request code 4 and passes the item type under
        // tocheck_details_type. Nothing happens when the app module is absent.
        Intent intent = new Intent();
        intent.putExtra("login_title", "登录");
        intent.putExtra("login_from_activity", "fromVehicleMaintenance");
        intent.putExtra("tocheck_details_type", itemIndex);
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            U2MarketModuleImpl.getU2AppModule().startLoginForResult(context, intent, 4);
        }
    }

    private void openCheckReport(Context context, int itemIndex) {
        // The phone parameters come from the activity held in this.context, while the Intent is
        // built with the passed context. The only caller passes the bind context. The Intent
        // carries the report data, the phone params, the item type and the car extras.
        PhoneCallNeedParamBean phoneParam = ((VehicleDetailsActivity) (this.context)).getPhoneParam();
        Intent intent = new Intent(context, CheckReportActivity.class);
        intent.putExtra("car_check_data", carDetailView.getReport_data());
        intent.putExtra("phone_param", phoneParam);
        intent.putExtra("car_check_data_daohan_id", itemIndex);
        PhoneCallHelper.putCarExtras(intent, this.carDetailView);

        context.startActivity(intent);

        StatsTracker.trackEvent("w", "examine_report_page#carid=" + carId);

        Log.e("lihua ", "examine_report_page#carid=" + carId);
    }

    /**
     * Must be set before bind, because bind configures the video only when a controller is
     * present.
     */
    public void setVideoController(VideoControlListener videoController) {
        this.videoController = videoController;
    }

    /**
     * The same frame as getVideoFrame: where the report video is attached.
     */
    public FrameLayout getVideoContainer() {
        return getVideoFrame();
    }

    public FrameLayout getVideoFrame() {
        return videoFrame;
    }
}
