/*
 * Reads named configuration values. initConfig starts the online config manager, and getConfig
 * loads the stored file for a key, returning it as a String or parsing it with Gson into the
 * requested class. If the online file can't be read or parsed, getConfig falls back to the
 * "config" string for the same key under "data" in the bundled configDefault.json asset, and
 * returns null if that fails too. getConfigValue reads one tagged field out of that JSON text.
 */
package com.selvovel.baserent;

import android.content.Context;

import com.selvovel.AppConfig;
import com.selvovel.GsonHelper;
import com.selvovel.dbm.utils.FileUtils2;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.onlineconfig.OnlineConfigInfo;
import com.selvovel.onlineconfig.OnlineConfigManager;

import java.io.FileInputStream;
import java.lang.reflect.Type;

import org.json.JSONObject;

public class ConfigLoader {

    /**
     * 需要在线配置
     */
    public static void initConfig(Context context, String version){
        // init runs first so that checkForUpdate works on a manager already set up with this
        // context and version.
        OnlineConfigManager.getInstance().init(context, false, version);
        OnlineConfigManager.getInstance().checkForUpdate();
    }

    public static <T> T getConfig(String configKey, Class<T> returnType) {
        String retStr;
        Object ret = null;
        try {
            OnlineConfigInfo onlineConfigInfo = OnlineConfigInfo.find(configKey, false);
            // Any failure here, including a null OnlineConfigInfo or a missing file, is caught by
            // the Throwable handler and routes to the asset fallback; new String(bytes) decodes
            // with the platform default charset.
            byte[] bytes = FileUtils2.readStreamBytes(new FileInputStream(onlineConfigInfo.filePath));
            //接口里只有string
            retStr = new String(bytes);
            if (returnType == String.class){
                ret = retStr;
            } else {
                ret = GsonHelper.getInstance().fromJson(retStr, returnType);
            }
        } catch (Throwable e) {
            LogUtils2.logException("getConfig", e);
            // The toast shows only in debug builds; release builds just log.
            if (AppConfig.isDebug){
                ToastUtils.showToast(configKey +"  读取配置失败   " +
                        "log过率 getConfig");
            }
            try {
                // optJSONObject returns null for a missing key, so an absent data or key entry
                // throws NullPointerException here, which the inner catch turns into a null
                // result.
                retStr = new JSONObject(new String(FileUtils2.readStreamBytes(AppConfig.getContext().getAssets().open("configDefault.json"))))
                        .optJSONObject("data").optJSONObject(configKey).optString("config");
                if (returnType == String.class){
                    ret = retStr;
                } else {
                    ret = GsonHelper.getInstance().fromJson(retStr, returnType);
                }
            } catch (Throwable ee) {
                ret = null;
                LogUtils2.logException("getConfig", ee);
            }
        }
        // Unchecked cast: for a non-String returnType the value is whatever Gson built, and null
        // when both sources fail.
        return (T) ret;
    }

    public static String getConfigString(String configKey) {
        // Picks the "debug" or "release" field by build type, e.g. config text
        // {"debug":"a","release":"b"} yields "a" when AppConfig.isDebug is true.
        return getConfigValue(configKey, AppConfig.isDebug ? "debug" : "release", String.class);
    }


    public static <T> T getConfigValue(String configKey, String tag, Type returnType) {
        Object value = null;
        try {
            String config = getConfig(configKey, String.class);
            // optString gives "" for a missing tag, and Gson turns empty text into null for
            // non-String types; any parse error also gives null.
            value = new JSONObject(config).optString(tag);
            if(returnType != String.class) {
                value = GsonHelper.getInstance().fromJson((String) value, returnType);
            }
        } catch (Throwable e) {
            value = null;
        }
        return (T) value;
    }
}
