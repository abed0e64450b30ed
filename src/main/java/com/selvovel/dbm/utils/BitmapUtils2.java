package com.selvovel.dbm.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** 文件和目录工具:缓存目录、应用目录下的文件、属性文件读写和拷贝 assets */
public class BitmapUtils2 {

    /** The disk cache folder (external when mounted, else internal), ending with a separator. */
    public static String getDiskCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Path of a file of this name in the app's folder (FileUtils2.getAppDir). */
    public static String getFilePath(Context context, String name) {
        String dir = FileUtils2.getAppDir(context);
        return dir.endsWith(File.separator) ? dir + name : dir + File.separator + name;
    }

    /** A sub-folder of the app's folder, created when missing. */
    public static String getModelDir(Context context, String name) {
        return FileUtils2.getSubDir(context, name);
    }

    /** Reads a value from a properties file. */
    public static String readFile(String fileFullName, String key, String defaultValue) {
        return FileUtils2.readProperty(fileFullName, key, defaultValue);
    }

    /** Writes a value into a properties file. */
    public static void writeFile(String fileFullName, String key, String value, String comments) {
        FileUtils2.writeProperty(fileFullName, key, value, comments);
    }

    /** Copies an asset into the folder, keeping its name; false on failure. */
    public static boolean copyAsset(Context context, String assetName, String destDir) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File dir = new File(destDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            in = context.getAssets().open(assetName);
            out = new FileOutputStream(new File(dir, assetName));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            StreamUtils.close(in);
            StreamUtils.close(out);
        }
    }
}
