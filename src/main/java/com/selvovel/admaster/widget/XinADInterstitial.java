/*
 * Shows a full-screen splash ad with a skip countdown and reports its progress through a timer
 * listener. Construction inflates the layout, sends a signed request for one 750x1134 ad and arms
 * a two-second timeout message. If the image has not loaded when that message arrives, onTimeout
 * is called. Once the image loads, the view becomes visible, onAdShown runs, the timeout is
 * removed and the countdown starts, ending in onCountdownFinish unless skip or the ad is tapped
 * first. Skip, timeout, ad click and detach each cancel countDownTimer and set it to null, so once
 * stopped it is never restarted.
 */
package com.selvovel.admaster.widget;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.admaster.AdSdk;
import com.selvovel.admaster.R;
import com.selvovel.admaster.util.AdTimeConfig;
import com.selvovel.admaster.util.AdSettings;
import com.selvovel.admaster.util.SignUtil;
import com.selvovel.admaster.util.ViewUtil;
import com.selvovel.admaster.data.ConfigData;
import com.selvovel.admaster.data.jsonbean.AdRequest;
import com.selvovel.admaster.data.jsonbean.AdResponse;
import com.selvovel.admaster.data.jsonbean.ad;
import com.selvovel.admaster.data.jsonbean.adm;
import com.selvovel.admaster.data.jsonbean.app;
import com.selvovel.admaster.data.jsonbean.banner;
import com.selvovel.admaster.data.jsonbean.imp;
import com.selvovel.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 开屏广告
 */
public class XinADInterstitial extends RelativeLayout {

    private Context context;
    private View container;
    /**
     * Skip text that shows the remaining seconds and acts as the skip button.
     */
    private TextView countdownView;
    private TextView hintView;
    private InterstitialAdClickListener adClickListener;
    private InterstitialTimerListener timerActionListener;
    private ImageView adImage;
    /**
     * 跳过按钮倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(AdTimeConfig.getTimeout(), 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time: with 4999 ms left the text reads 跳过 4.
            countdownView.setText("跳过 " + millisUntilFinished / 1000L);
        }

        @Override
        public void onFinish() {
            // Sets the zero text explicitly because the last tick may still show 1, then tells the
            // listener.
            countdownView.setText("跳过 0");
            if (timerActionListener != null)
                timerActionListener.onCountdownFinish();
        }
    };

    /**
     * Bound to the Looper of the thread that constructs the view. Message 0 is the load timeout
     * posted by getServerData; it is removed when the image loads, when the ad is tapped with a
     * listener set, and on detach.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // Without a timer listener the timeout does nothing and the countdown is left
                    // alone.
                    if (timerActionListener != null) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        // The timer is cancelled and nulled first, so an image that loads late can
                        // no longer start the countdown after onTimeout.
                        timerActionListener.onTimeout();
                    }
                    break;
                }
            }
        }
    };
    /**
     * These URL fields are set by the response callback and read by the image listener and the ad
     * click handler.
     */
    private String clickMaterialUrl;
    private String videoMaterialUrl;
    private String impressionLoadUrl;
    private String clickLoadUrl;
    private String impressionTrackUrl;
    private String clickTrackUrl;
    private String landingUrl;


