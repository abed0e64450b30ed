/*
 * Singleton that coordinates downloading online configs for the module IDs in moduleIds. init must
 * run first: it sets the context, the server URL (host from the "app.server" system property, with
 * separate debug and release defaults), the HTTP client and the cacheDir used by OnlineConfigInfo.
 * checkForUpdate asks shouldUpdate, then startUpdate calls OnlineConfigUpdater.fetchConfigs on a
 * background thread, records the time and notifies the callbacks stored in listeners for each
 * returned module. The updating flag keeps at most one fetch running. The last update time is
 * cached in memory and in a file. getBuildInVersion lazily loads built-in versions from the
 * "config.ver" asset.
 */
package com.selvovel.onlineconfig;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selvovel.common.io.FileUtils2;
import com.selvovel.httpLib.HttpConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 在线配置管理类
 */
public class OnlineConfigManager {
    /**
     * Iterated by the update thread, and also used as the lock for creating the singleton.
     */
    private static final List<String> moduleIds = new ArrayList<>();

    private static OnlineConfigManager instance = null;
    /**
     * Path of the file holding the last successful update time in milliseconds; assigned in init.
     */
    private static String lastUpdateFilePath = "";
    /**
     * 存放配置文件的缓存目录
     */
    static String cacheDir = "";
    /**
     * 自带模块配置版本保存的文件
     */
    private static String buildConfigAssetName = "config.ver";
    /**
     * Double-checked creation: the second null test inside the lock stops two threads from each
     * building an instance.
     */
    public static OnlineConfigManager getInstance() {
        if(instance==null){
            synchronized (moduleIds){
                if(instance==null){
                    instance = new OnlineConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * True while the update thread runs; cleared at the end of that thread.
     */
    private final AtomicBoolean updating = new AtomicBoolean(false);
    /**
     * -1 means not loaded yet; getLastUpdateTime fills it from the file.
     */
    private long lastUpdateTime = -1;
    private Context context;
    private HttpConfig requestClient;
    private String url;
    private ConcurrentHashMap<String, ArrayList<ConfigUpdateCallback>> listeners;
    private ConcurrentHashMap<String, Integer> buildVersions;

    private OnlineConfigManager() {
    }

    public void init(Context context, boolean isDebug, String appId) {
        // Keeping the application context stops the manager from holding on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        if (isDebug) {
            this.url = System.getProperty("app.server", "http://api-dev.example") + "/gc/getGeneralConfigs";
        } else {
            this.url = System.getProperty("app.server", "http://api.example") + "/gc/getGeneralConfigs";
        }
        this.requestClient = OnlineConfigUpdater.createClient(context,appId);
        // The trailing separator lets file names be appended directly to cacheDir.
        cacheDir = this.context.getFilesDir() + File.separator;
        lastUpdateFilePath = cacheDir + "last_update_time.config";
    }

    public HttpConfig getRequestClient() {
        return this.requestClient;
    }

    public String getUrl(){
        return this.url;
    }

    public void checkForUpdate() {
        Log.d("OnlineConfigManager", "[checkForUpdate]: Enter..." + this.context.getPackageName());
        // This is only an early exit. The compareAndSet in startUpdate is what stops two callers
        // that both pass this check from starting two threads.
        if (updating.get()) {
            Log.d("OnlineConfigManager", "[checkForUpdate]: Update already in process..." + this.context.getPackageName());
        } else {
            if (context != null && shouldUpdate()) {
                Log.d("OnlineConfigManager", "[checkForUpdate]: Start update..." + this.context.getPackageName());
                startUpdate();
            }
        }
    }



    /**
     * 从未更新过, 或当前时间与上次更新的时间戳不同时, 需要更新
     * @return 是否需要更新
     */
    private boolean shouldUpdate() {
        boolean ret = true;
        long lastUpdateTime = getLastUpdateTime();
        if (lastUpdateTime < 0) {
            Log.d("OnlineConfigManager", "[checkUpdateInterval]: Never updated..." + this.context.getPackageName());
            ret = true;
        } else {
            long now = System.currentTimeMillis();
            Log.d("OnlineConfigManager", "[checkUpdateInterval]: Time interval: " + (now - lastUpdateTime)/1000);
            // The result is false only when now equals the stored time. For example, with
            // last=1000: now=1000 gives false, now=1001 gives true, and now=999 (clock moved back)
            // gives true.
            ret = !(now >= lastUpdateTime && now - lastUpdateTime <= 0);
        }
        return ret;
    }

    private void startUpdate() {
        // Only the caller that flips the flag from false to true starts a thread.
        if (updating.compareAndSet(false, true)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String item:moduleIds) {
                        // Logs the cached configs that meet the built-in version, before the fetch
                        // replaces them.
                        OnlineConfigInfo info = OnlineConfigInfo.find(item, true);
                        if (info != null) {
                            Log.d("OnlineConfigManager", "[beforeUpdate]: " + info.name + ", " + info.version + ", " + info.filePath);
                        }
                    }
                    // Blocks on the network call. A null result (request or parse failure) leaves
                    // the stored time unchanged.
                    OnlineConfigInfo[] result = OnlineConfigUpdater.fetchConfigs(context, moduleIds);
                    if (result != null) {
                        // The time is saved before the callbacks run, so it counts as an update
                        // even if the listeners do nothing.
                        saveLastUpdateTime(System.currentTimeMillis());
                        for (OnlineConfigInfo item : result) {
                            String moduleId = item.name;
                            ArrayList<ConfigUpdateCallback> tmp = null;
                            if (listeners != null) {
                                tmp = listeners.get(moduleId);
                            }

                            if (tmp != null) {
                                for (ConfigUpdateCallback callback : tmp) {
                                    // Callbacks run on this worker thread and receive the path of
                                    // the file that parseResult just saved.
                                    callback.onConfigUpdated(moduleId, item.version, item.filePath);
                                }
                            }
                        }
                    } else {
                        Log.d("OnlineConfigManager", "[startUpdate]: No thing updated...");
                    }
                    OnlineConfigManager.this.updating.set(false);
                }
            }).start();
        }
    }

    /**
     * Synchronized with saveLastUpdateTime. A positive cached value is returned directly;
     * otherwise the file is read. A missing or unparsable file leaves -1, which shouldUpdate
     * treats as never updated.
     */
    private synchronized long getLastUpdateTime() {
        long ret = -1;
        if (lastUpdateTime > 0) {
            ret = lastUpdateTime;
        } else {
            File file = new File(lastUpdateFilePath);
            if (file.exists()) {
                try {
                    ret = Long.valueOf(FileUtils2.readString(file));
                    lastUpdateTime = ret;
                } catch (Exception ex) { }
            }
        }
        return ret;
    }

    /**
     * Updates memory and file together, creating the cache folder if needed.
     */
    private synchronized void saveLastUpdateTime(long time) {
        this.lastUpdateTime = time;
        File cacheFolder = new File(cacheDir);
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }

        FileUtils2.writeString(String.valueOf(time), new File(lastUpdateFilePath));
    }

    /**
     * The asset is parsed once into buildVersions. Each line is "moduleId version" split on a
     * single space, for example "city 5" maps city to 5, and lines with fewer than two tokens are
     * skipped. A non-numeric version throws, ending the read but keeping the entries before it.
     * The map is created before reading, so a failed read is not retried. Unknown modules return
     * 0.
     */
    int getBuildInVersion(String moduleId) {
        if (buildVersions == null) {
            buildVersions = new ConcurrentHashMap<String, Integer>();
            InputStream in = null;
            InputStreamReader inst = null;
            BufferedReader br = null;
            try {
                in = this.context.getAssets().open(buildConfigAssetName);
                inst = new InputStreamReader(in);
                br = new BufferedReader(inst);
                String strLine = br.readLine();
                String lineModuleId = null;
                String versionStr = null;
                while (strLine != null) {
                    strLine = strLine.trim();
                    if (!TextUtils.isEmpty(strLine)) {
                        String[] tmp = strLine.split(" ");
                        if (tmp != null && tmp.length >= 2) {
                            lineModuleId = tmp[0].trim();
                            versionStr = tmp[1].trim();
                            buildVersions.put(lineModuleId, Integer.valueOf(versionStr));
                            Log.w("OnlineConfigManager","Load build in config version for " + lineModuleId + " is: " + versionStr);
                        }
                    }
                    strLine = br.readLine();
                }
            } catch (Exception ex) {
                Log.e("OnlineConfigManager", "", ex);
            } finally {
                // Each stream is closed separately so one failed close does not stop the others.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {}
                }

                if (inst != null) {
                    try {
                        inst.close();
                    } catch (Exception ignored) {}
                }

                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception ignored) {}
                }
            }
        }

        Integer ret = buildVersions.get(moduleId);
        Log.w("OnlineConfigManager","return build in config version for " + moduleId + " is: " + ret);
        return ret != null ? ret : 0;
    }

}
