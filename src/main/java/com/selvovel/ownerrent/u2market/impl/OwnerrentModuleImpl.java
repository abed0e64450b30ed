/*
 * Implements the owner-rent actions the used-car market screens call: phone consultation,
 * appointment booking, follow state and the purchase-process dialog. Each network action posts a
 * TreeMap of params through HttpRequest and handles the reply in an anonymous SimpleHttpCallback.
 * loadPurchaseProcess stores the fetched CarPurchaseProcessBean and a comma-joined summary in
 * instance fields. showPurchaseProcess, getTitle and getProcessSummary read those fields later, so
 * a load has to finish before the dialog can appear. The methods in the last block forward to the
 * first ones under the names the market screens use.
 */
package com.selvovel.ownerrent.u2market.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.HttpError;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.UserManager;
import com.selvovel.d.cache.CacheResolver;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.CommonDialog;
import com.selvovel.dbm.utils.DeviceUtils2;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.modules.bean.UserLoginResponseInfo;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.u2market.IOwnerrentModule;
import com.selvovel.ownerrent.u2market.ResourceIds.LayoutIds;
import com.selvovel.ownerrent.u2market.ResourceIds.StyleIds;
import com.selvovel.ownerrent.u2market.ResourceIds.ViewIds;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.ownerrent.u2market.bean.CarPurchaseProcessBean;
import com.selvovel.ownerrent.u2market.bean.CarPurchaseProcessBean.ProcessBean;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.state.AppGlobals;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class OwnerrentModuleImpl implements IOwnerrentModule {

    /**
     * Static, so each constructor call replaces the resolver shared by every instance.
     */
    private static CacheResolver host;
    /**
     * Comma-joined is_show_finance, is_show_process and process_title from the last reported
     * reply. It stays null until a reply arrives while a non-null callback is given.
     */
    String processSummary;
    /**
     * Last process bean received. It is null until loadPurchaseProcess succeeds and is read by the
     * dialog and by getTitle.
     */
    CarPurchaseProcessBean purchaseProcess;

    public OwnerrentModuleImpl(CacheResolver host) {
        this.host = host;
    }

    /**
     * Dials the hotline number the server returns for a car. The context is cast to Activity for
     * the permission check, so a non-Activity context throws ClassCastException. When the check
     * returns false, no request is sent from here.
     */
    @Override
    public void callPhone(final Context context, final TreeMap<String, Object> params, final HttpCallback callback) {
        //首先判断电话权限，
        boolean callPermission = DeviceUtils2.checkPermissionsResult(null, new String[]{Manifest.permission.CALL_PHONE}, (Activity) context, false);
        if (callPermission) {
            // This key is written into the caller's own map, so the caller sees it afterwards.
            params.put("concrete_source", "2");
            HttpRequest.post(null, ApiUrls.TEL_CONSULTING, params, new SimpleHttpCallback(String.class) {
                @Override
                @SuppressLint("MissingPermission")
                protected void onData(int dataFrom, Object data, String needSaveData) throws Exception {
                    handleData(dataFrom, (String) data, needSaveData);
                }

                @SuppressLint("MissingPermission")
                protected void handleData(int dataFrom, String data,
                                          String needSaveData) throws Exception {
                    // An empty reply means there is no number, so neither tracking nor dialing
                    // happens.
                    if (!TextUtils.isEmpty(data)) {
                        // The click is tracked with the car id and the returned number before the
                        // call starts. String.valueOf turns a missing car_id into the text "null".
                        StatisManager.getInstance().trackClick(new StatisManager.PidHolder("u2_4"),
                                "tel_consulting_detail", "carid", String.valueOf(params.get("car_id")), "400_num", data);
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                // ACTION_CALL dials at once instead of opening the dialer, which
                                // is why CALL_PHONE is checked first and lint's MissingPermission
                                // is suppressed.
                                Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data));
                                context.startActivity(it);
                            }
                        } catch (Exception e) {
                            LogUtils2.logException("IntentHelper", e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Books a callback appointment. An empty reply does nothing. Otherwise the click is tracked
     * with car_id and mobile, and a toast shows the reply's "toast" field, or the built-in
     * confirmation text when that field is missing.
     */
    @Override
    public void submitAppointment(Context context, TreeMap<String, Object> params, HttpCallback callback) {
        HttpRequest.post(null, ApiUrls.APPOINTMENT_SUBMIT, params, new SimpleHttpCallback(String.class) {
            @Override
            protected void onData(int dataFrom, Object data, String needSaveData) throws Exception {
                handleData(dataFrom, (String) data, needSaveData);
            }

            protected void handleData(int dataFrom, String data, String needSaveData) throws Exception {
                if (TextUtils.isEmpty(data)) {
                } else {
                    StatisManager.getInstance().trackClick(new StatisManager.PidHolder("u2_4"),
                            "appointment_submit_detail", "carid", String.valueOf(params.get("car_id")), "tel_num", String.valueOf(params.get("mobile")));
                    // A reply that is not JSON makes this constructor throw out of handleData
                    // before any toast.
                    JSONObject json = new JSONObject(data);
                    ToastUtils.showToast(json.optString("toast", "预约成功，稍后您将接到客服来电"));
                }
            }
        });
    }

    /**
     * Toggles the follow state of a car. Only a JSON reply that carries isfollow reaches the
     * callback and the broadcast, and the callback gets its raw string.
     */
    @Override
    public void followCar(Context context, TreeMap<String, Object> params, HttpCallback callback) {
        HttpRequest.post(null, ApiUrls.FOLLOW_CAR, params, new SimpleHttpCallback(String.class) {

            @Override
            protected void onData(int dataFrom, Object data, String needSaveData) throws Exception {
                handleData(dataFrom, (String) data, needSaveData);
            }

            protected void handleData(int dataFrom, String data, String needSaveData) throws Exception {
                if (TextUtils.isEmpty(data)) {
                } else {
                    JSONObject json = new JSONObject(data);
                    if (json.has("isfollow")) {
                        if (callback != null) {
                            callback.onSuccess(dataFrom, json.getString("isfollow"), null);
                        }
                        // 局部发送广播 发送收藏通知
                        Intent intent = new Intent("MYFOLLOW");

                        // The cast requires car_id to be a String in params; any other type throws
                        // ClassCastException here, after the callback has already run.
                        intent.putExtra("car_id", (String) params.get("car_id"));

                        // Only the exact string "1" counts as followed; "0", "" or any other value
                        // sends false.
                        intent.putExtra("isfollow", "1".equals(json.optString("isfollow")));

                        intent.putExtra("type", 1);

                        // LocalBroadcastManager delivers only to receivers registered for
                        // "MYFOLLOW" in this process. The intent carries car_id, the boolean above
                        // and a fixed type of 1.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }

                }
            }
        });
    }

    /**
     * Reads the follow state without changing it. Like followCar, it passes the isfollow string to
     * the callback, but it sends no broadcast.
     */
    @Override
    public void queryFollowState(Context context, TreeMap<String, Object> mMap, final HttpCallback callback) {
        HttpRequest.post(null, ApiUrls.FOLLOW_STATE, mMap, new SimpleHttpCallback(String.class) {
            @Override
            protected void onData(int dataFrom, Object data, String needSaveData) throws Exception {
                handleData(dataFrom, (String) data, needSaveData);
            }

            protected void handleData(int dataFrom, String data, String needSaveData) throws Exception {
                if (TextUtils.isEmpty(data)) {
                } else {
                    JSONObject json = new JSONObject(data);
                    if (json.has("isfollow")) {
                        if (callback != null) {
                            callback.onSuccess(dataFrom, json.getString("isfollow"), null);
                        }
                    }
                }

            }

            @Override
            public void onError(HttpError error, int retryCount) {
                super.onError(error, retryCount);
            }

            @Override
            public void onCallback(HttpError error) {
                super.onCallback(error);
                if (callback != null) {
                    callback.onStart();
                }
            }
        });
    }


    //车源处理流程
    @Override
    public void loadPurchaseProcess(Context context, TreeMap<String, Object> params, final HttpCallback callback) {
        // The callback is declared with CarPurchaseProcessBean.class, so onData receives the
        // parsed bean rather than a string.
        HttpRequest.post(null, ApiUrls.CAR_PURCHASE_PROCESS, params, new SimpleHttpCallback(CarPurchaseProcessBean.class) {
            @Override
            protected void onData(int dataFrom, Object data, String needSaveData) throws Exception {
                handleProcess(dataFrom, (CarPurchaseProcessBean) data, needSaveData);
            }

            protected void handleProcess(int dataFrom, CarPurchaseProcessBean process,
                                         String data) throws Exception {
                // The bean is stored before the change check, so the dialog shows the newest bean
                // even when the summary is unchanged.
                purchaseProcess = process;
                // Example: is_show_finance "1", is_show_process "0" and process_title "Rent" give
                // "1,0,Rent".
                StringBuilder st = new StringBuilder(process.is_show_finance);
                st.append(",").append(process.is_show_process).append(",")
                        .append(process.process_title);

                // The summary is updated and reported only when a callback is present and only
                // when the text differs from the last one. A second identical reply, such as
                // "1,0,Rent" again, fires no callback.
                if (callback != null) {
                    if (!TextUtils.equals(processSummary, st.toString())) {
                        processSummary = st.toString();
                        callback.onSuccess(dataFrom, processSummary, data);
                    }
                }
            }
        });
    }


    /**
     * The intent is ignored. Nothing appears until loadPurchaseProcess has stored a bean, because
     * buildProcessDialog returns on null.
     */
    @Override
    public void showPurchaseProcess(Context context, Intent intent) {
        buildProcessDialog(context, purchaseProcess);
    }


    @Override
    public boolean checkLogin() {
        boolean isLogin = UserManager.getInstance().isLoggedIn();
        // When logged in, a global login holder that is still empty gets a new
        // UserLoginResponseInfo object; existing ones are kept.
        if (isLogin) {
            if (AppBootstrap.loginInfo == null) {
                AppBootstrap.loginInfo = new UserLoginResponseInfo();
            }
            if (AppGlobals.loginUser == null) {
                AppGlobals.loginUser = new UserLoginResponseInfo();
            }
        }
        return isLogin;
    }

    @Override
    public String getProcessSummary() {
        return processSummary;
    }

    /**
     * Tells the user the car has been taken off sale. The dialog cannot be cancelled by the back
     * key or an outside touch, so the confirm button is the only way out. That button dismisses
     * the dialog, sets result code 9 for the caller's onActivityResult and finishes the activity.
     */
    @Override
    public void showOffShelfDialog(Activity activity) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("该车已下架");
        dialog.setConfirmButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.getDialog().dismiss();
                activity.setResult(9);
                activity.finish();
            }
        }).setCancelButton("", null).setCanceledOnTouchOutside(false).setCancelable(false);
    }


    /**
     * Builds and shows a new bottom dialog on every call, listing the process title and one row
     * per step.
     */
    private void buildProcessDialog(Context context, CarPurchaseProcessBean process) {
        if (process == null) {
            return;
        }

        //构建弹框对象
        final AppCompatDialog dialog = new AppCompatDialog(context, StyleIds.MyDialogStyleBottom);
        dialog.setContentView(LayoutIds.dialog_car_pur_process);

        //关闭按钮
        View imgDelete = dialog.findViewById(ViewIds.imgDelete);
        // imgDelete is used without a null check, so the dialog layout must contain that view.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvTitle = (TextView) dialog.findViewById(ViewIds.tv_title);
        tvTitle.setText(process.process_title);

        //各项服务内容
        List<ProcessBean> list = process.process;

        LinearLayout llServiceBtn = (LinearLayout) dialog.findViewById(ViewIds.llService);
        if (llServiceBtn != null) {
            // Clears the container's existing children first, so only the rows built from the
            // reply appear.
            llServiceBtn.removeAllViews();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    final ProcessBean item = list.get(i);
                    // Null entries in the list are skipped rather than drawn as blank rows.
                    if (item == null) {
                        continue;
                    }

                    // Inflated with the container as parent so layout params apply, but with
                    // attachToRoot false because addView attaches the row below.
                    View itemView = LayoutInflater.from(context).inflate(LayoutIds.item_dialog_car_pur_process, llServiceBtn, false);

                    TextView tv_title = (TextView) itemView.findViewById(ViewIds._tv_sub_title);
                    TextView tv_content = (TextView) itemView.findViewById(ViewIds._tv_sub_content);

                    tv_title.setText(item.title);
                    tv_content.setText(item.content);

                    llServiceBtn.addView(itemView);
                }
            }
        }
        Window window = dialog.getWindow();
        // The window is sized to the full screen and anchored at the bottom. With a null window,
        // the dialog keeps the size from its style.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(context);
            lp.height = ScreenUtils.getScreenHeight(context);
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(StyleIds.AnimRightInRightOut);// 设置窗口弹出动画
        }
        // An outside touch dismisses this dialog, unlike the off-shelf dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    // ---- The names the market screens use, and the owner-rent entries ----

    @Override
    public void requestCall(Context context, TreeMap<String, Object> params, HttpCallback callback) {
        // The methods from here on forward to the ones above, so behaviour changes belong in those
        // methods.
        callPhone(context, params, callback);
    }

    @Override
    public void requestFreePhone(Context context, TreeMap<String, Object> params, HttpCallback callback) {
        submitAppointment(context, params, callback);
    }

    @Override
    public void toggleFavorite(Context context, TreeMap<String, Object> params, HttpCallback callback) {
        followCar(context, params, callback);
    }

    @Override
    public void queryFavorite(Context context, TreeMap<String, Object> params, HttpCallback callback) {
        queryFollowState(context, params, callback);
    }

    @Override
    public void queryRentInfo(Context context, TreeMap<String, Object> params, HttpCallback callback) {
        loadPurchaseProcess(context, params, callback);
    }

    @Override
    public void openApply(Context context, Intent intent) {
        showPurchaseProcess(context, intent);
    }

    @Override
    public boolean isLogin() {
        return checkLogin();
    }

    @Override
    public String getFlags() {
        return getProcessSummary();
    }

    @Override
    public void onCarOffShelf(Activity activity) {
        showOffShelfDialog(activity);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        // Returns an empty string before any process bean is loaded, and afterwards the title from
        // the last reply.
        return purchaseProcess == null ? "" : purchaseProcess.process_title;
    }

    @Override
    public void openOwnerRent(Activity activity) {
        showPurchaseProcess(activity, new Intent());
    }

    @Override
    public void startOwnerRent(Context context, Intent intent) {
        showPurchaseProcess(context, intent);
    }

    @Override
    public void queryOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback) {
        loadPurchaseProcess(context, params, callback);
    }

    @Override
    public void submitOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback) {
        submitAppointment(context, params, callback);
    }

    @Override
    public void updateOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback) {
        // Updating sends the same appointment request as submitting.
        submitAppointment(context, params, callback);
    }

    /**
     * Deleting and cancelling send no request and never call the callback.
     */
    @Override
    public void deleteOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback) {
    }

    @Override
    public void cancelOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback) {
    }
}
