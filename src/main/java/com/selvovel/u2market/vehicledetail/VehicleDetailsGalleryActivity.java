/*
 * Full-screen photo pager for one vehicle that can also save the shown photo, open a list of
 * pictures grouped by category, and phone about the car. onCreate reads all settings from the
 * launching Intent, keeps only the non-empty large-picture URLs for the pager, and tracks the
 * shown page in currentIndex. That index goes back to the caller as the "click_item" result when a
 * single tap or the back key closes the screen. The list screen, opened with request code 17, can
 * return an index to jump to. A call runs onClick, then optionally requestTelAndCall, then
 * dialServiceNumber, optionally showCallDigits, and finally showResultDialog, which starts the
 * call and the reporting that follows it.
 */
package com.selvovel.u2market.vehicledetail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.solrino.usedcar.util.FingerprintHelper;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.GalleryPagerAdapter;
import com.selvovel.u2market.adapter.PhotoPagerAdapter;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.bean.CarDetailPrice;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.filter2.CommonDialog;
import com.selvovel.u2market.filter2.DateUtils;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.filter2.RapidClickGuard;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.GalleryViewPager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class VehicleDetailsGalleryActivity extends BaseActivity {
    private String carName = "";
    private String carPrice;
    private String pic48Title;
    /**
     * Only the value "1" together with a non-empty pic48Title makes the "check all" link visible.
     */
    private String isPic38;
    private ArrayList<Pic_list> picList;
    private PhotoPagerAdapter galleryAdapter;
    private TextView galleryCounter;
    private TextView checkAllView;
    private GalleryViewPager galleryViewPager;
    private List<String> picUrls;
    /**
     * Pager position last reported by the adapter, or the start or returned index; it is what the
     * screen hands back as "click_item".
     */
    private int currentIndex;
    private ImageView saveImageView;
    private TextView carNameView;
    private TextView carPriceView;
    private TextView telView;
    private String carId;
    private String mortgage;
    private String topPicRunGallery;
    private String jinrongId;
    private String mobile;
    private String mobileType;
    private String personTel;
    private int carSource;
    private String origin;
    private String carType;
    /**
     * Number fetched by requestTelAndCall; it stays set for later taps and comes first in
     * dialServiceNumber's order.
     */
    private String serverTel;
    private RapidClickGuard clickThrottle;
    /**
     * Holds the most recent extension dialog; showCallDigits replaces it on each call.
     */
    private Dialog callDialog;
    /**
     * Built once when the class loads, from the external storage root; saveBitmap creates only
     * this last directory level.
     */
    private static final String saveDirectory = Environment.getExternalStorageDirectory() + "/UxinUsedCar/";

    /**
     * hasPageSelected turns true on the first page-selected callback; hasScrolled turns true on
     * the second and stays true.
     */
    private boolean hasPageSelected = false;
    private boolean hasScrolled = false;
    /**
     * Static, so all instances share it; each onCreate rewrites it with that screen's page count.
     */
    private static String pageSuffix;
    @Override
    public com.selvovel.u2market.base.BaseActivity getActivity() {
        return getBaseActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_vehicle_details_gallery);
        carNameView = (TextView) findViewById(AppResources.IdRes.tv_CarName);
        carPriceView = (TextView) findViewById(AppResources.IdRes.tv_CarPrice);
        galleryViewPager = (GalleryViewPager) findViewById(AppResources.IdRes.gvpVehicleDetails);
        galleryCounter = (TextView) findViewById(AppResources.IdRes.tvVehicleGallery);
        checkAllView = (TextView) findViewById(AppResources.IdRes.tvCheckAll);
        telView=(TextView) findViewById(AppResources.IdRes.tv_tel);
        saveImageView = (ImageView) findViewById(AppResources.IdRes.ivVehicleGallery);
        saveImageView.setOnClickListener(this);
        telView.setOnClickListener(this);
        checkAllView.setOnClickListener(this);
        swipeBackLayout.setBackTriggerWidth(0);
        picUrls = new ArrayList<>();
        pic48Title = getIntent().getStringExtra("pic48_title");
        isPic38 = getIntent().getStringExtra("is_pic38");
        // Unchecked cast of the "pic_list" extra; the loop below iterates over it with no null
        // check.
        picList = (ArrayList<Pic_list>) getIntent().getExtras().get("pic_list");
        carName = getIntent().getStringExtra("car_name");
        carId = getIntent().getStringExtra("car_id");
        mortgage = getIntent().getStringExtra("mortgage");
        carPrice = getIntent().getStringExtra("car_price");
        topPicRunGallery = getIntent().getStringExtra("isTopPicRunGallery");
        jinrongId = getIntent().getStringExtra("car_jinrongid");
        mobile = getIntent().getStringExtra("mobile");
        mobileType = getIntent().getStringExtra("mobile_type");
        personTel = getIntent().getStringExtra("person_tel");
        carType = getIntent().getStringExtra("car_type");
        carSource = getIntent().getIntExtra("car_source", 0);
        origin = getIntent().getStringExtra("origin");
        // Origins that match either name keep the phone button invisible, so onClick can't reach
        // the call path for them.
        if (!TextUtils.isEmpty(origin) && ("newvehicleseriedetailsactivity".equals(origin) ||
                "MaintenanceSuccessActivity".equals(origin))) { // 通过车辆维护跳转过来
            telView.setVisibility(View.INVISIBLE);
        }
        // The price request is sent only when the finance id parses to a positive integer.
        if(!TextUtils.isEmpty(jinrongId)&&!"".equals(jinrongId)&&Integer.parseInt(jinrongId)>0){
            showText(jinrongId);
        }
        // showText answers asynchronously, so a successful reply later overwrites whatever is set
        // here; if the view was made invisible, it stays invisible.
        if (!TextUtils.isEmpty(carPrice)) {
            carPriceView.setText(carPrice);
        } else {
            carPriceView.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(carName)) {
            carNameView.setText(carName);
        } else {
            carNameView.setVisibility(View.INVISIBLE);
        }
        if ("1".equals(isPic38) && !TextUtils.isEmpty(pic48Title)) {
            checkAllView.setVisibility(View.VISIBLE);
        } else {
            checkAllView.setVisibility(View.INVISIBLE);
        }

        // Pictures with an empty big URL are dropped, so the page count can be lower than
        // picList's size: five entries with one empty give four pages.
        for (Pic_list item : picList) {
            String url = item.getPic_src_big();
            if (!TextUtils.isEmpty(url)) {
                picUrls.add(url);
            }
        }
        // With four pages this is "/4", and position 0 shows "1/4".
        pageSuffix = "/" + picUrls.size();
        galleryAdapter = new PhotoPagerAdapter(this, picUrls);
        galleryAdapter.setOnPageSelectedListener(new GalleryPagerAdapter.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                galleryCounter.setText((position + 1) + pageSuffix);
                currentIndex = position;
                // The first callback only sets hasPageSelected; the second and later ones also set
                // hasScrolled.
                if (hasPageSelected && !hasScrolled) {
                    hasScrolled = true;
                }
                hasPageSelected = true;
            }
        });
        clickThrottle = new RapidClickGuard();
        galleryViewPager.setOffscreenPageLimit(3); // 预加载3张图片
        galleryViewPager.setAdapter(galleryAdapter);
        galleryViewPager.setCurrentItem(getIntent().getIntExtra("click_item", 0));
        // Set directly as well, so currentIndex holds the start index without depending on the
        // adapter's callback.
        currentIndex = getIntent().getIntExtra("click_item", 0);
        galleryViewPager.setOnItemClickListener(new GalleryViewPager.OnGalleryItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A tap only schedules message 0, which closes the screen after 600 ms. When the
                // guard reports a fast click, any pending close is cancelled and the screen stays
                // open. Otherwise a pending close is replaced by a fresh 600 ms one.
                if (clickThrottle.isFastClick(600)) {
                    handler.removeMessages(0);
                } else {
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 600);
                }
            }
        });
    }

    /***
     * 金融产品展示
     * @param jinrongId
     */
    private void showText(String jinrongId) {
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("carid", String.valueOf(jinrongId));
        // Asks for price data keyed by the finance id; onStart and onFailure do nothing, so a
        // failed request leaves the price text as it was.
        U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, AppGlobals.urlConfig.getPriceDataUrl(), params, new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int errno, String result, String msg) {
                try {
                    // Any parse error, or a null data object, ends in the catch block, and the
                    // shown price is unchanged.
                    JsonBean<CarDetailPrice> infoEntit = AppGlobals.gson.fromJson(result, new TypeToken<JsonBean<CarDetailPrice>>() {
                    }.getType());
                    CarDetailPrice detailPrice = infoEntit.getData();
                    String mortgage_price = detailPrice.getMortgage_price();
                    // The mortgage price replaces the full price text, prefixed with the
                    // down-payment label.
                    carPriceView.setText("首付"+mortgage_price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errno, Exception exception, String result,String errmsg) {

            }
        });
    }

    @Override
    protected void applySlideOutAnim() {
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id == AppResources.IdRes.ivVehicleGallery) {
            try {
                // Reads the bitmap of the view the pager marks as current. A drawable that is not
                // a BitmapDrawable, or a null view, throws into the catch block and shows the
                // failure toast.
                Bitmap bitmap = ((BitmapDrawable) galleryViewPager.currentView.getDrawable()).getBitmap();
                // The name has one-second resolution, so two saves within the same second write to
                // the same file name.
                saveBitmap(bitmap, DateUtils.formatNow("yyyyMMdd_HHmmss") + ".jpg");
                Toast.makeText(getBaseActivity(), "图片已保存至" + saveDirectory + "文件夹", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(getBaseActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (id == AppResources.IdRes.tvCheckAll) {
            Intent intent = new Intent(VehicleDetailsGalleryActivity.this.getBaseActivity(), VehicleDetailsPicListActivity.class);
            intent.putExtra("pic_list_title", getIntent().getStringExtra("pic_list_title"));
            intent.putExtra("pic48_title", pic48Title);
            intent.putParcelableArrayListExtra("pic_list", picList);
            // Request code 17 is the one onActivityResult checks to move the pager to the picture
            // picked in the list.
            VehicleDetailsGalleryActivity.this.startActivityForResult(intent, 17);
        }else if (id == AppResources.IdRes.tv_tel) {
            // Type "1" fetches a number from the server before dialing; any other value dials
            // right away with the numbers passed in the Intent.
            if ("1".equals(mobileType)) {
                requestTelAndCall();
            } else {
                dialServiceNumber();
            }
        }
    }

    /**
     * 先获取咨询电话，再拨打
     */
    private void requestTelAndCall() {
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("carid", carId);
        String channel = DeviceUtils2.getChannel(getBaseActivity());
        if (!TextUtils.isEmpty(channel)) {
            // The channel goes in as "mem" only when it is non-empty.
            params.put("mem", channel);
        }
        U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, AppGlobals.urlConfig.getCrmTeleUrl(), params, new HttpCallback() {
            @Override
            public void onStart() {
            }

            // The response body is read in onSuccess. If parsing fails, serverTel keeps its earlier
            // value. Both this path and onFailure still go on to dial, so the fallback numbers are
            // used.
            @Override
            public void onSuccess(int errno, String result, String msg) {
                try {
                    JsonBean<String> infoEntit = AppGlobals.gson.fromJson(result, new TypeToken<JsonBean<String>>() {
                    }.getType());
                    // A reply with null data also clears serverTel, so dialServiceNumber falls
                    // back to mobile or personTel.
                    serverTel = infoEntit.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialServiceNumber();
            }

            @Override
            public void onFailure(int errno, Exception exception, String result,String errmsg) {
                dialServiceNumber();
            }
        });
    }

    /**
     * 一键拨打
     */
    private void dialServiceNumber() {
        if (UserSession.isLoggedIn()) {//已登录时上报
            // The fingerprint report is sent only for a logged-in user, before the number is
            // chosen.
            FingerprintHelper.report(UserSession.getUserInfo().getMobile(), FingerprintHelper.fingerprintTertiary);
        }
        String serviceTel = "";
        // 依次使用接口返回的号码、mobile、person_tel
        if (!TextUtils.isEmpty(serverTel)) {
            serviceTel = serverTel;
        } else if (!TextUtils.isEmpty(mobile)) {
            serviceTel = mobile;
        } else if (carSource == 2) {
            serviceTel = personTel;
        } else {
            serviceTel = personTel;
        }
        final String Tel = serviceTel;
        // A comma after the first character marks an extension. For "555,12" the part "12" is
        // shown as digits and the full "555,12" is dialed. A comma at index 0, or a trailing
        // comma, dials without the digit dialog.
        if (Tel.indexOf(",") > 0) {//区分号码  显示dialog
            String telStr = Tel.substring(Tel.indexOf(",") + 1);
            if (!TextUtils.isEmpty(telStr)) {
                showCallDigits(telStr, Tel);
            } else {
                showResultDialog(Tel);
            }
        } else {
            showResultDialog(Tel);
        }
    }


    /**
     * 拨打电话，没有通话权限时提示开启
     *
     * @param tel
     */
    private void showResultDialog(String tel) {
        // A result of 1 from the app-op check sends the user to the permission prompt and no call
        // is placed.
        if (DeviceUtils2.checkAppOp(getApplicationContext(), 13) == 1) {//没有通话权限
            showPermissionDialog();
        } else {
            // For origin "car_detail" the event path also carries the car type.
            if ("car_detail".equals(origin)) {//详情页数据分析
                StatsTracker.trackEvent("c", "a_vehicle_details/picture_browse/carid/" + carId + "/tel_consulting/" + tel + "/type/" + carType);
            } else {
                StatsTracker.trackEvent("c", "a_vehicle_details/picture_browse/carid/" + carId + "/tel_consulting/" + tel);
            }
            // ACTION_CALL dials at once without a dialer screen, which is why the op check above
            // comes first.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
            recordCarCall();//记录联系过的车辆

            TrackHelper.trackPage(getBaseActivity(), "Cardetails_tel");
            reportCallStat();
            // These module steps run only when the app module is set, after the call intent and
            // reporting.
            if (U2MarketModuleImpl.getU2AppModule() != null) {
                U2MarketModuleImpl.getU2AppModule().launchIntent(getBaseActivity(), new Intent());
                U2MarketModuleImpl.getU2AppModule().launchLogin(true, 1005);
            }
        }
    }

    private void recordCarCall() {
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            // Adds this car's id to the collection the app module returns, recording that the user
            // called about it.
            U2MarketModuleImpl.getU2AppModule().getFavoriteCarIds().add(carId);
        }
    }

    /**
     * 电话咨询统计
     */
    private void reportCallStat() {
        // Reports the call with fixed client_type 2 and type 2; nothing is sent when carId is
        // null, and all callbacks ignore the reply.
        TreeMap<String, String> params = RequestParams2.authParams();
        if (carId != null) {
            params.put("carid", String.valueOf(carId));// 车源id
            params.put("client_type", String.valueOf(2));
            if (UserSession.isLoggedIn()) {
                // caller_id comes from AppGlobals.loginUser, which differs from the UserSession
                // source dialServiceNumber uses for its report.
                params.put("caller_id", AppGlobals.loginUser.getMobile());// 已登录用户的手机号
            }
            params.put("type", String.valueOf(2));
            U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, AppGlobals.urlConfig.getTeleLogUrl(), params, new HttpCallback() {

                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(int errno, Exception exception, String result,String errmsg) {

                }

                @Override
                public void onError(int errno, String result, String msg) {

                }
            });
        }
    }

    /**
     * 提示开启通话权限
     */
    private void showPermissionDialog() {
        // The isMiui branch shows a custom dialog whose button opens the system permission editor
        // for this package. Other devices get a CommonDialog whose two buttons only dismiss it.
        if (DeviceUtils2.isMiui()) {//小米手机提示需要到设置里开通
            final Dialog dialog = new Dialog(getBaseActivity(), AppResources.ResStyle.umeng_socialize_popup_dialog);
            View layout = LayoutInflater.from(getBaseActivity()).inflate(AppResources.LayoutRes.dialog_call_tip_miui, null);
            dialog.setContentView(layout);
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            TextView open = (TextView) layout.findViewById(AppResources.IdRes.tvOpen);
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null && dialog.isShowing()) {
                        // The tap acts only while the dialog is still showing, so a second tap
                        // after dismissal starts nothing.
                        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        intent.putExtra("extra_pkgname", getBaseActivity().getPackageName());
                        getBaseActivity().startActivity(intent);
                        dialog.dismiss();
                    }
                }
            });
        } else {// 除了小米手机其他手机弹框提示去开启通话权限
            final CommonDialog dialog = new CommonDialog(getBaseActivity());
            dialog.setTitle("您的手机需要开启通话权限才可以拨打电话");
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Both views are looked up again on each showCallDigits call and point at the latest dialog's
     * layout.
     */
    LinearLayout extraNumLayout;

    Button knowNumButton;

    /**
     * 分机号码
     *
     * @param phoneNum
     * @param tel
     */
    private void showCallDigits(String phoneNum, final String tel) {
        // Each character becomes its own square tile, commas and other non-digits included, e.g.
        // "12" gives two tiles.
        char[] digits = phoneNum.toCharArray();
        callDialog = new Dialog(getBaseActivity(), AppResources.ResStyle.umeng_socialize_popup_dialog);
        View layout = LayoutInflater.from(getBaseActivity()).inflate(AppResources.LayoutRes.call_consult_dialog, null);
        extraNumLayout = (LinearLayout) layout.findViewById(AppResources.IdRes.ll_extra_num);
        knowNumButton = (Button) layout.findViewById(AppResources.IdRes.btn_know_num);
        for (int i = 0; i < digits.length; i++) {
            TextView digitView = new TextView(getBaseActivity());
            LinearLayout.LayoutParams vehicle_detail_call_num_width_align_left = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(AppResources.ResDimen.vehicle_detail_call_num), getResources().getDimensionPixelSize(AppResources.ResDimen.vehicle_detail_call_num));
            vehicle_detail_call_num_width_align_left.leftMargin = getResources().getDimensionPixelSize(AppResources.ResDimen.vehicle_detail_call_num_marginleft);
            vehicle_detail_call_num_width_align_left.gravity = Gravity.CENTER;
            digitView.setText("" + digits[i]);// 数字
            digitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(AppResources.ResDimen.c16));// 字号
            digitView.setTextColor(getResources().getColor(AppResources.ColorRes.white));// 字颜色白色
            digitView.setGravity(Gravity.CENTER);// 居中
            digitView.getPaint().setFakeBoldText(true);// 加粗
            digitView.setBackgroundResource(AppResources.ResDrawable.bg_call_consult_number);// 背景
            extraNumLayout.addView(digitView,vehicle_detail_call_num_width_align_left);
        }
        // 设置拨打对话框的宽和高
        Window window = callDialog.getWindow();
        // Zero padding plus MATCH_PARENT width makes the dialog span the full screen width; its
        // height wraps the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        callDialog.setContentView(layout);
        callDialog.show();
        callDialog.setCancelable(true);
        callDialog.setCanceledOnTouchOutside(true);
        knowNumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the extension dialog and then dials the full number including the
                // extension part; a tap after dismissal is ignored.
                if (callDialog != null && callDialog.isShowing()) {
                    callDialog.dismiss();
                    TrackHelper.trackPage(getBaseActivity(), "Cardetails_tel_fenjihao");
                    showResultDialog(tel);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 17 moves the pager; other codes are ignored.
        if (resultCode == RESULT_OK) {//-1
            switch (requestCode) {
                case 17:
                    galleryViewPager.setCurrentItem(data.getIntExtra("click_item", 0));
                    currentIndex = data.getIntExtra("click_item", 0);
                    break;
            }
        }
    }

    private void saveBitmap(Bitmap bitmap, String bitName) throws IOException {
        // Writes the bitmap as JPEG at quality 80 into saveDirectory. It then registers the file
        // path with MediaStore and asks the media scanner to index it. The caller shows the
        // success toast only when this returns without throwing.
        File file = new File(saveDirectory);
        if (!file.exists()) {
            file.mkdir();
        }
        File fileName = new File(saveDirectory + bitName);
        // A write failure is logged and rethrown, so the gallery insert and the scan broadcast
        // do not run.
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(fileName));
            // compress returning false counts as a failure, so an empty or partial file is never
            // reported as saved.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)) {
                throw new IOException("compress failed");
            }
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (bos != null) {
                bos.close();
            }
        }
        try {
            // A missing file or out-of-memory while inserting is logged only; the scan broadcast
            // below still runs.
            MediaStore.Images.Media.insertImage(getBaseActivity().getContentResolver(), fileName.getAbsolutePath(), bitName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        getBaseActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileName)));
    }

    /**
     * Message 0 comes only from the delayed single tap; it returns the current index to the caller
     * and finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Intent intent = getIntent();
                    // The launching Intent itself is reused as the result, so the caller gets all
                    // of its original extras back plus the updated "click_item".
                    intent.putExtra("click_item", currentIndex);
                    setResult(RESULT_OK, intent);
                    getBaseActivity().finish();
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before super handles the key, so closing with back also reports the
        // current page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            intent.putExtra("click_item", currentIndex);
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause each report this screen to TrackHelper, one as an event and one as
        // an event with page.
        TrackHelper.trackEvent("VehicleDetailsGalleryActivity", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackHelper.trackEventWithPage("VehicleDetailsGalleryActivity", this);
    }
}
