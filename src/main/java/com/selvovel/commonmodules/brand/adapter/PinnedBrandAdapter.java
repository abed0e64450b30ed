/*
 * Backs the sectioned brand list, in which section titles and brands share one list and are told
 * apart by Brand.itemType. Type 0 rows show the title letter and are disabled. Type 1 rows show
 * the brand name, its brandename and an optional icon. It also answers PinnedSectionListView about
 * which row is pinned.
 */
package com.selvovel.commonmodules.brand.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.commonmodules.CommonModulesRes;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.util.ImageLoaderUtil;
import com.selvovel.commonmodules.view.PinnedSectionListView;

import java.util.List;

public class PinnedBrandAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionChecker {

    private final Object lock = new Object();
    private Context context;
    private List<Brand> brands;

    public PinnedBrandAdapter(List<Brand> brands, Context context) {
        this.brands = brands;
        this.context = context;
    }

    public int getCount() {
        return brands == null ? 0 : brands.size();
    }


    public Brand getBrand(int position) {
        Brand brand;
        // Any failure to read the position, such as an index past the end or a null list, yields a
        // fresh "不限品牌" brand with brandid "0". getItemViewType and isEnabled go through this
        // method; getView indexes the list directly.
        try {
            brand = brands.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            brand = new Brand();
            brand.setBrandename("--");
            brand.setBrandid("0");
            brand.setBrandimg("");
            brand.setBrandname("不限品牌");
        }
        return brand;
    }

    @Override
    public Object getItem(int position) {
        return getBrand(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, CommonModulesRes.layout.item_listview_pinpai_filter_com, null);
            BrandViewHolder holder = new BrandViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        }

        BrandViewHolder holder = (BrandViewHolder) convertView.getTag();
        Brand brand = brands.get(position);

        int type = brand.itemType;
        // Type 0 is a section title: the brand part is hidden and the title shows the brandename,
        // which groupBrands sets to the letter. Type 1 is a brand row whose icon is hidden when
        // brandimg is empty. Any other type leaves the recycled row as it was bound before.
        switch (type) {
            case 0:
                holder.itemContainer.setVisibility(View.GONE);
                holder.titleContainer.setVisibility(View.VISIBLE);

                // The title is made non-clickable and disabled so taps on it do nothing; isEnabled
                // also reports it as disabled.
                holder.titleContainer.setClickable(false);
                holder.titleContainer.setEnabled(false);

                holder.pinyinView.setText(brand.getBrandename());
                holder.dividerView.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.dividerView.setVisibility(View.GONE);
                holder.itemContainer.setVisibility(View.VISIBLE);
                holder.titleContainer.setVisibility(View.GONE);
                holder.brandNameView.setText(brand.getBrandname());
                holder.pinyinView.setText(brand.getBrandename());
                // 品牌的 icon 可以为空, 为空将隐藏
                if (TextUtils.isEmpty(brand.getBrandimg())){
                    holder.brandIconView.setVisibility(View.GONE);
                } else {
                    holder.brandIconView.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadImage(holder.brandIconView, brand.getBrandimg());
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        Brand brand = getBrand(position);
        return brand.itemType;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Only the first row is reported as pinned; in the list built by groupBrands, that is the
        // "不限品牌" row.
        return position == 0;
    }

    @Override
    public boolean isEnabled(int position) {
        Brand brand = getBrand(position);
        // Only brand rows (type 1) are enabled, so titles and rows of any other type ignore list
        // clicks.
        return brand.itemType == 1;
    }


    public static class BrandViewHolder {
        ViewGroup titleContainer;
        ViewGroup itemContainer;

        TextView pinyinView;
        ImageView brandIconView;
        TextView brandNameView;
        View dividerView;

        private void bindViews(View convertView) {
            titleContainer = (ViewGroup) convertView.findViewById(CommonModulesRes.id.vgItemTitle);
            itemContainer = (ViewGroup) convertView.findViewById(CommonModulesRes.id.vgItemLayout);
            pinyinView = (TextView) convertView.findViewById(CommonModulesRes.id.tvPinYin);
            brandIconView = (ImageView) convertView.findViewById(CommonModulesRes.id.ivBrandIcom);
            brandNameView = (TextView) convertView.findViewById(CommonModulesRes.id.tvBrandName);
            dividerView = convertView.findViewById(CommonModulesRes.id.v1);
        }
    }
}
