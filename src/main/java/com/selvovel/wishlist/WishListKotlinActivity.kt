/*
 * Builds a wish-list form where the user picks a car series and, when signed out, also enters a
 * phone number and an SMS verification code, then posts the wish to the server. Every click goes
 * through onClick, which checks the network and the inputs before it calls sendVerifyCode or
 * submitWish. The series comes back from a brand-picker screen opened with request code 7, and
 * onActivityResult stores its seriesId, which submit requires. A countdown Runnable, posted on the
 * code button, is kept in pendingRunnable so that the text watcher, a new send and onDestroy can
 * see it or cancel it.
 */
package com.selvovel.wishlist

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.selvovel.ModuleManager
import com.selvovel.baserent.ActivityLauncher
import com.selvovel.baserent.ApiUrls
import com.selvovel.baserent.BaseActivity
import com.selvovel.baserent.IBaseRentModule
import com.selvovel.baserent.UserManager
import com.selvovel.baserent.brand.CarBrand
import com.selvovel.dbm.http.HttpRequest
import com.selvovel.dbm.http.SimpleHttpCallback
import com.selvovel.dbm.statistics.StatisManager
import com.selvovel.dbm.utils.EditTextUtils
import com.selvovel.dbm.utils.PageUtils
import com.selvovel.dbm.utils.ToastUtils
import com.selvovel.ownerrent.findcar.R3.Color2 as ColorIds
import com.selvovel.ownerrent.findcar.R3.LayoutIds
import com.selvovel.ownerrent.findcar.R3.StringIds
import com.selvovel.ownerrent.findcar.ResourceIds.ViewIds
import java.util.HashMap

class WishListKotlinActivity : BaseActivity() {

