/*
 * Shows a car's photos full screen in a swipeable pager, with the car name, the down payment, a
 * phone label and a save button laid over them. afterInjectView reads every input from the
 * launching Intent, builds one URL per picture and opens on the requested page. currentIndex
 * follows the page on screen and goes back to the caller as "click_item" when a single tap or the
 * back key closes the screen. The phone label either asks the server for a number or uses numbers
 * from the Intent; dialNumber, showPhoneDigitsDialog and callNumber then lead to the system call
 * screen and a call-record post. The image button writes the current bitmap to external storage
 * and the media store.
 */
package com.selvovel.dbm.usedcar.activity;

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
import android.support.v4.app.ActivityCompat;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleUsedCarCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.ui.view.GalleryViewPager;
import com.selvovel.dbm.ui.view.TouchView;
import com.selvovel.dbm.usedcar.adapter.GalleryPagerAdapter;
import com.selvovel.dbm.usedcar.bean.response.CarDetailPrice;
import com.selvovel.dbm.usedcar.bean.response.Pic_list;
import com.selvovel.dbm.usedcar.utils.UsedCarImageUtils;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.DialogBuilder;
import com.selvovel.dbm.utils.PermissionUtils2;
import com.selvovel.dbm.utils.TimeUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

@NBSInstrumented
public class VehicleDetailsGalleryActivity extends BaseActivity implements TraceFieldInterface {


    @BindView(R.id.qi)
    GalleryViewPager mViewPager;

    private List<String> imageUrls;
    private GalleryPagerAdapter galleryAdapter;
    /**
     * Computed once when the class loads, from the external storage root, so every save goes to
     * the same "UxinUsedCar" folder and the success toast can name that path.
     */
    private static final String saveDirectory = Environment.getExternalStorageDirectory() + "/UxinUsedCar/";
    private String picTitle;
    private String pic38Flag;
    ArrayList<Pic_list> picList;
    private String carName = "";
    private String carId;
    private String mortgage;
    private String carPrice;
    private String topPicRunGallery;
    private String financeId;
    private Dialog phoneDialog;
    private boolean isCallEnabled = false;
    @BindView(R.id.qm)
    ImageView ivVehicleGallery;
    @BindView(R.id.qk)
    TextView tvCheckAll;
    @BindView(R.id.qj)
    TextView tvVehicleGallery;
    @BindView(R.id.qg)
    TextView tv_CarName;//车系名称
    @BindView(R.id.qh)
    TextView tv_CarPrice;//首付
    @BindView(R.id.ql)
    TextView tv_tel;//联系电话
    private String mobile;
    private String mobileType;
    private String personTel;
    private String dealerTel;
    private String origin;
    private int carSource;
    /**
     * Static, and set in afterInjectView to "/" plus the image count, for example "/12". The page
     * listener appends it to the 1-based page number.
     */
    private static String pageCountText;
    /**
     * Zero-based index of the page on screen. It is written by the page listener, by the starting
     * "click_item" extra and by the picture-list result, and it is returned to the caller as
     * "click_item".
     */
    int currentIndex;
    /**
     * Both views are reassigned each time showPhoneDigitsDialog inflates a new dialog layout.
     */
    Button confirmButton;
    LinearLayout digitContainer;
    ClickUtils clickFilter;

    @Override
    public int getLayoutId() {
        return R.layout.cl;
    }



