/*
 * load first checks the static cache and otherwise decodes on a new thread; both paths hand their
 * result to deliver, which posts it to the main thread. A per-instance generation counter ties
 * each result to its call. Every load and cancel increments it, and both decodeFolder and deliver
 * drop work whose generation is stale, so only the latest call's callback can fire. The cache is
 * shared by all instances.
 */
package com.calranix.gpuimage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the frames of a folder (image files in name order) as bitmaps scaled down to about the
 * requested size, on a background thread; the result is delivered on the main thread and kept per
 * folder until {@link #clear}.
 */
public class BitmapListLoader {

    /**
     * onLoaded receives the List of Bitmap through a raw List.
     */
    public interface LoadCallback {
        void onFailed();

        void onLoaded(List list);
    }

    /**
     * Static and synchronized, because worker threads write it while the main thread reads it. It
     * is keyed by the path string alone: the requested size is not part of the key, so a cached
     * folder comes back at the size it was first decoded.
     */
    private static final Map<String, List<Bitmap>> CACHE = Collections.synchronizedMap(new HashMap<String, List<Bitmap>>());

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because worker threads read it in decodeFolder while the caller increments it.
     */
    private volatile int generation;

    public void load(final int width, final int height, final String dir, final LoadCallback callback) {
        // The counter is incremented before the cache check, so even a cache hit supersedes
        // earlier pending loads.
        final int myGeneration = ++generation;
        List<Bitmap> cached = CACHE.get(dir);
        if (cached != null) {
            // A hit is still posted rather than called directly, so the callback never runs inside
            // load.
            deliver(myGeneration, cached, callback);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Bitmap> list = decodeFolder(dir, width, height, myGeneration);
                // Null or empty results are not cached, so a failed or superseded folder is
                // decoded again next time.
                if (list != null && !list.isEmpty()) {
                    CACHE.put(dir, list);
                }
                deliver(myGeneration, list, callback);
            }
        }, "BitmapListLoader").start();
    }

    /**
     * Results of loads started before this call are dropped.
     */
    public void cancel() {
        // This also stops a running decodeFolder at its next per-file check.
        generation++;
    }

    public void clear(String dir) {
        if (dir != null) {
            // Only the cache entry is removed; lists already handed to callers remain with them.
            CACHE.remove(dir);
        }
    }

    private void deliver(final int myGeneration, final List<Bitmap> list, final LoadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The generation is compared when the posted task runs, so a load or cancel issued
                // after posting still suppresses this delivery.
                if (myGeneration != generation || callback == null) {
                    return;
                }
                if (list == null || list.isEmpty()) {
                    callback.onFailed();
                } else {
                    callback.onLoaded(list);
                }
            }
        });
    }

    /**
     * Returns null for a missing folder, a folder with no image files, or a superseded load. It
     * returns an empty list when every decode fails, and deliver treats that as a failure too.
     */
    private List<Bitmap> decodeFolder(String dir, int width, int height, int myGeneration) {
        File folder = dir == null ? null : new File(dir);
        if (folder == null || !folder.isDirectory()) {
            return null;
        }
        File[] files = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File f) {
                String name = f.getName().toLowerCase();
                return f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                        || name.endsWith(".png") || name.endsWith(".webp"));
            }
        });
        if (files == null || files.length == 0) {
            return null;
        }
        // A plain string comparison, so "frame10" sorts before "frame2"; frame files need
        // zero-padded numbers.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareTo(b.getName());
            }
        });
        List<Bitmap> list = new ArrayList<>(files.length);
        for (File f : files) {
            if (myGeneration != generation) {
                return null;
            }
            Bitmap bitmap = decode(f.getAbsolutePath(), width, height);
            // Files that cannot be decoded are skipped, which shortens the frame list.
            if (bitmap != null) {
                list.add(bitmap);
            }
        }
        return list;
    }

    /**
     * A bounds-only pass reads the size first. The sample then doubles while halving again keeps
     * both dimensions at or above the request. For 4000x3000 at 1000x700: 2 gives 2000x1500, 4
     * gives 1000x750, and 8 would give 500 wide, so the sample is 4.
     */
    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // A zero or negative size skips the loop and decodes at full resolution.
        if (width > 0 && height > 0) {
            while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
