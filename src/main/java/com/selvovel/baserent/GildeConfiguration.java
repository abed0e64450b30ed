/*
 * Glide module that cuts the default memory cache and bitmap pool to half the sizes Glide computes
 * for the device, puts a 100 MB disk cache in a "gilde" folder under the app directory, and runs
 * Glide's disk work on the shared ThreadUtils executor. The disk cache factory builds Glide's
 * wrapper and then, by reflection, swaps in its own DiskLruCache whose internal executor is
 * replaced with that same shared executor. registerComponents makes Glide load GlideUrl streams
 * through the OkHttp client held by OkHttpUtils.
 */
package com.selvovel.baserent;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.selvovel.baserent.glide.OkHttpUrlLoader;
import com.selvovel.dbm.utils.FileUtils2;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ThreadUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;

public class GildeConfiguration implements GlideModule {
    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        //计算合适的图片缓存大小
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // Halving trades fewer cached images for less heap, e.g. a computed 40 MB memory cache
        // becomes 20 MB; the int cast drops any fraction.
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 0.5)));
        builder.setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 0.5)));
        final DiskLruCacheFactory.CacheDirectoryGetter cacheDirFactory = new DiskLruCacheFactory.CacheDirectoryGetter()
        {
            @Override
            public File getCacheDirectory() {
                // Joined by plain concatenation, so "gilde" is a subfolder only if getAppDir's
                // string ends with a separator.
                return new File(FileUtils2.getAppDir(context) + "gilde");
            }
        };
        // 1024 * 1024 * 100 is 104,857,600 bytes; the same number is passed again to
        // DiskLruCache.open in build().
        builder.setDiskCache(new DiskLruCacheFactory(cacheDirFactory, 1024 * 1024 * 100)
        {
            @Override
            public DiskCache build() {
                DiskLruCacheWrapper wrapper = (DiskLruCacheWrapper) super.build();
                try {
                    // Opens with app version 1 and one value per entry; if Glide or DiskLruCache
                    // lacks a field with these names, getDeclaredField throws and the catch
                    // returns the wrapper as super.build() made it.
                    DiskLruCache diskLruCache = DiskLruCache.open(cacheDirFactory.getCacheDirectory(), 1, 1, 1024 * 1024 * 100);
                    Field wraperField = wrapper.getClass().getDeclaredField("diskLruCache");
                    Field executorServiceField = diskLruCache.getClass().getDeclaredField("executorService");
                    executorServiceField.setAccessible(true);
                    wraperField.setAccessible(true);
                    executorServiceField.set(diskLruCache, ThreadUtils.executor);
                    wraperField.set(wrapper, diskLruCache);
                } catch (Exception e) {
                    LogUtils2.logException("GildeConfiguration", e);
                }
                return wrapper;
            }
        });
        // The disk cache service and the swapped-in DiskLruCache's internal executor both use
        // ThreadUtils.executor, so Glide's disk reads, writes and cache cleanup share one pool.
        builder.setDiskCacheService(ThreadUtils.executor);
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        registry.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient()));
    }
}
