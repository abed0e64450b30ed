package com.selvovel.baserent;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.d;
import com.selvovel.baserent.glide.OkHttpUrlLoader;
import com.selvovel.dbm.utils.FileUtils2;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ThreadUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * Halves the calculated memory sizes and gives the disk cache its own directory, a 100 MiB limit
 * and the shared executor.
 */
public class GildeConfiguration implements com.bumptech.glide.d.a_2 {
    @Override
    public void a(final Context context, h_2 builder) {
        //计算合适的图片缓存大小
        com.bumptech.glide.load.engine.cache.h calculator = new com.bumptech.glide.load.engine.cache.h(context);
        int defaultMemoryCacheSize = calculator.a();
        int defaultBitmapPoolSize = calculator.b();

        // The int cast truncates: a calculated 25,000,001 bytes becomes 12,500,000.
        builder.a(new com.bumptech.glide.load.engine.cache.f((int) (defaultMemoryCacheSize * 0.5)));
        builder.a(new com.bumptech.glide.load.engine.a.f((int) (defaultBitmapPoolSize * 0.5)));
        d.a_2 cacheDirFactory = new d.a_2()
        {
            @Override
            public File a() {
                // Plain concatenation adds no separator, so this path depends on getAppDir's
                // result already ending with one.
                return new File(FileUtils2.getAppDir(context) + "gilde");
            }
        };
        // 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB). The replacement cache below repeats
        // this limit, so change both together.
        builder.a(new d(cacheDirFactory, 1024 * 1024 * 100)
        {
            @Override
            public com.bumptech.glide.load.engine.cache.a_2 a() {
                // Reflection swaps the wrapper's diskLruCache field for a new instance whose
                // executorService field is ThreadUtils.executor. This way the disk cache shares
                // the app executor.
                DiskLruCacheWrapper wrapper = (DiskLruCacheWrapper) super.a();
                try {
                    DiskLruCache diskLruCache = DiskLruCache.a(cacheDirFactory.a(), 1, 1, 1024 * 1024 * 100);
                    // getDeclaredField searches only the runtime class itself. A renamed field or
                    // a subclass throws NoSuchFieldException, which the catch logs.
                    Field wraperField = wrapper.getClass().getDeclaredField("diskLruCache");
                    Field executorServiceField = diskLruCache.getClass().getDeclaredField("executorService");
                    executorServiceField.setAccessible(true);
                    wraperField.setAccessible(true);
                    executorServiceField.set(diskLruCache, ThreadUtils.executor);
                    wraperField.set(wrapper, diskLruCache);
                } catch (Exception e) {
                    LogUtils2.logException("GildeConfiguration", e);
                }
                // If the swap fails partway, the wrapper is still returned, holding whatever
                // instance its field held last.
                return wrapper;
            }
        });
        // The same ThreadUtils.executor is passed here and into the disk cache above.
        builder.a(ThreadUtils.executor);
    }

    @Override
    public void a(Context context, g_2 registry) {
        // Registers OkHttpUrlLoader.Factory as the InputStream loader for this model class.
        registry.a(com.bumptech.glide.load.b.d.class, InputStream.class, new OkHttpUrlLoader.Factory(com.e.a.a.a_2.a().c()));
    }
}
