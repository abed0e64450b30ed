/*
 * Dialog-style screen for booking a viewing of one car. onCreate binds four day columns, a time
 * grid and a phone field. initData then labels four consecutive days, starting tomorrow once the
 * 17:00 cutoff has passed, prefills the phone and hands the day list to the time adapter. Day taps
 * and grid taps update the adapter's selected day and slot. The OK button validates the phone and
 * builds a ReserveDao, either from the selection or from placeholder values when the time toggle
 * is on, and posts it; success stores the booking and returns RESULT_OK to the caller.
 */
package com.selvovel.u2market.vehicledetail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrino.usedcar.util.FingerprintHelper;
import com.selvovel.commonlibraries.utils.DateUtils;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.db.IReserveLocalDao;
import com.selvovel.modules.db.ReserveDao;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.TimeSlotAdapter;
import com.selvovel.u2market.base.LoadingStatusHelper;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.state.AppGlobals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeMap;

public class ReserveDialogActivity extends Activity implements View.OnClickListener {
    LinearLayout dayOneLayout;// 第一天的布局
    TextView dayOneTv;
    TextView dateOneTv;
    LinearLayout dayTwoLayout;// 第二天的布局
    TextView dayTwoTv;
    TextView dateTwoTv;
    LinearLayout dayThreeLayout;// 第三天的布局
    TextView dayThreeTv;
    TextView dateThreeTv;
    LinearLayout dayFourLayout;// 第四天的布局
    TextView dayFourTv;
    TextView dateFourTv;
    GridView timeGrid;
    EditText phoneEdit;// 可编辑的电话号码


    LinearLayout mainLayout;
    FrameLayout container;

    TextView okButton;
    ImageView deleteIcon;


    TextView enableTimeTv;
    private TimeSlotAdapter timeAdapter;
    private LoadingStatusHelper loadingHelper;

