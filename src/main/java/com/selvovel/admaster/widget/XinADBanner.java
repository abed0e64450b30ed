/*
 * Fetches one banner ad as soon as the view is constructed and shows its image at full screen
 * width once it loads. Construction inflates the layout and sends a signed request. The response
 * callback stores the tracking and landing URLs in fields, then calls showImage. showImage sizes
 * an ImageView and loads the picture through Glide. Only after the picture is ready does it make
 * the view visible, fire the impression URLs and install the click handler. Taps reuse the stored
 * URLs and pass the landing URL to whatever listener is registered at that moment, so
 * setOnAdClickListener may be called any time before the user taps.
 */
package com.selvovel.admaster.widget;

import android.content.Context;
import android.os.Build;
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
 * banner
 */
public class XinADBanner extends RelativeLayout {

    /**
     * Constructor context, used to inflate the layout, create the ImageView and read the screen
     * width.
     */
    private Context context;
    private View container;
    private BannerAdClickListener adClickListener;
    private TextView hintView;

    /**
     * These URL fields are filled by the response callback and read later by the image listener
     * and the click handler; they stay null until a usable ad arrives.
     */
    private String clickMaterialUrl;
    private String videoMaterialUrl;
    private String impressionLoadUrl;
    private String clickLoadUrl;
    private String impressionTrackUrl;
    private String clickTrackUrl;
    private String landingUrl;

    /**
     * Receives the ad's landing URL when the image is tapped and the tap is not blocked.
     */
    public interface BannerAdClickListener {
        /**
         * 广告点击
         * @param landingUrl    构造落地页的参数
         */
        void onAdClick(String landingUrl);
    }

    /**
     * Every constructor stores the context and calls initView, so a request goes out whenever the
     * view is created, from code or from XML.
     */
    public XinADBanner(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public XinADBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public XinADBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public XinADBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children and returns the root, so
        // container is this view itself; that is why showImage can cast it to RelativeLayout.
        container = View.inflate(context, R.layout.layout_banner, this);
        // GONE keeps the banner from taking any space until onResourceReady reveals it; if no ad
        // or image arrives it stays hidden.
        container.setVisibility(GONE);
        hintView = (TextView) container.findViewById(R.id.tv_hint);
        // The request starts before any caller can register a click listener; this works because
        // the listener field is only read when a tap happens.
        getServerData();
    }

    private void getServerData() {
        // A TreeMap keeps the form parameters sorted by key, so AdRequest comes before sign.
        TreeMap<String, String> params = new TreeMap<>();

        List<imp> imps = new ArrayList<>();
        // One impression is requested with the banner template and tag ids; the 750x280 size
        // matches the ratio showImage uses for the image height.
        imps.add(new imp(ConfigData.ADBannerTemplateid, 1, ConfigData.ADBannerTagid, 2, new banner(750, 280)));
        AdRequest adRequest = new AdRequest(new app(ConfigData.AppId, 1), 0, imps);
        String adRequestJson = new Gson().toJson(adRequest);

        // The signature covers a fixed prefix followed by the exact JSON string that is sent, and
        // it is then lowercased. The JSON must not be rebuilt between here and the put below, or
        // the two would no longer match.
        String sign = SignUtil.sign("SIGN_SALT_PLACEHOLDER" + adRequestJson).toLowerCase();
        params.put("AdRequest", adRequestJson);
        params.put("sign", sign);

        HttpCallback httpCallback = new HttpCallback() {

            @Override
            public void onSuccess(String json) {
                // Only the first ad and its first creative are used. An empty ad list, an empty
                // creative list or a missing image URL ends the callback with the banner still
                // hidden.
                List<ad> adList = new Gson().fromJson(json, AdResponse.class).getData().getAd();
                if (adList == null || adList.size() < 1)
                    return;
                List<adm> admList = adList.get(0).getAdm();
                if (admList == null || admList.size() < 1 || TextUtils.isEmpty(admList.get(0).getImg()))
                    return;
                final String imageUrl = adList.get(0).getAdm().get(0).getImg();
                // Material URLs are built from the ad's tag id, ad id and ext values; the click
                // one is loaded on every tap and the video one once the image is shown.
                clickMaterialUrl = ConfigData.getMd_c_url(adList.get(0).getTagid(), adList.get(0).getAdid(), adList.get(0).getExt().getMd_c_url(), 1);
                videoMaterialUrl = ConfigData.getMd_v_url(adList.get(0).getTagid(), adList.get(0).getAdid(), adList.get(0).getExt().getMd_v_url(), 1);
                landingUrl = adList.get(0).getLandingurl();
                ViewUtil.setLabel(hintView, adList.get(0).getExt().getShow_label());

                // Four tracking URLs are derived from the impression URL, click URL and landing
                // URL. The string keys pick which field each one fills, and a key absent from the
                // map leaves that field null.
                Map<String,String> vcMap = ConfigData.getVCData(adList.get(0).getImpurl(), adList.get(0).getCurl(), landingUrl);
                impressionLoadUrl = vcMap.get("2");
                clickLoadUrl = vcMap.get("1");
                impressionTrackUrl = vcMap.get("4");
                clickTrackUrl = vcMap.get("3");
                // All fields are assigned before showImage, so the Glide listener and the click
                // handler, which read them later, see this ad's values.
                showImage(imageUrl);
            }

            // Network failures are ignored and the banner stays hidden.
            @Override
            public void onError(Throwable t) {

            }
        };
        AdSdk.httpClient.request(ConfigData.SERVER_URL + "/u2/meterial/get", params, httpCallback);
    }

