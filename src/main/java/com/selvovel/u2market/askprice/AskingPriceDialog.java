/*
 * Builds and runs a full-width popup where a user enters a phone number (and, when the server
 * asks, an SMS code) to request a car's lowest price. The nested view class inflates the layout,
 * routes every click to its own onClick, and creates an AskingPricePresenter, which hands itself
 * back through onValue. initData then prefills the phone, asks the presenter for price info and
 * sets the submit button state. Submit validates input, records a stats event chosen by source,
 * and calls presenter.submitAsk. The presenter answers through the show* callbacks, and
 * codeSending plus a 30-second timer keep a new code from being requested too soon.
 */
package com.selvovel.u2market.askprice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrino.usedcar.util.FingerprintHelper;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.base.ActivityClickListener;
import com.selvovel.u2market.bean.UserNumsAskingPrice;
import com.selvovel.u2market.filter2.CommonDialog;
import com.selvovel.u2market.filter2.NetworkUtils;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.filterdata.MarketFragment;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.CarImageLoader;

/**
 * 询底价对话框
 */
public class AskingPriceDialog extends Dialog {

  public AskingPriceDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  /**
   * Acts as both the contract's view and the click listener for its own widgets; each instance
   * builds one dialog through createDialog and keeps references to it for dismissal.
   */
  public static class AskingPriceDialogView implements AskingPriceContract.View2, ActivityClickListener {
    private Context context;

    private AskingPriceDialog dialog;
    private String carId;
    private String imageUrl;
    private String seriesId;
    private String cityId;
    private String source;
    private String priceType;
    /**
     * Only consulted on a valid submit when source matches none of the named sources; a non-zero
     * value then selects the report stats event.
     */
    private int fromType;

    private EditText phoneEdit;
    private EditText codeEdit;
    /**
     * Set when the server confirms a code was sent and cleared by the timer's onFinish; while
     * true, the get-code tap sends no request.
     */
    public boolean codeSending = false;
    private TextView getCodeView;
    private TextView userNumsView;
    private TextView carPriceView;
    private ImageView carImageView;
    private Button commitButton;
    private LinearLayout codeLayout;
    private LinearLayout titleLayout;
    private AskingPriceContract.Presenter presenter;
    private CodeCountDownTimer countDownTimer;
    /**
     * When true, createDialog sets MarketFragment.skipNextResume.
     */
    private boolean flagRecord = false;

    public AskingPriceDialogView(Context context, String carid, String imageUrl, String seriesid,
                                 String cityid, String source,
                                 String type, int fromType, boolean flag) {
      this.context = context;
      this.carId = carid;
      this.imageUrl = imageUrl;
      this.seriesId = seriesid;
      this.cityId = cityid;
      this.source = source;
      this.priceType = type;
      this.fromType = fromType;
      flagRecord = flag;
    }

    /**
     * The order of steps matters: views are bound before the presenter exists, and the presenter
     * must be constructed before initData, because initData calls presenter.loadPriceInfo.
     */
    public AskingPriceDialog createDialog() {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      dialog = new AskingPriceDialog(context, AppResources.ResStyle.umeng_socialize_popup_dialog);

      View rootView = inflater.inflate(AppResources.LayoutRes.activity_asking_price, null);
      Window window = dialog.getWindow();

      //消除边距
      View decorView = window.getDecorView();
      // The decor view's padding is cleared so the MATCH_PARENT width below really reaches both
      // screen edges.
      decorView.setPadding(0, 0, 0, 0);

      // A transparent window background leaves only the inflated layout visible.
      window.setBackgroundDrawableResource(android.R.color.transparent);
      WindowManager.LayoutParams wlp = window.getAttributes();
      wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
      wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(wlp);
      window.setWindowAnimations(AppResources.ResStyle.PopupDialAnimation); //添加动画

      dialog.setContentView(rootView);

      initViews(rootView);

      // 创建presenter
      new AskingPricePresenter(this, context);

      if (flagRecord) {
        MarketFragment.skipNextResume = true;
      }

      initData();

      return dialog;
    }

