/*
 * Builds each pager page as a fit-centered ImageView that fills the container, and loads the
 * picture's access path into it with Glide.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.ui.adapter.BasePagerAdapter;

import java.io.File;
import java.util.List;

/** One full-screen page per picture of the list, drawn from its local file (edited first). */
public class PreviewPagerAdapter extends BasePagerAdapter<PicChartletEntity> {

    public PreviewPagerAdapter(Context context, List<PicChartletEntity> pictures) {
        super(context, pictures);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // createView attaches the page to the container itself before returning it.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String path = items.get(position).getAccessPath();
        // A null access path leaves the page blank rather than failing.
        if (path != null) {
            Glide.with(context).load(new File(path)).into(imageView);
        }
        return imageView;
    }
}
