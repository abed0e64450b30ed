package com.selvovel.ownerrent.carpicture;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ownerrent.carpicture.photoview.PhotoZoomer;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages of the album viewer, one zoomable picture per page over the flat list of every group's
 * picture URLs. A tap on a picture goes to the click listener (which toggles the bars).
 */
public class CarPicAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> pics;
    private final View.OnClickListener clickListener;
    /**
     * The views currently held by the pager, by position; a position without a view gives null.
     */
    final SparseArray<PhotoZoomer> photoViews = new SparseArray<>();

    public CarPicAdapter(Context context, List<String> pics, View.OnClickListener clickListener) {
        this.context = context;
        this.pics = pics;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return pics == null ? 0 : pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoZoomer photoView = new PhotoZoomer(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The attacher takes the touches, so taps arrive as view taps rather than clicks.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
        ImageLoader.getInstance().loadImage(context, photoView, pics.get(position));
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoViews.put(position, photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        photoViews.remove(position);
    }
}
