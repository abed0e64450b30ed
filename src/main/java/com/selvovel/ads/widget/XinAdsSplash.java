/*
 * Shows a full-screen launch ad with a 2-second load deadline and a 3-second skip countdown.
 * init() inflates the hidden view and calls request(), which posts one impression and schedules
 * handler message 0 for 2000 ms later. With a listener set, an empty response, a missing image or
 * a parse failure sends message 0 at once. Message 0 marks the load as timed out, stops the
 * countdown and reports onNetTimeOut. If the image loads first, the deadline is removed, the view
 * is shown and the countdown starts, ending in onTimerFinished. Skipping, clicking the ad or
 * detaching stops the timer.
 */
package com.selvovel.ads.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvovel.ads.R;
import com.selvovel.ads.bean.request.AdRequestBean;
import com.selvovel.ads.bean.request.BannerBean;
import com.selvovel.ads.bean.request.ImpBean;
import com.selvovel.ads.bean.response.AdBean;
import com.selvovel.ads.bean.response.AdResponseBean;
import com.selvovel.ads.bean.response.AdmBean;
import com.selvovel.ads.data.DataConfig;
import com.selvovel.ads.data.DataHelper;
import com.selvovel.ads.helper.CustomTimer;
import com.selvovel.ads.utils.ClickUtils;
import com.selvovel.ads.utils.GsonUtils;
import com.selvovel.ads.utils.SignUtils;
import com.selvovel.ads.utils.ViewUtils;
import com.selvovel.httpLib.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class XinAdsSplash extends XinAdsBase {

    private ImageView mIvAD;
    private TextView mTvCountdown, mTvLabel;

    /**
     * Counts down 3000 ms in 1000 ms ticks and shows the remaining whole seconds on the skip
     * button. When a tick reports under one second left, onTimerFinished fires 800 ms later.
     */
    private CustomTimer mCustomTimer = new CustomTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvCountdown.setText("跳过 " + millisUntilFinished / 1000);
            if (millisUntilFinished / 1000 == 0) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skip, click, timeout and detach all null mCustomTimer, so this check
                        // stops the finish callback after any of them.
                        if (mOnTimerActionListener != null && mCustomTimer != null) {
                            mOnTimerActionListener.onTimerFinished();
                        }
                    }
                }, 800);
            }
        }

        @Override
        public void onFinish() {

        }
    };
    /**
     * Set once the load deadline passes; after that, a late image load leaves the view hidden and
     * the timer unstarted.
     */
    private boolean mIsTimeOut;

    private Handler mHandler;

    private OnTimerActionListener mOnTimerActionListener;

    public XinAdsSplash(Context context) {
        super(context);
    }

    public XinAdsSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XinAdsSplash(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        mContainer = inflate(mContext, R.layout.layout_splash, this);
        mIvAD = (ImageView) mContainer.findViewById(R.id.iv_ad);
        mTvCountdown = (TextView) mContainer.findViewById(R.id.tv_countdown);
        mTvLabel = (TextView) mContainer.findViewById(R.id.tv_label);
        // Kept INVISIBLE rather than GONE until the image loads, so the view keeps its layout
        // space.
        mContainer.setVisibility(View.INVISIBLE);
        mTvLabel.setVisibility(View.GONE);
        mTvCountdown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip works only with a listener set. It stops and clears the timer so the
                // delayed finish callback cannot follow the skip.
                if (mOnTimerActionListener != null) {
                    if (mCustomTimer != null) {
                        mCustomTimer.stop();
                        mCustomTimer = null;
                    }
                    mOnTimerActionListener.onSkipPressed();
                }
            }
        });

        // Message 0 signals that the ad did not arrive in time
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Reached either from the 2000 ms deadline or sent early by request() on a
                        // bad response; the flag stops a later onResourceReady from showing the
                        // ad.
                        mIsTimeOut = true;
                        if (mOnTimerActionListener != null) {
                            mOnTimerActionListener.onNetTimeOut();
                        }
                        if (mCustomTimer != null) {
                            mCustomTimer.stop();
                            mCustomTimer = null;
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        request();
    }

    @Override
    public void request() {
        List<ImpBean> listImp = new ArrayList<>();
        // One impression asking for a 750x1134 creative for the splash tag and template.
        listImp.add(new ImpBean(1, DataConfig.adsSplashTagId, new BannerBean(750, 1134), 2, DataConfig.adsSplashTempId));

        AdRequestBean requestData = new AdRequestBean(listImp);

        // Sets isboot to 1 on the request's device block before it is serialized and signed.
        requestData.getDevice().setIsboot(1);

        String jsonData = GsonUtils.get().toJson(requestData);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("AdRequest", jsonData);
        params.put("sign", SignUtils.getSign(jsonData));

        DataHelper.post(DataConfig.SERVER_URL + "/u2/meterial/get", params, new StringCallback() {

            // A network failure does nothing here; the 2000 ms deadline message still reports the
            // timeout.
            @Override
            public void onDoError(Throwable throwable) {

            }

            @Override
            public void onDoSuccess(String result) {
                try {
                    AdResponseBean responseData = GsonUtils.get().fromJson(result, AdResponseBean.class);
                    List<AdBean> listAd = responseData.getData().getAd();

                    if (listAd == null || listAd.size() < 1) {
                        if (mOnTimerActionListener != null && mHandler != null) {
                            // Removing the pending message before sending it makes the timeout
                            // immediate and delivers it once rather than twice.
                            mHandler.removeMessages(0);
                            mHandler.sendEmptyMessage(0);
                        }
                        return;
                    }

                    // Only the first ad is used, and its first creative must have a non-empty
                    // image URL to be shown.
                    List<AdmBean> listAdm = listAd.get(0).getAdm();

                    if (listAdm == null || listAdm.size() < 1 || TextUtils.isEmpty(listAdm.get(0).getImg())) {
                        if (mOnTimerActionListener != null && mHandler != null) {
                            mHandler.removeMessages(0);
                            mHandler.sendEmptyMessage(0);
                        }
                        return;
                    }

                    AdBean adBean = listAd.get(0);

                    adBean.setRank(1);

                    show(adBean);
                } catch (Exception e) {
                    if (mOnTimerActionListener != null && mHandler != null) {
                        mHandler.removeMessages(0);
                        mHandler.sendEmptyMessage(0);
                    }
                    e.printStackTrace();
                }
            }
        });

        // Load deadline: message 0 fires after 2000 ms unless the image becomes ready first and
        // removes it.
        mHandler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * Reports the impression and sets up click handling before the image loads. Visibility and the
     * countdown wait for Glide's onResourceReady.
     */
    public void show(final AdBean adBean) {
        ViewUtils.setVisibility(mTvLabel, adBean.getExt().getShow_label());

        DataHelper.onView(adBean);

        mIvAD.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.get().isFastClick()) return;
                DataHelper.onClick(adBean);
                // Each accepted click is sent to the server. The timer stops and the listener is
                // called only when a listener is set and the ad has both an id and a landing URL.
                if (mOnAdClickListener != null && !TextUtils.isEmpty(adBean.getAdid()) && !TextUtils.isEmpty(adBean.getLandingurl())) {
                    if (mCustomTimer != null) {
                        mCustomTimer.stop();
                        mCustomTimer = null;
                    }
                    mOnAdClickListener.onAdClicked(adBean.getAdid(), adBean.getLandingurl());
                }
            }
        });

        Glide.with(DataConfig.appContext)
                .load(adBean.getAdm().get(0).getImg())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // A failed image load does nothing here, which leaves the deadline message
                        // to report the timeout.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Cancels the deadline; if it has already fired, mIsTimeOut keeps the ad
                        // hidden.
                        mHandler.removeMessages(0);
                        if (!mIsTimeOut) {
                            mContainer.setVisibility(View.VISIBLE);
                            if (mOnTimerActionListener != null) {
                                mOnTimerActionListener.onAdShown();
                            }
                            mTvCountdown.setVisibility(View.VISIBLE);
                            if (mCustomTimer != null) {
                                mCustomTimer.start();
                            }
                        }
                        // Returning false lets Glide still place the drawable into mIvAD.
                        return false;
                    }
                }).centerCrop().into(mIvAD);
    }

    /**
     * Splash callbacks: countdown finished, skip tapped, load timed out or failed, and ad shown.
     */
    public interface OnTimerActionListener {
        public void onTimerFinished();

        public void onSkipPressed();

        public void onNetTimeOut();

        public void onAdShown();
    }

    public void setOnTimerActionListener(OnTimerActionListener onTimerActionListener) {
        mOnTimerActionListener = onTimerActionListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCustomTimer != null) {
            mCustomTimer.stop();
            mCustomTimer = null;
        }
        // Removes the pending deadline and any delayed finish callback, so neither runs after the
        // view leaves the window.
        mHandler.removeCallbacksAndMessages(null);
    }
}
