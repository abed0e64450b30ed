/*
 * Checks a remote endpoint for a newer app version; when one exists it prompts the user, downloads
 * the package and launches the system installer. Callers configure the builder through chained
 * setters and then call build. build sends a GET and, from the reply, triggers onNoneUpdate,
 * onError or an update prompt, keeping the parsed result in updateContentBean for the download
 * steps. Confirming the prompt runs downloadInstallApk, which reuses a cached APK whose MD5
 * matches or downloads a new one. Forced updates show progress in a dialog, other updates in a
 * notification.
 */
package com.selvovel.updatelib;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;
import com.selvovel.updatelib.bean.UpdateContentBean;
import com.selvovel.updatelib.http.MyFileCallback;
import com.selvovel.updatelib.utils.AlertDialogHelper;
import com.selvovel.updatelib.utils.ApkUtils;
import com.selvovel.updatelib.utils.FileUtils;
import com.selvovel.updatelib.utils.ProgressBarDialogUtils;
import com.selvovel.updatelib.utils.SystemUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * 更新检测
 */
public class UpdateBuilder {

    private String TAG = "UpdateManager";

    /**
     * Release endpoint; the app.server system property, when set, replaces the base address to
     * which /api/package is appended.
     */
    public static String mUpdatePathReleaseUrl = System.getProperty("app.server", "https://app.updates.example") + "/api/package";

    /**
     * Reads the same app.server property as the release URL, so when it is set both modes resolve
     * to the same address.
     */
    public static String mUpdatePathDebugUrl = System.getProperty("app.server", "https://app.test.updates.example") + "/api/package";

    /**
     * Activity used for preferences, dialogs, notifications and starting the installer; declining
     * or completing a forced update finishes it.
     */
    private Activity mContext;

    private OnUpdateListener mOnUpdateListener;

    private OnUpdateCustomUIListener mOnUpdateCustomUIListener;

    /**
     * 本地应用版本
     */
    private int mLocalVersion;

    /**
     * 服务器应用版本
     */
    private int mServerVersion;

    /**
     * 限制每个版本提示次数，-1无此限制
     */
    private int mUpdateShowTimes = -1;

    /**
     * 手机的唯一标识
     */
    private String mDeviceID;

    /**
     * md5加密后的包名
     */
    private String mMD5PgkName;

    /**
     * 工程包名，apk文件名
     */
    private String mPkgName;

    /**
     * apk下载路径
     */
    private String mPkgPath;

    /**
     * 升级接口返回的数据
     */
    private UpdateContentBean updateContentBean;

    private String mUpdatePathUrl;

    private Notification mNotification;

    private RemoteViews mNotificationView;

    private NotificationManager mNotificationManager;

    /**
     * Last percentage posted to the notification; -1 guarantees the first progress value is shown.
     */
    private int mPreProgress = -1;

    private String mCityId;

    private String mNb;

    public UpdateBuilder(Activity context) {
        mContext = context;
        String pkgName = mContext.getPackageName();
        mLocalVersion = ApkUtils.getVersionCode(mContext);
        try {
            mDeviceID = SystemUtils.getImei(mContext);
        } catch (Exception e) {
            // Any exception reading the device id falls back to an empty string, so the check
            // request can still be sent.
            mDeviceID = "";
        }
        mMD5PgkName = FileUtils.getMD5ByString(pkgName);
        mPkgName = pkgName;
        // Downloads go to AppUpdate under the external storage root, named after the package plus
        // .apk.
        mPkgPath = Environment.getExternalStorageDirectory().getPath() + "/AppUpdate/";
        mUpdatePathUrl = mUpdatePathReleaseUrl;
        // Installs a client with 10-second connect and read timeouts into OkHttpUtils, which later
        // requests here use.
        initOkHttp();
    }

