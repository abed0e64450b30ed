package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvovel.dbm.model.entity.PicChartletEntity;

import java.io.File;
import java.util.List;

/** One full-screen page per picture of the list, drawn from its local file (edited first). */
public class PreviewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<PicChartletEntity> pictures;

    public PreviewPagerAdapter(Context context, List<PicChartletEntity> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String path = pictures.get(position).getAccessPath();
        if (path != null) {
            Glide.with(context).load(new File(path)).into(imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
