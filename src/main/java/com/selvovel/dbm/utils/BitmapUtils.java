package com.selvovel.dbm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** 读取图片文件 */
public class BitmapUtils {

    /** The image file decoded, scaled down by powers of two to at most about 1280 px; null on failure. */
    public static Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (o.outWidth / sample > 1280 || o.outHeight / sample > 1280) {
            sample *= 2;
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }
}
