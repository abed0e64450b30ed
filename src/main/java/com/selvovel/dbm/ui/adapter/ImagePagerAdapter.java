/*
 * Builds each page on demand in instantiateItem and removes it in destroyItem. The page view
 * itself is the key object that isViewFromObject compares. Pictures load as bitmaps through
 * ImageLoader and go to the zoom view when ready. Only the last long press's dialog and the last
 * save's subscription are kept, in fields shared by all pages.
 */
package com.selvovel.dbm.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.ui.view.ImageOptionDialog;
import com.selvovel.dbm.utils.ImageLoadUtils;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Full-screen zoomable pictures of a preview. Each page is a frame holding a frame holding the
 * SubsamplingScaleImageView (the preview resets the zoom of the pages through that path).
 * A long press offers to save the picture to the phone (ImageLoadUtils' sheet); the screen cancels
 * a running save (getSubscription) and closes the offer on back (getDialog).
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<ImageEntity> images;
    /**
     * Set by the callback handed to showSaveImageDialog and replaced by each new save; null until
     * one starts.
     */
    private Subscription subscription;
    /**
     * Replaced on every long press, on any page.
     */
    private ImageOptionDialog dialog;

    public ImagePagerAdapter(Context context, List<ImageEntity> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        FrameLayout holder = new FrameLayout(context);
        final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
        holder.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.addView(holder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageEntity image = images.get(position);
        // The origin URL is preferred, and pic_url is used when it is null or empty.
        final String url = !TextUtils.isEmpty(image.getOrigin_pic_url()) ? image.getOrigin_pic_url() : image.getPic_url();
        // With no URL nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().loadBitmap(url, new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    // A null bitmap leaves the view empty.
                    if (bitmap != null) {
                        imageView.setImage(ImageSource.cachedBitmap(bitmap));
                    }
                }
            });
        }
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // context is cast to Activity here, so the adapter must be built with an Activity.
                dialog = ImageLoadUtils.getInstance().showSaveImageDialog((Activity) context, url, new Action1<Subscription>() {
                    @Override
                    public void call(Subscription s) {
                        subscription = s;
                    }
                });
                if (dialog != null) {
                    dialog.showDialog();
                }
                // Returning true consumes the long press.
                return true;
            }
        });
        container.addView(page);
        // The page itself is returned as the key, matching isViewFromObject.
        return page;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public ImageOptionDialog getDialog() {
        return dialog;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
