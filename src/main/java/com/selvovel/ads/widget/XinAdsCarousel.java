/*
 * Shows a swipeable, auto-advancing strip of ad images for one of several placements. Nothing is
 * fetched at construction: showAdOnLocation() stores the placement and calls request(), which
 * sizes the view, builds the signed slot list for that placement and posts it. The response is
 * filtered to ads whose first creative has an image, and each survivor gets a rank, is reported as
 * viewed and goes to the pager adapter. While more than one ad is loaded, a Handler message
 * advances the pager every 5 seconds; attaching and detaching the view start and stop that cycle.
 */
package com.selvovel.ads.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.selvovel.ads.R;
import com.selvovel.ads.bean.request.AdRequestBean;
import com.selvovel.ads.bean.request.BannerBean;
import com.selvovel.ads.bean.request.ImpBean;
import com.selvovel.ads.bean.response.AdBean;
import com.selvovel.ads.bean.response.AdResponseBean;
import com.selvovel.ads.bean.response.AdmBean;
import com.selvovel.ads.data.DataConfig;
import com.selvovel.ads.data.DataHelper;
import com.selvovel.ads.helper.XinADCarouselAdapter;
import com.selvovel.ads.utils.DeviceUtils;
import com.selvovel.ads.utils.GsonUtils;
import com.selvovel.ads.utils.LogUtils;
import com.selvovel.ads.utils.SignUtils;
import com.selvovel.httpLib.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 轮播图的完整封装
 */
public class XinAdsCarousel extends XinAdsBase {  //网络请求多张广告

    private ViewPager mViewPager;
    private XinADCarouselAdapter mXinADCarouselAdapter;
    /**
     * Placement code set by showAdOnLocation(); only 2, 3 and 4 produce slots, and the default 0
     * asks for none.
     */
    private int mAdsLocation;

    public XinAdsCarousel(Context context) {
        super(context);
    }

