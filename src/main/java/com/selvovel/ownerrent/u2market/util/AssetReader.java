package com.selvovel.ownerrent.u2market.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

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
        // Returns "" when the asset is missing or reading fails.
        String rs = "";
        try {
            AssetManager assets = context.getResources().getAssets();
            InputStream in = assets.open(fileName);
            try {
                int length = in.available();
                byte buffer[] = new byte[Math.max(length, 4096)];
                ByteArrayOutputStream out = new ByteArrayOutputStream(buffer.length);
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                rs = EncodingUtils.getString(out.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rs;
    }
}
