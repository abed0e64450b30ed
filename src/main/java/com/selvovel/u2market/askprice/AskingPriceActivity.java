/*
 * Collects a phone number, and a verification code when the presenter asks for one, to submit an
 * asking-price request for one car, and shows the presenter's results. onCreate binds the views,
 * creates the presenter, reads car and source extras from the intent, then setupInputs prefills
 * the phone, installs text watchers and asks the presenter for price info. The presenter answers
 * through the View2 methods: onCodeSent starts a 30-second resend countdown guarded by
 * codeSending, showVerificationInput reveals the code row, which changes what updateSubmitButton
 * and the commit click require, and the dialogs either close the page or dial a number. Before
 * calling submitAsk, the commit click logs a stats event chosen by origin.
 */
package com.selvovel.u2market.askprice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrino.usedcar.util.FingerprintHelper;
import com.selvovel.u2market.R;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.bean.UserNumsAskingPrice;
import com.selvovel.u2market.filter2.CommonDialog;
import com.selvovel.u2market.filter2.NetworkUtils;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.filterdata.MarketFragment;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.CarImageLoader;

public class AskingPriceActivity extends BaseActivity implements AskingPriceContract.View2
{

    private TextView codeButton;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView userNumsView;
    private TextView carPriceView;
    private ImageView carImageView;
    private Button commitButton;
    private LinearLayout codeLayout;
    /**
     * Created on the first countdown and reused after that; onDestroy cancels it.
     */
    private AskingPriceActivity.CodeCountDownTimer countDownTimer;
    /**
     * True from the start of a countdown until the timer's onFinish; while it is true, clicks on
     * the code button request no new code.
     */
    public boolean codeSending = false;
    /**
     * Stays null until onValue runs; setupInputs, onClick and the countdown path all dereference
     * it.
     */
    private AskingPriceContract.Presenter presenter;
    private String carType;
    private String carId;
    private String seriesId;
    private String cityId;
    /**
     * Selects which stats event, if any, the commit click logs.
     */
    private String origin;
    private String gotoUrl;
    private boolean fromMarket = false;
    /**
     * Defaults to 0 when the extra is absent; a nonzero value only adds a report event for origins
     * other than market, home_search, detail and price_analysis.
     */
    private int fromSource;

    @Override
    public BaseActivity getActivity()
    {
        // Delegates to getActivity5, which returns this activity itself.
        return this.getActivity5();
    }

