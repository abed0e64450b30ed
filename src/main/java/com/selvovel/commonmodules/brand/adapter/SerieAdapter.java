/*
 * Binds series rows for a pinned-section list on top of BaseListAdapter, which supplies the items
 * and the ViewHolder helper. Each row has a title part and an item part: itemType 1 shows the
 * title, and any other value shows the item with its name, an optional counter and an optional
 * picture. Whether pictures appear is decided for the whole list: if no series has a head_pic,
 * every row hides the picture. Row enabling and pinning are answered from itemType and position.
 */
package com.selvovel.commonmodules.brand.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.commonmodules.CommonModulesRes;
import com.selvovel.commonmodules.adapter.BaseListAdapter;
import com.selvovel.commonmodules.adapter.ViewHolder;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.commonmodules.util.AppContextHolder;
import com.selvovel.commonmodules.util.ImageLoaderUtil;
import com.selvovel.commonmodules.view.PinnedSectionListView;

import java.util.ArrayList;

public class SerieAdapter extends BaseListAdapter implements PinnedSectionListView.PinnedSectionChecker {

    private boolean hideCounter;
    private String headerTitle;

    @Override
    public void bindView(ViewHolder helper, Object item, int position, View convertView, ViewGroup parent) {
        bindSerieView(helper, (Serie) item, position, convertView, parent);
    }

    @Override
    public Object getItem(int position) {
        return getSerie(position);
    }

    public SerieAdapter(ArrayList list, Context context, int layoutResId) {
        super(list, context, layoutResId);
    }

    public void setHeaderTitle(String header) {
        this.headerTitle = header;
    }

    /**
     * 是否有车系图片
     *
     * @return true:没有车系图片
     */
    private boolean hasNoSeriePic() {
        boolean isNoSeriePic = true;
        if (items != null) {
            // Scans every item on each call, so a single series with a head_pic switches the
            // picture view on for all rows except the "不限车系" one.
            for (int i = 0; i < items.size(); i++) {
                Serie serie = (Serie) items.get(i);
                if (!TextUtils.isEmpty(serie.getHead_pic())) {
                    isNoSeriePic = false;
                    break;
                }
            }
        }
        return isNoSeriePic;
    }

    public void bindSerieView(ViewHolder helper, Serie serie, int position, View convertView, ViewGroup parent) {
        ViewGroup vgTitle = helper.findView(CommonModulesRes.id.vgItemTitle);
        ViewGroup vgItem = helper.findView(CommonModulesRes.id.vgItemLayout);
        TextView tvPinyin = helper.findView(CommonModulesRes.id.tvPinYin);
        TextView tvSerieName = helper.findView(CommonModulesRes.id.tvSerieName);
        ImageView ivSeriePic = helper.findView(CommonModulesRes.id.ivSeriePic);
        TextView tvCounter = helper.findView(CommonModulesRes.id.tvSerieCounter);
        View vDivider = helper.findView(CommonModulesRes.id.v1);

        // With hideCounter set, every counter is hidden; otherwise a counter shows only when it is
        // non-empty.
        if (hideCounter) {
            tvCounter.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(serie.getCounter())) {
                tvCounter.setVisibility(View.VISIBLE);
                tvCounter.setText(serie.getCounter());
            } else {
                tvCounter.setVisibility(View.GONE);
            }
        }

        // Both the title text and the item name show seriename, so the title row built by
        // requestSeriesByBrand reads "全部车系".
        tvPinyin.setText(serie.getSeriename());
        tvSerieName.setText(serie.getSeriename());
        if (hasNoSeriePic()) {
            ivSeriePic.setVisibility(View.GONE);
        } else {
            // The "不限车系" row is recognised by its name and never shows a picture.
            if (!"不限车系".equals(serie.getSeriename())) {
                ImageLoaderUtil.loadImage(ivSeriePic, serie.getHead_pic(), AppContextHolder.context.getResources().getDrawable(CommonModulesRes.drawable.icon_car_serier_loading));// 加载车系图片
                ivSeriePic.setVisibility(View.VISIBLE);
            } else {
                ivSeriePic.setVisibility(View.GONE);
            }
        }


        switch (serie.getItemType()) {
            case 1:
                vgTitle.setVisibility(View.VISIBLE);
                vgItem.setVisibility(View.GONE);
                vDivider.setVisibility(View.VISIBLE);
                break;
            default:
                vgTitle.setVisibility(View.GONE);
                vgItem.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Serie serie = getSerie(position);
        return serie.getItemType();
    }

    public Serie getSerie(int position) {
        // Casts without any check, so the list must hold only Serie objects and the position must
        // be in range.
        return (Serie) items.get(position);
    }

    @Override
    public boolean isEnabled(int position) {
        Serie serie = getSerie(position);
        // Only rows whose itemType is 2 are enabled; the title row, with itemType 1, never is.
        return serie.itemType == 2;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Position 1 is pinned; in the list built by requestSeriesByBrand, that is the "全部车系"
        // title row just below the "不限车系" row.
        return 1 == position;
    }
}
