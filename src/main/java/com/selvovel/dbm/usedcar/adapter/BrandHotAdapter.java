/*
 * Fills a grid of hot brands, one cell per Brand, showing the brand's name and its image through
 * ImageLoader with a configurable placeholder. Taps go to the Context when it implements
 * OnBrandClickListener, so the hosting screen receives the Brand of the tapped cell.
 * NewcarBrandAdapter creates one of these for its hot-brands row.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

public class BrandHotAdapter extends BaseAdapter {
    private Context context;
    private List<Brand> brands;

    public BrandHotAdapter(List<Brand> brands, Context context) {
        this.brands = brands;
        this.context = context;
    }

    /**
     * Used as both the placeholder and the error image. setPlaceholderResId affects only cells
     * bound after the call.
     */
    private int placeholderResId = R.drawable.a25;

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    public Brand getBrand(int position) {
        // No null check or range check here.
        return brands.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBrand(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.iw, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With a null list, the cell is returned without any data bound.
        if (brands != null) {
            Brand brand = brands.get(position);
            viewHolder.hotBrandIcon.setVisibility(View.VISIBLE);
            // Each cell gets a fresh options object, so it uses the current placeholderResId.
            ImageLoader.DisplayOptions options = new ImageLoader.DisplayOptions();
            options.placeholderResId = placeholderResId;
            options.errorResId = placeholderResId;
            ImageLoader.getInstance().display(context, viewHolder.hotBrandIcon, brand.getBrandimg(), options);
            String iconName = "b_" + brand.getBrandid();
            String imagePath = "file:///android_asset/img/brand/" + iconName + ".png";

            viewHolder.hotBrandName.setText(brand.getBrandname());
            // A new listener is set on every bind, replacing the one from the cell this view
            // showed before, so a recycled view reports its current position.
            viewHolder.relLayRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // If the Context does not implement the interface, the tap is ignored.
                    if (context instanceof OnBrandClickListener) {
                        OnBrandClickListener onBrandClickListener = (OnBrandClickListener) context;
                        onBrandClickListener.onBrandClick(getBrand(position));
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.a__)
        ImageView hotBrandIcon;
        @BindView(R.id.a_a)
        TextView hotBrandName;
        @BindView(R.id.a_9)
        ViewGroup relLayRoot;
    }


    /**
     * Implemented by the Context passed to the constructor, which then receives the tapped brands.
     */
    public interface OnBrandClickListener {
        void onBrandClick(Brand brand);
    }
}
