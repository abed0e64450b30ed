/*
 * PagerAdapter for a carousel of ads. With two or more ads it reports Integer.MAX_VALUE pages and
 * maps each position to an ad by position modulo list size, so the pager can keep scrolling. Each
 * page is inflated from item_carousel and gets a label styled by DataConfig.source, shown
 * according to the ad's show_label flag. It also gets a full-size ImageView loaded by Glide into
 * an ImageLogo target. A tap reports the click through DataHelper.onClick and then passes the ad
 * id and landing URL to the registered listener.
 */
package com.selvovel.ads.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvovel.ads.R;
import com.selvovel.ads.bean.response.AdBean;
import com.selvovel.ads.bean.response.AdmBean;
import com.selvovel.ads.data.DataConfig;
import com.selvovel.ads.data.DataHelper;
import com.selvovel.ads.utils.ClickUtils;
import com.selvovel.ads.utils.DensityUtils;
import com.selvovel.ads.utils.ViewUtils;
import com.selvovel.ads.widget.XinAdsBase;

import java.util.ArrayList;
import java.util.List;

public class XinADCarouselAdapter extends PagerAdapter {

    private List<AdBean> mList;
    private Context mContext;

    public XinADCarouselAdapter(Context context, List<AdBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list, 1 for a single ad (no looping), and
        // Integer.MAX_VALUE otherwise. For example, with 3 ads, position 7 shows ad 7 % 3 = 1.
        return mList == null || mList.size() == 0 ? 0 : mList == null || mList.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    /**
     * Number of distinct ads, as opposed to the virtual page count from getCount.
     */
    public int getRealCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The object returned by instantiateItem is the page view itself, so it can be removed
     * directly.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Inflated without a parent; it is attached to the container at the end of this method.
        RelativeLayout view = (RelativeLayout) View.inflate(mContext, R.layout.item_carousel, null);
        TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);

        // Source "2" gives the label a fixed size in the bottom-right corner, smaller text and a
        // different background; other sources keep the layout file's styling.
        switch (DataConfig.source) {
            case "2":
                int widthLabel = DensityUtils.getPixel(R.dimen.label_width_c);
                int heightLabel = DensityUtils.getPixel(R.dimen.label_height_c);
                int rightLabel = DensityUtils.getPixel(R.dimen.label_margin_right);
                int bottomLabel = DensityUtils.getPixel(R.dimen.label_margin_bottom);
                RelativeLayout.LayoutParams layoutParamsLabel = new RelativeLayout.LayoutParams(widthLabel, heightLabel);
                layoutParamsLabel.setMargins(0, 0, rightLabel, bottomLabel);
                layoutParamsLabel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParamsLabel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tvLabel.setLayoutParams(layoutParamsLabel);
                tvLabel.setTextSize(10);
                Drawable labeDrawable = mContext.getResources().getDrawable(R.drawable.ads_label_bg_c);
                tvLabel.setBackgroundDrawable(labeDrawable);
                break;
            case "0":
            default:
                break;
        }

        // position % mList.size() needs a non-empty list; getCount reports zero pages when the
        // list is empty.
        ViewUtils.setVisibility(tvLabel, mList.get(position % mList.size()).getExt().getShow_label());
        ImageView viewImage = new ImageView(mContext);
        viewImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 places the image beneath the label and the other inflated children.
        view.addView(viewImage, 0);
        final AdBean adBean = mList.get(position % mList.size());
        // The adBean captured here is the ad for this page. A fast repeat tap is dropped before
        // anything happens, and the click is reported before the listener is called.
        viewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开发者可防重复点击
                if (ClickUtils.get().isFastClick()) {
                    return;
                }
                //广告平台统计点击
                DataHelper.onClick(adBean);
                if (mOnAdClickListener != null) {
                    //开发者实现打开业务页跳转url
                    if (!TextUtils.isEmpty(adBean.getAdid()) && !TextUtils.isEmpty(adBean.getLandingurl())) {
                        mOnAdClickListener.onAdClicked(adBean.getAdid(), adBean.getLandingurl());
                    }
                }
            }
        });
        // Only the first creative is used, so getAdm must be non-empty.
        AdmBean admBean = adBean.getAdm().get(0);

        Glide.with(DataConfig.appContext)
                .load(admBean.getImg())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirst) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).centerCrop()
                .into(new ImageLogo(viewImage));
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every page be recreated on notifyDataSetChanged, so list
        // changes show at once.
        return POSITION_NONE;
    }

    /**
     * Unless the new list is the same object, this clears the current list, which may be a list
     * the caller passed in earlier. The new list is kept by reference and not copied.
     */
    public void setList(List<AdBean> list) {
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        if (this.mList != list) {
            this.mList.clear();
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, which may be a list the caller supplied; a null argument
     * makes addAll throw.
     */
    public void addList(List<AdBean> list) {
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        if (this.mList != null) {
            this.mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Optional. While it is null, clicks are still reported but no page is opened.
     */
    private XinAdsBase.OnAdClickListener mOnAdClickListener;

    public void setAdClickListener(XinAdsBase.OnAdClickListener listener) {
        this.mOnAdClickListener = listener;
    }
}
