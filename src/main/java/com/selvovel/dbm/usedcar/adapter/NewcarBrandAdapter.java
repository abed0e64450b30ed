/*
 * Feeds a pinned-section list of new-car brands that follows a block of header rows. Row 0 is
 * always the unrestricted-brand header. When hot brands are set, row 1 holds the hot title and row
 * 2 holds a grid driven by a nested BrandHotAdapter, which makes headerCount 3 instead of 1. Every
 * other position is shifted by headerCount into brands, where itemType 0 marks a section title and
 * 1 a brand. getCount, getBrand, getItemViewType, isEnabled and positionOfBrand all depend on
 * headerCount, so it must match hotBrands before the list asks for rows.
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

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.dbm.ui.view.MyGridView;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * 品牌列表
 */
public class NewcarBrandAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionProvider {
    private final Object lock = new Object();
    /**
     * Number of rows before the first entry of brands: 1 without hot brands, 3 with them.
     */
    private int headerCount;
    private List<Brand> brands;
    private List<Brand> hotBrands;
    private Context context;
    /**
     * Row image options based on listOptions, with ARGB_8888 decoding.
     */
    private ImageLoader.DisplayOptions imageOptions;

    public NewcarBrandAdapter(List<Brand> brands, Context context) {
        this.brands = brands;
        this.context = context;
        this.headerCount = 1;
        imageOptions = ImageLoader.listOptions();
        imageOptions.decodeFormat = DecodeFormat.PREFER_ARGB_8888;
    }

    public void setBrands(List<Brand> brands) {
        synchronized (lock) {
            this.brands = brands;
            notifyDataSetChanged();
        }
    }

    /**
     * Changing headerCount shifts every brand row by two positions; for example, the brand at
     * index 0 moves from position 1 to position 3. This method does not notify the list itself.
     */
    public void setHotBrands(List<Brand> hotBrands) {
        this.hotBrands = hotBrands;
        if (hasHotBrands()) {
            headerCount = 3;
        } else {
            headerCount = 1;
        }

    }

    private boolean hasHotBrands() {
        return hotBrands != null && hotBrands.size() > 0;
    }


    @Override
    public int getCount() {
        // A null brand list gives zero rows, headers included. Otherwise, for example, 10 brands
        // with hot brands give 13 rows.
        return brands == null ? 0 : brands.size() + headerCount;
    }

