/*
 * Runs the reserve-or-inquire screen for one car model. It reads city, dealer and model ids from
 * the launching Intent, loads the model's summary, lets the user request an SMS code behind a
 * 60-second countdown, and submits the request. On success the form is replaced by a result panel
 * whose button opens the returned quotation URL. afterInjectView must read the extras before
 * refreshViews, because the titles depend on dealerType; countdownRunnable is shared by the code
 * callback, the number watcher and onDestroy.
 */
package com.selvovel.resver

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.selvovel.baserent.ActivityLauncher
import com.selvovel.baserent.ApiUrls
import com.selvovel.baserent.BaseActivity
import com.selvovel.baserent.ConfigLoader
import com.selvovel.baserent.UserManager
import com.selvovel.dbm.http.HttpRequest
import com.selvovel.dbm.http.SimpleHttpCallback
import com.selvovel.dbm.statistics.StatisManager
import com.selvovel.dbm.utils.ImageLoader
import com.selvovel.dbm.utils.KeyboardUtils
import com.selvovel.dbm.utils.PageUtils
import com.selvovel.dbm.utils.TextWatchers
import com.selvovel.dbm.utils.ToastUtils
import com.selvovel.ownerrent.findcar.R
import com.selvovel.ownerrent.resver.entity.ReseverCarEntity
import java.text.SimpleDateFormat

class CarReseverKotlinActivity : BaseActivity() {

    /**
     * lateinit views are bound in afterInjectView; touching them earlier throws.
     */
    lateinit var titleView: TextView
    lateinit var yuyueMsg: TextView
    private var cityId:String? = null
    private var cityName:String? = null
    private var dealerType:String? = null
    private var dealerId:String? = null
    lateinit var backButton:Button
    /**
     * Set from quotation_url in the submit response and opened by btnGujia; it stays null until a
     * submit succeeds.
     */
    var evaluateUrl:String? = null
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Non-null only while a code countdown is pending; the number watcher checks it so typing
     * cannot re-enable the code button mid-countdown.
     */
    var countdownRunnable: Runnable? = null

    override fun getPageId(): String {
        return "xczz_11"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_resever
    }

    override fun afterInjectView(view: View?) {
        titleView = findViewById<View>(R.id.tv_title) as TextView
        yuyueMsg = findViewById<View>(R.id.tvYuyueMsg) as TextView
        backButton = findViewById<View>(R.id.btn_back) as Button
        val ivReseverSuc = findViewById<View>(R.id.ivReseverSuc) as ImageView
        // The activity is the click listener for every button, and onClick dispatches on the view
        // id.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tvYanzhengma).setOnClickListener(this)
        backButton.setOnClickListener(this)
        findViewById<Button>(R.id.btnGujia).setOnClickListener(this)
        cityId = intent.getStringExtra("city")
        cityName = intent.getStringExtra("city_name")
        //经销商id
        dealerId = intent.getStringExtra("dealerid")
        //经销商类型，1 为可预约的经销商
        dealerType = intent.getStringExtra("dealertype")
        // 设置图片
        ImageLoader.getInstance().loadImage(this,ivReseverSuc,ConfigLoader.getConfigValue(
            "101", "pic", String::class.java))
        setBackListener(this)
        refreshViews()
        // 加载车详情
        loadCarInfo()
    }

