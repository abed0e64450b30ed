/*
 * Shows one native ad in a feed at one of three slots, with one network fetch shared by every slot
 * view. Each view's request() registers itself by slot in the static mBannerMap. Only the first
 * caller, when neither map exists, posts one request naming all three slots. On success the ads
 * are filed by tag id into the static mAdMap and the waiting views render. Later request() calls
 * render straight from mAdMap. show() picks one of three layouts from the ad's format and creative
 * count and sizes its views from the screen width, and clear() drops both maps so the next request
 * fetches again.
 */
package com.selvovel.ads.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovel.ads.R;
import com.selvovel.ads.bean.request.AdRequestBean;
import com.selvovel.ads.bean.request.BannerBean;
import com.selvovel.ads.bean.request.ImpBean;
import com.selvovel.ads.bean.response.AdBean;
import com.selvovel.ads.bean.response.AdResponseBean;
import com.selvovel.ads.data.DataConfig;
import com.selvovel.ads.data.DataHelper;
import com.selvovel.ads.helper.ImageLogo;
import com.selvovel.ads.utils.ClickUtils;
import com.selvovel.ads.utils.DataUtils;
import com.selvovel.ads.utils.DensityUtils;
import com.selvovel.ads.utils.DeviceUtils;
import com.selvovel.ads.utils.GsonUtils;
import com.selvovel.ads.utils.LogUtils;
import com.selvovel.ads.utils.SignUtils;
import com.selvovel.ads.utils.ViewUtils;
import com.selvovel.httpLib.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class XinAdsFeed extends XinAdsBase {

    /**
     * Feed slots a view can fill; each one matches one tag id in the request and in the response.
     */
    public enum Position {
        ITEM_THREE, ITEM_SEVEN, ITEM_TWELVE
    }

    // Shared by all feed instances: one request fetches the ads for every position
    private static HashMap<Position, XinAdsFeed> mBannerMap;
    /**
     * Valid ads from the last successful response, keyed by slot. It stays null until a response
     * with at least one ad arrives, and once set, request() renders from it instead of fetching.
     */
    private static HashMap<Position, AdBean> mAdMap;

    /**
     * Slot this view fills. Every constructor sets it to ITEM_THREE, and showAdOnPosition changes
     * it.
     */
    private Position mPosition;

    private ImageView mIvBanner, mIvPicture, mIvArticlePictureOne, mIvArticlePictureTwo, mIvArticlePictureThree;
    private TextView mTvTitle, mTvArticleTitle, mTvLabelA, mTvLabelB, mTvLabelC;
    private LinearLayout mLayoutTextWithThreePicture, mLayoutArticlePictures;
    private RelativeLayout mLayoutBigPicture, mLayoutTextWithOnePicture;

    /**
     * Layout modes chosen in show(): 1 is a single banner image, 2 is a title beside one picture,
     * 3 is a title above three pictures.
     */
    private final int MODE_BIG_PICTURE = 1;
    private final int MODE_TEXT_WITH_ONE_PICTURE = 2;
    private final int MODE_TEXT_WITH_THREE_PICTURE = 3;

    private int mMode = MODE_BIG_PICTURE;

    public XinAdsFeed(Context context) {
        super(context);
        mPosition = Position.ITEM_THREE;
    }

    public XinAdsFeed(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPosition = Position.ITEM_THREE;
    }

    public XinAdsFeed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPosition = Position.ITEM_THREE;
    }

    @Override
    protected void init() {
        mWidth = DeviceUtils.getScreenWidth(mContext);
        // The banner height keeps a 690:173 ratio to the screen width; on a 1080 px screen, 1080 *
        // 173 / 690 gives 270 px after integer division.
        mHeight = mWidth * 173 / 690;
        mContainer = inflate(mContext, R.layout.layout_feed, this);
        mLayoutBigPicture = (RelativeLayout) mContainer.findViewById(R.id.layout_big_picture);
        mIvBanner = (ImageView) mContainer.findViewById(R.id.iv_banner);
        // Each layout block holds its own view with id tv_label, so each label is looked up inside
        // its block; a lookup on the container would return only the first match.
        mTvLabelA = (TextView) mLayoutBigPicture.findViewById(R.id.tv_label);

        mLayoutTextWithOnePicture = (RelativeLayout) mContainer.findViewById(R.id.layout_text_with_one_picture);
        mTvTitle = (TextView) mContainer.findViewById(R.id.tv_title);
        mIvPicture = (ImageView) mContainer.findViewById(R.id.iv_picture);
        mTvLabelB = (TextView) mLayoutTextWithOnePicture.findViewById(R.id.tv_label);

        mLayoutTextWithThreePicture = (LinearLayout) mContainer.findViewById(R.id.layout_text_with_three_picture);
        mTvArticleTitle = (TextView) mContainer.findViewById(R.id.tv_article_title);
        mLayoutArticlePictures = (LinearLayout) mContainer.findViewById(R.id.layout_article_pictures);
        mIvArticlePictureOne = (ImageView) mContainer.findViewById(R.id.iv_article_picture_one);
        mIvArticlePictureTwo = (ImageView) mContainer.findViewById(R.id.iv_article_picture_two);
        mIvArticlePictureThree = (ImageView) mContainer.findViewById(R.id.iv_article_picture_three);
        mTvLabelC = (TextView) mLayoutTextWithThreePicture.findViewById(R.id.tv_label);

        // Everything starts hidden; show() reveals the container and exactly one block once a
        // valid ad is available.
        mContainer.setVisibility(View.GONE);
        mLayoutBigPicture.setVisibility(View.GONE);
        mLayoutTextWithOnePicture.setVisibility(View.GONE);
        mLayoutTextWithThreePicture.setVisibility(View.GONE);
    }

    @Override
    public void request() {
        // First caller while no fetch is pending and no ads are cached: it registers itself and
        // starts the shared request.
        if (mBannerMap == null && mAdMap == null) {
            mBannerMap = new HashMap<>();
            // The tag holds the slot and is compared with mPosition when the response arrives.
            setTag(mPosition);
            mBannerMap.put(mPosition, this);
            requestData();
        } else if (mAdMap == null) {
            setTag(mPosition);
            mBannerMap.put(mPosition, this);
        } else {
            // Ads are already cached, so this slot renders at once without a network call.
            showAdInAdMap(mPosition);
        }
    }

    /**
     * Builds one request with three impressions, numbered 1 to 3, each carrying one slot's tag id
     * and template id, and posts it with a signature.
     */
    private void requestData() {
        List<ImpBean> listImp = new ArrayList<>();
        listImp.add(new ImpBean(1, DataConfig.adsFeedNewCarZixunTagId3, BannerBean.get0x0(), 2, DataConfig.adsFeedNewCarZixunTempId3));
        listImp.add(new ImpBean(2, DataConfig.adsFeedNewCarZixunTagId7, BannerBean.get0x0(), 2, DataConfig.adsFeedNewCarZixunTempId7));
        listImp.add(new ImpBean(3, DataConfig.adsFeedNewCarZixunTagId12, BannerBean.get0x0(), 2, DataConfig.adsFeedNewCarZixunTempId12));

        AdRequestBean requestData = new AdRequestBean(listImp);

        String jsonData = GsonUtils.get().toJson(requestData);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("AdRequest", jsonData);
        // The signature is computed over the same JSON string that is sent as AdRequest.
        params.put("sign", SignUtils.getSign(jsonData));

        DataHelper.post(DataConfig.SERVER_URL + "/u2/meterial/get", params, new StringCallback() {

            @Override
            public void onDoError(Throwable throwable) {
                // On failure only the pending registrations are dropped. With mAdMap still null,
                // the next request() starts a new fetch.
                if (mBannerMap != null) {
                    mBannerMap = null;
                }
            }

            @Override
            public void onDoSuccess(String result) {
                try {
                    AdResponseBean responseData = GsonUtils.get().fromJson(result, AdResponseBean.class);
                    List<AdBean> listAd = responseData.getData().getAd();

                    // A missing or empty ad list returns before mAdMap is created. The finally
                    // block still clears mBannerMap, so registered views stay hidden and the next
                    // request() fetches again.
                    if (listAd == null || listAd.size() < 1) return;

                    mAdMap = new HashMap<>();
                    AdBean ad;

                    for (int i = 0; i < listAd.size(); i++) {
                        ad = listAd.get(i);
                        // Ads that fail validation are skipped, and tag ids matching no slot are
                        // ignored. If two ads share a tag id, the later one replaces the earlier.
                        if (!DataUtils.checkAdValid(ad)) continue;
                        if (ad.getTagid().equals(DataConfig.adsFeedNewCarZixunTagId3)) {
                            mAdMap.put(Position.ITEM_THREE, ad);
                        } else if (ad.getTagid().equals(DataConfig.adsFeedNewCarZixunTagId7)) {
                            mAdMap.put(Position.ITEM_SEVEN, ad);
                        } else if (ad.getTagid().equals(DataConfig.adsFeedNewCarZixunTagId12)) {
                            mAdMap.put(Position.ITEM_TWELVE, ad);
                        }
                    }

                    XinAdsFeed feed;

                    for (Position position : mBannerMap.keySet()) {
                        // The condition tests only the view that started the fetch, comparing its
                        // mPosition with the tag that request() set from it; it does not test the
                        // entry being rendered.
                        if (XinAdsFeed.this.mPosition == XinAdsFeed.this.getTag()) {
                            feed = mBannerMap.get(position);
                            feed.showAdInAdMap(position);
                        }
                    }

                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                } finally {
                    // Clearing the registrations here means views that register afterwards either
                    // render from mAdMap or, if mAdMap was never set, start a new fetch.
                    if (mBannerMap != null) {
                        mBannerMap = null;
                    }
                }
            }
        });
    }

    /**
     * Renders one ad. An ad that fails DataUtils.checkAdValid hides the view and reports onNoAd.
     * Otherwise the impression is reported to the listener and the server, the click handler is
     * set and the layout for the chosen mode is filled.
     */
    public void show(final AdBean adBean) {
        if (!DataUtils.checkAdValid(adBean)) {
            if (mOnAdShownListener != null) {
                mOnAdShownListener.onNoAd();
            }
            mContainer.setVisibility(View.GONE);
            return;
        }
        if (mOnAdShownListener != null) {
            mOnAdShownListener.onAdShown(1);
        }
        mContainer.setVisibility(View.VISIBLE);
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        DataHelper.onView(adBean);

        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped. Each accepted click is sent to the server, but it
                // reaches the listener only when the ad has both an id and a landing URL.
                if (ClickUtils.get().isFastClick()) return;
                DataHelper.onClick(adBean);
                if (mOnAdClickListener != null && !TextUtils.isEmpty(adBean.getAdid()) && !TextUtils.isEmpty(adBean.getLandingurl())) {
                    mOnAdClickListener.onAdClicked(adBean.getAdid(), adBean.getLandingurl());
                }
            }
        });

        // Format 3 with exactly three creatives gets the three-picture layout, and format 3 with
        // any other count gets title plus one picture. Every other format is shown as a single
        // banner.
        switch (adBean.getFormat()) {
            case 3: {
                if (adBean.getAdm().size() == 3) {
                    mMode = MODE_TEXT_WITH_THREE_PICTURE;
                } else {
                    mMode = MODE_TEXT_WITH_ONE_PICTURE;
                }
            }
            break;
            default:
                mMode = MODE_BIG_PICTURE;
                break;
        }

        int marginLR = DensityUtils.getPixel(R.dimen.ads_c_10);
        int marginLR12 = DensityUtils.getPixel(R.dimen.ads_c_12);
        int marginLR16 = DensityUtils.getPixel(R.dimen.ads_c_16);
        int marginLR20 = DensityUtils.getPixel(R.dimen.ads_c_20);

        switch (mMode) {
            case MODE_BIG_PICTURE:
                mLayoutBigPicture.setVisibility(View.VISIBLE);
                mLayoutTextWithOnePicture.setVisibility(View.GONE);
                mLayoutTextWithThreePicture.setVisibility(View.GONE);

                // The banner fills the width minus a 20-dimen margin on each side and keeps the
                // same 690:173 ratio as the view height.
                int bannerLayoutWidth = mWidth - marginLR20 * 2;
                int bannerLayoutHeight = bannerLayoutWidth * 173 / 690;
                RelativeLayout.LayoutParams ivBannerParams = new RelativeLayout.LayoutParams(bannerLayoutWidth, bannerLayoutHeight);
                ivBannerParams.setMargins(marginLR20, marginLR16, marginLR20, marginLR16);
                mIvBanner.setLayoutParams(ivBannerParams);

                ViewUtils.setVisibility(mTvLabelA, adBean.getExt().getShow_label());

                // Only the first creative's image is used; an empty URL leaves the banner image
                // unset.
                if (!TextUtils.isEmpty(adBean.getAdm().get(0).getImg())) {
                    Glide.with(DataConfig.appContext).load(adBean.getAdm().get(0).getImg()).centerCrop().into(new ImageLogo(mIvBanner));
                }

                break;
            case MODE_TEXT_WITH_ONE_PICTURE:
                mLayoutBigPicture.setVisibility(View.GONE);
                mLayoutTextWithOnePicture.setVisibility(View.VISIBLE);
                mLayoutTextWithThreePicture.setVisibility(View.GONE);

                // The picture takes a third of the width left after the outer 20 and inner 10
                // margins on both sides, with a 3:2 width-to-height ratio. If those dimens resolve
                // to 40 and 20 px on a 1080 px screen, (1080 - 80 - 40) / 3 = 320 wide and 213
                // high.
                int pictureLayoutWidth = (mWidth - marginLR20 * 2 - marginLR * 2) / 3;
                int pictureLayoutHeight = (int) (pictureLayoutWidth * 0.6666667f);
                // The title takes the rest of the row after the picture, both outer 20 margins and
                // one 10 gap.
                int tvTitleWidth = mWidth - pictureLayoutWidth - marginLR20 * 2 - marginLR;

                // These params size the title TextView, giving it the picture's height.
                RelativeLayout.LayoutParams pictureLayoutParams = new RelativeLayout.LayoutParams(
                        tvTitleWidth, pictureLayoutHeight);
                pictureLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                pictureLayoutParams.setMargins(marginLR20, marginLR16, marginLR, marginLR16);
                mTvTitle.setLayoutParams(pictureLayoutParams);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(pictureLayoutWidth, pictureLayoutHeight);
                layoutParams.setMargins(0, marginLR16, marginLR20, marginLR16);
                // The picture is anchored to the right of the title view by its id.
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
                mIvPicture.setLayoutParams(layoutParams);

                ViewUtils.setVisibility(mTvLabelB, adBean.getExt().getShow_label());

                if (!TextUtils.isEmpty(adBean.getAdm().get(0).getTitle())) {
                    mTvTitle.setText(adBean.getAdm().get(0).getTitle());
                }
                if (!TextUtils.isEmpty(adBean.getAdm().get(0).getImg())) {
                    Glide.with(DataConfig.appContext).load(adBean.getAdm().get(0).getImg()).centerCrop().into(new ImageLogo(mIvPicture));
                }
                break;
            case MODE_TEXT_WITH_THREE_PICTURE:
                mLayoutBigPicture.setVisibility(View.GONE);
                mLayoutTextWithOnePicture.setVisibility(View.GONE);
                mLayoutTextWithThreePicture.setVisibility(View.VISIBLE);

                int layoutMarginTop = marginLR16;
                // Uses the same third-width, 3:2 size as the one-picture mode, applied to each of
                // the three images.
                int pictureWidth = (mWidth - marginLR20 * 2 - marginLR * 2) / 3;
                int pictureHeight = (int) (pictureWidth * 0.6666667f);

                LinearLayout.LayoutParams tvArticleTitleLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvArticleTitleLayoutParams.setMargins(marginLR20, layoutMarginTop, marginLR20, 0);
                mTvArticleTitle.setLayoutParams(tvArticleTitleLayoutParams);

                LinearLayout.LayoutParams pictureLayoutsParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                pictureLayoutsParams.setMargins(marginLR20, marginLR12, marginLR20, marginLR16);
                mLayoutArticlePictures.setLayoutParams(pictureLayoutsParams);

                // The first image gets RelativeLayout params and the other two get LinearLayout
                // params. Only the middle image has side margins, of 10, which space the three
                // apart.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pictureWidth, pictureHeight);
                params.setMargins(0, 0, 0, 0);
                mIvArticlePictureOne.setLayoutParams(params);

                LinearLayout.LayoutParams paramsFirst = new LinearLayout.LayoutParams(pictureWidth, pictureHeight);
                paramsFirst.setMargins(marginLR, 0, marginLR, 0);
                mIvArticlePictureTwo.setLayoutParams(paramsFirst);

                LinearLayout.LayoutParams paramsSecond = new LinearLayout.LayoutParams(pictureWidth, pictureHeight);
                paramsSecond.setMargins(0, 0, 0, 0);
                mIvArticlePictureThree.setLayoutParams(paramsSecond);

                ViewUtils.setVisibility(mTvLabelC, adBean.getExt().getShow_label());

                if (!TextUtils.isEmpty(adBean.getAdm().get(0).getTitle())) {
                    mTvArticleTitle.setText(adBean.getAdm().get(0).getTitle());
                }

                if (!TextUtils.isEmpty(adBean.getAdm().get(0).getImg())) {
                    // This mode is entered only when adm has exactly three entries, so indices 0
                    // to 2 exist here.
                    Glide.with(mContext).load(adBean.getAdm().get(0).getImg()).centerCrop().into(new ImageLogo(mIvArticlePictureOne));
                }
                if (!TextUtils.isEmpty(adBean.getAdm().get(1).getImg())) {
                    Glide.with(mContext).load(adBean.getAdm().get(1).getImg()).centerCrop().into(new ImageLogo(mIvArticlePictureTwo));
                }
                if (!TextUtils.isEmpty(adBean.getAdm().get(2).getImg())) {
                    Glide.with(mContext).load(adBean.getAdm().get(2).getImg()).centerCrop().into(new ImageLogo(mIvArticlePictureThree));
                }
                break;
        }
    }

    /**
     * Sets the slot, then takes the same request() path; this is how a view fills a slot other
     * than the default ITEM_THREE.
     */
    public void showAdOnPosition(Position position) {
        mPosition = position;
        request();
    }

    /**
     * Looks up the cached ad for the slot; any exception thrown while rendering is printed rather
     * than passed to the caller.
     */
    private void showAdInAdMap(Position position) {
        try {
            AdBean adBean = mAdMap.get(position);
            show(adBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops both shared maps for every feed view, so the next request() starts a fresh fetch.
     * Views already showing an ad keep it.
     */
    public void clear() {
        if (mBannerMap != null) {
            mBannerMap = null;
        }
        if (mAdMap != null) {
            mAdMap = null;
        }
    }
}
