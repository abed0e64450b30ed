/*
 * Collects monitoring records in memory, batches them as JSON into files under the app's files
 * directory and posts them to a collection endpoint. ActivityInstrumentation feeds page loads and
 * render samples, and http receives network records. When a list reaches its threshold, writeFile
 * drains all three lists and appends them to the files on the OkHttp dispatcher's executor. Once
 * any file passes 10 KB, or when the first activity is created on network class -101, upload reads
 * and empties the files and sends one form post with device and Config fields. init must set the
 * context before records arrive.
 */
package com.selvovel.agent;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.selvovel.agent.entity.FirstAppCreateEntity;
import com.selvovel.agent.entity.NetworkEntity;
import com.selvovel.agent.entity.PageLoadEntity;
import com.selvovel.agent.entity.ViewRenderEntity;
import com.selvovel.agent.utils.NetWorkUtils;
import com.selvovel.httpLib.HttpConfig;
import com.selvovel.httpLib.callback.StringCallback;
import com.selvovel.httpLib.request.RequestManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ApmUpload {

    //文件存放Path
    private static final String FILE_PATH = "apm_ag";
    //View_Render文件Access
    private static final String FILE_VIEW = "view_s";

    /**
     * Files under FILE_PATH: network records go in okhttp_s, render samples in view_s and page
     * loads in act_s.
     */
    private static final String FILE_OKHTTP = "okhttp_s";
    //备份
    private static final String FILE_BACKUP = "_back";

    private static final String FILE_ACT = "act_s";
    //内存缓存多少 写入文件
    private static final int MOMERY_ACTCOUNT = 5;
    //内存缓存多少 写入文件
    private static final int MONERY_HTTPCOUNT = 20;


    //上传大小
    private static final long CACHESIZE = 1024 * 10;

    /**
     * The system property app.server, if set, replaces the host of all three endpoints and is read
     * once at class load; init then picks the debug or the release one.
     */
    private static String URL = System.getProperty("app.server", "http://apm-test.example") + "/apm.gif";
    private static final String RELEASE_URL = System.getProperty("app.server", "https://apm.example") + "/apm.gif";
    private static final String DEBUG_URL = System.getProperty("app.server", "http://apm-test.example") + "/apm.gif";
    /**
     * Eagerly created single instance.
     */
    private static ApmUpload ins = new ApmUpload();

    /**
     * The synchronized lists cover single add and size calls; writeFile drains each list under
     * its lock.
     */
    private List<NetworkEntity> httpList = Collections.synchronizedList(new ArrayList<NetworkEntity>(MONERY_HTTPCOUNT));
    private List<ViewRenderEntity> viewList = Collections.synchronizedList(new ArrayList<ViewRenderEntity>(MOMERY_ACTCOUNT));
    private List<PageLoadEntity> actList = Collections.synchronizedList(new ArrayList<PageLoadEntity>(MOMERY_ACTCOUNT));

    public Context mContext;
    private final Gson mGson;
    private FirstAppCreateEntity mAppCreate;
    private long mAppCreateTime;
    /**
     * Activities created minus activities destroyed; at 0 the next creation counts as the first.
     */
    private int activitSize;


    private String mAppSource;
    private Config mConfig;

    private HttpConfig config;

    /**
     * Static, so init on the instance changes it for every caller, including the logging in
     * ActivityInstrumentation.
     */
    public static boolean isDebug = true;

    public static final String SDKVER = "2.0";

    private ApmUpload() {
        mAppCreate = new FirstAppCreateEntity();
        mGson = new Gson();
    }

    public static ApmUpload getInstance() {
        return ins;
    }

    /**
     * Sets the app start time once; later calls keep the first stamp.
     */
    public void startMoniter() {
        if (mAppCreate.ts1 == 0)
            mAppCreate.ts1 = System.currentTimeMillis();
    }


    /**
     * Both init overloads set the context, source, debug flag and endpoint; this one also sets the
     * Config that http and upload read.
     */
    public void init(Context context, boolean isDebug, String appsource, Config config) {

        this.mContext = context;
        mAppSource = appsource;
        this.isDebug = isDebug;
        if (isDebug) {
            URL = DEBUG_URL;
        } else {
            URL = RELEASE_URL;
        }
        mConfig = config;
        if (mAppCreate.ts1 == 0)
            startMoniter();
    }

    public void init(Context context, boolean isDebug, String appsource) {
        this.mContext = context;
        mAppSource = appsource;
        this.isDebug = isDebug;
        if (isDebug) {
            URL = DEBUG_URL;
        } else {
            URL = RELEASE_URL;
        }
        if (mAppCreate.ts1 == 0)
            startMoniter();
    }

    public void setConfig(Config config) {
        mConfig = config;
    }


    /**
     * Stamps the end of app start only while no activity has been counted and only once, e.g. ts1
     * 1000 and ts2 1600 give 600 ms.
     */
    public void createApplication() {
        if (mAppCreate != null && activitSize == 0) {
            if (mAppCreate.ts2 == 0) {
                mAppCreate.ts2 = System.currentTimeMillis();
                mAppCreateTime = mAppCreate.ts2 - mAppCreate.ts1;
                if (mAppCreate != null && isDebug)
                    Log.e("apm_start_app_monitor", " mAppCreate =" + mAppCreate);
            }
        }
    }

    public void createActivity(long one, long two) {
        // Incremented here and decremented in destoryActivity, so returning to 1 after all
        // activities were destroyed also triggers the block below.
        activitSize++;


        try {
            // 首个Activity创建时上传缓存数据
            if (activitSize == 1) {
                int type = NetWorkUtils.getNetworkClass(mContext);
                // Cached data is uploaded at this point only for network class -101 from
                // NetWorkUtils.
                if (type == -101) {
                    // The file work runs on the OkHttp client's executor, off the calling thread.
                    OkHttpUtils.getInstance().getOkHttpClient()
                            .dispatcher().executorService().execute(new Runnable() {
                        @Override
                        public void run() {
                            File file = new File(mContext.getFilesDir(), FILE_PATH);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            BufferedRandomAccessFile render = null;
                            try {
                                render = new BufferedRandomAccessFile(new File(file, FILE_VIEW), "rw");
                                BufferedRandomAccessFile http = new BufferedRandomAccessFile(new File(file, FILE_OKHTTP), "rw");
                                BufferedRandomAccessFile activity = new BufferedRandomAccessFile(new File(file, FILE_ACT), "rw");
                                // Reads and empties the three cache files, then posts whatever
                                // they held.
                                ApmUpload.this.upload(render, http, activity);
                                http.close();
                                render.close();
                                activity.close();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void page_load(PageLoadEntity entity) {
        if (isDebug)
            Log.i("apm_page_load", "   上传数据   actList.size=" + actList.size() + "   " + entity);
        actList.add(entity);
        // Reaching the threshold flushes all three lists, not just this one.
        if (actList.size() >= MOMERY_ACTCOUNT) {
            writeFile();
        }
    }

    void http(NetworkEntity entity) {
        // Records whose apiurl starts with any configured prefix are dropped before they are
        // queued.
        if (mConfig != null && mConfig.mExcludeUrl != null) {
            for (String exclude : mConfig.mExcludeUrl) {
                if (entity.apiurl != null && entity.apiurl.startsWith(exclude)) {
                    return;
                }
            }
        }

        // The network type is taken when the record arrives, not when it is sent.
        entity.type = NetWorkUtils.getNetTypeToString(mContext);
        if (isDebug)
            Log.i("apm_http", "   上传数据   httpList.size=" + httpList.size() + "   " + entity);
        httpList.add(entity);
        if (httpList.size() >= MONERY_HTTPCOUNT) {
            writeFile();
        }
    }

    void render(ViewRenderEntity entity) {
        // Entities without samples are never queued, so an activity with no slow render adds
        // nothing.
        if (entity.ts1.size() > 0) {
            viewList.add(entity);
            if (viewList.size() >= MOMERY_ACTCOUNT) {
                writeFile();
            }
        }
    }

    void destoryActivity(ViewRenderEntity entity) {
        // The count goes down before the entity is queued.
        activitSize--;
        render(entity);
    }


    private void writeFile() {
        final ViewRenderEntity[] Render;
        final NetworkEntity[] http;
        final PageLoadEntity[] page_load;
        // Each list is copied and cleared under its own lock, so a record added at the same moment
        // lands in exactly one batch.
        synchronized (viewList) {
            Render = viewList.toArray(new ViewRenderEntity[viewList.size()]);
            viewList.clear();
        }
        synchronized (httpList) {
            http = httpList.toArray(new NetworkEntity[httpList.size()]);
            httpList.clear();
        }
        synchronized (actList) {
            page_load = actList.toArray(new PageLoadEntity[actList.size()]);
            actList.clear();
        }

        Log.i("apm", "writeFile  Render.szie=" + Render.length + "   http.size=" + http.length + "  pageload=" + page_load.length);
        OkHttpUtils.getInstance().getOkHttpClient()
                .dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                // Locking the instance keeps two writeFile tasks from appending to the same files
                // at once.
                synchronized (ApmUpload.this) {
                BufferedRandomAccessFile render = null;
                try {
                    File file = new File(mContext.getFilesDir(), FILE_PATH);

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    File renderFile = new File(file, FILE_VIEW);
                    File httpFile = new File(file, FILE_OKHTTP);
                    File pageLoadFile = new File(file, FILE_ACT);
                    render = wirteFile(renderFile, Render);
                    BufferedRandomAccessFile http_ = wirteFile(httpFile, http);
                    BufferedRandomAccessFile act = wirteFile(pageLoadFile, page_load);
                    // length includes buffered bytes. If any file exceeds CACHESIZE (10240 bytes),
                    // all three are uploaded; e.g. 10300 bytes of network data also sends the
                    // render and page data.
                    if (http_.length() > CACHESIZE || render.length() > CACHESIZE || act.length() > CACHESIZE) {
                        Log.i("apm_upload", "force upload ");
                        ApmUpload.this.upload(render, http_, act);
                    } else {
                        render.close();
                        http_.close();
                        act.close();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                }
            }
        });
    }

    /**
     * Returns the file's whole content and empties it, or null when the handle is null or the file
     * is empty. A file of 30720 bytes or more (3 × CACHESIZE) is emptied without being read, so
     * its data is discarded. Every non-null handle is closed.
     */
    private byte[] getBytes(BufferedRandomAccessFile render) throws IOException {
        byte[] result = null;
        if (render != null) {
            // Flushing first makes length and the read include bytes still in the buffer.
            render.flush();
            long length = render.length();
            if (length != 0) {
                render.seek(0);
                if (length < CACHESIZE * 3) {
                    result = new byte[(int) length];
                    render.read(result);
                    render.setLength(0);
                    render.close();
                } else {
                    render.setLength(0);
                    render.close();
                }
            } else {
                render.close();
            }
        }
        return result;
    }


    /**
     * Appends the string mGson.toJson returns for each element, comma-separated and without brackets.
     * For example, a file holding "{a}" plus [b, c] becomes "{a},{b},{c}". An empty array leaves
     * the file untouched. The returned handle is open, and the caller must close it.
     */
    private <T> BufferedRandomAccessFile wirteFile(File file, T[] array) throws IOException {
        BufferedRandomAccessFile httpRaf = new BufferedRandomAccessFile(file, "rw");
        if (array.length != 0) {
            long viewLen = httpRaf.length();
            Log.i("apm_upload", file.getAbsolutePath() + "   filesize:" + viewLen + "   datacount:" + array.length);

            if (viewLen == 0) {
                for (int pos = 0; pos < array.length; pos++) {
                    if (pos != 0)
                        httpRaf.write(",".getBytes());
                    T t = array[pos];
                    String json = mGson.toJson(t);
                    httpRaf.write(json.getBytes());
                }
            } else {
                httpRaf.seek(viewLen);
                for (T t : array) {
                    httpRaf.write(",".getBytes());
                    String json = mGson.toJson(t);
                    httpRaf.write(json.getBytes());
                }
            }
        }
        return httpRaf;
    }

    /**
     * Appends raw bytes, preceded by a comma unless the file is empty; null data opens nothing.
     */
    private void wirteFile(File file, byte[] data) throws IOException {


        if (data != null) {
            BufferedRandomAccessFile httpRaf = new BufferedRandomAccessFile(file, "rw");
            long viewLen = httpRaf.length();
            if (viewLen == 0) {
                httpRaf.write(data);
            } else {
                httpRaf.seek(viewLen);
                httpRaf.write(",".getBytes());
                httpRaf.write(data);
            }
            httpRaf.close();
        }
    }


    /**
     * Closes all three handles through getBytes before posting. Each non-empty file becomes a JSON
     * array by bracketing its comma-joined content, e.g. {a},{b} becomes [{a},{b}].
     */
    private void upload(final BufferedRandomAccessFile render, final BufferedRandomAccessFile http, final BufferedRandomAccessFile act) throws IOException {
        Map<String, String> map = new HashMap<>();

        byte[] _render = getBytes(render);
        byte[] _http = getBytes(http);
        byte[] _ac = getBytes(act);
        if (_render != null) {

            String content = "[" + new String(_render) + "]";
            map.put("page_render_monitor", content);
        }
        if (_ac != null) {

            String content = "[" + new String(_ac) + "]";
            map.put("page_load_monitor", content);
        }
        if (_http != null) {
            String content = "[" + new String(_http) + "]";
            map.put("net_work_monitor", content);
        }

        // App start timing goes with at most one upload, since mAppCreate is dropped afterwards.
        if (mAppCreate != null && mAppCreate.ts1 > 0) {
            map.put("start_app_monitor", "[" + new Gson().toJson(mAppCreate) + "]");
            mAppCreate = null;
        }

        // Nothing is posted when no file had data and the app start timing was already sent.
        if (map.size() != 0) {
            try {
                map.put("appver", mContext.getPackageManager().
                        getPackageInfo(mContext.getPackageName(), 0).versionName);
            } catch (Throwable ignored) {
            }

            map.put("osver", Build.VERSION.RELEASE);
            map.put("sdkver", ApmUpload.SDKVER);
            map.put("os", "android");
            map.put("app_source", mAppSource);
            // The model name is URL-encoded; a null model gives an empty string.
            map.put("device_name", encoderString(Build.MODEL));
            if (mConfig != null) {
                // Config values go in last and override any same-named field set above.
                map.putAll(mConfig.toParams());
            } else {
                Log.e("apm_upload", "not setConfig ");
            }
            Log.i("apm_upload", " upload " + " " + render.getPath() + "  " + http.getPath());

            // The request config is built on the first upload and reused after that.
            if (config == null) {
                config = HttpConfig.builder(mContext).setType("2").setTag("apm_upd").build();

            }
            // Posted asynchronously. The files were already emptied before this call, and onError
            // only logs.
            RequestManager.postAsync(URL, map, false, config, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (isDebug)
                        Log.e("apm_upload", "onError====call = [" + call + "], e = [" + e + "], id = [" + id + "]");
                }
            });
        }
    }


    /**
     * Uses URLEncoder's one-argument form with the platform default charset; null becomes an empty
     * string.
     */
    public static String encoderString(String value) {
        return value == null ? "" : URLEncoder.encode(value);
    }

    /**
     * Extra upload fields. Each setter stores its value and puts it into params, URL-encoded
     * except for longitude and the extra map's entries.
     */
    public static class Config {
        private String xdid;

        private String latitude;

        private String cid;
        private String longitude;
        private String cityid;
        private String source;
        private String channel;
        private String abversion;


        /**
         * Prefixes that http checks to drop matching network records.
         */
        private String[] mExcludeUrl;


        private Map<String, String> mExtraMap;

        private Map<String, String> params;

        public Config() {
            params = new HashMap<>();
        }

        /**
         * Returns the live map, so later setter calls show up in the next upload.
         */
        public Map<String, String> toParams() {
            return params;
        }

        public Config setCid(String cid) {
            this.cid = cid;
            params.put("cid", encoderString(cid));
            return this;
        }

        /**
         * Entries are added as given and override same-named fields set earlier; a later setter
         * can override them in turn.
         */
        public void setExtraMap(Map<String, String> map) {
            mExtraMap = map;
            params.putAll(map);
        }

        public void setExcludeUrl(String[] excludeUrl) {
            mExcludeUrl = excludeUrl;
        }


        public Config setXdid(String xdid) {
            this.xdid = xdid;
            params.put("xdid", encoderString(xdid));
            return this;
        }


        public Config setLongitude(String longitude) {
            this.longitude = longitude;
            params.put("longitude", longitude);
            return this;
        }

        public Config setLatitude(String latitude) {
            this.latitude = latitude;
            params.put("latitude", encoderString(latitude));
            return this;
        }

        public Config setSource(String source) {
            this.source = source;
            params.put("source", encoderString(source));
            return this;
        }

        public Config setChannel(String channel) {
            this.channel = channel;
            params.put("channel", encoderString(channel));
            return this;
        }

        public Config setCityid(String cityid) {
            this.cityid = cityid;
            params.put("cityid", encoderString(cityid));
            return this;
        }

        public Config setAbversion(String abversion) {
            this.abversion = abversion;
            params.put("abversion", encoderString(abversion));
            return this;
        }
    }

}