    /**
     * 处理广告点击逻辑
     * @param adClickListener   广告点击回调，点击响应时，需要跳转到落地页
     */
    public void setOnAdClickListener(BannerAdClickListener adClickListener) {
        // Replaces any earlier listener; with null, taps still send tracking but nothing receives
        // the landing URL.
        this.adClickListener = adClickListener;
    }

    /**
     * 展示静态图片
     */
    public void showImage(String imageUrl) {
        final ImageView imageView = new ImageView(context);
        // 根据屏幕宽度计算ImageView高度
        int width = ViewUtil.getScreenWidth(context);
        // 计算图片缩放比例
        int height = 280 * width / 750;
        // Integer arithmetic keeps the 750:280 ratio with the multiplication done first. A
        // 1080-pixel screen gives 280 * 1080 / 750 = 302400 / 750 = 403 after truncation, whereas
        // 280 / 750 alone would truncate to 0.
        RelativeLayout.LayoutParams params = new LayoutParams(ViewUtil.getScreenWidth(context), height);
        imageView.setLayoutParams(params);
        // The box already has the ad's ratio, so FIT_XY fills it edge to edge.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 添加到container根布局的首位
        ((RelativeLayout)container).addView(imageView, 0);
        // The view's own height is set to the image height so it wraps the picture exactly.
        // Inserting the image at index 0 puts it first in drawing order, so the hint label is
        // drawn over it.
        container.getLayoutParams().height = height;
        LayoutParams hintParams = (LayoutParams) hintView.getLayoutParams();
        // Pins the hint label to the bottom edge of the image box.
        hintParams.addRule(ALIGN_PARENT_BOTTOM);

        // Glide is bound to the application context, so the load follows the application's
        // lifecycle rather than the hosting screen's.
        Glide.with(AdSdk.appContext).load(imageUrl)
                .listener(new RequestListener<String, GlideDrawable>() {

                       @Override
                       public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                           // Returning false leaves failure handling to Glide; the banner stays
                           // hidden and no tracking is sent.
                           return false;
                       }

                       @Override
                       public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                           // Visibility, impression tracking and the click handler all wait for
                           // this point, so nothing is counted or clickable unless the image
                           // actually loaded.
                           container.setVisibility(VISIBLE);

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
                           // The video material and impression URLs above are requested by loading
                           // them through Glide, and the empty targets discard whatever comes
                           // back. The third-party impression request goes out only when its URL
                           // is non-empty.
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

                           imageView.setOnClickListener(new OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   // Each tap first passes the shared click block in AdSettings; a
                                   // blocked tap sends no tracking and does not reach the
                                   // listener.
                                   NBSEventTraceEngine.onClickEventEnter(v, this);
                                   // 防抖
                                   if (AdSettings.getInstance().isClickBlocked()) {
                                       // Enter and exit tracing calls must stay paired, so the
                                       // early return calls exit as well.
                                       NBSEventTraceEngine.onClickEventExit();
                                       return;
                                   }

                                   // Click material and click URLs are loaded again on every
                                   // unblocked tap, so each tap is reported separately.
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
                                   // Tracking fires even without a listener; only passing on the
                                   // landing URL depends on one being set.
                                   if (adClickListener != null)
                                       adClickListener.onAdClick(landingUrl);
                                   NBSEventTraceEngine.onClickEventExit();
                               }
                           });
                           // False lets Glide place the drawable into imageView as it normally
                           // would.
                           return false;
                       }
                   }
                ).centerCrop().into(imageView);
    }
}