    /**
     * Replaced in onCreate by the "reservecarid" extra, which is null if that extra is missing.
     */
    private String carId = "";// 车源的ID
    private String carType;
    private static String reserveButtonCode;
    /**
     * Row i holds day i's weekday label in column 0 and its date label in column 1; columns 2 and
     * 3 are never filled.
     */
    private TextView[][] dateViews = new TextView[4][4];
    /**
     * One unpadded year-month-day string per displayed day, filled once by fillDates; index i
     * matches dateViews row i and the adapter's selected day.
     */
    private ArrayList<String> dateList = new ArrayList<>();
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, since Calendar numbers Sunday as 1.
     */
    private String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private ReserveDao reserveDao;
    private IReserveLocalDao localDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.reservedilaog_view);

        phoneEdit = (EditText) findViewById(AppResources.IdRes.reserve_phone_tv);

        dayOneTv = (TextView) findViewById(AppResources.IdRes.reserved_day_one_tv);
        dateOneTv = (TextView) findViewById(AppResources.IdRes.reserved_date_one_tv);
        dayOneLayout = (LinearLayout) findViewById(AppResources.IdRes.reserved_day_one_lly);

        dayTwoTv = (TextView) findViewById(AppResources.IdRes.reserved_day_two_tv);
        dateTwoTv = (TextView) findViewById(AppResources.IdRes.reserved_date_two_tv);
        dayTwoLayout = (LinearLayout) findViewById(AppResources.IdRes.reserved_day_two_lly);

        dayThreeTv = (TextView) findViewById(AppResources.IdRes.reserved_day_three_tv);
        dateThreeTv = (TextView) findViewById(AppResources.IdRes.reserved_date_three_tv);
        dayThreeLayout = (LinearLayout) findViewById(AppResources.IdRes.reserved_day_three_lly);

        dayFourTv = (TextView) findViewById(AppResources.IdRes.reserved_day_four_tv);
        dateFourTv = (TextView) findViewById(AppResources.IdRes.reserved_date_four_tv);
        dayFourLayout = (LinearLayout) findViewById(AppResources.IdRes.reserved_day_four_lly);
        timeGrid = (GridView) findViewById(AppResources.IdRes.reserve_time_gv);


        mainLayout = (LinearLayout) findViewById(AppResources.IdRes.reserveMainLLy);
        enableTimeTv = (TextView) findViewById(AppResources.IdRes.enable_time_tv);


        okButton = (TextView) findViewById(AppResources.IdRes.reserveOkBtn);
        container = (FrameLayout) findViewById(AppResources.IdRes.reserve_vg);
        deleteIcon = (ImageView) findViewById(AppResources.IdRes.reserve_delect_iv);

        dayOneLayout.setOnClickListener(this);
        dayTwoLayout.setOnClickListener(this);
        dayThreeLayout.setOnClickListener(this);
        dayFourLayout.setOnClickListener(this);
        enableTimeTv.setOnClickListener(this);
        okButton.setOnClickListener(this);

        deleteIcon.setOnClickListener(this);

        carId = getIntent().getStringExtra("reservecarid");
        // carType is only used in the submit tracking event.
        carType = getIntent().getStringExtra("car_type");

        loadingHelper = new LoadingStatusHelper(container, getLayoutInflater());
        Animation animation = AnimationUtils.loadAnimation(this, AppResources.AnimRes.in_bottmetotop);
        mainLayout.startAnimation(animation);

        timeAdapter = new TimeSlotAdapter(this);
        timeGrid.setAdapter(timeAdapter);
        timeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on unavailable slots are ignored, so the previous selection stays.
                if (timeAdapter.isSlotAvailable(position)) {
                    timeAdapter.setSelectedSlot(position);
                }
            }
        });
        // Without the app module, localDao stays null and a successful booking is then not stored
        // locally.
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            localDao = U2MarketModuleImpl.getU2AppModule().getReserveLocalDao();
        }
        // Runs last because it passes dateList to timeAdapter, which must already exist.
        initData();
    }

    private boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Accepts exactly 11 digits: a 1, then one of 3 to 9, then nine more. String.matches needs
        // the whole string to fit, so 13812345678 passes while 12812345678 and any 12-digit number
        // fail.
        String regex = "[1][3456789]\\d{9}";
        return phone.matches(regex);
    }

    private void bindDateViews() {
        dateViews[0][0] = dayOneTv;
        dateViews[0][1] = dateOneTv;
        dateViews[1][0] = dayTwoTv;
        dateViews[1][1] = dateTwoTv;
        dateViews[2][0] = dayThreeTv;
        dateViews[2][1] = dateThreeTv;
        dateViews[3][0] = dayFourTv;
        dateViews[3][1] = dateFourTv;
    }

    private void initData() {
        // bindDateViews must run before fillDates and highlightDay, which both read dateViews; day
        // 0 starts highlighted.
        bindDateViews();
        fillDates();
        highlightDay(0);
        // A saved number wins; otherwise a logged-in user's mobile is used, and a guest gets an
        // empty field.
        String savedPhone = SettingsPrefs.getFreeNumber();
        if (TextUtils.isEmpty(savedPhone)) {
            if (UserSession.isLoggedIn()) {
                phoneEdit.setText(UserSession.getUserInfo().getMobile());
            }
        } else {
            phoneEdit.setText(savedPhone);
        }
        timeAdapter.addDates(dateList);
    }

    private void fillDates() {
        String currentTime = DateUtils.getCurrentTime();
        // Cuts the string at its last space, so a "date time" value yields its date part, which is
        // joined with 17:00:00 to make today's cutoff.
        String dateStr = currentTime.substring(0, currentTime.lastIndexOf(" "));
        String timeStr = dateStr + " 17:00:00";
        boolean afterCutoff = DateUtils.parseDefaultTime(currentTime) > DateUtils.parseDefaultTime(timeStr);
        // After the cutoff, the four days start tomorrow. At 18:00 the columns show tomorrow
        // through four days ahead; before 17:00 they show today through three days ahead.
        int offset = afterCutoff ? 1 : 0;
        for (int i = 0; i < 4; i++) {
            Date date = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, i + offset);
            int weekDayInt = calendar.get(Calendar.DAY_OF_WEEK);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, hence the + 1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            String weekDay = "";
            if (weekDayInt > 7) {
                weekDay = weekNames[(weekDayInt - 7) - 1];
            } else {
                weekDay = weekNames[(weekDayInt - 1)];
            }
            // The first column reads "today" only when the list actually starts today.
            if (i == 0 && !afterCutoff) {
                weekDay = "今天";
            }
            TextView weekDayTv = dateViews[i][0];
            TextView monthTv = dateViews[i][1];
            // Stored without padding, so month 3 day 5 gives year-3-5, while the label below pads
            // both parts to (03.05).
            String dateString = year + "-" + month + "-" + dayOfMonth;
            dateList.add(dateString);
            weekDayTv.setText(weekDay);
            String dayStr = "";
            String monStr = "";
            if (dayOfMonth < 10) {
                dayStr = "0";
            }
            if (month < 10) {
                monStr = "0";
            }
            monthTv.setText("(" + monStr + month + "." + dayStr + dayOfMonth + ")");
        }
    }

    /**
     * The chosen row gets the dark text colour and every other row the grey one.
     */
    private void highlightDay(int index) {
        for (int i = 0; i < dateViews.length; i++) {
            TextView dayTextView = dateViews[i][0];
            TextView dateTextView = dateViews[i][1];

            if (index == i) {
                dayTextView.setTextColor(Color.rgb(71, 79, 89));
                dateTextView.setTextColor(Color.rgb(71, 79, 89));
            } else {
                dayTextView.setTextColor(Color.rgb(153, 153, 153));
                dateTextView.setTextColor(Color.rgb(153, 153, 153));
            }

        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Stays -1 for every view except the four day columns, so only day taps reach the
        // selection update at the end.
        int dayIndex = -1;
        if (viewId == AppResources.IdRes.reserved_day_one_lly) {
            dayIndex = 0;
        } else if (viewId == AppResources.IdRes.reserved_day_two_lly) {
            dayIndex = 1;
        } else if (viewId == AppResources.IdRes.reserved_day_three_lly) {
            dayIndex = 2;
        } else if (viewId == AppResources.IdRes.reserved_day_four_lly) {
            dayIndex = 3;
        } else if (viewId == AppResources.IdRes.reserve_delect_iv) {
            finish();
        } else if (viewId == AppResources.IdRes.enable_time_tv) {
            toggleEnableTime();
        } else if (viewId == AppResources.IdRes.reserveOkBtn) {
            // Checks run in order: empty phone, bad format, then a missing slot unless the time
            // toggle is on. Each failure shows a toast and returns without sending.
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isValidPhone(phone)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            reserveDao = new ReserveDao();
            reserveDao.setCarId(carId);
            // With slots enabled, the booking carries the placeholders 0000-00-00 and 00:00
            // instead of a chosen slot, and no slot is required.
            if (timeAdapter.isSlotsEnabled()) {
                reserveDao.setReserveTime("00:00");
                reserveDao.setReserveDate("0000-00-00");
            } else {
                if (timeAdapter.getSelectedSlot() == -1) {
                    Toast.makeText(this, "请选择预约日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                reserveDao.setReserveTime(timeAdapter.getSlotStart() + ":00");
                // selectedDay indexes dateList, which holds the four days in column order.
                String date = dateList.get(timeAdapter.getSelectedDay());
                reserveDao.setReserveDate(date);
            }

            reserveDao.setCreatetime(DateUtils.getCurrentTime());
            reserveDao.setMobile(phone);
            StatsTracker.trackEvent("c", "appointment_car_submit_detail#carid=" + carId + "/type=" + carType + "/button=" + reserveButtonCode + "/tel_num=" + phone);
            submitReserve(phone, reserveDao);
        }
        if (dayIndex != -1) {
            timeAdapter.setSelectedDay(dayIndex);
            highlightDay(dayIndex);
        }
    }

    private void submitReserve(final String phone, final ReserveDao reserve) {
        // Uses authParams rather than the common params, then adds the car, phone and fixed type
        // fields.
        TreeMap<String, String> params = RequestParams2.authParams();
        params.put("carid", carId);
        params.put("client_type", String.valueOf(2));
        params.put("client_phone", phone);
        params.put("appoint_type", String.valueOf(1));
        // Date and time are joined with a space that is then sent as "&nbsp;". The placeholder
        // case becomes "0000-00-00&nbsp;00:00".
        String dateAndTime = reserve.getReserveDate() + " " + reserve.getReserveTime();
        String reserveTime = dateAndTime.replaceAll(" ", "&nbsp;");
        params.put("appoint_time", reserveTime);
        U2MarketModuleImpl.getU2HttpModule()
                .post(this, AppGlobals.urlConfig.getReserveUrl(), params, new HttpCallback() {
                    @Override
                    public void onStart() {
                        loadingHelper.showLoadingTransparent();
                    }

                    @Override
                    public void onSuccess(int statusCode, String jsonString, String url) {
                        loadingHelper.hideAll();
                        FingerprintHelper.report(reserve.getMobile(), FingerprintHelper.fingerprintSecondary);
                        // initData reads getFreeNumber first when it prefills the phone field.
                        SettingsPrefs.setFreeNumber(reserve.getMobile());
                        if (localDao != null) localDao.addLoaclReserve(reserve);
                        // setResult must come before finish for the caller to receive RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(int errorNo, Exception strMsg, String jsonString, String url) {
                        loadingHelper.hideAll();
                        // The raw response text becomes the toast, and the dialog stays open so
                        // the user can submit again.
                        Toast.makeText(ReserveDialogActivity.this, jsonString, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Flips the adapter's slots-enabled flag and swaps the tip icon to match. setCompoundDrawables
     * draws with the drawable's own bounds, so those bounds are set from its minimum size first;
     * with zero bounds the icon would not show.
     */
    private void toggleEnableTime() {
        Drawable drawable;
        if (timeAdapter.isSlotsEnabled()) {
            timeAdapter.setSlotsEnabled(false);
            drawable = getResources().getDrawable(AppResources.ResDrawable.reserved_circle_tip);
        } else {
            drawable = getResources().getDrawable(AppResources.ResDrawable.reserved_circle_red_tip);
            timeAdapter.setSlotsEnabled(true);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        enableTimeTv.setCompoundDrawables(drawable, null, null, null);
    }
}