    lateinit var titleView: TextView
    lateinit var backButton: Button
    /**
     * Stays null until the brand picker returns a CarBrand, and submit is refused while it is
     * empty.
     */
    private var seriesId: String? = null
    /**
     * Read from the "type" intent extra with a default of 1, and sent unchanged as "souce_type" on
     * submit.
     */
    private var sourceType = 1
    /**
     * Non-null exactly while a countdown is running, so afterTextChanged keeps the code button
     * disabled until the Runnable clears it.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Created on the first findViewCached call rather than at construction.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getPageId(): String = "xczz_8"

    override fun getLayoutId(): Int = LayoutIds.activity_wish_list

    /**
     * Binds the views, routes the back, brand-row, submit and code-button clicks to onClick, and
     * sets which form rows apply.
     */
    override fun afterInjectView(view: View?) {
        titleView = findViewById(ViewIds.tv_title) as TextView
        backButton = findViewById(ViewIds.btn_back) as Button
        sourceType = intent.getIntExtra("type", 1)
        (findViewCached(ViewIds.rlSelectBrand) as RelativeLayout).setOnClickListener(this)
        backButton.setOnClickListener(this)
        (findViewCached(ViewIds.btnSubmit) as Button).setOnClickListener(this)
        (findViewCached(ViewIds.tvYanzhengma) as TextView).setOnClickListener(this)
        titleView.setText("心愿单")
        // A signed-in user needs no phone or code, so those rows are hidden (8 is View.GONE and 0
        // is View.VISIBLE); a signed-out user starts with the code button disabled.
        if (UserManager.getInstance().isLoggedIn) {
            (findViewCached(ViewIds.rlMobile) as RelativeLayout).visibility = 8
            (findViewCached(ViewIds.rlVerfyCode) as RelativeLayout).visibility = 8
        } else {
            (findViewCached(ViewIds.rlMobile) as RelativeLayout).visibility = 0
            (findViewCached(ViewIds.rlVerfyCode) as RelativeLayout).visibility = 0
            (findViewCached(ViewIds.tvYanzhengma) as TextView).isEnabled = false
        }
        (findViewCached(ViewIds.etMobile) as EditText).addTextChangedListener(object : EditTextUtils.SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Typing a 10th digit keeps the button disabled; the 11th enables it, but only if
                // no countdown Runnable is pending.
                if (s.length >= 11) {
                    (findViewCached(ViewIds.tvYanzhengma) as TextView).isEnabled = (getPendingRunnable() == null)
                } else {
                    (findViewCached(ViewIds.tvYanzhengma) as TextView).isEnabled = false
                }
            }
        })
    }

    /**
     * Called with the new countdown before it is posted, and with null by the countdown itself
     * when it finishes.
     */
    fun setPendingRunnable(runnable: Runnable?) {
        pendingRunnable = runnable
    }

    fun getPendingRunnable(): Runnable? = pendingRunnable

    override fun onClick(v: View?) {
        super.onClick(v)
        val viewId = v?.id
        // Both fields are read on every click, even for back or the brand row.
        val mobile = (findViewCached(ViewIds.etMobile) as EditText).text.toString()
        val verifyCode = (findViewCached(ViewIds.etVerfyCode) as EditText).text.toString()
        when {
            viewId == ViewIds.btn_back -> onBackPressed()
            viewId == ViewIds.tvYanzhengma -> {
                // The network is checked first; after that only an empty number is rejected here,
                // and the length rule comes only from the button being enabled at 11 or more
                // characters.
                if (!PageUtils.isNetworkAvailable(activity())) {
                    ToastUtils.showToastResId(StringIds.net_error)
                } else if (!TextUtils.isEmpty(mobile)) {
                    sendVerifyCode(mobile)
                } else {
                    ToastUtils.showToast("请输入正确的手机号")
                }
            }
            viewId == ViewIds.rlSelectBrand -> {
                // Request code 7 must match the check in onActivityResult, or the chosen series is
                // never stored.
                ActivityLauncher.startBrandSelect(activity(), 7, "", true, true)
            }
            viewId == ViewIds.btnSubmit -> {
                if (!PageUtils.isNetworkAvailable(activity())) {
                    ToastUtils.showToastResId(StringIds.net_error)
                } else {
                    // The series is checked before the phone fields, and return leaves onClick
                    // without any further check.
                    if (TextUtils.isEmpty(seriesId)) {
                        ToastUtils.showToast("请选择您的意向车系")
                        return
                    }
                    // Signed-in users skip both checks, so empty phone and code strings may be
                    // posted.
                    if (TextUtils.isEmpty(mobile) && !UserManager.getInstance().isLoggedIn) {
                        ToastUtils.showToast("请输入正确的手机号")
                    } else if (TextUtils.isEmpty(verifyCode) && !UserManager.getInstance().isLoggedIn) {
                        ToastUtils.showToast("请输入验证码")
                    } else {
                        submitWish(mobile, verifyCode)
                    }
                }
            }
        }
    }

    /**
     * The countdown starts whenever onData is called; responseCode is passed along but not
     * checked.
     */
    fun sendVerifyCode(mobile: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["mobile"] = mobile
        HttpRequest.post(null, ApiUrls.sendVerifyCodeUrl, params, object : SimpleHttpCallback<String>() {
            override fun onData(responseCode: Int, data: String?, msg: String?) {
                handleSendResult(responseCode, data, msg)
            }

            // An older countdown is removed first so that two Runnables never post ticks to the
            // same button.
            private fun handleSendResult(responseCode: Int, data: String?, msg: String?) {
                // Counts down once per second before the code can be requested again
                if (pendingRunnable != null) {
                    (findViewCached(ViewIds.tvYanzhengma) as TextView).removeCallbacks(pendingRunnable)
                }
                setPendingRunnable(object : Runnable {
                    // The countdown shows 60s down to 1s because of the postfix decrement, one
                    // tick per second. On the tick after 1s, remainingSeconds is 0, so the countdown
                    // ends about 60 seconds after the first post; the button is re-enabled only
                    // for a full number.
                    private var remainingSeconds = 60
                    override fun run() {
                        if (remainingSeconds > 0) {
                            (findViewCached(ViewIds.tvYanzhengma) as TextView).text = (remainingSeconds--).toString() + "s后重新获取"
                            (findViewCached(ViewIds.tvYanzhengma) as TextView).postDelayed(this, 1000L)
                        } else {
                            (findViewCached(ViewIds.tvYanzhengma) as TextView).isEnabled = (findViewCached(ViewIds.etMobile) as EditText).text.length >= 11
                            (findViewCached(ViewIds.tvYanzhengma) as TextView).text = "重新获取验证码"
                            // Clearing the reference lets afterTextChanged enable the button again
                            // for an 11-character number.
                            setPendingRunnable(null)
                        }
                    }
                })
                (findViewCached(ViewIds.tvYanzhengma) as TextView).post(getPendingRunnable())
                (findViewCached(ViewIds.etVerfyCode) as EditText).isFocusable = true
                (findViewCached(ViewIds.etVerfyCode) as EditText).requestFocus()
                (findViewCached(ViewIds.tvYanzhengma) as TextView).isEnabled = false
            }
        })
    }

    /**
     * city_id comes from the base rent module's current city, and a missing seriesId is sent as an
     * empty string.
     */
    fun submitWish(mobile: String, verifyCode: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["city_id"] = ModuleManager.getInstance().getModule(IBaseRentModule::class.java).cityInfo.city_id
        params["mobile"] = mobile
        params["verify_code"] = verifyCode
        params["series_id"] = seriesId ?: ""
        params["souce_type"] = sourceType
        HttpRequest.post(activity(), ApiUrls.submitWishUrl, params, object : SimpleHttpCallback<String>() {
            @Throws(Exception::class)
            override fun onData(responseCode: Int, data: String?, msg: String?) {
                handleSubmitResult(responseCode, data as String, msg!!)
            }

            @Throws(Exception::class)
            private fun handleSubmitResult(responseCode: Int, data: String, msg: String) {
                // On a response the mobile number is logged for statistics, and the caller then
                // receives RESULT_OK as the screen closes.
                StatisManager.getInstance().trackClickWithContext(activity(), "wish_submit_list", "tel_num", mobile)
                ToastUtils.showToast("提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onDestroy() {
        // The pending tick is removed before teardown so that it does not post again on the button
        // of a finished activity.
        if (pendingRunnable != null) {
            (findViewCached(ViewIds.tvYanzhengma) as TextView).removeCallbacks(pendingRunnable)
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the brand picker (request code 7) that end with RESULT_OK are handled;
        // a cancelled pick leaves seriesId and the label unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 7) {
            // The "brand" serializable extra supplies the series id and the label, for example
            // brandName "A" and seriesName "B" show as "A B" in the highlight colour.
            val brandEntity = data?.getSerializableExtra("brand") as CarBrand
            seriesId = brandEntity?.seriesId
            (findViewCached(ViewIds.tvBrand) as TextView).text = "${brandEntity?.brandName} ${brandEntity?.seriesName}"
            (findViewCached(ViewIds.tvBrand) as TextView).setTextColor(activity().resources.getColor(ColorIds.color_1b1b1b))
        }
    }

    /**
     * Memoizes findViewById by id; a null result is stored too, but because the check is on the
     * value it is looked up again on the next call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