    @Override
    public void afterInjectView(View view) {
        imageUrls = new ArrayList();
        picTitle = getIntent().getStringExtra("pic48_title");
        pic38Flag = getIntent().getStringExtra("is_pic38");
        // The loop at the end of this method iterates this list, so the launching Intent is
        // expected to carry "pic_list".
        picList = (ArrayList<Pic_list>) getIntent().getExtras().get("pic_list");
        carName = getIntent().getStringExtra("car_name");
        carId = getIntent().getStringExtra("car_id");
        mortgage = getIntent().getStringExtra("mortgage");
        carPrice = getIntent().getStringExtra("car_price");
        topPicRunGallery = getIntent().getStringExtra("isTopPicRunGallery");
        financeId = getIntent().getStringExtra("car_jinrongid");
        mobile = getIntent().getStringExtra("mobile");
        mobileType = getIntent().getStringExtra("mobile_type");
        personTel = getIntent().getStringExtra("person_tel");
        dealerTel = getIntent().getStringExtra("dealer_tel");
        carSource = getIntent().getIntExtra("car_source", 0);
        origin = getIntent().getStringExtra("origin");
        // Only an origin equal to "newvehicleseriedetailsactivity" hides the phone label.
        // INVISIBLE keeps the label's space in the layout.
        if (!TextUtils.isEmpty(origin)) {
            if ("newvehicleseriedetailsactivity".equals(origin)) {
                //从新首页来的时候，隐藏电话图标
                tv_tel.setVisibility(View.INVISIBLE);
            }
        }
        // The price is requested only when the finance id parses to a number above zero; "0", for
        // example, skips the request. A successful reply later overwrites the car_price text.
        if (!TextUtils.isEmpty(financeId) && !("").equals(financeId) && Integer.parseInt(financeId) > 0) {
            loadCarPrice(financeId);
        }
        // Empty labels are made INVISIBLE rather than GONE, so the other overlay labels keep their
        // positions.
        if (!TextUtils.isEmpty(carPrice)) {
            tv_CarPrice.setText(carPrice);
        } else {
            tv_CarPrice.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(carName)) {
            tv_CarName.setText(carName);
        } else {
            tv_CarName.setVisibility(View.INVISIBLE);
        }
        // The "check all" link is offered only when a picture title was passed in, since that
        // title is forwarded to the picture-list screen.
        if (!TextUtils.isEmpty(picTitle)) {
            tvCheckAll.setVisibility(View.VISIBLE);
        } else {
            tvCheckAll.setVisibility(View.INVISIBLE);
        }
        // Each picture yields exactly one URL, in list order, so pager positions match picList
        // indices. The big source is used first, then pic_src, and a URL is built from pic only
        // when both are empty.
        for (Pic_list pics : picList) {
            String pic_src_big = pics.getPic_src_big();
            String pic_src = pics.getPic_src();
            String pic = pics.getPic();
            if (!TextUtils.isEmpty(pic_src_big)) {
                imageUrls.add(pic_src_big);
            } else if (!TextUtils.isEmpty(pic_src)) {
                imageUrls.add(pic_src);
            } else {
                imageUrls.add(UsedCarImageUtils.getPicUrl(pic));
            }
        }
        pageCountText = "/" + imageUrls.size();
        galleryAdapter = new GalleryPagerAdapter(this, imageUrls);
        // A page change updates the counter and records currentIndex. For example, position 2 with
        // 12 images shows "3/12".
        galleryAdapter.setOnPageSelectedListener(new TouchView.TouchViewCallbacks.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                tvVehicleGallery.setText((position + 1) + pageCountText);
                currentIndex = position;
            }
        });
        clickFilter = new ClickUtils();
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(galleryAdapter);
        // currentIndex is also set directly from the same extra, so the value returned is right
        // even if the user never changes page.
        mViewPager.setCurrentItem(getIntent().getIntExtra("click_item", 0));
        currentIndex = getIntent().getIntExtra("click_item", 0);
        mViewPager.setOnItemClickListener(new GalleryViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(View view_ap, int position) {
                // A single tap closes the screen only if no second tap follows within 600 ms. The
                // first tap queues message 0 with that delay. A tap that
                // ClickUtils.isFastClick(600) reports as fast removes the pending message, so a
                // double tap leaves the screen open.
                if (ClickUtils.isFastClick(600)) {
                    clickHandler.removeMessages(0);
                    //这里可以对双击进行处理
                } else {                //如果是单击
                    //延迟提交一个Message事件,标记为code=0;
                    clickHandler.removeMessages(0);
                    clickHandler.sendEmptyMessageDelayed(0, 600);
                }
            }
        });
    }

    /**
     * Created during activity construction, so it runs on the main thread's looper. Message 0 is
     * the delayed single tap: it returns the current page as an OK result and then finishes the
     * activity.
     */
    private Handler clickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Reusing getIntent() as the result means the caller gets back its own extras
                    // together with the updated "click_item".
                    Intent intent = getIntent();
                    intent.putExtra("click_item", currentIndex);
                    setResult(RESULT_OK, intent);
                    getActivity().finish();//这里即为单击事件的内容
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent intent;
        switch (keyCode) {
            // The result is set before super.onKeyDown performs the default back handling, so the
            // caller still receives the page that was on screen. Other keys pass straight through
            // to super.
            case KeyEvent.KEYCODE_BACK:
                intent = getIntent();
                intent.putExtra("click_item", currentIndex);
                setResult(RESULT_OK, intent);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取车的首付价格
     */
    private void loadCarPrice(String financeId) {
        // Posts the finance id as "carid" to the price API. A non-null reply sets the price label
        // to "首付" plus the mortgage price; a null reply leaves the label untouched. The label's
        // visibility is not changed here, so it stays invisible if no car_price was passed.
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("carid", financeId);
        HttpRequest.postUsedCar(null, ApiUrls.CAR_PRICE, param, new SimpleUsedCarCallback<CarDetailPrice>() {
            @Override
            protected void onData(int apiCode, CarDetailPrice result, String message) throws Exception {
                showPrice(apiCode, result, message);
            }

            protected void showPrice(int apiCode, CarDetailPrice result, String message) throws Exception {
                if (result != null) {
                    String mortgage_price = result.getMortgage_price();
                    tv_CarPrice.setText("首付" + mortgage_price);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.qk, R.id.ql, R.id.qm})
    public void onClick(View view) {
        // The NBS enter and exit calls bracket the whole switch, so every branch, including a
        // failed save, is traced.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.qk:
                // Opens the picture list with request code 17. onActivityResult uses that code to
                // jump to the picture chosen there.
                Intent intent = new Intent(getActivity(), VehicleDetailsPicListActivity.class);
                intent.putExtra("pic_list_title", getIntent().getStringExtra("pic_list_title"));
                intent.putExtra("pic48_title", picTitle);
                intent.putParcelableArrayListExtra("pic_list", picList);
                startActivityForResult(intent, 17);
                break;
            case R.id.ql:
                // With mobile_type "1" the number is fetched from the server first. Any other
                // value dials an empty string, which makes dialNumber fall back to the numbers
                // from the Intent.
                if ("1".equals(mobileType)) {
                    fetchDealerPhone();
                } else {
                    dialNumber("");
                }
                break;
            case R.id.qm:
                try {
                    // The bitmap comes from the pager's imageView. A missing drawable, or one that
                    // is not a BitmapDrawable, throws here and ends in the generic catch with the
                    // failure toast.
                    Bitmap bmp = ((BitmapDrawable) mViewPager.imageView.getDrawable()).getBitmap();
                    // The file name is the current time to the second plus ".jpg".
                    String filename = TimeUtils.formatCurrentTime("yyyyMMdd_HHmmss") + ".jpg";
                    saveBitmapToGallery(bmp, filename);
                    ToastUtils.showToast("图片已保存至" + saveDirectory + "文件夹");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    ToastUtils.showToast("保存图片失败");
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Sends carid to the call-phone API, plus the member id when Dimens.memId is not empty, and
     * dials whatever string comes back. An empty reply falls back to the Intent numbers inside
     * dialNumber.
     */
    public void fetchDealerPhone() {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("carid", carId);
        String mem = Dimens.memId;
        if (!TextUtils.isEmpty(mem)) {
            param.put("mem", mem);
        }
        HttpRequest.postUsedCar(null, ApiUrls.CAR_CALL_PHONE, param, new SimpleUsedCarCallback<String>() {
            @Override
            protected void onData(int apiCode, String result, String message) throws Exception {
                onPhoneLoaded(apiCode, result, message);
            }

            protected void onPhoneLoaded(int apiCode, String result, String message) throws Exception {
                dialNumber(result);
            }
        });
    }

    public void dialNumber(String num) {
        if (TextUtils.isEmpty(num)) {
            // Fallback order: mobile first, then person_tel when car_source is 2, otherwise
            // dealer_tel.
            num = !TextUtils.isEmpty(mobile) ? mobile : (carSource == 2 ? personTel : dealerTel);
        }
        // A comma after the first character marks an extension. For "4000000000,123" the dialog
        // shows 1, 2 and 3, and the full string is what gets called. A leading comma, or a comma
        // with nothing after it, skips the dialog and calls directly.
        if (num.indexOf(",") > 0) {
            String digNums = num.substring(num.indexOf(",") + 1);
            if (!TextUtils.isEmpty(digNums)) {
                showPhoneDigitsDialog(digNums, num);
            } else {
                callNumber(num);
            }
        } else {
            callNumber(num);
        }
    }

    public void showPhoneDigitsDialog(String digNums, final String phone) {
        // One square box is added per extension character, each with size hn, left margin ht and
        // bold centred text. Cancelling by back or by an outside touch only dismisses the dialog
        // and places no call.
        char[] digNumArray = digNums.toCharArray();
        phoneDialog = new Dialog(getActivity(), R.style.umeng_socialize_popup_dialog);
        View root = LayoutInflater.from(getActivity())
                .inflate(R.layout.d4, null);
        confirmButton = (Button) root
                .findViewById(R.id.rd);
        digitContainer = (LinearLayout) root
                .findViewById(R.id.rc);
        for (int i = 0; i < digNumArray.length; i++) {
            TextView textView = new TextView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.hn), getResources().getDimensionPixelSize(R.dimen.hn));
            lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.ht);
            lp.gravity = Gravity.CENTER;
            textView.setText(digNumArray[i] + "");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.hg));
            textView.setTextColor(getResources().getColor(R.color.pq));
            textView.setGravity(Gravity.CENTER);
            textView.getPaint().setFakeBoldText(true);
            textView.setBackgroundResource(R.drawable.a16);
            digitContainer.addView(textView, lp);
        }
        final Window dialogWindow = phoneDialog.getWindow();
        // Removing the decor padding and setting MATCH_PARENT width lets the dialog span the full
        // window width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        phoneDialog.setContentView(root);
        phoneDialog.show();
        phoneDialog.setCancelable(true);
        phoneDialog.setCanceledOnTouchOutside(true);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The call goes out only while the dialog is still showing, so a tap that arrives
                // after dismissal does nothing. The full phone string, extension included, is
                // passed to callNumber.
                if (null != phoneDialog && phoneDialog.isShowing()) {
                    phoneDialog.dismiss();
                    callNumber(phone);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void callNumber(String phone) {
        // When PermissionUtils2 reports state 1, the permission dialog is shown instead of
        // calling. Otherwise the call starts only if CALL_PHONE is granted, where 0 is
        // PackageManager.PERMISSION_GRANTED. Once ACTION_CALL starts, a call record is posted and
        // the number and car id are tracked as a statistics event.
        int power = PermissionUtils2.getPermissionState(getApplicationContext(), 13);
        if (1 == power) {
            showPermissionDialog();
        } else if (ActivityCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == 0) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
            postCallRecord();
            StatisticsTracker.getInstance().trackEvent("statistic/usedcar_order", "400_num", phone, "carid", carId);
        }
    }

    private void postCallRecord() {
        // Sent with a null callback, so the reply is ignored. carid, client_type 2 and type 2 all
        // go as strings.
        TreeMap<String, Object> param = new TreeMap();
        param.put("carid", String.valueOf(carId));
        param.put("client_type", String.valueOf(2));
        param.put("type", String.valueOf(2));
        HttpRequest.postUsedCar(null, ApiUrls.CAR_CALL_RECORD, param, null);
    }

    private void showPermissionDialog() {
        // When PermissionUtils2.isMiui() is true, a custom dialog's button opens the system
        // app-permission editor for this package and then dismisses the dialog. Otherwise a
        // DialogBuilder is given a message and two buttons, and each button only dismisses.
        if (PermissionUtils2.isMiui()) {
            final Dialog mDialog = new Dialog(getActivity(), R.style.umeng_socialize_popup_dialog);
            View root = LayoutInflater.from(getActivity())
                    .inflate(R.layout.dt, null);
            mDialog.setContentView(root);
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
            ((TextView) root.findViewById(R.id.sh)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (mDialog != null && mDialog.isShowing()) {
                        Intent miuiIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        miuiIntent.setClassName("com.miui.securitycenter",
                                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        // The editor activity is targeted by explicit class name, and this app's
                        // package name is passed so the editor opens on this app's entries.
                        miuiIntent.putExtra("extra_pkgname", getActivity().getPackageName());
                        getActivity().startActivity(miuiIntent);
                        mDialog.dismiss();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            final DialogBuilder builder = new DialogBuilder(getActivity());
            builder.setMessage("您的手机需要开启通话权限才可以拨打电话");
            builder.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    builder.getDialog().dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            builder.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    builder.getDialog().dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    private void saveBitmapToGallery(Bitmap bitmap, String fileName) throws IOException {
        // Writes a JPEG to saveDirectory plus fileName. It then registers the file with MediaStore
        // through insertImage and broadcasts a media scan of the file URI so gallery apps list it.
        // mkdir creates only the last folder level, so the external storage root must already
        // exist.
        try {
            File dir = new File(saveDirectory);
            if (!dir.exists()) {
                dir.mkdir();
            }
            File file = new File(saveDirectory + fileName);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            // Saved as JPEG at quality 80. Every failure inside is shown as a toast and rethrown,
            // so the caller skips its success toast.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
                bufferedOutputStream.flush();
            } finally {
                // close sits in finally so the stream is released even when compress or flush
                // throws.
                bufferedOutputStream.close();
            }
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), fileName, null);
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        } catch (FileNotFoundException e) {
            ToastUtils.showToast("保存图片失败,请打开存储卡权限");
            throw e;
        } catch (OutOfMemoryError E) {
            ToastUtils.showToast("保存图片失败");
            throw new IOException(E);
        } catch (Exception e) {
            ToastUtils.showToast("保存图片失败");
            throw new IOException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 17:
                    mViewPager.setCurrentItem(data.getIntExtra("click_item", 0));
                    currentIndex = data.getIntExtra("click_item", 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides wrap the super calls with NBS tracing: onCreate starts tracing
        // after super, while onPostCreate, onPostResume, onStart and onStop report before calling
        // super.
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
