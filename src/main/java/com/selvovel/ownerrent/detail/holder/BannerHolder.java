/*
 * Shows the detail page header: price text, model name, a picture-layer caption and a paged
 * picture banner with a number/total counter. bind fills the texts on every call. It builds the
 * pager adapter only on the first bind, and registers the holder as the pager's page listener at
 * that same moment. After that, onPageSelected rewrites the counter from the adapter's count on
 * each page change.
 */
package com.selvovel.ownerrent.detail.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ownerrent.detail.bean.DetailEntity;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.ui.adapter.BasePagerAdapter;

/**
 * FileName: BannerHolder
 */
public class BannerHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener {
    private Context context;
    private ViewPager viewPager;
    private TextView priceView;
    private TextView modelNameView;
    private TextView picLayerView;
    private TextView countView;
    public BannerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        viewPager = (ViewPager) itemView.findViewById(ResourceIds.ViewIds.vpImg);
        priceView = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_price);
        modelNameView = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_model_name);
        picLayerView = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_pic_layer);
        countView = (TextView) itemView.findViewById(ResourceIds.ViewIds.tvCount);
    }
    public void bind(DetailEntity detailEntity) {
        if(detailEntity == null) {
            return;
        }
        priceView.setText(detailEntity.guide_price_text);
        modelNameView.setText(detailEntity.mode_name);
        picLayerView.setText(detailEntity.pic_layer_text);
        // The counter is shown only for two or more pictures. With zero or one picture it is GONE,
        // though onPageSelected still writes text into it.
        if(ObjectUtils.getSize(detailEntity.pic) > 1) {
            countView.setVisibility(View.VISIBLE);
        }else {
            countView.setVisibility(View.GONE);
        }
        // Later binds keep the first adapter and do not add the listener again, so the pictures
        // shown are always those from the first bind.
        if(viewPager.getAdapter() == null) {
            viewPager.addOnPageChangeListener(this);
            BasePagerAdapter<String> stringBasePagerAdapter = new BasePagerAdapter<String>(context,detailEntity.pic) {
                @Override
                public View createView(ViewGroup container, int position) {
                    ImageView imageView = new ImageView(context);
                    container.addView(imageView);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.getInstance().loadImage(context, imageView, items.get(position));
                    return imageView;
                }
            };
            viewPager.setAdapter(stringBasePagerAdapter);
            viewPager.setCurrentItem(0, false);
            // Called directly so the counter reads 1/total as soon as the adapter is set, without
            // waiting for a page change.
            onPageSelected(0);
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Builds text such as 3/8 for position 2 of 8 pictures; the page number shown is 1-based.
        SpannableString countDes = new SpannableString(String.valueOf(position + 1) +
                "/" + viewPager.getAdapter().getCount());
        // Only the current number, such as the 3, gets a 16dp size, because the true flag means
        // dip units; the /8 part keeps the view's own text size.
        countDes.setSpan(new AbsoluteSizeSpan(16, true), 0, String.valueOf(position + 1).length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        countView.setText(countDes);
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