    public XinAdsCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XinAdsCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        mContainer = inflate(mContext, R.layout.layout_carousel, this);
        mViewPager = (ViewPager) mContainer.findViewById(R.id.viewpager);
        mContainer.setVisibility(GONE);
        mViewPager.setVisibility(GONE);
        // The adapter starts empty so the pager is valid before any ad arrives; show() later hands
        // it the ads, and click listeners go straight to it.
        mXinADCarouselAdapter = new XinADCarouselAdapter(mContext, new ArrayList<AdBean>());
        mViewPager.setAdapter(mXinADCarouselAdapter);
    }

    @Override
    public void request() {
        List<ImpBean> imps = new ArrayList<>();   //所有广告位置信息

        // Width and height are recomputed on every request, overwriting any height set earlier
        // through setViewHeight.
        mWidth = DeviceUtils.getScreenWidth(mContext);

        // Heights for a 1080 px screen: location 2 gives 1080*160/750 = 230, location 3 gives
        // 1080*390/750 = 561, and location 4 gives 1080*300/750 = 432. Any other value adds no
        // slot and leaves mHeight as it was.
        switch (mAdsLocation) {
            case 2:
                //评估高度，边长/高 = 宽/高
                mHeight = mWidth * 160 / 750;

                // One BannerBean instance is shared by all slots of a placement; slot ids run from
                // 1 to n, and each pairs the tag id and template id of the same number.
                BannerBean maicheBanner = new BannerBean(750, 280);
                imps.add(new ImpBean(1, DataConfig.adsCarouselUsedCarMaicheTagId1, maicheBanner, 2, DataConfig.adsCarouselUsedCarMaicheTempId1));
                imps.add(new ImpBean(2, DataConfig.adsCarouselUsedCarMaicheTagId2, maicheBanner, 2, DataConfig.adsCarouselUsedCarMaicheTempId2));
                imps.add(new ImpBean(3, DataConfig.adsCarouselUsedCarMaicheTagId3, maicheBanner, 2, DataConfig.adsCarouselUsedCarMaicheTempId3));
                break;
            case 3:
                //评估高度，边长/高 = 宽/高
                mHeight = mWidth * 390 / 750;

                BannerBean baodianBanner = new BannerBean(0, 0);
                imps.add(new ImpBean(1, DataConfig.adsCarouselUsedCarBaodianTag1, baodianBanner, 2, DataConfig.adsCarouselUsedCarBaodianTemp1));
                imps.add(new ImpBean(2, DataConfig.adsCarouselUsedCarBaodianTag2, baodianBanner, 2, DataConfig.adsCarouselUsedCarBaodianTemp2));
                imps.add(new ImpBean(3, DataConfig.adsCarouselUsedCarBaodianTag3, baodianBanner, 2, DataConfig.adsCarouselUsedCarBaodianTemp3));
                imps.add(new ImpBean(4, DataConfig.adsCarouselUsedCarBaodianTag4, baodianBanner, 2, DataConfig.adsCarouselUsedCarBaodianTemp4));
                break;
            case 4:
                //评估高度，边长/高 = 宽/高
                mHeight = mWidth * 300 / 750;

                BannerBean newCarKoubeiBanner = new BannerBean(750, 280);
                imps.add(new ImpBean(1, DataConfig.adsCarouselNewCarKoubeiTagId1, newCarKoubeiBanner, 2, DataConfig.adsCarouselNewCarKoubeiTempId1));
                imps.add(new ImpBean(2, DataConfig.adsCarouselNewCarKoubeiTagId2, newCarKoubeiBanner, 2, DataConfig.adsCarouselNewCarKoubeiTempId2));
                imps.add(new ImpBean(3, DataConfig.adsCarouselNewCarKoubeiTagId3, newCarKoubeiBanner, 2, DataConfig.adsCarouselNewCarKoubeiTempId3));
                imps.add(new ImpBean(4, DataConfig.adsCarouselNewCarKoubeiTagId4, newCarKoubeiBanner, 2, DataConfig.adsCarouselNewCarKoubeiTempId4));
                imps.add(new ImpBean(5, DataConfig.adsCarouselNewCarKoubeiTagId5, newCarKoubeiBanner, 2, DataConfig.adsCarouselNewCarKoubeiTempId5));
                imps.add(new ImpBean(6, DataConfig.adsCarouselNewCarKoubeiTagId6, newCarKoubeiBanner, 2, DataConfig.adsCarouselNewCarKoubeiTempId6));
                imps.add(new ImpBean(7, DataConfig.adsCarouselNewCarKoubeiTagId7, newCarKoubeiBanner, 2, DataConfig.adsCarouselNewCarKoubeiTempId7));
                imps.add(new ImpBean(8, DataConfig.adsCarouselNewCarKoubeiTagId8, newCarKoubeiBanner, 2, DataConfig.adsCarouselNewCarKoubeiTempId8));
                break;
        }

        AdRequestBean adRequestBean = new AdRequestBean(imps);
        final String requestJson = GsonUtils.get().toJson(adRequestBean);

        // The sign covers the exact JSON string placed under AdRequest.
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
                    List<AdBean> adsToShow = new ArrayList<>();

                    if (adList != null && adList.size() >= 1) {
                        // Each ad is checked on its own, so one entry without an image does not
                        // drop the others.
                        for (int i = 0; i < adList.size(); i++) {
                            AdBean ad = adList.get(i);
                            //验证最外层
                            List<AdmBean> admList = ad.getAdm();
                            if (admList == null || admList.size() < 1 || TextUtils.isEmpty(admList.get(0).getImg())) {
                                continue;
                            }
                            // Rank is the ad's 1-based position in the server list, not in
                            // adsToShow: if only the first and third ads have images, they get
                            // ranks 1 and 3. The impression is reported while collecting, before
                            // show() puts the ads on screen.
                            ad.setRank(i + 1);

                            //上传数据
                            DataHelper.onView(ad);

                            adsToShow.add(ad);
                        }

                        //渲染UI与数据
                        if (adsToShow.size() >= 1) {
                            show(adsToShow);
                            if (mOnAdShownListener != null) {
                                // The count passed is the number of ads kept after filtering, not
                                // the number returned.
                                mOnAdShownListener.onAdShown(adsToShow.size());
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
                    // A missing data object, or any error while parsing or showing, ends here as
                    // no ad.
                    LogUtils.printStackTrace(e);
                    if (mOnAdShownListener != null) {
                        mOnAdShownListener.onNoAd();
                    }
                }
            }
        });
    }

    /**
     * Displays the ads using the mWidth and mHeight computed by the request that produced them.
     */
    private void show(final List<AdBean> ads) {
        mContainer.setVisibility(VISIBLE);
        mViewPager.setVisibility(VISIBLE);

        //设置View大小
        mContainer.getLayoutParams().width = mWidth;
        mContainer.getLayoutParams().height = mHeight;

        // The previous ads are replaced only here, so a later request that fails leaves the
        // earlier ads on screen.
        mXinADCarouselAdapter.setList(ads);

        //多于一张时开始自动轮播
        if (mXinADCarouselAdapter.getCount() > 1) {
            // Removing pending messages first keeps a single rotation timer even when request() is
            // repeated; a single ad never rotates.
            mHandler.removeMessages(MSG_WHAT_CAROUSEL);
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_CAROUSEL, 5000);
        }
    }

    @Override
    public void setOnAdClickListener(OnAdClickListener listener) {
        // The listener is handed to the adapter instead of being stored in mOnAdClickListener, and
        // passing null leaves the adapter's listener unchanged.
        if (mXinADCarouselAdapter != null && listener != null) {
            mXinADCarouselAdapter.setAdClickListener(listener);
        }
    }

    //相当于viewpager
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Null is ignored here; non-null listeners are added to the pager, not kept by this class.
        if (onPageChangeListener != null) {
            mViewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    //如果想展示在多个页面，使用mContainer.setVisibility来显示和隐藏
    public void showAdOnLocation(int adsLocation) {
        // Each call replaces the placement and issues a new request for it.
        mAdsLocation = adsLocation;
        request();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts rotation when the view is reattached; if ads have not arrived yet, show()
        // starts it when they do.
        if (mXinADCarouselAdapter.getCount() > 1) {
            mHandler.removeMessages(MSG_WHAT_CAROUSEL);
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_CAROUSEL, 5000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending advance messages are dropped before detaching, so the handler stops moving a
        // pager that is off screen.
        mHandler.removeMessages(MSG_WHAT_CAROUSEL);
        super.onDetachedFromWindow();
    }

    /**
     * Initialized after XinAdsBase's constructor has already run init(), so init() must not use
     * it. The no-argument Handler delivers messages on the looper of the thread that constructs
     * the view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_CAROUSEL:
                    if (mViewPager != null) {
                        // Each message moves one page forward and schedules the next, so one
                        // advance message stays pending while rotation runs.
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                        mHandler.sendEmptyMessageDelayed(MSG_WHAT_CAROUSEL, 5000);
                    }
                    break;
            }
        }
    };
    /**
     * A compile-time constant, so it can serve as a case label in handleMessage.
     */
    private final static int MSG_WHAT_CAROUSEL = 0;
}
