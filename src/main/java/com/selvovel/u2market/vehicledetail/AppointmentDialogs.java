/*
 * Builds and runs a pop-up dialog for booking a car viewing, where the user enters a phone number,
 * picks one of four upcoming days and a time slot, and submits. AppointmentDialogBuilder.build()
 * creates the dialog, sizes its window, and binds the views and listeners. It then fills the day
 * tabs and prefills the phone number, and the builder itself handles clicks on the day tabs, the
 * time toggle, the close icon and the OK button. The chosen day and slot live in the
 * TimeSlotAdapter, while dateStrings holds the four dates in tab order, so a day index maps
 * straight to a date. On OK the input is checked, a ReserveDao is filled and submitReserve posts
 * it; on success the number is saved for next time, the record is stored locally when a local DAO
 * exists, the callback fires and the dialog closes.
 */
package com.selvovel.u2market.vehicledetail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class AppointmentDialogs extends Dialog {

    /**
     * Takes the style resource to apply; the builder passes its pop-up dialog style here.
     */
    public AppointmentDialogs(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Holds all dialog state and handles its clicks. Create one per dialog, call setListener, then
     * call build() and show the returned dialog. The listener must be set before a submit can
     * succeed, since onSuccess calls it without a null check.
     */
    public static class AppointmentDialogBuilder implements View.OnClickListener {

        EditText phoneInput;
        TextView dayOneText;
        TextView dateOneText;
        LinearLayout dayOneLayout;
        TextView dayTwoText;
        TextView dateTwoText;
        LinearLayout dayTwoLayout;
        TextView dayThreeText;
        TextView dateThreeText;
        LinearLayout dayThreeLayout;
        TextView dayFourText;
        TextView dateFourText;
        LinearLayout dayFourLayout;
        GridView timeGrid;
        LinearLayout mainLayout;
        TextView enableTimeText;
        TextView okButton;
        FrameLayout reserveContainer;
        ImageView deleteIcon;
        RelativeLayout rootLayout;

        public AppointmentCallback listener;
        private LoadingStatusHelper loadingHelper;
        /**
         * Stays null when the app module is absent, and the success handler then skips local
         * storage.
         */
        private IReserveLocalDao localReserveDao;
        /**
         * Created fresh on each valid OK tap and handed to submitReserve, whose callback keeps
         * using that same request object.
         */
        private ReserveDao reserveRequest;

        private Context context;
        private String carId = "";
        private String reserveType;
        private String buttonSource;

        private AppointmentDialogs dialog;
        /**
         * One row per day tab in tab order: column 0 holds the weekday label and column 1 the date
         * label, both filled by fillDayViews.
         */
        private TextView[][] dayTextViews = new TextView[4][4];
        /**
         * The four bookable dates as year-month-day without zero padding, in the same order as the
         * day tabs, so the adapter's selected day index picks the submitted date.
         */
        private ArrayList<String> dateStrings = new ArrayList<>();
        /**
         * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0 and Saturday (7)
         * to index 6.
         */
        private String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        private TimeSlotAdapter itemAdapter;

        public AppointmentDialogBuilder(Context context, String carId, String reserveType, String buttonSource) {
            this.context = context;
            this.carId = carId;
            this.reserveType = reserveType;
            this.buttonSource = buttonSource;
        }

        public void setListener(AppointmentCallback listener) {
            this.listener = listener;
        }

        /**
         * The dialog is created before bindViews because bindViews builds the loading helper from
         * the dialog's inflater; setupDefaults runs last because it needs the bound views and the
         * adapter.
         */
        public AppointmentDialogs build() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new AppointmentDialogs(context, AppResources.ResStyle.umeng_socialize_popup_dialog);
            View layout = inflater.inflate(AppResources.LayoutRes.reservedilaog_view, null);
            Window dialogWindow = dialog.getWindow();
            // Zero decor padding plus MATCH_PARENT width lets the content span the full screen
            // width, and the transparent background leaves only the layout's own drawing visible.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setWindowAnimations(AppResources.ResStyle.PopupDialAnimation);
            dialog.setContentView(layout);
            bindViews(layout);
            setupDefaults();
            return dialog;
        }

        /**
         * Returns the builder itself, which implements View.OnClickListener, so every view
         * registered with it routes through onClick.
         */
        public AppointmentDialogBuilder getClickListener() {
            return this;
        }

        private void bindViews(View layout) {
            phoneInput = (EditText) layout.findViewById(AppResources.IdRes.reserve_phone_tv);
            dayOneText = (TextView) layout.findViewById(AppResources.IdRes.reserved_day_one_tv);
            dateOneText = (TextView) layout.findViewById(AppResources.IdRes.reserved_date_one_tv);
            dayOneLayout = (LinearLayout) layout.findViewById(AppResources.IdRes.reserved_day_one_lly);
            dayTwoText = (TextView) layout.findViewById(AppResources.IdRes.reserved_day_two_tv);
            dateTwoText = (TextView) layout.findViewById(AppResources.IdRes.reserved_date_two_tv);
            dayTwoLayout = (LinearLayout) layout.findViewById(AppResources.IdRes.reserved_day_two_lly);
            dayThreeText = (TextView) layout.findViewById(AppResources.IdRes.reserved_day_three_tv);
            dateThreeText = (TextView) layout.findViewById(AppResources.IdRes.reserved_date_three_tv);
            dayThreeLayout = (LinearLayout) layout.findViewById(AppResources.IdRes.reserved_day_three_lly);
            dayFourText = (TextView) layout.findViewById(AppResources.IdRes.reserved_day_four_tv);
            dateFourText = (TextView) layout.findViewById(AppResources.IdRes.reserved_date_four_tv);
            dayFourLayout = (LinearLayout) layout.findViewById(AppResources.IdRes.reserved_day_four_lly);
            timeGrid = (GridView) layout.findViewById(AppResources.IdRes.reserve_time_gv);
            mainLayout = (LinearLayout) layout.findViewById(AppResources.IdRes.reserveMainLLy);
            enableTimeText = (TextView) layout.findViewById(AppResources.IdRes.enable_time_tv);
            okButton = (TextView) layout.findViewById(AppResources.IdRes.reserveOkBtn);
            reserveContainer = (FrameLayout) layout.findViewById(AppResources.IdRes.reserve_vg);
            deleteIcon = (ImageView) layout.findViewById(AppResources.IdRes.reserve_delect_iv);
            rootLayout = (RelativeLayout) layout.findViewById(AppResources.IdRes.rl_reservedilaog);
            dayOneLayout.setOnClickListener(getClickListener());
            dayTwoLayout.setOnClickListener(getClickListener());
            dayThreeLayout.setOnClickListener(getClickListener());
            dayFourLayout.setOnClickListener(getClickListener());
            enableTimeText.setOnClickListener(getClickListener());
            okButton.setOnClickListener(getClickListener());
            deleteIcon.setOnClickListener(getClickListener());
            // The loading overlay is drawn over reserveContainer while a submit request runs.
            loadingHelper = new LoadingStatusHelper(reserveContainer, dialog.getLayoutInflater());
            Animation animation = AnimationUtils.loadAnimation(context, AppResources.AnimRes.in_bottmetotop);
            mainLayout.startAnimation(animation);
            itemAdapter = new TimeSlotAdapter(context);
            timeGrid.setAdapter(itemAdapter);
            rootLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on the root hides the soft keyboard; returning false leaves the
                    // touch unconsumed so child views still receive it.
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    return false;
                }
            });

            timeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                        long id) {
                    // Only available slots become selected; a tap on an unavailable one leaves the
                    // current selection unchanged.
                    if (AppointmentDialogBuilder.this.itemAdapter.isSlotAvailable(position)) {
                        AppointmentDialogBuilder.this.itemAdapter.setSelectedSlot(position);
                    }
                }
            });
            // The module may be missing, in which case localReserveDao stays null.
            if (U2MarketModuleImpl.getU2AppModule() != null) {
                localReserveDao = U2MarketModuleImpl.getU2AppModule().getReserveLocalDao();
            }
            phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // GO, DONE and NEXT close the keyboard and are consumed; any other action
                    // returns false so the default handling still applies.
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_GO ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_NEXT) {
                        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        handled = true;

                    }
                    return handled;
                }
            });
        }

        /**
         * Null or empty input is rejected first. Otherwise matches() tests the whole string, so it
         * must be exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits, with no
         * spaces or country code. A number starting with 12 fails.
         */
        private boolean isValidPhone(String phone) {
            if (TextUtils.isEmpty(phone)) {
                return false;
            } else {
                String regex = "[1][3456789]\\d{9}";//11位手机号
                return phone.matches(regex);
            }
        }

        /**
         * Must run before fillDates and highlightDay, which read dayTextViews and would hit null
         * cells otherwise.
         */
        private void fillDayViews() {
            dayTextViews[0][0] = dayOneText;
            dayTextViews[0][1] = dateOneText;
            dayTextViews[1][0] = dayTwoText;
            dayTextViews[1][1] = dateTwoText;
            dayTextViews[2][0] = dayThreeText;
            dayTextViews[2][1] = dateThreeText;
            dayTextViews[3][0] = dayFourText;
            dayTextViews[3][1] = dateFourText;
        }

        /**
         * Order matters: first the label grid, then the dates, then the first tab highlighted,
         * then the phone, and finally the adapter receives the four dates that fillDates
         * collected.
         */
        private void setupDefaults() {
            fillDayViews();
            fillDates();
            highlightDay(0);
            // A number saved after an earlier successful booking wins. The logged-in user's mobile
            // is used only when none is saved, and otherwise the field stays empty.
            String userPhoneInSetting = SettingsPrefs.getFreeNumber();
            if (TextUtils.isEmpty(userPhoneInSetting)) {
                if (UserSession.isLoggedIn()) {
                    phoneInput.setText(UserSession.getUserInfo().getMobile());
                }
            } else {
                phoneInput.setText(userPhoneInSetting);
            }
            // Puts the cursor after the prefilled number so typing continues at its end.
            if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
                phoneInput.setSelection(phoneInput.getText().toString().length());
            }
            itemAdapter.addDates(dateStrings);
        }

        /**
         * Fills the four day tabs and dateStrings, starting from today before 17:00 and from
         * tomorrow after it. Example: at 18:30 intervalDay is 1, so the tabs show tomorrow through
         * four days ahead and none shows the today label; at 09:00 the first tab shows the today
         * label.
         */
        private void fillDates() {
            int intervalDay = 0;
            String currentTime = DateUtils.getCurrentTime();
            // Cuts off the time part after the last space and appends 17:00:00, giving today's
            // cutoff in the same format that DateUtils parses.
            String checkTime = currentTime.substring(0, currentTime.lastIndexOf(" "));
            checkTime = checkTime + " 17:00:00";
            long currentTimeLong = DateUtils.parseDefaultTime(currentTime);
            long checkTimeLong = DateUtils.parseDefaultTime(checkTime);
            if (currentTimeLong > checkTimeLong) {
                intervalDay = 1;
            }

            for (int x = 0; x < 4; x++) {
                Date date = new Date();
                Calendar gc = new GregorianCalendar();
                gc.setTime(date);
                // Field 5 is Calendar.DATE, so this adds whole days and rolls over months and
                // years as needed. Fields 2 and 1 below are MONTH (zero-based, hence the +1) and
                // YEAR.
                gc.add(5, x + intervalDay);
                int dayOfWeek = gc.get(Calendar.DAY_OF_WEEK);
                int dayOfMonth = gc.get(5);
                int month = gc.get(2) + 1;
                int year = gc.get(1);
                String fullDateText;
                if (dayOfWeek > 7) {
                    fullDateText = weekNames[dayOfWeek - 7 - 1];
                } else {
                    fullDateText = weekNames[dayOfWeek - 1];
                }
                // Only the first tab, and only when the list starts today, gets the today label
                // instead of a weekday name.
                if (x == 0 && intervalDay == 0) {
                    fullDateText = "今天";
                }
                TextView tempDayText = dayTextViews[x][0];
                TextView tempDateText = dayTextViews[x][1];
                // Stored unpadded for the request, while the shown label pads single digits: day 7
                // is stored as 7 here but shown as 07 in the label.
                String dateString = year + "-" + month + "-" + dayOfMonth;
                dateStrings.add(dateString);
                tempDayText.setText(fullDateText);
                String dayPrefix = "";
                String monthPrefix = "";
                if (dayOfMonth < 10) {
                    dayPrefix = "0";
                }
                if (month < 10) {
                    monthPrefix = "0";
                }
                tempDateText.setText("(" + monthPrefix + month + "." + dayPrefix + dayOfMonth + ")");
            }
        }

        /**
         * Colours the tab at activeIndex dark and all the others light grey; an index outside 0 to
         * 3 leaves every tab grey.
         */
        private void highlightDay(int activeIndex) {
            for (int i = 0; i < dayTextViews.length; i++) {
                TextView dayCell = dayTextViews[i][0];
                TextView dateCell = dayTextViews[i][1];
                if (activeIndex == i) {
                    dayCell.setTextColor(Color.rgb(71, 79, 89));
                    dateCell.setTextColor(Color.rgb(71, 79, 89));
                } else {
                    dayCell.setTextColor(Color.rgb(153, 153, 153));
                    dateCell.setTextColor(Color.rgb(153, 153, 153));
                }
            }
        }

        /**
         * Day tabs set selectedDayIndex to 0 through 3 and fall through to update the adapter and
         * the highlight. Every other view sets -1, so the day selection is left alone.
         */
        @Override
        public void onClick(View v) {
            int selectedDayIndex = 0;
            if (v.getId() == AppResources.IdRes.reserved_day_one_lly) {
                selectedDayIndex = 0;
            } else if (v.getId() == AppResources.IdRes.reserved_day_two_lly) {
                selectedDayIndex = 1;
            } else if (v.getId() == AppResources.IdRes.reserved_day_three_lly) {
                selectedDayIndex = 2;
            } else if (v.getId() == AppResources.IdRes.reserved_day_four_lly) {
                selectedDayIndex = 3;
            } else if (v.getId() == AppResources.IdRes.reserve_delect_iv) {
                selectedDayIndex = -1;
                dialog.dismiss();
            } else if (v.getId() == AppResources.IdRes.enable_time_tv) {
                selectedDayIndex = -1;
                toggleEnableTime();
            } else if (v.getId() == AppResources.IdRes.reserveOkBtn) {
                selectedDayIndex = -1;
                // Empty and malformed numbers each get their own toast and stop the submit before
                // any request is built.
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this.context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!isValidPhone(phone)) {
                    Toast.makeText(this.context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                reserveRequest = new ReserveDao();
                reserveRequest.setCarId(this.carId);
                // When the adapter reports slots enabled, the fixed date and time here are sent
                // and no slot is required; otherwise a selected slot is mandatory.
                if (this.itemAdapter.isSlotsEnabled()) {
                    reserveRequest.setReserveTime("00:00");
                    reserveRequest.setReserveDate("0000-00-00");
                } else {
                    if (this.itemAdapter.getSelectedSlot() == -1) {
                        Toast.makeText(this.context, "请选择预约日期", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The slot start gets ":00" appended. The date comes from dateStrings at the
                    // adapter's selected day, which onClick keeps in step with the tabs.
                    reserveRequest.setReserveTime(this.itemAdapter.getSlotStart() + ":00");
                    String timeDate = this.dateStrings.get(this.itemAdapter.getSelectedDay());
                    reserveRequest.setReserveDate(timeDate);
                }
                reserveRequest.setCreatetime(DateUtils.getCurrentTime());
                reserveRequest.setMobile(phone);
                // The stats event is sent before the request, so it records attempts rather than
                // confirmed bookings.
                StatsTracker.trackEvent("c", "appointment_car_submit_detail#carid=" + carId + "/type=" + reserveType + "/button=" + buttonSource + "/tel_num=" + phone);
                submitReserve(phone, reserveRequest);
            } else {
                selectedDayIndex = -1;
            }
            if (selectedDayIndex != -1) {
                this.itemAdapter.setSelectedDay(selectedDayIndex);
                highlightDay(selectedDayIndex);
            }
        }

        /**
         * Sends the booking with the auth parameters plus car, phone and appointment time. Loading
         * shows on start and is hidden on both outcomes; on failure the server message is toasted
         * and the dialog stays open for another try.
         */
        private void submitReserve(String phone, ReserveDao request) {
            // A TreeMap keeps the parameters sorted by key.
            TreeMap<String, String> params = RequestParams2.authParams();
            params.put("carid", this.carId);
            params.put("client_type", String.valueOf(2));
            params.put("client_phone", phone);
            params.put("appoint_type", String.valueOf(1));
            String date = request.getReserveDate();
            String time = request.getReserveTime();
            // The space between date and time is sent as "&nbsp;". For example, "0000-00-00 00:00"
            // becomes "0000-00-00&nbsp;00:00".
            String dateTime = (date + " " + time).replaceAll(" ", "&nbsp;");
            params.put("appoint_time", dateTime);
            U2MarketModuleImpl.getU2HttpModule().request(context, AppGlobals.urlConfig.getReserveUrl(), params, new HttpCallback() {
                @Override
                public void onStart() {
                    loadingHelper.showLoadingTransparent();
                }

                @Override
                public void onSuccess(int status, String result, String content) {
                    loadingHelper.hideAll();
                    FingerprintHelper.report(request.getMobile(), FingerprintHelper.fingerprintSecondary);
                    // Saved so that setupDefaults prefills this number next time.
                    SettingsPrefs.setFreeNumber(request.getMobile());
                    if (localReserveDao != null) {
                        localReserveDao.addLoaclReserve(request);
                    }
                    // The callback fires before dismissal, and a null listener would throw here.
                    listener.onReserveSuccess();
                    dialog.dismiss();
                }

                @Override
                public void onFailure(int i, Exception e, String errorMsg, String content) {
                    loadingHelper.hideAll();
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Flips the adapter's slots-enabled flag and swaps the indicator drawable beside
         * enableTimeText to match the new state.
         */
        private void toggleEnableTime() {
            Drawable grayCircle;
            if (itemAdapter.isSlotsEnabled()) {
                itemAdapter.setSlotsEnabled(false);
                grayCircle = context.getResources().getDrawable(AppResources.ResDrawable.reserved_circle_tip);
            } else {
                grayCircle = context.getResources().getDrawable(AppResources.ResDrawable.reserved_circle_red_tip);
                itemAdapter.setSlotsEnabled(true);
            }
            // 这一步必须要做,否则不会显示.
            grayCircle.setBounds(0, 0, grayCircle.getMinimumWidth(), grayCircle.getMinimumHeight());
            // setCompoundDrawables draws with the drawable's own bounds, which is why setBounds
            // must come first.
            enableTimeText.setCompoundDrawables(grayCircle, null, null, null);
        }
    }

    /**
     * Notified once per successful booking, just before the dialog is dismissed.
     */
    public interface AppointmentCallback {

        void onReserveSuccess();
    }
}