    private void initOkHttp() {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10000L, TimeUnit.MILLISECONDS).readTimeout(10000L, TimeUnit.MILLISECONDS).build();
        OkHttpUtils.initClient(client);
    }

    /**
     * @param isDebug true 为调试环境；false 为真实环境
     */
    public UpdateBuilder setDebugMode(boolean isDebug) {
        mUpdatePathUrl = isDebug ? mUpdatePathDebugUrl : mUpdatePathReleaseUrl;
        return this;
    }

    /**
     * -1 shows the prompt on every check; n >= 0 caps how often each version/URL pair is prompted,
     * so 0 never prompts.
     */
    public UpdateBuilder setUpdateShowTimes(int showTimes) {
        mUpdateShowTimes = showTimes;
        return this;
    }

    public UpdateBuilder cityId(String cityId) {
        mCityId = cityId;
        return this;
    }

    public UpdateBuilder nb(String nb) {
        mNb = nb;
        return this;
    }

    public UpdateBuilder onUpdateListener(OnUpdateListener listener) {
        mOnUpdateListener = listener;
        return this;
    }

    public UpdateBuilder onUpdateCustomUIListener(OnUpdateCustomUIListener listener) {
        mOnUpdateCustomUIListener = listener;
        return this;
    }

    public void build() {

        // Sends the local version code, device id, channel, city id (0 when unset), the MD5 of the
        // package name and nb.
        OkHttpUtils.get().url(mUpdatePathUrl)
                .addParams("appversion", mLocalVersion + "")
                .addParams("appdevice", mDeviceID)
                .addParams("appchannel", ApkUtils.getChannel(mContext))
                .addParams("appcityid", mCityId == null ? "0" : mCityId)
                .addParams("pkg", mMD5PgkName)
                .addParams("nb", mNb)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures reach the listener with the request id as the error code.
                String message = e == null ? "" : e.getMessage();
                if (mOnUpdateListener != null) {
                    mOnUpdateListener.onError(id, message);
                }
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject json = new JSONObject(response);
                    int resultStatus = json.optInt("code");
                    // Any code other than 1 is treated as a server rejection and forwarded with
                    // the server's message.
                    if (resultStatus != 1) {
                        String message = json.optString("message");
                        if (mOnUpdateListener != null) {
                            mOnUpdateListener.onError(resultStatus, message);
                        }
                    } else {
                        // The data field is parsed separately by Gson; a null result is reported
                        // through onError below.
                        updateContentBean = new Gson().fromJson(json.optString("data"), UpdateContentBean.class);
                        if (updateContentBean != null) {

                            String title = updateContentBean.getTitle();
                            String content = updateContentBean.getContent();
                            String url = updateContentBean.getUrl();
                            // Only an isForce value of 1 makes the update forced; any other value
                            // is optional.
                            boolean forceUpdate = updateContentBean.getIsForce() == 1;

                            // The version arrives as a string; a non-numeric value throws and the
                            // catch below reports it as onError(-1, message).
                            mServerVersion = Integer.parseInt(updateContentBean.getVersion());

                            if (mServerVersion > mLocalVersion) {
                                // Prompt counts are stored in the private "update" preferences
                                // file.
                                SharedPreferences sp = mContext.getSharedPreferences("update", Activity.MODE_PRIVATE);
                                //新版本是服务器版本拼接下载url
                                int showTimes = sp.getInt(mServerVersion + url, 0);

                                // Suppressed once the cap is reached: with setUpdateShowTimes(3)
                                // and a stored count of 3 for key "12" + url, nothing is shown and
                                // onNoneUpdate fires.
                                if (mUpdateShowTimes != -1 && showTimes >= mUpdateShowTimes) {
                                    if (mOnUpdateListener != null) {
                                        mOnUpdateListener.onNoneUpdate();
                                    }
                                } else {
                                    if (mOnUpdateCustomUIListener != null) {
                                        // A custom UI replaces the built-in dialog, and in that
                                        // case onHasUpdate is not called.
                                        mOnUpdateCustomUIListener.onUpdateCustomUI(forceUpdate, title, content);
                                    } else {
                                        showUpdateDialog(mOnUpdateListener, forceUpdate, title, content, "暂不更新");
                                        if (mOnUpdateListener != null)
                                            mOnUpdateListener.onHasUpdate(forceUpdate);
                                    }
                                }
                                // The counter rises on every check that finds this newer version,
                                // including suppressed ones, so the cap counts checks rather than
                                // dialogs seen.
                                sp.edit().putInt(mServerVersion + url, showTimes + 1).apply();
                            } else {
                                // Equal or older server versions count as no update.
                                if (mOnUpdateListener != null)
                                    mOnUpdateListener.onNoneUpdate();
                            }
                        } else if (mOnUpdateListener != null) {
                            mOnUpdateListener.onError(resultStatus, json.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onError(-1, e == null ? "" : e.getMessage());
                    }
                }
            }
        });
    }


    private void showUpdateDialog(final OnUpdateListener onUpdateListener, final boolean isForce, String title, String content, String cancel) {
        final AlertDialogHelper dialogHelper = new AlertDialogHelper(mContext);
        // A forced update cannot be dismissed with back, and no dialog can be closed by touching
        // outside it.
        dialogHelper.getDialog().setCancelable(!isForce);
        dialogHelper.setGravity(Gravity.LEFT, Gravity.CENTER)
                .setTitle(title)
                .setBody(content)
                .setCancel(isForce ? "退出应用" : cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.getDialog().dismiss();
                        if (onUpdateListener != null) {
                            onUpdateListener.onCancelUpdate(isForce);
                        }

                        if (isForce) {
                            // Declining a forced update finishes the host activity after the
                            // listener is told.
                            mContext.finish();
                        }
                    }
                })
                .setConfirm("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.getDialog().dismiss();
                        if (onUpdateListener != null) {
                            onUpdateListener.onConfirmUpdate(isForce);
                        }
                        // Relies on updateContentBean, which build filled before the dialog was
                        // shown.
                        downloadInstallApk();
                    }
                });
        dialogHelper.getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * 检查本地已下载apk
     */
    public void downloadInstallApk() {
        // Does nothing until build has parsed a valid update response.
        if (updateContentBean != null) {
            File pkgFile = new File(mPkgPath, mPkgName + ".apk");
            if (!pkgFile.exists()) {
                downloadApk();
            } else {
                // A cached file is reused only when its MD5 equals the server's md5Code; otherwise
                // it is deleted and downloaded again.
                if (FileUtils.getMd5ByFile(pkgFile).equals(updateContentBean.getMd5Code())) {
                    installNewApk(mContext, pkgFile);
                } else {
                    pkgFile.delete();
                    downloadApk();
                }
            }
        }
    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        if (updateContentBean != null) {
            // Downloads with POST from the server-given URL; MyFileCallback receives the target
            // directory and base name.
            OkHttpUtils.post().url(updateContentBean.getUrl())
                    .build().execute(new MyFileCallback(mPkgPath, mPkgName) {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    boolean forceUpdate = updateContentBean.getIsForce() == 1;
                    if (forceUpdate) {
                        ProgressBarDialogUtils.showInitDownloadProgress(mContext, "正在下载", null);
                    } else {
                        // Reset so the new notification shows the first percentage even if an
                        // earlier download reached the same value.
                        mPreProgress = -1;

                        createNotification();
                    }
                }

                @Override
                public void inProgress(long bytesCurrent, long bytesTotal, int id) {
                    super.inProgress(bytesCurrent, bytesTotal, id);
                    boolean forceUpdate = updateContentBean.getIsForce() == 1;
                    if (forceUpdate) {
                        // Whole percent, e.g. 512 of 2048 bytes gives 25.
                        int progress = (int) (bytesCurrent * 100 / bytesTotal);
                        ProgressBarDialogUtils.showDownLoadingProgress(progress);
                    } else {
                        setNotificationProgress(bytesTotal, bytesCurrent);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                    boolean forceUpdate = updateContentBean.getIsForce() == 1;
                    if (forceUpdate) {
                        ProgressBarDialogUtils.hideDownLoadingProgress();
                    } else {
                        // Shows the failure title; no install intent is attached when success is
                        // false.
                        refreshNotificationState(null, false);
                    }
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onDownFail(mContext, e == null ? "" : e.getMessage());
                    }
                }

                @Override
                public void onResponse(Object response, int id) {
                    // Moves the received file to the fixed <package>.apk name, where
                    // downloadInstallApk looks for a cached copy.
                    File np = new File(mPkgPath, mPkgName + ".apk");
                    ((File) response).renameTo(np);

                    // An unverified file is deleted instead of installed, so a partial or altered
                    // download is never passed to the installer.
                    boolean verified = np.exists()
                            && FileUtils.getMd5ByFile(np).equals(updateContentBean.getMd5Code());

                    boolean forceUpdate = updateContentBean.getIsForce() == 1;
                    if (forceUpdate) {
                        ProgressBarDialogUtils.hideDownLoadingProgress();
                    } else {
                        refreshNotificationState(verified ? np : null, verified);
                    }

                    if (verified) {
                        installNewApk(mContext, np);
                    } else {
                        np.delete();
                    }
                }
            });
        }
    }

    /**
     * 创建通知栏
     */
    @SuppressWarnings("deprecation")
    protected void createNotification() {
        // Uses the field-based Notification API with a custom RemoteViews layout. The layout id
        // doubles as the notification id, so each later notify replaces this notification.
        mNotification = new Notification();
        mNotification.icon = android.R.drawable.stat_sys_download;
        mNotification.tickerText = "正在下载";
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotificationView = new RemoteViews(mContext.getPackageName(), R.layout.notification_item);
        mNotificationView.setImageViewBitmap(R.id.notificationImage, ApkUtils.getAppIcon(mContext, mPkgName));
        mNotificationView.setTextViewText(R.id.notificationTitle, "正在下载");
        mNotificationView.setTextViewText(R.id.notificationPercent, "0%");
        mNotificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        // From Jelly Bean on, the same view also backs the expanded notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mNotification.bigContentView = mNotificationView;
            mNotification.contentView = mNotificationView;
        } else {
            mNotification.contentView = mNotificationView;
        }
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(R.layout.notification_item, mNotification);
    }

    /**
     * 设置通知栏
     */
    private void setNotificationProgress(long totalLen, long upLen) {
        // Integer percent, e.g. 3 MB of 10 MB gives 30.
        int progress = (int) ((upLen * 100) / totalLen);
        // Chunks that leave the percentage unchanged do not repost the notification.
        if (progress != mPreProgress) {
            mPreProgress = progress;
            mNotificationView.setTextViewText(R.id.notificationPercent, progress + "%");
            mNotificationView.setProgressBar(R.id.notificationProgress, 100, progress, false);
            mNotification.contentView = mNotificationView;
            mNotificationManager.notify(R.layout.notification_item, mNotification);
        }
    }

    /**
     * 刷新通知栏状态
     */
    protected void refreshNotificationState(File np, boolean success) {
        mNotificationView.setTextViewText(R.id.notificationTitle, success ? "下载完成，点击安装" : "下载失败，请重试");
        // The bar is filled for both outcomes; only the title text differs.
        mNotificationView.setTextViewText(R.id.notificationPercent, "100%");
        mNotificationView.setProgressBar(R.id.notificationProgress, 100, 100, false);
        mNotification.contentView = mNotificationView;
        if (success) {
            Intent updateIntent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N a content URI from the package's .fileprovider authority is used,
                // with read permission granted; older versions use a file URI.
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", np);
                updateIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(np);
            }
            updateIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Tapping the finished notification opens the installer, and FLAG_AUTO_CANCEL then
            // clears it.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, updateIntent, 0);
            mNotification.contentIntent = pendingIntent;
        }
        mNotificationManager.notify(R.layout.notification_item, mNotification);
    }

    /**
     * Starts the package installer for the verified APK, then kills the app's own process.
     */
    private void installNewApk(Activity context, File pkgFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider authorities
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", pkgFile);
            //Granting Temporary Permissions to a URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(pkgFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        boolean forceUpdate = updateContentBean.getIsForce() == 1;
        if (forceUpdate) {
            context.finish();
        }
    }

    /**
     * Lets the caller show its own prompt with the force flag, title and body; it can start the
     * download through downloadInstallApk.
     */
    public interface OnUpdateCustomUIListener {
        void onUpdateCustomUI(boolean forceUpdate, String title, String message);
    }

    /**
     * onHasUpdate, onNoneUpdate and onError must be implemented; the cancel, confirm and
     * download-failure hooks default to doing nothing.
     */
    public static abstract class OnUpdateListener {
        /**
         * 有新的版本
         */
        public abstract void onHasUpdate(boolean forceUpdate);

        /**
         * 已经是最新版本
         */
        public abstract void onNoneUpdate();

        /**
         * 出错
         *
         * @param errorCode
         * @param errorMessage
         */
        public abstract void onError(int errorCode, String errorMessage);

        /**
         * 取消更新
         */
        public void onCancelUpdate(boolean forceUpdate) {
        }

        /**
         * 确认更新
         */
        public void onConfirmUpdate(boolean forceUpdate) {
        }

        /**
         * 下载失败
         *
         * @param activity
         * @param exceptionInfo
         */
        public void onDownFail(Object activity, String exceptionInfo) {
        }

    }
}
