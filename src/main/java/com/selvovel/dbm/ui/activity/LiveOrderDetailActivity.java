/*
 * Shows the details of one live-stream reservation passed in through the intent, and lets the user
 * reserve it or cancel it. After the views are injected, the LiveContent extra is read once and
 * drawn by showLiveContent, which sizes the picture from its aspect rate and chooses which of the
 * two reservation labels is visible. Clicks on those labels pass network and login checks and then
 * call requestReserve. Its response feeds updateReserveStatus, which swaps the labels, schedules
 * or removes a local reminder keyed by the master id, and broadcasts the new state. The
 * liveContent field is the shared state that the display, share, request and update steps all
 * read.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.HttpError;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.live.LiveContent;
import com.selvovel.dbm.model.entity.response.live.LiveReserveResp;
import com.selvovel.dbm.ui.view.popup.SharePopupWindow;
import com.selvovel.dbm.utils.DialogBuilder;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LiveReminderUtil;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ScreenUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.TreeMap;

/**
 * 直播预约的详情页
 */
@NBSInstrumented
public class LiveOrderDetailActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.j6)
    ImageView btnBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.e5)
    ImageView imgShare;
    @BindView(R.id.e2)
    RelativeLayout rlTopBar;
    @BindView(R.id.kr)
    ImageView ivCarPicture;
    @BindView(R.id.ks)
    ImageView ivMengceng;
    @BindView(R.id.kt)
    TextView tvOrderTime;
    @BindView(R.id.ku)
    TextView tvOrderLive;
    @BindView(R.id.kv)
    TextView tvCompleteOrder;
    @BindView(R.id.kw)
    TextView tvLiveOrderDesc;
    /**
     * Created anew on each share click, so it holds only the most recent popup.
     */
    SharePopupWindow sharePopup;

    /**
     * Set once in afterInjectView from the "data" extra. If the extra is missing it is null, so
     * nothing is drawn and sharing does nothing.
     */
    private LiveContent liveContent;

    @Override
    public int getLayoutId() {
        return R.layout.b2;
    }

    @Override
    public void initWindow(Bundle savedInstanceState) {
        // Makes the window full screen. It also stores the same flag as both the "window_flag" and
        // "window_mask" extras on the launching intent, so any code reading those keys sees the
        // full-screen setting.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getIntent().putExtra("window_flag", WindowManager.LayoutParams.FLAG_FULLSCREEN).putExtra("window_mask", WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void afterInjectView(View view) {
        // The extra must hold a LiveContent; any other Serializable type makes this cast throw
        // ClassCastException.
        liveContent = (LiveContent) getIntent().getSerializableExtra("data");
        showLiveContent();
    }

    private void showLiveContent() {
        // Everything is skipped unless the content, its picture and the picture's rate are all
        // present. A partial payload leaves the layout's default sizes, visibility and text
        // untouched.
        if (liveContent != null && liveContent.getPic() != null && liveContent.getPic().getRate() != null) {
            //状态为 -1 时隐藏分享按钮
            if (liveContent.getStatus() == -1) {
                imgShare.setVisibility(View.GONE);
            } else {
                imgShare.setVisibility(View.VISIBLE);
            }
            // An empty width or height string falls back to a 4:3 ratio.
            float widthRate = NumberUtils.toFloat(TextUtils.isEmpty(liveContent.getPic().getRate().width) ? "4" : liveContent.getPic().getRate().width);
            float heightRate = NumberUtils.toFloat(TextUtils.isEmpty(liveContent.getPic().getRate().height) ? "3" : liveContent.getPic().getRate().height);
            // The height is the screen width divided by the width/height ratio. For example, a
            // 1080-pixel-wide screen with rate 4 and 3 gives 1080 / 1.333 = 810 pixels, so the
            // picture keeps its aspect at full width.
            int height_ = (int) ((float) ScreenUtils.getScreenWidth(this) / (widthRate / heightRate));
            //车图
            RelativeLayout.LayoutParams reImage = (RelativeLayout.LayoutParams) ivCarPicture.getLayoutParams();
            reImage.height = height_;
            ivCarPicture.setLayoutParams(reImage);

            // The second image view gets the same computed height, so both views share the
            // picture's height.
            RelativeLayout.LayoutParams reMengceng = (RelativeLayout.LayoutParams) ivMengceng.getLayoutParams();
            reMengceng.height = height_;
            ivMengceng.setLayoutParams(reMengceng);

            ImageLoader.getInstance().displayImage(this, ivCarPicture, liveContent.getPic().getUrl());

            // Reserve status 1 shows the completed label and any other value shows the reserve
            // label, so exactly one of the two is visible.
            if (liveContent.getReserve_status() == 1) {  //直播已经预约
                tvCompleteOrder.setVisibility(View.VISIBLE);
                tvOrderLive.setVisibility(View.GONE);
            } else {
                tvCompleteOrder.setVisibility(View.GONE);
                tvOrderLive.setVisibility(View.VISIBLE);
            }

            tvOrderTime.setText(liveContent.getContent());
            tvLiveOrderDesc.setText(liveContent.getDesc());
        }
    }

    @OnClick({R.id.j6, R.id.ku, R.id.kv, R.id.e5})
    @Override
    public void onClick(View view) {
        // Every exit path calls onClickEventExit to pair with this enter call, including the early
        // returns below.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
            case R.id.e5://分享
                showSharePopup();
                break;
            case R.id.kv://取消预约
                // Stops without any request when the network is unavailable or the login check
                // fails.
                if (!NetworkUtils.isNetworkAvailable(this) || !LoginManager.checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                DialogBuilder dialogBuilder = new DialogBuilder(getContext());
                // The positive button sends a cancel request (action 2) and then dismisses the
                // dialog. The negative button only dismisses it.
                dialogBuilder.setItems(new String[]{getString(R.string.bh)}, new AdapterView.OnItemClickListener[0]).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        dialogBuilder.getDialog().dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }).setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        requestReserve(2);
                        dialogBuilder.getDialog().dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;
            case R.id.ku://预约直播
                if (!NetworkUtils.isNetworkAvailable(this) || !LoginManager.checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Reserving goes straight to the request with no confirmation step, unlike
                // cancelling.
                requestReserve(1);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void showSharePopup() {
        // Without content or share info, no popup is created.
        if (liveContent == null || liveContent.getShare_info() == null) {
            return;
        }
        sharePopup = SharePopupWindow.create(getContext(), liveContent.getShare_info());
        sharePopup.setShareInfo(liveContent.getShare_info());
        sharePopup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 预约或取消预约直播
     * @param actionType 1 为预约， 2 为取消预约
     */
    public void requestReserve(final int actionType) {
        // TreeMap keeps the request parameters ordered by key name.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("master_id", liveContent.getMaster_id());
        params.put("action_type", actionType);
        // The type parameter is fixed at 10 for both reserve and cancel.
        params.put("type", 10);
        HttpRequest.post(null, ApiUrls.LIVE_RESERVE, params, new SimpleHttpCallback<LiveReserveResp>() {
            // Called only from onData. The UI is updated from the status returned by the server,
            // not from actionType, and the server's tip is shown only after a reserve request.
            protected void handleReserveResponse(int requestId, LiveReserveResp reserveResp, String raw) throws Exception {
                updateReserveStatus(reserveResp.getStatus(),reserveResp);
                if (actionType==1){
                    ToastUtils.show(reserveResp.getTip());
                }
            }

            @Override
            protected void onData(int requestId, LiveReserveResp data, String raw) throws Exception {
                handleReserveResponse(requestId, data, raw);
            }

            @Override
            public void onError(HttpError error, int requestId) {
                // Network errors are left entirely to the base callback's handling.
                super.onError(error, requestId);
            }

            @Override
            public void onCodeFalse(HttpError error, int requestId, String errmsg, String data) {
                // A response whose code marks failure only shows the server message; the labels
                // stay as they were.
                ToastUtils.show(errmsg);
            }
        });
    }

    /**
     * 更新
     * @param status 预约状态
     */
    private void updateReserveStatus(int status,LiveReserveResp reserveResp){
        // Status 1 means reserved; any other value is treated as not reserved.
        if (status == 1) {//已经预约
            tvCompleteOrder.setVisibility(View.VISIBLE);
            tvOrderLive.setVisibility(View.GONE);
            //创建本地通知
            if (reserveResp.getLive()!=null) {
                // The reminder id is the master id parsed as an int, so the same id can remove it
                // later; a non-numeric master id makes parseInt throw NumberFormatException. The
                // trigger time is start_time minus 180, times 1000, e.g. start_time 1000 gives
                // (1000 - 180) * 1000 = 820000.
                LiveReminderUtil.addLocalNotification(this, reserveResp.getLive().live_remind_title, reserveResp.getLive().live_remind_content, 9, Integer.parseInt(liveContent.getMaster_id()), (reserveResp.getLive().start_time - 180L) * 1000L);
            }
        } else {
            tvCompleteOrder.setVisibility(View.GONE);
            tvOrderLive.setVisibility(View.VISIBLE);
            // Removes the reminder that was scheduled under the same id derived from the master id
            // when reserving.
            JPushInterface.removeLocalNotification(this, Integer.parseInt(liveContent.getMaster_id()));
        }
        //广播预约状态的变化
        Intent intent = new Intent();
        // Receivers of this action get the master id and whether it is now reserved; is_like is
        // true only for status 1.
        intent.putExtra("upload", "live_order_stauts");
        intent.putExtra("owner_show_id", liveContent.getMaster_id());
        intent.putExtra("is_like", status == 1);
        intent.setAction("com.selvovel.dbm.like");
        sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after the base onCreate has run.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Lifecycle events are reported to the trace engine before the base implementation runs.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor before the base call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
