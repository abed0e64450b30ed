package com.selvovel.dbm.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.selvovel.dbm.ui.view.ImageOptionDialog;
import com.selvovel.dbm.ui.view.ListDialog;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Big pictures of the galleries: fetched through Glide's disk cache off the main thread, handed to a
 * subscriber on the main thread; a long press offers to save the picture into the phone's pictures.
 */
public class ImageLoadUtils {

    /** Hears how a picture load ended. */
    public interface LoadListener {
        void onLoaded(Object picture);

        void onFailed(Throwable e);
    }

    private static final ImageLoadUtils INSTANCE = new ImageLoadUtils();

    public static ImageLoadUtils getInstance() {
        return INSTANCE;
    }

    /** The picture's file in Glide's cache, downloaded if needed; emits its path. */
    public Observable<String> downloadImage(final Context context, final String url) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                File file = Glide.with(context.getApplicationContext()).load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                return file.getAbsolutePath();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The picture decoded as a Bitmap (emitted as Object for ImageViewTarget); the listener hears the end. */
    public Observable<Object> loadImage(Context context, String url, final LoadListener listener) {
        return downloadImage(context, url)
                .observeOn(Schedulers.computation())
                .map(new Func1<String, Object>() {
                    @Override
                    public Object call(String path) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if (bitmap == null) throw new IllegalStateException("not a picture: " + path);
                        return bitmap;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object picture) {
                        if (listener != null) listener.onLoaded(picture);
                    }
                })
                .doOnError(new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (listener != null) listener.onFailed(e);
                    }
                });
    }

    /** The "保存图片" sheet of a picture; choosing it copies the picture into Pictures/. */
    public ImageOptionDialog showSaveImageDialog(final Activity activity, final String url) {
        return showSaveImageDialog(activity, url, null);
    }

    /** As above; each save's subscription goes to {@code saving}, so that the screen can cancel it. */
    public ImageOptionDialog showSaveImageDialog(final Activity activity, final String url, final rx.functions.Action1<Subscription> saving) {
        if (activity == null || activity.isFinishing()) return null;
        return new ImageOptionDialog(activity, Collections.singletonList("保存图片"), new ListDialog.AvatarPickListener() {
            @Override
            public void onClick(int position) {
                Subscription s = saveImage(activity, url).subscribe(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String path) {
                        ToastUtils.show("保存成功");
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.show("保存失败");
                    }
                });
                if (saving != null) saving.call(s);
            }
        });
    }

    /** Saves the picture into Pictures/ and lets the gallery know; emits the saved file's path. */
    public Observable<String> saveImage(final Context context, String url) {
        return downloadImage(context, url)
                .observeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String path) {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dbm_" + System.currentTimeMillis() + ".jpg");
                        if (!BitmapSaver.save(BitmapFactory.decodeFile(path), 100, file)) throw new IllegalStateException("not saved: " + path);
                        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
                        return file.getAbsolutePath();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
