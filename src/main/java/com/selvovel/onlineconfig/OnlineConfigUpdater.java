/*
 * Fetches online configs: it builds a module list with local versions, posts it synchronously
 * through RequestManager with the manager's URL and client, then parses the JSON reply into
 * OnlineConfigInfo entries, saving each config to the cache. createClient builds the HttpConfig
 * whose param processor adds app_id and an MD5 token over the sorted parameters. fetchConfigs
 * blocks, so it runs on the manager's worker thread.
 */
package com.selvovel.onlineconfig;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selvovel.httpLib.HttpConfig;
import com.selvovel.httpLib.ParamProcessor;
import com.selvovel.httpLib.request.RequestManager;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求并解析在线配置
 */
public class OnlineConfigUpdater {
    static OnlineConfigInfo[] fetchConfigs(Context context, List<String> moduleIds) {
        String updateResult = null;
        try {
            StringBuilder mids = new StringBuilder();
            OnlineConfigInfo info;
            int localVersion;

            // Builds module_ids. For example, with ids [city, ad], city at effective version 5 and
            // ad with no version, the result is "city_5,ad".
            for (String item : moduleIds) {
                if (mids.length() > 0) {
                    mids.append(',');
                }
                mids.append(item);
                localVersion = 0;
                info = OnlineConfigInfo.find(item, false);
                int initialVersion = OnlineConfigManager.getInstance().getBuildInVersion(item);
                if (info != null) {
                    // Uses the higher of the cached file's version and the built-in version. find
                    // is called with false, so an older cached file is still considered.
                    localVersion = Math.max(info.version, initialVersion);
                } else {
                    localVersion = initialVersion;
                }

                if (localVersion > 0) {
                    mids.append('_').append(localVersion);
                }
            }
            String urlParams = "";
            // An empty module list sends no module_ids parameter.
            if (mids.length() > 0) {
                urlParams = mids.toString();
            }
            TreeMap<String, String> treeMap = new TreeMap<>();
            if (!TextUtils.isEmpty(urlParams)) {
                treeMap.put("module_ids", urlParams);
            }
            updateResult = RequestManager.postSync(OnlineConfigManager.getInstance().getUrl(),
                    treeMap, OnlineConfigManager.getInstance().getRequestClient());
            Log.d("OnlineConfigUpdater", "updateResult = " + updateResult);
        } catch (Exception ex) {
            // Any exception leaves updateResult null, and parseResult then returns null.
            Log.e("OnlineConfigUpdater", "", ex);
        }

        return parseResult(updateResult);
    }

    private static OnlineConfigInfo[] parseResult(String updateRet) {
        return parseResult(updateRet, true);
    }

    /**
     * With testApi, each entry's path is checked and its config saved. Without it, only infos are
     * built, and filePath stays "". A missing "code" throws JSONException, which gives null.
     * Missing "data" gives null, while an empty "data" gives an empty array. Entries with an empty
     * config are skipped.
     */
    public static OnlineConfigInfo[] parseResult(String updateRet, boolean testApi) {
        OnlineConfigInfo[] ret = null;
        if (updateRet != null) {
            List<OnlineConfigInfo> result = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(updateRet);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    JSONArray keys = data.names();
                    int total = keys == null ? 0 : keys.length();
                    for (int i = 0; i < total; i++) {
                        String moduleId = keys.getString(i);
                        JSONObject item = data.optJSONObject(moduleId);
                        int version = item.optInt("version");
                        String configData = item.optString("config");
                        if (!TextUtils.isEmpty(configData)) {
                            // Rejects module IDs whose file would resolve outside cacheDir; for
                            // example, "../x" canonicalizes to a parent directory.
                            if (testApi && !isConfigFileInCacheDir(moduleId, version)) {
                                Log.e("OnlineConfigUpdater", "Invalid module id: " + moduleId);
                                continue;
                            }
                            OnlineConfigInfo info = new OnlineConfigInfo(moduleId);
                            info.version = version;
                            if (testApi) {
                                // getBytes uses the platform default charset.
                                info.save(configData.getBytes());
                            }
                            result.add(info);
                            Log.e("OnlineConfigUpdater", "Storing ret: " + info.name + ":" + info.version + ":" + info.filePath);
                        }
                    }
                    ret = new OnlineConfigInfo[result.size()];
                    result.toArray(ret);
                }
            } catch (JSONException ex) {
                Log.e("OnlineConfigUpdater", "Error processing result", ex);
            }
        }

        return ret;
    }

    /**
     * Compares the canonical parent of the would-be file with the canonical cacheDir. An
     * IOException counts as outside.
     */
    private static boolean isConfigFileInCacheDir(String moduleId, int version) {
        try {
            File base = new File(OnlineConfigManager.cacheDir).getCanonicalFile();
            File target = new File(OnlineConfigManager.cacheDir + moduleId + "_#_" + version + ".config")
                    .getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException ex) {
            return false;
        }
    }

    static HttpConfig createClient(final Context context, final String appId) {
        return HttpConfig.builder(context).setVersion("1").setTag("OnlineConfigUpdater").setParamProcessor(
                        new ParamProcessor() {
                            @Override
                            public Map getCompleteParam(TreeMap params, String apiCode) {
                                return addAppParams(params, apiCode);
                            }

                            public TreeMap<String, String> addAppParams(TreeMap<String, String> params, String apiCode) {
                                // app_id is added before signing so the token covers it. The token
                                // is added after, so it does not sign itself.
                                params.put("app_id", appId);
                                String token = sign(params);
                                params.put("token", token);
                                return params;
                            }
                        }
                ).build();
    }

    /**
     * Produces lowercase hex with two digits per byte. Each byte is made unsigned: -1 becomes 255,
     * giving "ff", and 10 gives "0a". A failure returns an empty string.
     */
    private static String md5(String str) {
        String resultString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            resultString = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * TreeMap iterates keys in sorted order. For example, {app_id=A, module_ids=m} becomes
     * "app_id=A&module_ids=m&", the fixed suffix is appended, and the MD5 of the whole string is
     * taken.
     */
    private static String sign(TreeMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> d : map.entrySet()) {
            sb.append(d.getKey()).append('=').append(d.getValue()).append('&');
        }
        return md5(sb + "SIGN_SALT_PLACEHOLDER");
    }
}
