/*
 * Shows a single-image ad banner. Construction measures the screen, picks a height from
 * DataConfig.source, inflates a hidden layout and at once posts a signed request for one ad slot.
 * On success, the first returned ad is kept only if its first creative has an image URL. show()
 * then reveals and sizes the view, reports the impression, wires the click handler and loads the
 * image with Glide. A network error, empty data or any exception while parsing or showing each
 * ends in onNoAd() on the shown listener, if one is set.
 */
package com.selvovel.ads.widget;

import android.content.Context;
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
import com.selvovel.ads.helper.ImageLogo;
import com.selvovel.ads.utils.ClickUtils;
import com.selvovel.ads.utils.DeviceUtils;
import com.selvovel.ads.utils.GsonUtils;
import com.selvovel.ads.utils.LogUtils;
import com.selvovel.ads.utils.SignUtils;
import com.selvovel.ads.utils.ViewUtils;
import com.selvovel.httpLib.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 单张宣传图banner的完整封装
 */
public class XinAdsBanner extends XinAdsBase {

    /**
     * Both views are assigned in init(), which runs from the XinAdsBase constructor before this
     * class's field initializers; giving these fields an initializer, even null, would overwrite
     * the looked-up views.
     */
    private ImageView mIvBanner;
    private TextView mTvLabel;

    public XinAdsBanner(Context context) {
        super(context);
    }

    public XinAdsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XinAdsBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // The banner always spans the full screen width, and the height below is derived from it.
        mWidth = DeviceUtils.getScreenWidth(mContext);                  //评估宽度

        //根据系统颁发不同高度，边长/高 = 宽/高
        if (mHeight == 0) {
            // mHeight is still 0 when init() runs from the constructor, so the source decides it.
            // For a 1080 px screen, source "0" gives 1080*280/750 = 403 and source "2" gives
            // 1080*160/750 = 230, multiplying before the integer division. Any other source leaves
            // it at 0.
            switch (DataConfig.source) {
                case "0":
                    mHeight = mWidth * 280 / 750;
                    break;
                case "2":
                    mHeight = mWidth * 160 / 750;
                    break;
            }
        }

        // inflate() with this as root attaches the layout and returns this view itself, so
        // mContainer is the banner; hiding it hides the whole widget until show() runs.
        mContainer = inflate(mContext, R.layout.layout_banner, this);
        mIvBanner = (ImageView) mContainer.findViewById(R.id.iv_banner);
        mTvLabel = (TextView) mContainer.findViewById(R.id.tv_label);

        mContainer.setVisibility(GONE);
        mIvBanner.setVisibility(GONE);
        mTvLabel.setVisibility(GONE);

        // The request starts during construction, before a caller has had any chance to attach
        // listeners through the setters.
        request();
    }

    /**
     * 网络请求广告数据
     */
    @Override
    public void request() {
        List<ImpBean> list = new ArrayList<>();

        // Sources "0" and "2" each add one slot with the same 750x280 size but their own tag and
        // template ids; any other source posts an empty slot list.
        switch (DataConfig.source) {
            case "0":
                list.add(new ImpBean(1, DataConfig.adsBannerNewCarTagId, new BannerBean(750, 280), 2, DataConfig.adsBannerNewCarTempId));
                break;
            case "2":
                list.add(new ImpBean(1, DataConfig.adsBannerUsedCarTagId, new BannerBean(750, 280), 2, DataConfig.adsBannerUsedCarTempId));
                break;
        }

        AdRequestBean adRequestBean = new AdRequestBean(list);
        final String requestJson = GsonUtils.get().toJson(adRequestBean);

        // The signature is computed over the exact JSON string sent under AdRequest, so both must
        // come from the same requestJson.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("AdRequest", requestJson);
        params.put("sign", SignUtils.getSign(requestJson));

        DataHelper.post(DataConfig.SERVER_URL + "/u2/meterial/get", params, new StringCallback() {

            @Override
            public void onDoError(Throwable ex) {
                if (mOnAdShownListener != null) {
                    mOnAdShownListener.onNoAd();
                }
            }

            @Override
            public void onDoSuccess(String result) {
                try {
                    AdResponseBean data = GsonUtils.get().fromJson(result, AdResponseBean.class);

                    List<AdBean> adList = data.getData().getAd();

                    // Only the first ad is used, and only when its first creative carries a
                    // non-empty image URL; anything else is reported as no ad.
                    if (adList != null && adList.size() >= 1) {
                        List<AdmBean> admList = adList.get(0).getAdm();

                        //渲染UI与数据
                        if (admList != null && admList.size() >= 1 && !TextUtils.isEmpty(admList.get(0).getImg())) {
                            AdBean ad = adList.get(0);
                            // Rank is fixed at 1 because only one position exists; it is set
                            // before show(), which reports the impression with this bean.
                            ad.setRank(1);
                            show(ad);
                            if (mOnAdShownListener != null) {
                                mOnAdShownListener.onAdShown(1);
                            }
                        } else {
                            if (mOnAdShownListener != null) {
                                mOnAdShownListener.onNoAd();
                            }
                        }
                    } else {
                        if (mOnAdShownListener != null) {
                            mOnAdShownListener.onNoAd();
                        }
                    }
                } catch (Exception e) {
                    // A null data object, a malformed response or an exception thrown inside
                    // show() all land here and are reported as no ad.
                    LogUtils.printStackTrace(e);
                    if (mOnAdShownListener != null) {
                        mOnAdShownListener.onNoAd();
                    }
                }
            }
        });
    }

    /**
     * Needs the views from init() and non-null layout params on mContainer, which exist only once
     * the banner has a parent.
     */
    private void show(final AdBean adBean) {

        //是否展示角标
        ViewUtils.setVisibility(mTvLabel, adBean.getExt().getShow_label());

        mContainer.setVisibility(VISIBLE);
        mIvBanner.setVisibility(VISIBLE);

        //设置View大小
        mContainer.getLayoutParams().width = mWidth;
        // Reapplies mWidth and mHeight, so a height set earlier through setViewHeight is kept,
        // because that setter updates mHeight too.
        mContainer.getLayoutParams().height = mHeight;

        //上传展示数据
        DataHelper.onView(adBean);

        mIvBanner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are dropped before anything is reported, so a double tap counts as
                // one click.
                if (ClickUtils.get().isFastClick()) {
                    return;
                }

                //上传数据
                DataHelper.onClick(adBean);

                // The click is always reported, but the listener is called only when both the ad
                // id and the landing URL are non-empty.
                if (mOnAdClickListener != null && !TextUtils.isEmpty(adBean.getAdid()) && !TextUtils.isEmpty(adBean.getLandingurl())) {
                    mOnAdClickListener.onAdClicked(adBean.getAdid(), adBean.getLandingurl());
                }
            }
        });

        // Loading through the application context keeps the request independent of any activity
        // lifecycle; the URL is the first creative's image, already checked non-empty in
        // onDoSuccess.
        Glide.with(DataConfig.appContext)
                .load(adBean.getAdm().get(0).getImg())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks lets Glide continue its default
                        // handling, so the loaded resource or the error still reaches the
                        // ImageLogo target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .centerCrop()
                .into(new ImageLogo(mIvBanner));
    }
}