    /**
     * 刷新视图
     * 如果已登陆，自己填入手机号
     */
    fun refreshViews() {
        // Any dealerType other than "1", including null, gives the inquiry wording instead of the
        // reservation wording.
        titleView.text = if ("1" == dealerType)"立即预约"  else "立即询价"
        findViewById<Button>(R.id.btnSubmit).text = if ("1" == dealerType) "确定预约" else "确定询价"
        // Starts from the form state: success panel hidden and the code button disabled until a
        // usable number exists.
        findViewById<RelativeLayout>(R.id.vgReseverSuccess).visibility = View.GONE
        findViewById<TextView>(R.id.tvYanzhengma).isEnabled = false
        // A logged-in user's stored mobile is prefilled and the code row is hidden, so that number
        // can be submitted without a code.
        if (UserManager.getInstance().isLoggedIn) {
            findViewById<EditText>(R.id.etNumber).setText(UserManager.getInstance().userEntity.mobile)
            findViewById<RelativeLayout>(R.id.rlYanzheng).visibility = View.GONE
            findViewById<TextView>(R.id.tvYanzhengma).isEnabled = true
        } else {
            findViewById<RelativeLayout>(R.id.rlYanzheng).visibility = View.VISIBLE
        }
        findViewById<EditText>(R.id.etNumber).addTextChangedListener(object : TextWatchers.SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Only exactly 11 digits count as a number: "12345678901" passes, while
                // "1234567890" (10 digits) or any letter fails.
                if (editable != null && editable.length == 11 && editable.matches("[0-9]*".toRegex())) {
                    if (countdownRunnable == null) {
                        findViewById<TextView>(R.id.tvYanzhengma).isEnabled = true
                    } else {
                        findViewById<TextView>(R.id.tvYanzheng).isEnabled = false
                    }
                } else {
                    // Once a logged-in user edits the number into an invalid form, the code row is
                    // shown again, so a changed number needs a code.
                    if (UserManager.getInstance().isLoggedIn && findViewById<RelativeLayout>(R.id.rlYanzheng).visibility == View.GONE) {
                        findViewById<RelativeLayout>(R.id.rlYanzheng).visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tvYanzhengma).isEnabled = false
                }
            }
        })
    }

    /**
     * Posts mode_id and city_id, then fills name, icon, down payment and monthly payment; a null
     * entity or mode_info leaves those views unchanged.
     */
    fun loadCarInfo() {
        val params = HashMap<String, Any?>()
        params["mode_id"] = intent.getStringExtra("mode_id")
        params["city_id"] = cityId
        HttpRequest.post(activityContext, ApiUrls.RESERVE_CAR_INFO, params, object : SimpleHttpCallback<ReseverCarEntity>() {
            override fun onData(i: Int, reseverCarEntity: ReseverCarEntity?, msg: String) {
                if (reseverCarEntity?.mode_info != null) {
                    findViewById<TextView>(R.id.tvCarName).text = reseverCarEntity.mode_info.mode_name
                    ImageLoader.getInstance().loadImage(activityContext, findViewById(R.id.ivCarIcon), reseverCarEntity.mode_info.pic)
                    findViewById<TextView>(R.id.tvShoufu).text = reseverCarEntity.mode_info.down_payment
                    findViewById<TextView>(R.id.tvYuegong).text = reseverCarEntity.mode_info.monthly_payment
                }
            }
        })
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(mobile: String) {
        val params = HashMap<String, Any?>()
        params["mobile"] = mobile
        HttpRequest.post(null, ApiUrls.SEND_VERIFY_CODE, params, object : SimpleHttpCallback<String>() {
            // Runs only when the send succeeds, so the countdown starts only after a code was
            // requested.
            override fun onData(code: Int, result: String?, msg: String?) {
                // The first run is posted immediately, so the text counts 60s down to 1s at
                // one-second steps. At zero, the button is re-enabled if the number is valid and
                // countdownRunnable is cleared, which lets the number watcher enable it again.
                countdownRunnable = object : Runnable {
                    private var countdown = 60

                    override fun run() {
                        if (countdown > 0) {
                            // Post-decrement shows the current value and then lowers it: the first
                            // run shows "60s" and keeps 59 for the next tick.
                            findViewById<TextView>(R.id.tvYanzhengma).text = "${countdown--}s后重新获取"
                            findViewById<TextView>(R.id.tvYanzhengma).postDelayed(this, 1000)
                        } else {
                            val number = findViewById<EditText>(R.id.etNumber).text
                            findViewById<TextView>(R.id.tvYanzhengma).isEnabled = number.length == 11 && number.matches("[0-9]*".toRegex())
                            findViewById<TextView>(R.id.tvYanzhengma).text = "重新获取验证码"
                            countdownRunnable = null
                        }
                    }
                }
                // Posted on the same TextView that onDestroy removes callbacks from, so a pending
                // tick can be cancelled there.
                findViewById<TextView>(R.id.tvYanzhengma).post(countdownRunnable)
                findViewById<EditText>(R.id.etYanzheng).isFocusable = true
                findViewById<EditText>(R.id.etYanzheng).requestFocus()
                // Disabled right after posting; the watcher keeps it disabled while
                // countdownRunnable is non-null.
                findViewById<TextView>(R.id.tvYanzhengma).isEnabled = false
            }
        })
    }


    /**
     * 预约保存
     */
    fun submitReserve(realname: String, mobile: String, verify_code: String, reserve_at: String) {
        // Only city, model, mobile and code are sent, plus dealer fields when present; realname
        // and reserve_at are not added to the request.
        val params = HashMap<String, Any?>()
        //城市id
        params["city_id"] = cityId
        params["mode_id"] = intent.getStringExtra("mode_id")
        params["mobile"] = mobile
        params["verify_code"] = verify_code
        // Dealer keys are added only when the matching extras were supplied, so a plain inquiry
        // omits them.
        if (dealerType != null) {
            params["dealer_type"] = dealerType
        }
        if (dealerId != null) {
            params["dealer_id"] = dealerId
        }
        HttpRequest.post(activityContext, ApiUrls.RESERVE_SUBMIT, params, object : SimpleHttpCallback<ReseverCarEntity.ReseverInfo>() {
            // On success it records a click with model, dealer and phone, swaps the form for the
            // success panel, and keeps the quotation URL for btnGujia.
            override fun onData(code: Int, reserveInfo: ReseverCarEntity.ReseverInfo?, msg: String?) {
                StatisManager.getInstance().trackClickWithContext(activityContext, "appointment_submit_detail",
                        "modeid", intent.getStringExtra("mode_id"),
                        "dealerid", intent.getStringExtra("dealerid"),
                        "tel_num", mobile)
                findViewById<ScrollView>(R.id.scrollView).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.vgReseverSuccess).visibility = View.VISIBLE
                evaluateUrl = reserveInfo?.quotation_url
                yuyueMsg.text = reserveInfo?.result_text
            }
        })
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Both fields are read on every click, even for buttons that do not use them.
        val phone = findViewById<EditText>(R.id.etNumber).text.toString()
        val yanzheng = findViewById<EditText>(R.id.etYanzheng).text.toString()
        if (id == R.id.btn_back) {
            onBackPressed()
        } else if (id == R.id.tvYanzhengma) {
            if (!PageUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.showToastResId(R.string.net_error)
            } else {
                // Only emptiness is checked here; the watcher is what keeps the button disabled
                // for numbers that are not 11 digits.
                if (!TextUtils.isEmpty(phone)) {
                    sendVerifyCode(phone)
                } else {
                    ToastUtils.showToast("请输入正确的手机号")
                }
            }
        } else if (id == R.id.btnSubmit) {
            // 点击提交按钮
            if (!PageUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.showToastResId(R.string.net_error)
            } else {
                // 验证手机号码格式：必须为合理的手机号码
                if (TextUtils.isEmpty(phone) || !phone.matches("[0-9]*".toRegex()) || phone.length != 11) {
                    ToastUtils.showToast("请输入正确的手机号")
                } else {
                    // A code is required only while the code row is visible; a logged-in user with
                    // the prefilled number submits an empty code.
                    if (TextUtils.isEmpty(yanzheng) && findViewById<RelativeLayout>(R.id.rlYanzheng).visibility == View.VISIBLE) {
                        ToastUtils.showToast("请输入验证码")
                        return
                    }
                    submitReserve("", phone, yanzheng, "")
                    // Hides the keyboard after the request has been started.
                    KeyboardUtils.hideKeyboardSilently(v)
                }
            }
        } else if (id == R.id.llNoNet) {
            // 点击无网络界面
            loadCarInfo()
        } else if (id == R.id.btnGujia) {
            // 点击预约成功后的评估按钮
            ActivityLauncher.startWebView(activityContext, evaluateUrl)
            StatisManager.getInstance().trackClick(this@CarReseverKotlinActivity, "evaluate_submit_success")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onDestroy() {
        // Removes a pending countdown tick so it cannot update views after the activity is
        // destroyed.
        if(countdownRunnable != null) {
            findViewById<TextView>(R.id.tvYanzhengma).removeCallbacks(countdownRunnable)
        }
        super.onDestroy()
    }
}
