/*
 * Reads a whole file from the app's assets and returns it decoded as UTF-8. Any failure, such as a
 * missing file, is printed and yields the empty string, which is the same result as an empty
 * asset.
 */
package com.selvovel.ownerrent.u2market.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.selvovel.dbm.utils.FileUtils2;

import org.apache.http.util.EncodingUtils;

/**
 * Asset读取类
 */
public class AssetReader{

	/**
	 * 获取asset内容
	 * @param context
	 * @param fileName
	 * @return
	 */
    public static String readAsset(Context context, String fileName) {
        String rs = "";
        try {
            AssetManager assets = context.getResources().getAssets();
            rs = EncodingUtils.getString(FileUtils2.readStreamBytes(assets.open(fileName)), "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rs;
    }
}
