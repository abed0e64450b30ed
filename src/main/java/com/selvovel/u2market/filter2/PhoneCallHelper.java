/*
 * Starts a phone call to a car's seller and records it. callFromBean and callFromCarDetail both
 * end in chooseNumberAndDial. They get there directly, or first through sendConsultRequest when
 * the mobile type is "1", which asks the server for a consult number. chooseNumberAndDial picks
 * one number by priority. If that number has a comma-separated tail, showDigitDialog shows the
 * tail before dialAndTrack runs. dialAndTrack either shows a permission tip, or logs a statistics
 * event, places or requests the call, updates shared app-module state and posts a call record
 * through recordCall. The call paths need a live Activity for dialogs, intents and permission
 * requests.
 */
package com.selvovel.u2market.filter2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.solrino.usedcar.util.FingerprintHelper;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.PhoneCallNeedParamBean;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.state.AppGlobals;

import java.util.TreeMap;

public class PhoneCallHelper {
    /**
     * Returns without any action when activity or bean is null. The type value is passed through
     * unchanged and later selects the request's concrete_source and the tracked button code.
     */
    public static void callFromBean(final int type, PhoneCallNeedParamBean bean, final Activity activity) {
        if (activity == null || bean == null)
            return;

        // "1" means the number must first be fetched from the consult endpoint. Any other value,
        // including null, dials from the numbers already in the bean with an empty consult number.
        if ("1".equals(bean.getMobileType())) {
            sendConsultRequest(type, bean, activity);
        } else {
            chooseNumberAndDial(type, bean, "", activity);
        }
    }

    /**
     * Copies the fields that chooseNumberAndDial and dialAndTrack read from the car detail into a
     * new PhoneCallNeedParamBean, then branches the same way callFromBean does. isRecommend and
     * amid only reach the type-5 statistics event.
     */
    public static void callFromCarDetail(int type, CarDetailView carDetailView, Activity activity, String isRecommend, String amid) {
        if (carDetailView == null || activity == null)
            return;
        PhoneCallNeedParamBean bean = new PhoneCallNeedParamBean();
        bean.setCarid(carDetailView.getCarid());
        bean.setCarSource(carDetailView.getCar_source());
        bean.setMobile(carDetailView.getMobile());

        // Person and dealer numbers are copied only when their sub-objects exist, so a missing one
        // leaves that tel null in the bean.
        if (carDetailView.getPerson_data() != null)
            bean.setPersonTel(carDetailView.getPerson_data().getTel());
        if (carDetailView.getDealer_data() != null)
            bean.setDealerTel(carDetailView.getDealer_data().getTel());

        bean.setIs_to_move_in(carDetailView.getIs_to_move_in());
        bean.setIs_recommend(isRecommend);
        bean.setAmid(amid);

        if ("1".equals(carDetailView.getMobile_type())) {
            sendConsultRequest(type, bean, activity);
        } else {
            chooseNumberAndDial(type, bean, "", activity);
        }
    }


    /**
     * Adds car fields as extras for the next screen; a null car leaves the intent untouched.
     * city_id comes from the global current city, not from the car.
     */
    public static void putCarExtras(Intent intent, CarDetailView car) {
        if (car != null) {
            intent.putExtra("car_name", car.getCarname());
            intent.putExtra("car_id", car.getCarid());
            intent.putExtra("seriesid", car.getSerialid());
            intent.putExtra("city_id", AppGlobals.currentCity.getCityid());
            // Concatenation turns the int into a String extra, so the receiver must read it as a
            // String.
            intent.putExtra("car_type", "" + car.getIs_to_move_in());
            intent.putExtra("ask_price",car.getIs_show_ask_price());
            // Only the first picture is passed, and only when the list is non-empty.
            if (car.getPic_list() != null && car.getPic_list().size() > 0) {
                intent.putExtra("webview_goto_url", car.getPic_list().get(0).getPic());
            }
        }
    }

