/*
 * Describes one module's cached config file, which is named "<moduleId>_#_<version>.config" inside
 * OnlineConfigManager.cacheDir. find scans that directory for a matching file and parses the
 * version out of the file name. save writes the raw bytes after deleting the module's older files.
 * NamePrefixFilter and buildFilePath use the same "_#_" separator, so files written by save are
 * the ones find locates. cacheDir must first be set by OnlineConfigManager.init.
 */
package com.selvovel.onlineconfig;

import android.text.TextUtils;
import android.util.Log;

import com.selvovel.common.io.FileUtils2;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 在线配置包装类
 */
public class OnlineConfigInfo {
    /**
     * 模块Id
     */
    public final String name;

    /**
     * 模块配置数据存放的文件的绝对路径
     */
    public String filePath = "";

    /**
     * 模块配置版本
     */
    int version = 0;

    /**
     * 扫描存放模块配置数据的缓存目录, 找到一个符合条件的模块配置数据
     * @param testOnlineVersion 是否要求版本不低于自带的配置版本
     * @return 符合条件的配置, 没有则返回null
     */
    public static OnlineConfigInfo find(String moduleId, boolean testOnlineVersion) {
        OnlineConfigInfo ret;
        File root = new File(OnlineConfigManager.cacheDir);
        File targetFile = null;
        // The first regular file in the listing is taken. File.list gives no ordering, but save
        // normally leaves only one file per module.
        if (root != null && root.exists()) {
            String[] files = root.list(new NamePrefixFilter(moduleId));
            if (files != null) {
                for (String item: files) {
                    File tmp = new File(root, item);
                    if (tmp != null && tmp.exists() && tmp.isFile()) {
                        targetFile = tmp;
                        Log.d("OnlineConfigInfo", "[readAdaptData]: Target file: " + targetFile.getName());
                        break;
                    }
                }
            }
        }

        if (targetFile != null) {
            String itemName = targetFile.getName();
            if (itemName.endsWith(".config")) {
                itemName = itemName.substring(0, itemName.length() - ".config".length());
                // The version is the part after the last "_#_". For example, "city_#_12.config"
                // becomes "city_#_12", which splits to ["city","12"], giving 12.
                String[] parts = itemName.split("_#_");
                int versionInFile = 0;
                String rawVersion = null;
                if (parts != null && parts.length > 0) {
                    rawVersion = parts[parts.length - 1];
                }
                if (!TextUtils.isEmpty(rawVersion)) {
                    try {
                        versionInFile = Integer.valueOf(rawVersion);
                        // With testOnlineVersion set, a cached file older than the built-in
                        // version is ignored. For example, a file at version 3 against built-in
                        // version 5 returns null, while an equal version passes.
                        if (!testOnlineVersion || versionInFile >= OnlineConfigManager.getInstance()
                                .getBuildInVersion(moduleId)) {
                            OnlineConfigInfo info = new OnlineConfigInfo(moduleId);
                            info.filePath = targetFile.getAbsolutePath();
                            info.version = versionInFile;
                            ret = info;
                        } else {
                            ret = null;
                        }
                    } catch (Exception ex) {
                        // A non-numeric version in the file name yields null.
                        Log.e("OnlineConfigInfo", "Error parsing version", ex);
                        ret = null;
                    }
                } else {
                    ret = null;
                }
            } else {
                ret = null;
            }
        } else {
            ret = null;
        }

        return ret;
    }

    /**
     * 删除缓存目录下带有特定前缀的文件
     * @param prefix 前缀
     */
    private static void deleteFilesWithPrefix(String prefix) {
        File root = new File(OnlineConfigManager.cacheDir);
        if (root != null && root.exists()) {
            // The filter requires prefix + "_#_", so module "city" does not delete files belonging
            // to module "cityx".
            String[] files = root.list(
                    new NamePrefixFilter(prefix));
            if (files != null) {
                File tmp;
                for (String item : files) {
                    tmp = new File(root, item);
                    tmp.delete();
                    Log.d("OnlineConfigInfo", "[removeAdaptFile]: Delete exsiting file: " + tmp.getName());
                }
            }
        }
    }

    private static String buildFilePath(OnlineConfigInfo info) {
        // cacheDir ends with a separator (set in init), so plain concatenation gives a path inside
        // it.
        return OnlineConfigManager.cacheDir + info.name + "_#_" + info.version + ".config";
    }

    OnlineConfigInfo(String name) {
        this.name = name;
    }

    /**
     * If the directory is missing it is created; otherwise every older file of this module is
     * removed first. filePath is built from name and version only when it is empty, so an instance
     * that already carries a path writes there.
     */
    void save(byte[] rawData) {
        File cacheDir = new File(OnlineConfigManager.cacheDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        } else {
            deleteFilesWithPrefix(name);
        }

        if (TextUtils.isEmpty(this.filePath)) {
            this.filePath = buildFilePath(this);
        }
        FileUtils2.writeBytes(rawData, new File(this.filePath));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append(": ");
        sb.append(name).append(", ").append(version).append(", ").append(filePath);
        return sb.toString();
    }

    static class NamePrefixFilter implements FilenameFilter {
        final String prefix;
        public NamePrefixFilter(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public boolean accept(File dir, String filename) {
            // Appending the separator keeps one module ID from matching another that only shares a
            // leading substring.
            return filename.startsWith(prefix + "_#_");
        }
    }

}
