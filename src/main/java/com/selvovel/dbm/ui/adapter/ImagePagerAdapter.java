package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.utils.BitmapSaver;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ToastUtils;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Full-screen zoomable pictures of a preview. Each page is a frame holding a frame holding the
 * SubsamplingScaleImageView (the preview resets the zoom of the pages through that path).
 * A long press offers to save the picture to the phone; the screen cancels a running save
 * (getSubscription) and closes the offer on back (getDialog).
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<ImageEntity> images;
    private Subscription subscription;
    private AlertDialog dialog;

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
        String url = !TextUtils.isEmpty(image.getOrigin_pic_url()) ? image.getOrigin_pic_url() : image.getPic_url();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().loadBitmap(url, new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    if (bitmap != null) {
                        imageView.setImage(ImageSource.cachedBitmap(bitmap));
                    }
                }
            });
        }
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveDialog(imageView);
                return true;
            }
        });
        container.addView(page);
        return page;
    }

    private void showSaveDialog(final SubsamplingScaleImageView imageView) {
        dialog = new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{"保存图片"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        save(imageView);
                    }
                })
                .create();
        dialog.show();
    }

    private void save(SubsamplingScaleImageView imageView) {
        imageView.setDrawingCacheEnabled(true);
        final Bitmap bitmap = imageView.getDrawingCache() == null ? null : Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);
        if (bitmap == null) {
            ToastUtils.show("保存失败");
            return;
        }
        subscription = Observable.just(bitmap)
                .map(new Func1<Bitmap, Boolean>() {
                    @Override
                    public Boolean call(Bitmap b) {
                        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        return BitmapSaver.save(b, 100, new File(dir, "dbm_" + System.currentTimeMillis() + ".jpg"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean ok) {
                        ToastUtils.show(ok ? "保存成功" : "保存失败");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.show("保存失败");
                    }
                });
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
