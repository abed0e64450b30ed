/*
 * Feeds a pinned-section brand list in which each Brand is either a section title (itemType 0) or
 * a selectable brand row (itemType 1). getView reuses one row layout for both kinds and switches
 * which part is visible. getItemViewType and isEnabled read the same itemType through getBrand.
 * setBrands swaps the whole list under a lock and refreshes the view. positionOfBrand maps a sort
 * key to a row index, and only the first row is reported as pinned.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * 品牌列表
 */
public class BrandAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionProvider {
    private Context context;
    private List<Brand> brands;
    /**
     * Display options for rows that have an image address.
     */
    private ImageLoader.DisplayOptions imageOptions;
    /**
     * Display options for rows without an image. The placeholder and the error image use the same
     * color resource.
     */
    private final ImageLoader.DisplayOptions placeholderOptions;
    /**
     * Only setBrands holds this lock, while it replaces the list and notifies.
     */
    private final Object lock = new Object();

    public BrandAdapter(List<Brand> brands, Context context) {
        this.brands = brands;
        this.context = context;
        this.imageOptions = ImageLoader.defaultOptions();
        placeholderOptions = new ImageLoader.DisplayOptions();
        placeholderOptions.placeholderResId = R.color.oo;
        placeholderOptions.errorResId = R.color.oo;
    }

    public void setBrands(List<Brand> brands) {
        synchronized (lock) {
            this.brands = brands;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    /**
     * Any failure while reading the list, such as a null list or an index outside it, produces a
     * new Brand filled with fixed values instead of an exception: key '--', id '0', an empty image
     * and a fixed display name.
     */
    public Brand getBrand(int position) {
        Brand brand;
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lz, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This reads the list directly, so unlike getBrand, an index outside the list throws here.
        Brand brand = brands.get(position);
        // Title rows hide the brand part and show the sort key and v1; brand rows do the reverse.
        // Each case sets every visibility it relies on, because the view may last have shown the
        // other kind. An itemType other than 0 or 1 leaves the view as it was.
        switch (brand.itemType) {
            //类型1  品牌类别item
            case 0:
                viewHolder.vgItemLayout.setVisibility(View.GONE);
                viewHolder.vgItemTitle.setVisibility(View.VISIBLE);
                viewHolder.vgItemTitle.setClickable(false);
                viewHolder.vgItemTitle.setEnabled(false);
                //排序ename
                viewHolder.tvPinYin.setText(brand.getBrandename());
                viewHolder.v1.setVisibility(View.VISIBLE);
                break;

            // 类型2   品牌属性item
            case 1:
                viewHolder.v1.setVisibility(View.GONE);
                viewHolder.vgItemLayout.setVisibility(View.VISIBLE);
                viewHolder.vgItemTitle.setVisibility(View.GONE);
                viewHolder.tvBrandName.setText(brand.getBrandname());
                viewHolder.tvPinYin.setText(brand.getBrandename());
                // With no image address, the icon is hidden, but the loader is still given the
                // empty address with placeholderOptions.
                if (TextUtils.isEmpty(brand.getBrandimg())) {
                    viewHolder.ivBrandIcom.setVisibility(View.GONE);
                    ImageLoader.getInstance().display(context, viewHolder.ivBrandIcom, brand.getBrandimg(), placeholderOptions);
                } else {
                    ImageLoader.getInstance().display(context, viewHolder.ivBrandIcom, brand.getBrandimg(), imageOptions);
                    viewHolder.ivBrandIcom.setVisibility(View.VISIBLE);
                }
                break;
        }

        return convertView;
    }

    /**
     * Returns the first row whose sort key equals brandEname, checking title rows and brand rows
     * alike. With no match it returns -1 for the marker string checked below and -10 for any other
     * key.
     */
    public int positionOfBrand(String brandEname) {
        for (int i = 0; i < getCount(); i++) {
            if (brands.get(i).getBrandename().equals(brandEname)) {
                return i;
            }
        }
        return brandEname.equals("热") ? -1 : -10;
    }

    public static class ViewHolder {
        @BindView(R.id.aan)
        ViewGroup vgItemTitle;
        @BindView(R.id.aaj)
        TextView tvPinYin;
        @BindView(R.id.oq)
        ImageView ivBrandIcom;
        @BindView(R.id.or)
        TextView tvBrandName;
        @BindView(R.id.op)
        ViewGroup vgItemLayout;
        @BindView(R.id.hp)
        View v1;
    }


    @Override
    public int getItemViewType(int position) {
        // Uses the brand's itemType as the view type: 0 for titles and 1 for brands.
        return getBrand(position).itemType;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only brand rows (itemType 1) respond to taps. Titles and any other type stay disabled.
        return getBrand(position).itemType == 1;
    }

    @Override
    public boolean isPinned(int position) {
        // Only the first row is reported as a pinned section.
        return position == 0;
    }

}