    private void initViews(View rootView) {
      this.phoneEdit = (EditText) rootView.findViewById(AppResources.IdRes.et_phone_num);
      this.codeEdit = (EditText) rootView.findViewById(AppResources.IdRes.et_erification_code);
      this.getCodeView = (TextView) rootView.findViewById(AppResources.IdRes.tv_get_erification_code);
      this.userNumsView = (TextView) rootView.findViewById(AppResources.IdRes.tv_user_nums);
      this.carPriceView = (TextView) rootView.findViewById(AppResources.IdRes.tv_car_price);
      this.carImageView = (ImageView) rootView.findViewById(AppResources.IdRes.iv_car_img);
      this.commitButton = (Button) rootView.findViewById(AppResources.IdRes.bt_commit);
      this.codeLayout = (LinearLayout) rootView.findViewById(AppResources.IdRes.ll_erification_code);
      this.titleLayout = (LinearLayout) rootView.findViewById(AppResources.IdRes.ll_title);
      // Any touch on the title area hides the soft keyboard; returning false lets the touch
      // continue to other handlers.
      titleLayout.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          InputMethodManager immm = (InputMethodManager) v.getContext()
              .getSystemService(Context.INPUT_METHOD_SERVICE);
          if (immm.isActive()) {
            immm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
          }
          return false;
        }
      });

      View cancle = rootView.findViewById(AppResources.IdRes.iv_cancle);
      View shadow = rootView.findViewById(AppResources.IdRes.v_shadow);

      cancle.setOnClickListener(this);
      // getActivity returns this object, so these three views and the close icon all reach the
      // same onClick.
      getCodeView.setOnClickListener(getActivity());
      commitButton.setOnClickListener(getActivity());
      shadow.setOnClickListener(getActivity());
    }

    @Override
    public void onClick(View v) {
      if (AppResources.IdRes.iv_cancle == v.getId()) { // 取消
        dialog.dismiss();
      } else if (AppResources.IdRes.tv_get_erification_code == v.getId()) { // 获取验证码
        if (!NetworkUtils.isNetworkConnected(context)) {  //判断是否有网络连接
          Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        } else {
          // A code is requested only with a network connection, a phone passing isValidPhone and
          // no countdown running; focus then moves to the code field.
          final String phone = phoneEdit.getText().toString();
          if (isValidPhone(phone)) {
            if (!codeSending) {
              presenter.requestVerificationCode(phone);
              codeEdit.requestFocus();
            }
          } else {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
          }
        }
      } else if (AppResources.IdRes.bt_commit == v.getId()) { // 提交
        final String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
          Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!isValidPhone(phone)) {
          Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
          // Invalid-phone events carry valid=0 and are only sent for the market, home_search,
          // detail and price_analysis sources.
          if ("market".equals(source) || "home_search".equals(source)) {
            //来源二手车市场               无效
            StatsTracker.trackEvent("c", "bottomprice_submit#carid=" + carId + "/tel_num="
                + phone + "/page=" + AppGlobals.sourceType + "/type=" + priceType + "/valid=0");
          } else if ("detail".equals(source)) {
            //车况详情点询底价
            StatsTracker.trackEvent("c", "bottomprice_submit_vehicle_details#carid=" + carId
                + "/tel_num=" + phone + "/type=" + priceType + "/valid=0/button=" + 1);
          } else if ("price_analysis".equals(source)) {  //价格分析点询底价
            StatsTracker.trackEvent("c", "bottomprice_submit_vehicle_details#carid=" + carId
                + "/tel_num=" + phone + "/type=" + priceType + "/valid=0/button=" + 2);
          }
        } else {
          // The code row becomes visible only after the server replies with status 2; before that,
          // an empty code is submitted without any check.
          if (codeLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(code)) {
              Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
              return;
            } else if (!isValidCode(code)) {
              Toast.makeText(context, "请输入正确数字验证码", Toast.LENGTH_SHORT).show();
              return;
            }
          }
          if (flagRecord) {

          }

          // Valid submits send one event chosen by source; check_report also logs the event text,
          // and any other source sends the report event only when fromType is non-zero.
          if ("market".equals(source) || "home_search".equals(source)) {
            //来源二手车市场                   验证
            StatsTracker.trackEvent("c", "bottomprice_submit#carid=" + carId + "/tel_num=" + phone
                + "/page=" + AppGlobals.sourceType + "/type=" + priceType + "/valid=1");
          } else if ("detail".equals(source)) {
            //车况详情点询底价
            StatsTracker.trackEvent("c", "bottomprice_submit_vehicle_details#carid=" + carId
                + "/tel_num=" + phone + "/type=" + priceType + "/valid=1/button=" + 1);
          } else if ("price_analysis".equals(source)) {  //价格分析点询底价
            StatsTracker.trackEvent("c", "bottomprice_submit_vehicle_details#carid=" + carId
                + "/tel_num=" + phone + "/type=" + priceType + "/valid=1/button=" + 2);
          } else if ("check_report".equals(source)) {  //车况报告询底价
            StatsTracker.trackEvent("c", "bottomprice_submit_examine#carid=" + carId
                + "/tel_num=" + phone);
            Log.e("asklog ", "bottomprice_submit_examine#carid=" + carId
                + "/tel_num=" + phone);
          } else if (fromType != 0) {
            StatsTracker.trackEvent("c", "bottomprice_submit_report#carid=" + carId + "/tel_num=" + phone
                + "/from=" + fromType);
          }
          presenter.submitAsk(phone, carId, seriesId, cityId, "4", code);
        }
      } else if (AppResources.IdRes.v_shadow == v.getId()) {
        dialog.dismiss();
      }
    }

    private boolean isValidPhone(String phone) {
      if (TextUtils.isEmpty(phone)) return false;
      // Requires exactly 11 digits, starting with 1 and then a digit from 3 to 9: "13812345678"
      // passes, "12812345678" fails.
      return phone.matches("[1][3456789]\\d{9}");
    }

    private boolean isValidCode(String code) {
      // Checks length only, from 1 to 6 characters; the content is not inspected.
      return code != null && code.length() > 0 && code.length() <= 6;
    }

    /**
     * The timer is created once and reused; each start restarts it from 30 seconds.
     */
    private void startCountDown() {
      if (!codeSending) {
        codeSending = true;
        if (countDownTimer == null) {
          countDownTimer = new CodeCountDownTimer(30000, 1000);
        }
        countDownTimer.start();
      }
    }

    @Override
    public void onValue(AskingPriceContract.Presenter presenter) {
      this.presenter = presenter;
    }

    @Override
    public void onCodeSent() {
      // The countdown starts only after the presenter reports a successful send, not when the
      // button is tapped.
      startCountDown();
      Toast.makeText(context, "验证码已发送成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showText(String message) {
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResultDialog(String message) {
      // Stores the typed number so that initData prefills it the next time the dialog opens.
      SettingsPrefs.setFreeNumber(phoneEdit.getText().toString());
      //保存自己的电话号
      final CommonDialog commonDialog = new CommonDialog(context);
      commonDialog.setItems(new String[]{message}, new View.OnClickListener[]{});
      commonDialog.setPositiveButton("确定", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          commonDialog.getDialog().dismiss();
          dialog.dismiss();
        }
      });
      commonDialog.setNegativeButton(null, null);
      commonDialog.setCancelable(false);

      String mobile = phoneEdit.getText().toString();
      // Passes the typed mobile and FingerprintHelper's secondary fingerprint value to
      // FingerprintHelper.report.
      String secondaryFingerprint = FingerprintHelper.fingerprintSecondary;
      FingerprintHelper.report(mobile, secondaryFingerprint);
    }

    @Override
    public void showInfoDialog(String message) {
      final CommonDialog commonDialog = new CommonDialog(context);
      commonDialog.setItems(new String[]{message}, new View.OnClickListener[]{});
      commonDialog.setPositiveButton("确定", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          commonDialog.getDialog().dismiss();
        }
      });
      commonDialog.setNegativeButton(null, null);
      commonDialog.setCancelable(false);
    }

    @Override
    public void showCallDialog(String message, final String phone) {
      final CommonDialog commonDialog = new CommonDialog(context);
      commonDialog.setItems(new String[]{message}, new View.OnClickListener[]{});
      commonDialog.setPositiveButton("拨打", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // ACTION_CALL places the call directly instead of opening the dialer, which Android
          // allows only with the CALL_PHONE permission; both dialogs close afterwards.
          context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
          commonDialog.getDialog().dismiss();
          dialog.dismiss();
        }
      });
      commonDialog.setNegativeButton("取消", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          commonDialog.getDialog().dismiss();
        }
      });
      commonDialog.setCancelable(false);
    }

    @Override
    public void showVerificationInput(String message) {
      // Once visible, the code row makes updateSubmitButton and the submit check also require a
      // code.
      codeLayout.setVisibility(View.VISIBLE);
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUserNums(UserNumsAskingPrice bean) {
      // If times_text is empty, count stays "" and the coloured span has zero length.
      String count = "";
      if (!TextUtils.isEmpty(bean.getTimes_text())) {
        count = bean.getTimes_text();
      }

      SpannableStringBuilder style = new SpannableStringBuilder();
      style.append("已有").append(count).append("通过此功能询到底价");
      // The span starts after the two-character prefix; for a count of "120" it covers characters
      // 2 to 5.
      style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a37")), 2,
          2 + count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      userNumsView.setText(style);

      carPriceView.setText("当前报价" + bean.getFull_price());
    }

    @Override
    public AskingPriceDialogView getActivity() {
      return AskingPriceDialogView.this;
    }

    public void initData() {
      // Prefill prefers the saved number; it falls back to the logged-in user's mobile only when
      // nothing is saved.
      String mobile = SettingsPrefs.getFreeNumber();
      if (TextUtils.isEmpty(mobile)) {
        if (UserSession.isLoggedIn()) {
          mobile = AppGlobals.loginUser.getMobile();
        }
      }
      if ("".equals(mobile)) {
        phoneEdit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      } else {
        phoneEdit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      }
      phoneEdit.setText(mobile);
      // Places the cursor after the prefilled text.
      phoneEdit.setSelection(mobile.length());
      if (!TextUtils.isEmpty(imageUrl)) {
        CarImageLoader.loadCarImage(carImageView, imageUrl);
      }

      phoneEdit.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
          // Text in the phone field is shown bold and an empty field normal, matching the prefill
          // rule above.
          if (s != null && !"".equals(s.toString())) {
            phoneEdit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
          } else {
            phoneEdit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
          }
          updateSubmitButton();
        }
      });
      codeEdit.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
          // Code edits only change the button while the code row is shown.
          if (codeLayout.getVisibility() == View.VISIBLE) {
            updateSubmitButton();
          }
        }
      });

      // Price info arrives asynchronously through showUserNums; the button is evaluated now so a
      // prefilled number enables it at once.
      presenter.loadPriceInfo(carId);
      updateSubmitButton();
    }

    /**
     * Only length is checked here, not isValidPhone, so "12345678901" enables the button, but
     * submitting it is then rejected with a valid=0 event.
     */
    public void updateSubmitButton() {
      String phone = phoneEdit.getText().toString();
      boolean canSubmit;
      if (codeLayout.getVisibility() == View.VISIBLE) {
        String code = codeEdit.getText().toString();
        canSubmit = !TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone) && phone.length() == 11;
      } else {
        canSubmit = !TextUtils.isEmpty(phone) && phone.toString().length() == 11;
      }
      if (canSubmit) {
        commitButton.setBackgroundColor(Color.parseColor("#ff5a37"));
        // setOnClickListener in initViews makes the view clickable, so this call must run after
        // initViews to make the disabled state take effect.
        commitButton.setClickable(true);
      } else {
        commitButton.setBackgroundColor(Color.parseColor("#DCDCDC"));
        commitButton.setClickable(false);
      }
    }

    class CodeCountDownTimer extends CountDownTimer {

      public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
      }

      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 29500 ms left shows "29s后重新发送".
        getCodeView.setText(millisUntilFinished / 1000 + "s后重新发送");
        getCodeView.setEnabled(false);
      }

      @Override
      public void onFinish() {
        // Clearing the flag allows the next get-code tap to send a request again.
        codeSending = false;
        getCodeView.setText("获取验证码");
        getCodeView.setEnabled(true);
      }
    }

  }
}
