/*
 * A singleton that gathers activity create records, slow-draw records and network records in
 * memory, spills them as JSON into three cache files under the app's files directory, and uploads
 * those files to a reporting endpoint. init must run first, since most paths use context with no
 * null check. The add methods append records to synchronized lists, and size thresholds call
 * flush, which snapshots the lists and writes them on the OkHttp dispatcher's executor. Once any
 * file passes 10 KB, or the first activity is created on Wi-Fi, uploadCaches drains the files into
 * one request. Payloads that fail to upload go to backup files, which are sent after the next
 * successful upload.
 */
package com.selvovel.agent;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.selvovel.agent.entity.NetworkEntity;
import com.selvovel.agent.entity.ViewCreateEntity;
import com.selvovel.agent.entity.ViewShowEntity;
import com.selvovel.httpLib.HttpConfig;
import com.selvovel.httpLib.request.RequestManager;
import com.selvovel.httpLib.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;

/**
 * 数据上传的管理类
 */

public class ReportManager {
    private ReportManager() {
    }

    private static ReportManager instance = new ReportManager();

    /**
     * Null until init runs; NetworkTracker checks it before reporting.
     */
    public Context context;

    private String appSource;

    /**
     * Built on the first upload and reused for the uploads after it.
     */
    private HttpConfig requestBuilder;

    private String extendData;

    //网络请求
    private List<NetworkEntity> networkEntities = Collections.synchronizedList(new ArrayList<>(20));
    //视图展示
    private List<ViewShowEntity> showEntities = Collections.synchronizedList(new ArrayList<>(5));
    //视图创建
    private List<ViewCreateEntity> createEntities = Collections.synchronizedList(new ArrayList<>(5));
    //首次加载的时机
    private ViewCreateEntity firstOpenEntity = new ViewCreateEntity();

    public static ReportManager getInstance() {
        return instance;
    }

    public void init(Context context, String app_source, String extend_data) {
        this.context = context;
        this.appSource = app_source;
        this.extendData = extend_data;
        // Start of the app's first-open span; ts2 is set when the first activity is created, and
        // the record goes out only in the first upload.
        firstOpenEntity.ts1 = System.currentTimeMillis();
    }

    /**
     * Number of activities created but not yet closed; it is raised in addCreateEntity and lowered
     * in addShowEntity.
     */
    private int activeCount;

    /**
     * activeCount goes up once for each created activity and down once for each closed one. The
     * branch below runs whenever the count moves from 0 to 1.
     */
    public void addCreateEntity(final Activity activity, ViewCreateEntity entity) {
        // Counted before the try, so a failure further down still leaves the activity counted.
        activeCount++;
        try {
            createEntities.add(entity);
            if (activeCount == 1) {
                // firstOpenEntity is null once the first upload has sent it, so later moves from 0
                // to 1 leave it alone.
                ViewCreateEntity first = firstOpenEntity;
                if (first != null) {
                    first.ts2 = System.currentTimeMillis();
                }
                //第一次创建
                ConnectivityManager connectivityManager = (ConnectivityManager) (context.getSystemService(Context.CONNECTIVITY_SERVICE));
                // On Wi-Fi, data cached by earlier runs is uploaded without waiting for a flush
                // threshold; on any other network, or with none, it stays cached.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    //wifi 下上传缓存
                    ExecutorService executorService = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().executorService();
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            File file = new File(context.getFilesDir(), "apm_ag");
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            try {
                                // Mode "rw" creates missing files; uploadCaches drains each file
                                // and closes it through drainFile.
                                CacheFile view_s = new CacheFile(new File(file, "view_s"), "rw");
                                CacheFile okhttp_s = new CacheFile(new File(file, "okhttp_s"), "rw");
                                CacheFile act_s = new CacheFile(new File(file, "act_s"), "rw");
                                uploadCaches(view_s, okhttp_s, act_s);
                                okhttp_s.close();
                                view_s.close();
                                act_s.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Throwable throwable) {
            // Any failure, such as a null context when init was never called, is printed and
            // swallowed.
            throwable.printStackTrace();
        }
    }

    /**
     * okhttp 的网络监听 存储数据
     */
    void addNetworkEntity(NetworkEntity entity) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) (context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Uses the network subtype name and falls back to the type name when that is empty;
            // with no active network, info is null and the throw leaves type unset.
            String subtypeName = info.getSubtypeName();
            if (TextUtils.isEmpty(subtypeName)) {
                subtypeName = info.getTypeName();
            }
            entity.type = subtypeName;
        } catch (Throwable ignored) {
        }
        networkEntities.add(entity);
        // At 20 pending network records, all three lists are flushed together.
        if (networkEntities.size() >= 20) {
            flush();
        }
    }