    /**
     * Posts carid with the common parameters to the consult-phone URL. Dialing continues from
     * onError or onFailure of the callback.
     */
    private static void sendConsultRequest(final int type, final PhoneCallNeedParamBean bean, final Activity activity) {
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("carid", bean.getCarid());
        // Types 2, 3 and 4 send concrete_source 1, type 8 sends 2, and every other type omits the
        // key.
        if (type == 2 || type == 3 || type == 4) {
            params.put("concrete_source", "1");
        } else if ( type == 8) {
            params.put("concrete_source", "2");
        }
        // The channel goes in as "mem" only when non-empty; commonParams also adds it under
        // "channel".
        String channel = DeviceUtils2.getChannel(activity.getApplicationContext());
        if (!TextUtils.isEmpty(channel)) {
            params.put("mem", channel);
        }
        U2MarketModuleImpl.getU2HttpModule().request(
                AppGlobals.context,
                AppGlobals.urlConfig.getConsultPhoneUrl(),
                params,
                new HttpCallback() {
                    // Per-request holder for the number parsed from the response; it stays ""
                    // unless onError parses one.
                    String parsedData = "";

                    @Override
                    public void onStart() {

                    }

                    // The response body is parsed here as a JsonBean whose data string is the
                    // consult number.
                    @Override
                    public void onError(int code, String response, String url) {
                        // Any exception, including the one from calling getData on a null parse
                        // result, is caught and leaves parsedData as "". Dialing then falls back
                        // to the bean's own numbers.
                        try {
                            String msg = response;
                            JsonBean<String> jb = AppGlobals.gson.fromJson(msg, new TypeToken<JsonBean<String>>() {
                            }.getType());
                            parsedData = jb.getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog and call need a live Activity, so nothing is dialed once it
                        // is finishing.
                        if (!activity.isFinishing())
                            chooseNumberAndDial(type, bean, parsedData, activity);
                    }

                    @Override
                    public void onFailure(int code, Exception e, String message, String url) {
                        // Dials with whatever parsedData holds, normally "", so the bean's numbers
                        // decide.
                        chooseNumberAndDial(type, bean, parsedData, activity);
                    }
                }
        );
    }

    /**
     * Chooses one number in priority order: the consult number, then the bean's mobile, then the
     * personal tel when carSource is 2, else the dealer tel. For example, consult "" and mobile ""
     * with carSource 2 selects getPersonTel().
     */
    private static void chooseNumberAndDial(int type, PhoneCallNeedParamBean bean, String consult_tel, Activity activity) {
        // Logged-in users get a fingerprint report with their mobile before any dialing.
        if (UserSession.isLoggedIn()) {
            FingerprintHelper.report(UserSession.getUserInfo().getMobile(), FingerprintHelper.fingerprintTertiary);
        }
        String telNum = "";
        if (!TextUtils.isEmpty(consult_tel)) {
            telNum = consult_tel;
        } else if (!TextUtils.isEmpty(bean.getMobile())) {
            telNum = bean.getMobile();
        } else if (bean.getCarSource() == 2) {
            telNum = bean.getPersonTel();
        } else {
            telNum = bean.getDealerTel();
        }

        // A null result ends the call attempt silently; an empty string still goes on to
        // dialAndTrack.
        if (telNum == null)
            return;

        // A comma after the first character marks an extension. For "123,45" the tail "45" is
        // shown digit by digit before dialing. A trailing comma ("123,") or a comma at index 0
        // dials the whole string at once.
        if (telNum.indexOf(",") > 0) {
            String digits = telNum.substring(telNum.indexOf(",") + 1);
            if (!TextUtils.isEmpty(digits))
                showDigitDialog(digits, telNum, type, activity, bean.getCarid(), bean.getIs_to_move_in(), bean.getIs_recommend(), bean.getAmid());
            else
                dialAndTrack(telNum, type, bean.getCarid(), bean.getIs_to_move_in(), activity, bean.getIs_recommend(), bean.getAmid());
        } else {
            dialAndTrack(telNum, type, bean.getCarid(), bean.getIs_to_move_in(), activity, bean.getIs_recommend(), bean.getAmid());
        }
    }

    /**
     * Builds a dialog that shows each extension character in its own square tile. It dials the
     * full number, comma part included, only after the user taps btn_know_num.
     */
    private static void showDigitDialog(String digits, final String number, final int type, final Activity activity, final String carid, final int is_to_move_in, final String isRecommend, final String amid) {
        char[] contents = digits.toCharArray();
        final Dialog dialog = new Dialog(activity, AppResources.ResStyle.umeng_socialize_popup_dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(AppResources.LayoutRes.call_consult_dialog, null);
        LinearLayout ll_extra_num = (LinearLayout) contentView.findViewById(AppResources.IdRes.ll_extra_num);
        Button btn_know_num = (Button) contentView.findViewById(AppResources.IdRes.btn_know_num);
        // One TextView per character, so "45" adds two tiles, each with width and height from the
        // same dimension and a left margin.
        for (int i = 0; i < contents.length; i++) {
            TextView tv = new TextView(activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    activity.getResources().getDimensionPixelSize(AppResources.ResDimen.vehicle_detail_call_num),
                    activity.getResources().getDimensionPixelSize(AppResources.ResDimen.vehicle_detail_call_num)
            );
            layoutParams.leftMargin = activity.getResources().getDimensionPixelSize(AppResources.ResDimen.vehicle_detail_call_num_marginleft);
            layoutParams.gravity = Gravity.CENTER;
            tv.setText(contents[i] + "");
            // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps the text size from
            // being scaled again.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(AppResources.ResDimen.c16));
            tv.setTextColor(activity.getResources().getColor(AppResources.ColorRes.white));
            tv.setGravity(Gravity.CENTER);
            tv.getPaint().setFakeBoldText(true);
            tv.setBackgroundResource(AppResources.ResDrawable.bg_call_consult_number);
            ll_extra_num.addView(tv, layoutParams);
        }
        Window window = dialog.getWindow();
        // Clearing the decor padding and setting MATCH_PARENT width lets the dialog span the whole
        // screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(contentView);

        // A dialog must not be shown on a finishing Activity, so both the dialog and the button
        // listener are skipped then and no call is made.
        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            btn_know_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isShowing check makes a tap after dismissal do nothing, so one dialog
                    // starts at most one call.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        TrackHelper.trackPage(activity, "Cardetails_tel_fenjihao");
                        dialAndTrack(number, type, carid, is_to_move_in, activity, isRecommend, amid);
                    }
                }
            });
        }
    }

    /**
     * Public entry that can also be called with a ready number. When checkAppOp returns 1, only
     * the permission tip is shown. Otherwise the event is tracked, the call is placed or
     * permission requested, and the bookkeeping below runs.
     */
    public static void dialAndTrack(String phone, int type, String carid, int is_to_move_in, Activity activity, String isRecommend, String amid) {
        if (DeviceUtils2.checkAppOp(activity.getApplicationContext(), 13) == 1) {
            showCallPermissionTip(activity);
        } else {
            // Maps type to the button code in the label: 2→1, 8→2, 6→3, 7→4, 3→5, 4→6. Type 5 uses
            // a different label with amid as the value, type 9 a label without is_to_move_in, and
            // other types send no event.
            if (type == 8) {
                StatsTracker.trackEvent("c", "tel_consulting_detail#carid=" + carid + "/400_num=" + phone + "/type=" + is_to_move_in + "/button=2");
            } else if (type == 2) {
                StatsTracker.trackEvent("c", "tel_consulting_detail#carid=" + carid + "/400_num=" + phone + "/type=" + is_to_move_in + "/button=1");
            } else if (type == 6) {
                StatsTracker.trackEvent("c", "tel_consulting_detail#carid=" + carid + "/400_num=" + phone + "/type=" + is_to_move_in + "/button=3");
            } else if (type == 7) {
                StatsTracker.trackEvent("c", "tel_consulting_detail#carid=" + carid + "/400_num=" + phone + "/type=" + is_to_move_in + "/button=4");
            } else if (type == 3) {
                StatsTracker.trackEvent("c", "tel_consulting_detail#carid=" + carid + "/400_num=" + phone + "/type=" + is_to_move_in + "/button=5");
            } else if (type == 4) {
                StatsTracker.trackEvent("c", "tel_consulting_detail#carid=" + carid + "/400_num=" + phone + "/type=" + is_to_move_in + "/button=6");
            } else if (5 == type) {
                StatsTracker.trackEventWithValue("c", "vehicle_details/tel_consulting/" + phone + "/" + carid + "/" + isRecommend + "/type/" + is_to_move_in, amid);
            } else if (9 == type) {
                StatsTracker.trackEvent("c", "tel_consulting_examine#400_num=" + phone + "/carid=" + carid);
            }

            // ACTION_CALL needs CALL_PHONE at run time. Without it the permission is requested
            // with code 1000 and this method does not retry, so the result goes to the Activity's
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                activity.startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1000);
            }

            // These steps run whether the call started or only the permission was requested.
            U2MarketModuleImpl.getU2AppModule().getCalledCarIds().add(carid);
            String channel = DeviceUtils2.getChannel(activity);
            if (channel != null)
                TrackHelper.trackPage(activity, "Cardetails_contact_" + channel);

            TrackHelper.trackPage(activity, "Cardetails_tel");

            // Sends the call record to the server; its result is not used here.
            recordCall(carid);
            if(U2MarketModuleImpl.getU2AppModule()!=null){
                U2MarketModuleImpl.getU2AppModule().onPhoneCalled((Context) activity, new Intent());
                U2MarketModuleImpl.getU2AppModule().setRefresh(true, 1005);
            }

            TrackHelper.trackPage(activity, "Cardetails_contact");
        }
    }

    /**
     * Shows why calling is blocked. When DeviceUtils2.isMiui() is true, a custom dialog offers to
     * open the system app-permission editor for this package. Otherwise a CommonDialog with the
     * permission message uses both buttons only to dismiss.
     */
    private static void showCallPermissionTip(final Activity activity) {
        if (DeviceUtils2.isMiui()) {
            final Dialog dialog = new Dialog(activity, AppResources.ResStyle.umeng_socialize_popup_dialog);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View contentView = inflater.inflate(AppResources.LayoutRes.dialog_call_tip_miui, null);
            dialog.setContentView(contentView);
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            TextView tvOpen = (TextView) contentView.findViewById(AppResources.IdRes.tvOpen);
            tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The editor is started before dismissing, and only while the dialog still
                    // shows, so repeated taps open it once.
                    if (dialog != null && dialog.isShowing()) {
                        Intent appIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        appIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter" + ".permissions.AppPermissionsEditorActivity");
                        appIntent.putExtra("extra_pkgname", activity.getPackageName());
                        activity.startActivity(appIntent);
                        dialog.dismiss();
                    }
                }
            });
        } else {
            final CommonDialog dialog = new CommonDialog(activity);
            dialog.setMessage("您的手机需要开启通话权限才可以拨打电话");
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.getDialog().dismiss();
                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.getDialog().dismiss();
                }
            });
        }
    }

    /**
     * Posts the called carid with auth parameters to the call-record URL; a null carid sends
     * nothing. client_type and type are both sent as "2", and caller_id is added only for a
     * logged-in user. The callbacks are empty, so failures go unreported.
     */
    private static void recordCall(String carid) {
        TreeMap<String, String> params = RequestParams2.authParams();
        if (carid != null) {
            params.put("carid", String.valueOf(carid));
            params.put("client_type", String.valueOf(2));
            if (UserSession.isLoggedIn())
                params.put("caller_id", AppGlobals.loginUser.getMobile());
            params.put("type", String.valueOf(2));
            U2MarketModuleImpl.getU2HttpModule().request(
                    AppGlobals.context,
                    AppGlobals.urlConfig.getCallRecordUrl(),
                    params,
                    new HttpCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(int code, String response, String url) {

                        }

                        @Override
                        public void onFailure(int code, Exception e, String message, String url) {

                        }
                    }
            );
        }
    }

}
