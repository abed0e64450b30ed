/*
 * Measures and clears the app's cached files. The size sums the FileUtils2 app directory with the
 * internal and external cache directories, in bytes as a double. Clearing first drops Glide's disk
 * cache, then walks the same three directories.
 */
package com.selvovel.dbm.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.selvovel.AppConfig;

import java.io.File;

public class CacheUtils {
    /** 获取app目录、内部缓存目录及外部缓存目录的总大小 */
    public static double getCacheSize(Context context) {
        String appDir = FileUtils2.getAppDir(context);
        double cacheSize = FileUtils2.getDirSize(new File(appDir)) + FileUtils2.getDirSize(context.getCacheDir()) + FileUtils2.getDirSize(context
                .getExternalCacheDir());
        return cacheSize;
    }

    /** 递归删除文件，只删除父目录名为video的目录本身 */
    public static void deleteRecursive(File fileOrDirectory) {
        // Null is accepted because getExternalCacheDir returns null when external storage is
        // unavailable.
        if (fileOrDirectory == null) return;


        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++)
                deleteRecursive(new File(fileOrDirectory, children[i]));

            // Files are deleted at every depth, but a directory itself is removed only when its
            // parent is named "video". For example, app/video/clip/ is deleted once emptied, while
            // app/thumbs/ stays as an empty folder.
            if (fileOrDirectory.getParentFile().getName().equals("video")) fileOrDirectory.delete();
        } else fileOrDirectory.delete();
    }

    /** 清除Glide缓存、app目录及缓存目录 */
    public static void clearCache(Context context) {
        // Runs before the deletes. An exception from Glide is printed and swallowed inside
        // clearGlideCache, so the directories are still deleted.
        clearGlideCache();

        //app目录
        String appDir = FileUtils2.getAppDir(context);
        deleteRecursive(new File(appDir));

        //缓存目录
        deleteRecursive(context.getCacheDir());
        deleteRecursive(context.getExternalCacheDir());
    }

    /** 清除Glide缓存 */
    private static void clearGlideCache() {
        try {
            Context context = AppConfig.getContext();
            Glide.get(context).clearDiskCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
