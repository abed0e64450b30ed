/*
 * Resolves the app's storage directories and reads and writes small files. getSubDir picks
 * Android/data/<package>/ on mounted external storage, or the internal files directory otherwise;
 * it appends the sub-directory and creates it. getAppDir uses it for "dbm". The property helpers
 * create a missing file before loading, so a new path reads and writes as an empty property set.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** 自定义文件读写相关工具类 */
public class FileUtils2 {

    /** 获取app目录 */
    public static String getAppDir(Context context) {
        return getSubDir(context, "dbm");
    }

    /** 获取子目录 */
    public static String getSubDir(Context context, String subDirName) {
        StringBuilder sb = new StringBuilder();
        // With external storage mounted, the result is the external root + "/Android/data/" +
        // package + "/dbm/". The trailing separator lets callers append a file name directly.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            sb.append(getExternalDataDir(context));
        else
            sb.append(context.getFilesDir().getAbsolutePath()).append(File.separator);

        sb.append(subDirName).append(File.separator);

        String dir = sb.toString();
        File dirFile = new File(sb.toString());
        // The path string is returned whether or not mkdirs succeeds.
        if (!dirFile.exists()) dirFile.mkdirs();
        return dir;
    }

    /** 获取存储根目录 */
    public static String getStorageRoot(Context context) {
        // Unlike getSubDir, this returns the root itself with no trailing separator.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        else return context.getFilesDir().getAbsolutePath();
    }

    /** 外部存储/Android/data/包名/ */
    public static String getExternalDataDir(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator + context
                .getPackageName() + File.separator;
    }

    /** 写入属性文件 */
    public static void writeProperty(String fileFullName, String key, String value, String comments) {
        // An empty key or file name does nothing. The whole file is loaded, one key changed and
        // the whole file rewritten. Other keys survive, but earlier comment lines and key order
        // are not kept.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(fileFullName)) {
            File aboutPFile = new File(fileFullName);
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                if (!(aboutPFile.exists() && aboutPFile.isFile())) {
                    File parentDir = aboutPFile.getParentFile();
                    if (parentDir != null) parentDir.mkdirs();
                    aboutPFile.createNewFile();
                }
                inputStream = new FileInputStream(aboutPFile);
                Properties properties = new Properties();
                properties.load(inputStream);
                properties.setProperty(key, value);
                // The output stream opens only after loading, because opening a FileOutputStream
                // truncates the file. A null value makes setProperty throw before this point; that
                // is caught and printed, and the file is left unchanged.
                outputStream = new FileOutputStream(aboutPFile);
                properties.store(outputStream, comments);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                StreamUtils.close(inputStream);
                StreamUtils.close(outputStream);
            }
        }
    }

    /** 读取属性文件 */
    public static String readProperty(String fileFullName, String key, String defaultValue) {
        // Null, not defaultValue, is returned for an empty key or file name or an IOException.
        // defaultValue applies only when the file loads but lacks the key.
        String value = null;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(fileFullName)) {
            File aboutPFile = new File(fileFullName);
            // Reading creates the parent directories and an empty file as a side effect.
            aboutPFile.getParentFile().mkdirs();

            FileInputStream inputStream = null;
            try {
                if (!(aboutPFile.exists() && aboutPFile.isFile())) {
                    aboutPFile.createNewFile();
                }
                inputStream = new FileInputStream(aboutPFile);
                Properties properties = new Properties();
                properties.load(inputStream);
                value = properties.getProperty(key, defaultValue);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                StreamUtils.close(inputStream);
            }
        }
        return value;
    }

    /**
     * Sums file lengths in bytes recursively. Null or missing input gives 0, and a directory whose
     * listFiles returns null adds 0.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        if (dir == null || !dir.exists()) {
            return size;
        }
        if (dir.isFile()) {
            size = dir.length();
        } else {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    size += getDirSize(file);
                }
            }
        }
        return size;
    }

    /** 从流中读出字节数组，读取后关闭流 */
    public static byte[] readStreamBytes(InputStream inputStream) {
        byte[] bytes = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1. The stream is closed in every
            // case, and an IOException returns null, discarding bytes already read.
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.close(inputStream);
        }
        return bytes;
    }

}