    /**
     * Every constructor stores the context and calls initView, so the request and the timeout
     * start as soon as the view exists.
     */
    public XinADInterstitial(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public XinADInterstitial(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public XinADInterstitial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public XinADInterstitial(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as root returns the root, so container is this view itself.
        container = View.inflate(context, R.layout.layout_interstitial, this);
        // INVISIBLE rather than GONE keeps the layout's space while nothing is shown.
        container.setVisibility(INVISIBLE);
        adImage = (ImageView) container.findViewById(R.id.iv_interstitial);
        countdownView = (TextView) container.findViewById(R.id.tv_countdown);
        // Skip only acts when a timer listener is registered. It then stops the countdown for good
        // and calls onSkip; even after a timeout has already nulled the timer, onSkip is still
        // called.
        countdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (timerActionListener != null) {
                    if (countDownTimer != null) {
                        // 关闭定时器
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    timerActionListener.onSkip();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Clickability is set explicitly here because the ad-click path turns it off.
        countdownView.setClickable(true);
        hintView = (TextView) container.findViewById(R.id.tv_hint);
        // The request and the timeout both start inside the constructor, so
        // setOnTimerActionListener must be called soon after construction for the timeout and the
        // shown event to reach the caller.
        getServerData();
    }

    /**
     * 定时器行为
     * @param timerActionListener   定时器行为回调
     */
    public void setOnTimerActionListener(InterstitialTimerListener timerActionListener) {
        // The timeout, skip, countdown and load paths read this at the moment they fire; a
        // listener set after the ad has shown misses onAdShown.
        this.timerActionListener = timerActionListener;
    }

    /**
     * 广告点击回调，跳转到构造落地页的url
     * @param adClickListener   广告点击回调
     */
    public void setOnAdClickListener(InterstitialAdClickListener adClickListener) {
        // Only when this is set does an ad tap remove the timeout, cancel the countdown and
        // disable skip; tracking URLs fire either way.
        this.adClickListener = adClickListener;
    }

    /**
     * 获取广告配置数据，获取图片地址，用图片地址加载图片
     */
    private void getServerData() {
        TreeMap<String, String> params = new TreeMap<>();

        List<imp> imps = new ArrayList<>();
        // One impression is requested with the interstitial template and tag ids at 750x1134.
        imps.add(new imp(ConfigData.ADInterstitialTemplateid, 1, ConfigData.ADInterstitialTagid, 2, new banner(750, 1134)));
        AdRequest adRequest = new AdRequest(new app(ConfigData.AppId, 1), 0, imps);
        String adRequestJson = new Gson().toJson(adRequest);

        // The signature covers a fixed prefix followed by the exact JSON that is sent, lowercased,
        // so the JSON must stay unchanged between here and the put below.
        String sign = SignUtil.sign("SIGN_SALT_PLACEHOLDER" + adRequestJson).toLowerCase();  // 生成签名
        params.put("AdRequest", adRequestJson);
        params.put("sign", sign);

        HttpCallback httpCallback = new HttpCallback() {

            @Override
            public void onSuccess(String json) {
                // Any exception while parsing or reading the response is caught and printed. The
                // view stays invisible, and the pending timeout message decides what happens next.
                try {
                    List<ad> adList = new Gson().fromJson(json, AdResponse.class).getData().getAd();
                    // Only the first ad and its first creative are used; an empty list or a
                    // missing image URL returns without showing anything.
                    if (adList == null || adList.size() < 1)
                        return;
                    List<adm> admList = adList.get(0).getAdm();
                    if (admList == null || admList.size() < 1 || TextUtils.isEmpty(admList.get(0).getImg()))
                        return;
                    final String imageUrl = adList.get(0).getAdm().get(0).getImg();
                    landingUrl = adList.get(0).getLandingurl();
                    clickMaterialUrl = ConfigData.getMd_c_url(adList.get(0).getTagid(), adList.get(0).getAdid(), adList.get(0).getExt().getMd_c_url(), 1);
                    videoMaterialUrl = ConfigData.getMd_v_url(adList.get(0).getTagid(), adList.get(0).getAdid(), adList.get(0).getExt().getMd_v_url(), 1);
                    ViewUtil.setLabel(hintView, adList.get(0).getExt().getShow_label());

                    // Four tracking URLs are derived from the impression, click and landing URLs.
                    // The string keys choose each field, and a key absent from the map leaves that
                    // field null.
                    Map<String,String> vcMap = ConfigData.getVCData(adList.get(0).getImpurl(), adList.get(0).getCurl(), landingUrl);
                    impressionLoadUrl = vcMap.get("2");
                    clickLoadUrl = vcMap.get("1");
                    impressionTrackUrl = vcMap.get("4");
                    clickTrackUrl = vcMap.get("3");
                    // Every field is assigned before showImage, so the callbacks that read them
                    // later see this ad's values.
                    showImage(imageUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        };

        AdSdk.httpClient.request(ConfigData.SERVER_URL + "/u2/meterial/get", params, httpCallback);
        // Posted right after the request, so the two seconds count from sending. Message 0 is the
        // only code the handler acts on.
        timeoutHandler.sendEmptyMessageDelayed(0, 2000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending timeout and stopping the countdown prevents timer callbacks into
        // the listener after the view has left the window.
        timeoutHandler.removeMessages(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 展示开屏
     */
    public void showImage(String imageUrl) {
        // 展示开屏
        Glide.with(AdSdk.appContext).load(imageUrl)
            .listener(new RequestListener<String, GlideDrawable>() {

                   @Override
                   public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                           // Glide 加载图片失败时处理，这里一律当做超时处理
                       return false;
                   }

                   @Override
                   public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                       // The view appears and the listener is told before the countdown starts.
                       container.setVisibility(VISIBLE);
                       if (timerActionListener != null)
                           timerActionListener.onAdShown();

                       countdownView.setVisibility(VISIBLE);

                       // A null timer means skip or timeout already ran, so the countdown is not
                       // started again. Removing message 0 next stops a timeout from firing once
                       // the ad is visible.
                       if (countDownTimer != null)
                            countDownTimer.start();
                       timeoutHandler.removeMessages(0);

                       // 视频素材加载完毕调用URL
                       Glide.with(AdSdk.appContext).load(videoMaterialUrl)
                               .into(new SimpleTarget<GlideDrawable>(){
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                                    }
                               });
                       // 广告加载调用URL
                       Glide.with(AdSdk.appContext).load(impressionLoadUrl)
                               .into(new SimpleTarget<GlideDrawable>() {
                                     @Override
                                     public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                                     }
                                });
                       // The video material and impression URLs above are requested as Glide loads
                       // whose results the empty targets discard; the third-party impression
                       // request goes out only when its URL is non-empty.
                       if (!TextUtils.isEmpty(impressionTrackUrl)) {
                           // 上传第三方曝光
                           AdSdk.httpClient.request(impressionTrackUrl, null, new HttpCallback() {
                               @Override
                               public void onSuccess(String body) {

                               }

                               @Override
                               public void onError(Throwable t) {

                               }
                           });
                       }

                       // The click handler is installed only after the image is ready, so the ad
                       // cannot be tapped before it is shown.
                       adImage.setOnClickListener(new OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               NBSEventTraceEngine.onClickEventEnter(v, this);
                               // 防抖
                               if (AdSettings.getInstance().isClickBlocked()) {
                                   // Enter and exit tracing calls must stay paired, so the
                                   // blocked-tap return calls exit too.
                                   NBSEventTraceEngine.onClickEventExit();
                                   return;
                               }

                               // Click material and click URLs are loaded again on every unblocked
                               // tap.
                               Glide.with(AdSdk.appContext).load(clickMaterialUrl)
                                       .into(new SimpleTarget<GlideDrawable>() {
                                           @Override
                                           public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                                           }
                                       });
                               Glide.with(AdSdk.appContext).load(clickLoadUrl)
                                       .into(new SimpleTarget<GlideDrawable>() {
                                           @Override
                                           public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                                           }
                                       });
                               if (!TextUtils.isEmpty(clickTrackUrl)) {
                                       // 上传第三方点击
                                       AdSdk.httpClient.request(clickTrackUrl, null, new HttpCallback() {
                                           @Override
                                           public void onSuccess(String body) {

                                           }

                                           @Override
                                           public void onError(Throwable t) {

                                           }
                                       });
                                    }
                                    // With a listener set, the timeout message is removed, skip is
                                    // disabled and the countdown is cancelled before onAdClick, so
                                    // no timer callback can fire alongside the landing page.
                                    if (adClickListener != null) {
                                        // 点击很快，防止触发超时消息，所以取消超时倒计时
                                        timeoutHandler.removeMessages(0);
                                        // 广告点击时，设置跳过为不可点击
                                        countdownView.setClickable(false);
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                            countDownTimer = null;
                                        }
                                        adClickListener.onAdClick(landingUrl);
                                    }
                                    NBSEventTraceEngine.onClickEventExit();
                               }
                           });
                           // False lets Glide set the drawable into adImage as it normally would.
                           return false;
                   }
               }
            ).centerCrop().into(adImage);   // 请求大图
    }

    /**
     * onAdShown runs when the image loads, before the countdown starts. The other three are
     * reported by the timeout handler, the skip text and the countdown timer.
     */
    public interface InterstitialTimerListener {
        /**
         * 超时行为，一般用于跳过开屏
         */
        void onTimeout();

        /**
         * 跳过开屏，处理点击时，需要跳过开屏，跳到App主界面
         */
        void onSkip();

        /**
         * 倒计时完毕行为，跳过开屏
         */
        void onCountdownFinish();

        /**
         * 广告展示触发的用户行为，比如初始化倒计时等等
         */
        void onAdShown();
    }

    /**
     * Called with the landing URL after click tracking has been sent and the timers have been
     * stopped.
     */
    public interface InterstitialAdClickListener {
        /**
         * 广告点击回调，需要跳转至构造的落地页url
         * @param landingUrl    生成的落地页url
         */
        void onAdClick(String landingUrl);
    }
}
