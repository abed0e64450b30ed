/*
 * Backs a grid of brands, showing each brand's image and name in a recycled cell. Cells are
 * inflated once, and their views are cached in a GridBrandViewHolder kept as the cell's tag. A tap
 * is passed on to the adapter's Context when that Context implements OnBrandClickListener, with
 * the brand re-read at its position when the tap happens.
 */
package com.selvovel.commonmodules.brand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.commonmodules.CommonModulesRes;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.util.ImageLoaderUtil;

import java.util.List;

public class BrandGridAdapter extends BaseAdapter {

    private Context context;
    private List<Brand> brands;
    private Object lock = new Object();

    public BrandGridAdapter(List<Brand> brands, Context context) {
        this.brands = brands;
        this.context = context;
    }

    public int getCount() {
        // A null list counts as empty, but getBrand and getItem still index it directly.
        return brands == null ? 0 : brands.size();
    }

    public Brand getBrand(int position) {
        return brands.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBrand(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        GridBrandViewHolder holder;
        // A recycled cell already carries its holder in its tag, so the view lookups run only once
        // per inflated cell.
        if (convertView == null) {
            convertView = View.inflate(context, CommonModulesRes.layout.item_gridview_pinpai_filter_com, null);
            holder = new GridBrandViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridBrandViewHolder) convertView.getTag();
        }
            if (brands != null) {
                final Brand brand = brands.get(position);

                holder.iconView.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImage(holder.iconView, brand.getBrandimg());
                String iconPath = "file:///android_asset/img/brand/b_" + brand.getBrandid() + ".png";
                holder.nameView.setText(brand.getBrandname());

                holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a Context implementing OnBrandClickListener receives the brand;
                        // with any other Context the tap does nothing.
                        if (context instanceof OnBrandClickListener) {
                            ((OnBrandClickListener) context).onBrandClick(getBrand(position));
                        }
                    }
                });
            }

        return convertView;
    }

    static class GridBrandViewHolder {
        ImageView iconView;
        TextView nameView;
        ViewGroup rootLayout;

        public void bindViews(View convertView) {
            iconView = (ImageView) convertView.findViewById(CommonModulesRes.id.hot_brand_icon);
            nameView = (TextView) convertView.findViewById(CommonModulesRes.id.hot_brand_name);
            rootLayout = (ViewGroup) convertView.findViewById(CommonModulesRes.id.relLayRoot);
        }
    }

    /**
     * Implemented by the Context that hosts the grid, to receive the tapped brand.
     */
    public interface OnBrandClickListener {
        void onBrandClick(Brand brand);
    }
}