    /**
     * Position 0 returns a newly built Brand with key '★' and id '0', which positionOfBrand also
     * maps to 0. Positions 1 and 2 return null when hot brands are set. All other positions index
     * brands at position minus headerCount.
     */
    public Brand getBrand(int position) {
        Brand brand;
        if (position == 0) {
            brand = new Brand();
            brand.setBrandename("★");
            brand.setBrandid("0");
            brand.setBrandimg("");
            brand.setBrandname("不限品牌");
        } else if (position < headerCount) {
            brand = null;
        } else {
            brand = brands.get(position - headerCount);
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
        //不限品牌领域
        if (position == 0) {
            // Row 0 keeps only tvnobrand visible. Header views are inflated anew on every call and
            // never tagged.
            convertView = View.inflate(context, R.layout.jp, null);
            HotViewHolder hotViewHolder = new HotViewHolder();
            ButterKnife.bind(hotViewHolder, convertView);
            hotViewHolder.tvHotTitle.setVisibility(View.GONE);
            hotViewHolder.gvBrandHost.setVisibility(View.GONE);
        } else {
            // Row 1 keeps only the hot title visible.
            if (position == 1 && hasHotBrands()) {
                convertView = View.inflate(context, R.layout.jp, null);
                HotViewHolder hotViewHolder = new HotViewHolder();
                ButterKnife.bind(hotViewHolder, convertView);
                hotViewHolder.tvnobrand.setVisibility(View.GONE);
                hotViewHolder.gvBrandHost.setVisibility(View.GONE);
                return convertView;
            }
            // Row 2 keeps only the grid visible, and the grid gets a new BrandHotAdapter over
            // hotBrands each time the row is bound.
            if (position == 2 && hasHotBrands()) {
                convertView = View.inflate(context, R.layout.jp, null);
                HotViewHolder hotViewHolder = new HotViewHolder();
                ButterKnife.bind(hotViewHolder, convertView);
                hotViewHolder.tvnobrand.setVisibility(View.GONE);
                hotViewHolder.tvHotTitle.setVisibility(View.GONE);
                BrandHotAdapter brandHotAdapter;
                brandHotAdapter = new BrandHotAdapter(hotBrands, context);
                brandHotAdapter.setPlaceholderResId(R.drawable.a25);
                hotViewHolder.gvBrandHost.setAdapter(brandHotAdapter);
                return convertView;
            }
            ViewHolder viewHolder = null;
            // The tag check sends an untagged header view back through inflation, because it
            // cannot be cast to ViewHolder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(context, R.layout.k5, null);
                viewHolder = new ViewHolder();
                ButterKnife.bind(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // From here on, position is an index into brands. For example, position 5 with
            // headerCount 3 reads brands[2].
            position = position - headerCount;
            Brand brand = brands.get(position);
            // The line is shown after the last brand and above any entry that is not a section
            // title, and hidden above a title. The next entry is read only when this entry is not
            // the last. Example: with brands [title A, Audi, title B] and headerCount 3, position
            // 4 is Audi at index 1; the next entry is a title, so Audi's line is hidden.
            if (position == brands.size() - 1) {
                viewHolder.ivbottomline.setVisibility(View.VISIBLE);
            } else if (brands.get(position + 1).itemType == 0) {
                viewHolder.ivbottomline.setVisibility(View.GONE);
            } else {
                viewHolder.ivbottomline.setVisibility(View.VISIBLE);
            }
            // Each case sets the visibilities it needs, because the view may last have shown the
            // other kind. Other itemType values get only the bottom-line update.
            switch (brand.itemType) {
                //类型1  品牌类别item
                case 0:
                    viewHolder.vgItemLayout.setVisibility(View.GONE);
                    viewHolder.vgItemTitle.setVisibility(View.VISIBLE);
                    viewHolder.vgItemTitle.setClickable(false);
                    viewHolder.vgItemTitle.setEnabled(false);
                    //排序ename
                    viewHolder.tvPinYin.setText(brand.getBrandename());
                    break;

                // 类型2   品牌属性item
                case 1:

                    viewHolder.vgItemLayout.setVisibility(View.VISIBLE);
                    viewHolder.vgItemTitle.setVisibility(View.GONE);
                    viewHolder.tvBrandName.setText(brand.getBrandname());
                    viewHolder.tvPinYin.setText(brand.getBrandename());
                    // Rows without an image address hide the icon and skip loading.
                    if (TextUtils.isEmpty(brand.getBrandimg())) {
                        viewHolder.ivBrandIcom.setVisibility(View.GONE);
                    } else {
                        viewHolder.ivBrandIcom.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().display(context, viewHolder.ivBrandIcom, brand.getBrandimg(), imageOptions);
                    }
                    break;
            }
        }
        return convertView;
    }

    public int positionOfBrand(String brandEname) {
        // The two markers map to the header rows. Other enames map to headerCount + index. No
        // match returns 0.
        if (brandEname.equals("\ud83d\udd25")) {//热
            return hasHotBrands() ? 1 : 0;
        } else if (brandEname.equals("★")) {//不限
            return 0;
        } else {
            for (int i = 0; i < getCount() - headerCount; i++) {
                if (brands.get(i).getBrandename().equals(brandEname)) {
                    // For example, with hot brands set, a match at index 4 returns 7.
                    return headerCount + i;
                }
            }
        }
        return 0;
    }

    public static class HotViewHolder {
        @BindView(R.id.aal)
        TextView tvnobrand;
        @BindView(R.id.aam)
        TextView tvHotTitle;
        @BindView(R.id.aak)
        MyGridView gvBrandHost;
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

        @BindView(R.id.ab_)
        ImageView ivbottomline;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows report fixed types: 1 for row 0 and the grid, 0 for the hot title. This also
        // means getBrand's null for rows 1 and 2 is never read here.
        if (position == 0) {
            return 1;
        } else if (hasHotBrands() && position == 1) {
            return 0;
        } else if (hasHotBrands() && position == 2) {
            return 1;
        }
        return getBrand(position).itemType;
    }

    @Override
    public boolean isEnabled(int position) {
        //headerCount 为顶部布局的数量,这些位置始终可点击
        return position < headerCount || getBrand(position).itemType == 1;
    }

    @Override
    public boolean isPinned(int position) {
        // Only row 0 is reported as a pinned section.
        return position == 0;
    }
}