    /**
     * Must run after setContentView, because each lookup searches the inflated layout. The
     * activity is the single click listener for the close icon, the code button, the commit button
     * and the mask, and onClick tells them apart by view id.
     */
    private void bindViews()
    {
        phoneEdit = (EditText) this.getActivity5().findViewById(R.id.et_phone_num);
        codeEdit = (EditText) this.getActivity5().findViewById(R.id.et_erification_code);
        codeButton = (TextView) this.getActivity5().findViewById(R.id.tv_get_erification_code);
        userNumsView = (TextView) this.getActivity5().findViewById(R.id.tv_user_nums);
        carPriceView = (TextView) this.getActivity5().findViewById(R.id.tv_car_price);
        carImageView = (ImageView) this.getActivity5().findViewById(R.id.iv_car_img);
        commitButton = (Button) this.getActivity5().findViewById(R.id.bt_commit);
        codeLayout = (LinearLayout) this.getActivity5().findViewById(R.id.ll_erification_code);
        View closeButton = this.getActivity5().findViewById(R.id.iv_cancle);
        View mask = this.getActivity5().findViewById(R.id.v_shadow);
        closeButton.setOnClickListener(this.getActivity5());
        codeButton.setOnClickListener(this.getActivity5());
        commitButton.setOnClickListener(this.getActivity5());
        mask.setOnClickListener(this.getActivity5());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_asking_price);
        this.bindViews();
        // setupInputs below calls presenter.loadPriceInfo, so the presenter field must be set
        // before it runs. onValue is the only setter here.
        new AskingPricePresenter(this, this);
        Intent intent = this.getIntent();
        this.carId = intent.getStringExtra("car_id");
        this.gotoUrl = intent.getStringExtra("webview_goto_url");
        this.seriesId = intent.getStringExtra("seriesid");
        this.cityId = intent.getStringExtra("city_id");
        this.origin = intent.getStringExtra("origin");
        this.carType = intent.getStringExtra("car_type");
        fromSource = getIntent().getIntExtra("from",0);
        this.fromMarket = this.getIntent().getBooleanExtra("market_to_asking_price", false);
        if (fromMarket)
        {
            // Only an intent carrying market_to_asking_price=true sets this shared static flag on
            // MarketFragment; nothing here clears it.
            MarketFragment.skipNextResume = true;
        }
        // Runs last, because it reads gotoUrl and carId and calls into the presenter.
        this.setupInputs();
    }

    public BaseActivity getActivity5()
    {
        return this;
    }

    public void setupInputs()
    {
        // Prefill order: the saved free number comes first, and the logged-in user's mobile is
        // used only when that is empty.
        String phone = SettingsPrefs.getFreeNumber();
        if (TextUtils.isEmpty(phone) && UserSession.isLoggedIn())
        {
            phone = AppGlobals.loginUser.getMobile();
        }
        // Bold is used for a non-empty number, matching what the phone watcher below applies on
        // every edit.
        if ("".equals(phone))
        {
            phoneEdit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else
        {
            phoneEdit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        this.phoneEdit.setText(phone);
        this.phoneEdit.setSelection(phone.length());
        if (!TextUtils.isEmpty(this.gotoUrl))
        {
            // The gotoUrl extra is passed to CarImageLoader as the image source, and only when it
            // is non-empty.
            CarImageLoader.loadCarImage(this.carImageView, gotoUrl);
        }

        // Every phone edit resets the typeface and re-evaluates the submit button.
        this.phoneEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s != null && !("").equals(s.toString()))
                {
                    phoneEdit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else
                {
                    phoneEdit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                AskingPriceActivity.this.updateSubmitButton();
            }
        });
        this.codeEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // A value of 0 is View.VISIBLE. While the code row is hidden, the code text plays
                // no part in validity, so no refresh is needed.
                if (codeLayout.getVisibility() == 0)
                {
                    AskingPriceActivity.this.updateSubmitButton();
                }
            }
        });
        // The price info is requested first, then the button state is set once so that a prefilled
        // 11-character number enables submit right away.
        this.presenter.loadPriceInfo(this.carId);
        this.updateSubmitButton();
    }

    /**
     * Only lengths are checked here; the number pattern is checked on click. The phone must be
     * exactly 11 characters, plus a non-empty code when the code row is visible. For example, 10
     * characters gives a grey button that cannot be clicked, and 11 characters with the code row
     * hidden gives an orange, clickable one.
     */
    public void updateSubmitButton()
    {
        String phone = this.phoneEdit.getText().toString();
        boolean needsVerification = codeLayout.getVisibility() == 0;
        boolean isValid = false;
        if (needsVerification)
        {
            isValid = !TextUtils.isEmpty(this.codeEdit.getText().toString()) && !TextUtils.isEmpty(phone) && phone.length() == 11;
        } else
        {
            isValid = !TextUtils.isEmpty(phone) && phone.toString().length() == 11;
        }

        if (isValid)
        {
            this.commitButton.setBackgroundColor(Color.parseColor("#ff5a37"));
            this.commitButton.setClickable(true);
        } else
        {
            this.commitButton.setBackgroundColor(Color.parseColor("#DCDCDC"));
            this.commitButton.setClickable(false);
        }

    }

    @Override
    public void onClick(View view)
    {
        if (R.id.iv_cancle == view.getId())
        {
            this.closePage();
        } else
        {
            // In both branches below, carTypeTag receives the text of the phone field.
            String carTypeTag;
            if (R.id.tv_get_erification_code == view.getId())
            {
                // The network check comes before any phone validation, so with no connection only
                // the network toast appears.
                if (!NetworkUtils.isNetworkConnected(this.getActivity5()))
                {
                    Toast.makeText(this.getActivity5(), "无网络连接", Toast.LENGTH_SHORT).show();
                } else
                {
                    carTypeTag = this.phoneEdit.getText().toString();
                    if (this.isValidPhone(carTypeTag))
                    {
                        // A click during an active countdown does nothing.
                        if (!this.codeSending)
                        {
                            this.presenter.requestVerificationCode(carTypeTag);
                            this.codeEdit.requestFocus();
                        }
                    } else
                    {
                        Toast.makeText(this.getActivity5(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (R.id.bt_commit == view.getId())
            {
                carTypeTag = this.phoneEdit.getText().toString();
                String code = this.codeEdit.getText().toString();
                // Checks run in this order: empty phone, phone pattern, then the code when the
                // code row is visible; only input that passes every check reaches the stats event
                // and submitAsk.
                if (TextUtils.isEmpty(carTypeTag))
                {
                    Toast.makeText(this.getActivity5(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!this.isValidPhone(carTypeTag))
                {
                    Toast.makeText(this.getActivity5(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    // A rejected number is still logged with valid=0. Market and home_search use
                    // the bottomprice_submit form with page=AppGlobals.sourceType, detail and
                    // price_analysis use the vehicle-details form with button=1 or button=2, and
                    // any other origin logs nothing.
                    if (!"market".equals(origin) && !"home_search".equals(origin))
                    {
                        if ("detail".equals(origin))
                        {
                            StatsTracker.trackEvent("c", "bottomprice_submit_vehicle_details#carid=" + this.carId + "/tel_num=" + carTypeTag + "/type=" + this.carType + "/valid=0/button=1");
                        } else if ("price_analysis".equals(origin))
                        {
                            StatsTracker.trackEvent("c", "bottomprice_submit_vehicle_details#carid=" + this.carId + "/tel_num=" + carTypeTag + "/type=" + this.carType + "/valid=0/button=2");
                        }
                    } else
                    {
                        StatsTracker.trackEvent("c", "bottomprice_submit#carid=" + this.carId + "/tel_num=" + carTypeTag + "/page=" + AppGlobals.sourceType + "/type=" + this.carType + "/valid=0");
                    }

                } else
                {
                    // Code checks apply only once showVerificationInput has made the row visible.
                    if (this.codeLayout.getVisibility() == 0)
                    {
                        if (TextUtils.isEmpty(code))
                        {
                            Toast.makeText(this.getActivity5(), "请输入验证码", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (!this.isValidCode(code))
                        {
                            Toast.makeText(this.getActivity5(), "请输入正确数字验证码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (fromMarket){
                    }

                    if (!"market".equals(origin) && !"home_search".equals(origin))
                    {
                        if ("detail".equals(origin))
                        {
                            StatsTracker.trackEvent("c", "bottomprice_submit_vehicle_details#carid=" + this.carId + "/tel_num=" + carTypeTag + "/type=" + this.carType + "/valid=1/button=1");
                        } else if ("price_analysis".equals(origin))
                        {
                            StatsTracker.trackEvent("c", "bottomprice_submit_vehicle_details#carid=" + this.carId + "/tel_num=" + carTypeTag + "/type=" + this.carType + "/valid=1/button=2");
                        }else {
                            // For any other origin, the report event is logged only when a nonzero
                            // from extra was passed.
                            if (fromSource != 0) {
                                StatsTracker.trackEvent("c", "bottomprice_submit_report#carid=" + this.carId + "/tel_num=" + carTypeTag+ "/from=" + fromSource);
                            }
                        }
                    } else
                    {
                        StatsTracker.trackEvent("c", "bottomprice_submit#carid=" + this.carId + "/tel_num=" + carTypeTag + "/page=" + AppGlobals.sourceType + "/type=" + this.carType + "/valid=1");
                    }

                    // The type argument is always "4". The code may be empty when the row is
                    // hidden, because only visible rows validate it.
                    this.presenter.submitAsk(carTypeTag, this.carId, this.seriesId, this.cityId, "4", code);
                }
            } else if (R.id.v_shadow == view.getId())
            {
                this.closePage();
            }

        }
    }

    @Override
    public void onValue(AskingPriceContract.Presenter presenter)
    {
        // Stores the presenter that every later call in this activity uses.
        this.presenter = presenter;
    }

    @Override
    public void onCodeSent()
    {
        // The countdown starts only when the presenter reports success, so codeSending becomes
        // true here and not at request time.
        this.startCountdown();
        Toast.makeText(this.getActivity5(), "验证码已发送成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showText(String text)
    {
        Toast.makeText(this.getActivity5(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResultDialog(String text)
    {
        String phone = this.phoneEdit.getText().toString();
        // Saves the submitted number, and setupInputs prefills it from SettingsPrefs the next time
        // the page opens.
        SettingsPrefs.setFreeNumber(phone);
        CommonDialog dialog = new CommonDialog(this.getActivity5());
        dialog.setItems(new String[]{text}, new View.OnClickListener[0]);
        dialog.setPositiveButton("确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.getDialog().dismiss();
                // Confirming a result closes the whole page, unlike showInfoDialog, which only
                // dismisses itself.
                AskingPriceActivity.this.closePage();
            }
        });
        dialog.setNegativeButton(null, null);
        dialog.setCancelable(false);

        // Reports the submitted phone to FingerprintHelper, tagged with fingerprintSecondary.
        FingerprintHelper.report(phone, com.solrino.usedcar.util.FingerprintHelper.fingerprintSecondary);
    }

    @Override
    public void showInfoDialog(String text)
    {
        // Its only button dismisses the dialog and leaves the page open.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setItems(new String[]{text}, new View.OnClickListener[0]);
        dialog.setPositiveButton("确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.getDialog().dismiss();
            }
        });
        dialog.setNegativeButton(null, null);
        dialog.setCancelable(false);
    }

    @Override
    public void showCallDialog(String text, final String phone)
    {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setItems(new String[]{text}, new View.OnClickListener[0]);
        dialog.setPositiveButton("拨打", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ACTION_CALL places the call directly instead of opening the dialer. The page
                // closes after the call activity is started.
                final Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                AskingPriceActivity.this.startActivity(intent);
                AskingPriceActivity.this.closePage();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.getDialog().dismiss();
            }
        });
        dialog.setCancelable(false);
    }

    @Override
    public void showVerificationInput(String msg)
    {
        // Nothing here hides the row again, so from now on both updateSubmitButton and the commit
        // click also require a code.
        this.codeLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUserNums(UserNumsAskingPrice data)
    {
        // An empty times_text leaves the highlight empty, which gives a zero-length span.
        String highlight = "";
        if (!TextUtils.isEmpty(data.getTimes_text()))
        {
            highlight = data.getTimes_text();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已有");
        builder.append(highlight);
        builder.append("通过此功能询到底价");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#" + "ff5a37"));
        // The span starts just after the two-character prefix. For example, a 3-character
        // highlight is coloured over indices 2 to 5 (end exclusive).
        builder.setSpan(span, "已有".length(), "已有".length() + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.userNumsView.setText(builder);
        this.carPriceView.setText("当前报价" + data.getFull_price());
    }

    private void startCountdown()
    {
        // Calls made while a countdown is running are ignored. The timer runs for 30000 ms and
        // ticks every 1000 ms.
        if (!this.codeSending)
        {
            this.codeSending = true;
            if (this.countDownTimer == null)
            {
                this.countDownTimer = new AskingPriceActivity.CodeCountDownTimer(30000L, 1000L);
            }

            this.countDownTimer.start();
        }
    }

    private boolean isValidPhone(String phone)
    {
        // A null or empty string is rejected. Otherwise the number must be exactly 11 digits: a 1,
        // then one of 3–9, then nine more digits.
        return TextUtils.isEmpty(phone) ? false : phone.matches("[1][3456789]\\d{9}");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (this.countDownTimer != null)
        {
            // Cancelling stops pending ticks from touching codeButton after the activity is
            // destroyed.
            this.countDownTimer.cancel();
        }

    }

    private boolean isValidCode(String code)
    {
        // Only the length is checked, from 1 to 6 characters of any kind; for example, 7
        // characters are rejected.
        return code != null && code.length() > 0 && code.length() <= 6;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        this.closePage();
    }

    public void closePage()
    {
        // The close icon, the mask, back navigation and both closing dialogs all finish the page
        // through this method.
        this.finishWithAnim(0, 0);
    }

    class CodeCountDownTimer extends CountDownTimer
    {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division truncates, so 29500 ms left shows 29. The button stays disabled on
            // every tick.
            AskingPriceActivity.this.codeButton.setText(millisUntilFinished / 1000L + "s后重新发送");
            AskingPriceActivity.this.codeButton.setEnabled(false);
        }

        @Override
        public void onFinish()
        {
            // Clears the guard so that the next click on the code button can request a new code.
            AskingPriceActivity.this.codeSending = false;
            AskingPriceActivity.this.codeButton.setText("获取验证码");
            AskingPriceActivity.this.codeButton.setEnabled(true);
        }
    }
}