    /**
     * 显示视图的监听  存储数据
     */
    void addShowEntity(ViewShowEntity entity) {
        // Pairs with the increment in addCreateEntity.
        activeCount--;
        if (entity.ts1.size() > 0) {
            showEntities.add(entity);
            // The fifth kept show record triggers a flush.
            if (showEntities.size() >= 5) {
                flush();
            }
        }
    }

    /**
     * 写入缓存文件，超过大小时上传
     */
    private void flush() {
        ViewShowEntity[] showarr;
        NetworkEntity[] networkarr;
        ViewCreateEntity[] createarr;
        // Each list is copied and cleared under its own lock, so a record added at the same time
        // lands in either this snapshot or the next, not both.
        synchronized (showEntities) {
            showarr = showEntities.toArray(new ViewShowEntity[showEntities.size()]);
            showEntities.clear();
        }
        synchronized (networkEntities) {
            networkarr = networkEntities.toArray(new NetworkEntity[networkEntities.size()]);
            networkEntities.clear();
        }
        synchronized (createEntities) {
            createarr = createEntities.toArray(new ViewCreateEntity[createEntities.size()]);
            createEntities.clear();
        }
        // Disk writes run on the OkHttp dispatcher's executor, off the calling thread.
        ExecutorService executorService = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().executorService();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Locking on the manager keeps two flushes from writing or draining the same files
                // at the same time.
                synchronized (ReportManager.this) {
                try {
                    File file = new File(context.getFilesDir(), "apm_ag");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file_view_s = new File(file, "view_s");
                    File file_okhttp_s = new File(file, "okhttp_s");
                    File file_act_s = new File(file, "act_s");
                    // writeEntities returns the files still open; each is closed either by the
                    // drains inside uploadCaches or by the else branch.
                    CacheFile view_s = writeEntities(file_view_s, showarr);
                    CacheFile okhttp_s = writeEntities(file_okhttp_s, networkarr);
                    CacheFile act_s = writeEntities(file_act_s, createarr);
                    // Any one file over 10 * 1024 = 10240 bytes sends all three; for example,
                    // view_s at 10300 bytes triggers an upload even when the other two files are
                    // small.
                    if (okhttp_s.length() > (10 * 1024) || view_s.length() > (10 * 1024) || act_s.length() > (10 * 1024)) {
                        uploadCaches(view_s, okhttp_s, act_s);
                    } else {
                        view_s.close();
                        okhttp_s.close();
                        act_s.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                }
            }
        });
    }

    /**
     * Returns the file's whole content and empties the file, or returns null when there is nothing
     * to return; a non-null file is closed before the method returns normally.
     */
    private byte[] drainFile(CacheFile cacheFile) throws IOException {
        byte[] b = null;
        if (cacheFile != null) {
            // Pending buffered bytes are written out first, so that length and the read both see
            // them.
            cacheFile.flushBuffer();
            long length = cacheFile.length();
            if (length != 0) {
                // Rewinds so the read starts at the first byte rather than at the end, where the
                // writes left the pointer.
                cacheFile.seek(0);
                // Content under 30 * 1024 = 30720 bytes is read and returned, so 12000 bytes give
                // a 12000-byte array; at 30720 bytes or more the file is emptied and null is
                // returned.
                if (length < 30 * 1024) {
                    b = new byte[(int) length];
                    cacheFile.read(b);
                    cacheFile.setLength(0);
                    cacheFile.close();
                } else {
                    cacheFile.setLength(0);
                    cacheFile.close();
                }
            } else {
                cacheFile.close();
            }
        }
        return b;
    }

    /**
     * Appends each item as Gson JSON, comma-separated and without brackets, so the file holds the
     * body of a JSON array that uploadCaches wraps in [ ]. Returns the file still open, and writes
     * nothing for an empty array.
     */
    private <T> CacheFile writeEntities(File target, T[] stringobj) throws IOException {
        CacheFile targetcache = new CacheFile(target, "rw");
        // 不限制一次性最大存储多少
        if (stringobj.length != 0) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            long targetlength = targetcache.length();
            Log.i("apm_upload", target.getAbsolutePath() + "   filesize:" + targetlength + "   datacount:" + stringobj.length);
            // An empty file gets no leading comma: two items give {a},{b}, and a later call with
            // {c} seeks to the end and adds ,{c}.
            if (targetlength == 0) {
                for (int i = 0; i < stringobj.length; i++) {
                    if (i != 0) {
                        targetcache.write(",".getBytes());
                    }
                    targetcache.write(gson.toJson(stringobj[i]).getBytes());
                }
            } else {
                // Mode "rw" opens the file at position 0, so without this seek the new records
                // would overwrite the old ones.
                targetcache.seek(targetlength);
                for (T t : stringobj) {
                    targetcache.write(",".getBytes());
                    targetcache.write(gson.toJson(t).getBytes());
                }
            }
        }
        return targetcache;
    }

    /**
     * Appends an already joined block to a backup file, with a comma separator when the file is
     * not empty; null data leaves the file untouched.
     */
    private void appendBytes(File targetFile, byte[] data) throws IOException {
        if (data != null) {
            CacheFile targetcache = new CacheFile(targetFile, "rw");
            long targetlength = targetcache.length();
            if (targetlength == 0) {
                targetcache.write(data);
            } else {
                targetcache.seek(targetlength);
                targetcache.write(",".getBytes());
                targetcache.write(data);
            }
            targetcache.close();
        }
    }

    //上传缓存的数据
    private void uploadCaches(CacheFile viewCache, CacheFile okhttpCache, CacheFile actCache) throws IOException {
        // The drained arrays are also read by the callback below, so the bytes stay in memory
        // until the request completes even though the files are already empty.
        Map<String, String> param = new HashMap<>();
        byte[] view_b = drainFile(viewCache);//显示所需要时间
        byte[] okhttp_b = drainFile(okhttpCache);//网络请求的状态
        byte[] act_b = drainFile(actCache);//视图创建
        // Each file's content becomes one JSON array parameter; a file that was empty or too large
        // adds no key.
        if (view_b != null) {
            param.put("page_view", "[" + new String(view_b) + "]");
        }
        if (act_b != null) {
            param.put("page_expire", "[" + new String(act_b) + "]");
        }
        if (okhttp_b != null) {
            param.put("network", "[" + new String(okhttp_b) + "]");
        }
        // first_open_page goes only into the first upload; setting the field to null makes later
        // calls skip it.
        if (firstOpenEntity != null) {
            param.put("first_open_page", "[" + (new com.google.gson.Gson().toJson(firstOpenEntity)) + "]");
            firstOpenEntity = null;
        }
        // With nothing drained and the first-open record already sent, no request is made; this is
        // what ends the chain of retries started in onDoSuccess.
        if (param.size() != 0) {
            try {
                // appver is optional: if the package lookup fails, the key is simply left out.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                param.put("appver", packageInfo.versionName);
            } catch (Throwable ignored) {
            }
            param.put("os", "android");
            param.put("sdkver", "1.0");
            param.put("app_source", appSource);
            param.put("extend_data", extendData);
            Log.i("apm_upload", " upload  " + viewCache.getPath() + "  " + okhttpCache.getPath());
            if (requestBuilder == null) {
                requestBuilder = HttpConfig.builder(context)
                        .setType("2")
                        .setTag("apm_upd").build();
            }
            // The base URL comes from the app.server system property, with a fixed fallback.
            RequestManager.getAsync(System.getProperty("app.server", "https://monitor.example") + "/apilog_monitor/report", param, false, requestBuilder, new StringCallback() {

                final File file = new File(context.getFilesDir(), "apm_ag");
                // The backup files hold payloads whose upload failed.
                File view_b_file = new File(file, "view_s_back");
                File okhttp_b_file = new File(file, "okhttp_s_back");
                File act_b_file = new File(file, "act_s_back");

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    try {
                        // On failure the drained bytes are kept by appending them to the backup
                        // files, since the main files were already emptied.
                        appendBytes(view_b_file, view_b);
                        appendBytes(okhttp_b_file, okhttp_b);
                        appendBytes(act_b_file, act_b);
                    } catch (IOException appendError) {
                        appendError.printStackTrace();
                    }
                }

                @Override
                public void onDoSuccess(String result) {
                    try {
                        // After a success, the backup files are drained and sent the same way;
                        // empty backups end the recursion at the parameter check.
                        uploadCaches(new CacheFile(view_b_file, "rw"), new CacheFile(okhttp_b_file, "rw"), new CacheFile(act_b_file, "rw"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
