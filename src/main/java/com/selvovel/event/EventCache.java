package com.selvovel.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.concurrent.Executor;

public class EventCache {
    private static final String TAG = "EventCache";

    public final Context context;
    public EventUploader uploader;
    public Executor executor;


    public interface EventUploader {

        void upload(String events);
    }

    /**
     * 持久化的文件夹名称
     */
    private static final String TRIGGER_EVENT_LOCAL_DIR = "TriggerEventLocal_D";


    /**
     * 内存中的数据条数
     */
    public int count;

    /**
     * 内存中的数据
     */
    public StringBuffer cache = new StringBuffer(20480);


    public EventCache(Context context, EventUploader uploader, Executor executor) {
        this.context = context;
        this.uploader = uploader;
        this.executor = executor;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                uploadCache();

                handler.postDelayed(this, 1 * 60 * 1000);
                if (EventTracker.DEBUG) {
                    Log.i(TAG, "mMaxTime   1min");
                }
            }
        }, 15 * 1000);
    }

    /**
     * 缓存数据
     */
    public void add(String data) {
        if (cache.length() != 0) {
            cache.append("\u0001");
        }
        cache.append(data);
        count++;
        if (EventTracker.DEBUG) {
            Log.i(TAG, count + "  add   " + data);
        }
        if (count == 20) {
            uploadCache();
        }
    }

    /**
     * 发送缓存的数据
     */
    public void uploadCache() {
        String events = cache.toString();
        if (EventTracker.DEBUG) {
            Log.i(TAG, "uploadCache   " + events);
        }
        if (!TextUtils.isEmpty(events)) {
            uploader.upload(events);
            cache.delete(0, cache.length());
            count = 0;
        }
    }

    /**
     * Result of one upload of events: on success the oldest batch saved on disk goes next, on
     * failure these events are saved on disk for a later try.
     */
    public void onUploadResult(boolean success, String events) {
        upload(success, events);
    }

    public void upload(boolean soon, final String events) {
        if (soon) {
            uploadDisk();
        } else {
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    saveDisk(events);
                }
            });
        }
    }

    /**
     * 发送持久化的数据
     */
    protected void uploadDisk() {
        if (EventTracker.DEBUG) {
            Log.i(TAG, "uploadDisk");
        }
        executor.execute(new Runnable() {

            @Override
            public void run() {
                File filesDir = context.getDir(TRIGGER_EVENT_LOCAL_DIR, Context.MODE_PRIVATE);
                if (filesDir.exists()) {
                    File[] files = filesDir.listFiles(new FilenameFilter() {

                        @Override
                        public boolean accept(File dir, String filename) {
                            try {
                                Integer.parseInt(filename);
                                return true;
                            } catch (NumberFormatException e) {
                            }
                            return false;
                        }
                    });

                    if (files != null && files.length > 0) {
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(files[0]);
                            byte[] buffer = new byte[fis.available()];
                            fis.read(buffer);
                            if (files[0].delete()) {
                                uploader.upload(new String(buffer));
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "uploadDisk", e);
                        } finally {
                            try {
                                if (fis != null) {
                                    fis.close();
                                }
                            } catch (IOException e) {
                                Log.e(TAG, "uploadDisk close", e);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 持久化事件
     */
    protected void saveDisk(String events) {
        if (EventTracker.DEBUG) {
            Log.i(TAG, "saveDisk  " + events);
        }
        File file = context.getDir(TRIGGER_EVENT_LOCAL_DIR, Context.MODE_PRIVATE);
        int fileName = 0;
        File eventFile;
        if (file.mkdirs()) {
            eventFile = new File(file, fileName + "");
        } else {
            String[] list = file.list();
            if (list == null) {
                eventFile = new File(file, fileName + "");
            } else {
                do {
                    eventFile = new File(file, (fileName + list.length) + "");
                    fileName++;
                } while (eventFile.exists());
            }
        }
        FileOutputStream fos = null;
        try {
            eventFile.createNewFile();
            fos = new FileOutputStream(eventFile);
            fos.write(events.getBytes());
            fos.flush();
        } catch (Exception e) {
            Log.e(TAG, "saveDisk", e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "saveDisk close", e);
            }
        }
    }

}
