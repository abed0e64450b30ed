package com.selvovel.dbm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.ExifInterface;

import java.io.IOException;

/** Reads pictures (files or taken photos) at a bounded size, cut and turned upright. */
public class BitmapCropper {

    /** The rotation the camera wrote into the file (0, 90, 180 or 270). */
    public static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The picture's width (x) and height (y) as stored, without reading its pixels; 0 when unreadable. */
    public static Point getImageSize(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return new Point(Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0));
    }

    /**
     * The picture scaled down to fit maxWidth x maxHeight (never up), cut to width/height = ratio
     * around its centre when ratio > 0, then turned by degree. Throws when the file is no picture.
     */
    public static Bitmap decodeScaled(String path, int maxWidth, int maxHeight, float ratio, int degree) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not a picture: " + path);
        }
        boolean turned = degree % 180 != 0;
        int w = turned ? bounds.outHeight : bounds.outWidth;
        int h = turned ? bounds.outWidth : bounds.outHeight;
        int sample = 1;
        while (w / (sample * 2) >= maxWidth && h / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + path);
        }
        if (ratio > 0) {
            int cw = bitmap.getWidth(), ch = bitmap.getHeight();
            if (cw / (float) ch > ratio) {
                cw = Math.round(ch * ratio);
            } else {
                ch = Math.round(cw / ratio);
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cw) / 2, (bitmap.getHeight() - ch) / 2, cw, ch);
        }
        Matrix matrix = new Matrix();
        float scale = Math.min(1f, Math.min(maxWidth / (float) (turned ? bitmap.getHeight() : bitmap.getWidth()),
                maxHeight / (float) (turned ? bitmap.getWidth() : bitmap.getHeight())));
        matrix.postScale(scale, scale);
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A taken photo (JPEG bytes) scaled to size (x by y, the picture as the camera delivers it),
     * less the margins in margins (left, top, right and bottom, in pixels of that size).
     */
    public static Bitmap decodeCropped(byte[] jpeg, Point size, RectF margins) {
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (photo == null) {
            throw new IllegalArgumentException("not a picture");
        }
        Bitmap scaled = Bitmap.createScaledBitmap(photo, size.x, size.y, true);
        int left = Math.max(0, Math.round(margins.left)), top = Math.max(0, Math.round(margins.top));
        int width = Math.max(1, size.x - left - Math.max(0, Math.round(margins.right)));
        int height = Math.max(1, size.y - top - Math.max(0, Math.round(margins.bottom)));
        return Bitmap.createBitmap(scaled, left, top, Math.min(width, size.x - left), Math.min(height, size.y - top));
    }

    /** The bitmap turned by degrees; mode 2 (front camera) also mirrors it left to right. */
    public static Bitmap rotate(Bitmap bitmap, int degrees, int mode) {
        Matrix matrix = new Matrix();
        if (mode == 2) {
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
