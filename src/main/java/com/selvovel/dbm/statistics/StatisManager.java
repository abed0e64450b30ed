/*
 * Facade the app calls to record statistics: each track method builds an EventEntity through
 * EventBuilder and passes it to the shared EventTracker, either queued with trackLater or sent
 * with track. The singleton is created when the class is first loaded, and its constructor
 * configures the tracker once. Methods that send at once first set the user id, city id and
 * location on the tracker from references captured at construction. Error reports bypass the
 * tracker and are posted straight to the error report URL.
 */
package com.selvovel.dbm.statistics;

import android.media.MediaPlayer;
import android.util.Log;

import com.selvovel.AppConfig;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.UserManager;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.GsonHelper;
import com.selvovel.ModuleManager;
import com.selvovel.dbm.http.Callback;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.utils.ThreadUtils;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.event.EventEntity;
import com.selvovel.event.EventTracker;
import com.selvovel.PageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 统计的管理类 ,简洁的调用方法，复杂的内容在给其他的方法
 */
public class StatisManager<T> {

    /**
     * Created eagerly, so the module lookup, user lookup and tracker setup in the constructor run
     * when the class is first used.
     */
    private static StatisManager instance = new StatisManager();
    /**
     * Both references are read once here, and every context-setting call below reuses them.
     */
    private final CityInfoEntity cityInfo;
    private final UserManager.UserEntity user;

    private StatisManager() {
        IBaseRentModule baseRentModule = ModuleManager.getInstance().getModule(IBaseRentModule.class);
        cityInfo = baseRentModule.getCityInfo();
        user = UserManager.getInstance().getUserEntity();
        // The app id comes from the current city name and the A/B version is left empty; cid and
        // source come from AppConfig.
        EventTracker.getInstance(AppConfig.getContext())
        .setAppId(baseRentModule.getCityName())
        .setAbVersion("")
        .setCid(AppConfig.cid)
        .setSource(AppConfig.source);
        // Makes the tracker's event cache use the shared executor from ThreadUtils.
        EventTracker.getInstance(AppConfig.getContext()).eventCache.executor = ThreadUtils.executor;
        EventTracker.DEBUG = AppConfig.debug;
    }

    public static StatisManager getInstance() {
        return instance;
    }

    /**
     * 记录点击事件，稍后再发送
     *
     * @param pl   子页面的节点和代表含义
     * @param k    点击标签
     */
    public void trackClick(PageInfo page, String pl, String... k) {
        // Queued with trackLater, with no user or location context set for it.
        EventEntity event = EventBuilder.buildClickEvent(page, pl, k);
        EventTracker.getInstance(AppConfig.getContext()).trackLater(event);
    }

    /**
     * 带上用户id、城市和经纬度，立即发送点击事件
     *
     * @param pl   子页面的节点和代表含义
     * @param k    点击标签
     */
    public void trackClickWithContext(PageInfo page, String pl, String... k) {
        EventEntity event = EventBuilder.buildClickEvent(page, pl, k);
        // The tracker gets the user id, city id and city coordinates before the event is passed to
        // track().
        EventTracker.getInstance(AppConfig.getContext())
        .setUid(user.user_id)
        .setCityId(cityInfo.city_id)
        .setLocation(cityInfo.longitude, cityInfo.latitude, "1");
        EventTracker.getInstance(AppConfig.getContext()).track(event);
    }


    /**
     * 在进入某些页面后，会调用该方法
     */
    public void trackPageView(PageInfo page, String ev, String... k) {
        EventEntity event = EventBuilder.buildPageEvent(page, ev, k);
        EventTracker.getInstance(AppConfig.getContext()).trackLater(event);
    }

    /**
     * 进入页面时调用，同时传入用户id和当前经度纬度
     */
    public void trackPageViewWithContext(PageInfo page, String ev, String... k) {
        EventEntity event = EventBuilder.buildPageEvent(page, ev, k);
        EventTracker.getInstance(AppConfig.getContext())
        .setUid(user.user_id)
        .setCityId(cityInfo.city_id)
        .setLocation(cityInfo.longitude, cityInfo.latitude, "1");
        EventTracker.getInstance(AppConfig.getContext()).track(event);
    }

    /**
     * Show events take the label keys as an explicit array plus the data groups, encoded as in
     * EventBuilder.buildShowEvent.
     */
    public void trackShow(PageInfo page, String pl, String[] k, ArrayList<String[]> ds) {
        EventEntity event = EventBuilder.buildShowEvent(page, pl, k, ds);
        EventTracker.getInstance(AppConfig.getContext()).trackLater(event);
    }

    public void trackShowWithContext(PageInfo page, String pl, String[] k, ArrayList<String[]> ds) {
        EventEntity event = EventBuilder.buildShowEvent(page, pl, k, ds);
        EventTracker.getInstance(AppConfig.getContext())
        .setUid(user.user_id)
        .setCityId(cityInfo.city_id)
        .setLocation(cityInfo.longitude, cityInfo.latitude, "1");
        EventTracker.getInstance(AppConfig.getContext()).track(event);
    }

    /**
     * 退出页面
     */

    public void trackQuitPage(PageInfo page, String pl, String... k) {
        // The page must not be null, since the builder reads its pid directly. When the pid is
        // null the builder returns null, and nothing is set on the tracker or sent.
        EventEntity event = EventBuilder.buildQuitPageEvent(page, pl, k);
        if (event != null) {
            EventTracker.getInstance(AppConfig.getContext())
            .setUid(user.user_id)
            .setCityId(cityInfo.city_id)
            .setLocation(cityInfo.longitude, cityInfo.latitude, "1");
            EventTracker.getInstance(AppConfig.getContext()).track(event);
        }
    }

    /**
     * 退出App
     */
    public void trackQuitApp(String ev) {
        EventEntity event = EventBuilder.buildQuitAppEvent(ev);
        EventTracker.getInstance(AppConfig.getContext())
        .setUid(user.user_id)
        .setCityId(cityInfo.city_id)
        .setLocation(cityInfo.longitude, cityInfo.latitude, "1");
        EventTracker.getInstance(AppConfig.getContext()).track(event);
    }


    /**
     * Sends one error as a JSON array holding a single StatisErrorBean under the all_param key.
     * postData goes into the response field, the stack trace into error_msg, and ts is Unix time
     * in seconds. The post has no callback, and an exception thrown while sending is only logged.
     */
    public void reportError(int statusCode, String url, String postData, Throwable e) {
        StatisErrorBean errorInfo = new StatisErrorBean();
        errorInfo.level = statusCode;
        errorInfo.request = url;
        errorInfo.response = postData;
        errorInfo.error_msg = Log.getStackTraceString(e);
        errorInfo.ts = System.currentTimeMillis() / 1000;

        List<StatisErrorBean> t = new ArrayList<>();
        t.add(errorInfo);

        TreeMap<String, Object> params = new TreeMap<>();
        params.put("all_param", GsonHelper.getInstance().toJson(t));

        try {
            HttpRequest.post(null, ApiUrls.errorReportUrl, params, (Callback) null);
        } catch (Exception ex) {
            LogUtils2.logException("onError", ex);
        }
    }

    /**
     * 视频播放结束时统计
     */
    public void reportPlayerStop(MediaPlayer mp) {
        // The player argument is not read: the method refreshes the tracker's user and location
        // context and then flushes what it has pending.
        EventTracker.getInstance(AppConfig.getContext())
        .setUid(user.user_id)
        .setCityId(cityInfo.city_id)
        .setLocation(cityInfo.longitude, cityInfo.latitude, "1");
        EventTracker.getInstance(AppConfig.getContext()).flush();
    }

    /**
     * 上报的错误对象
     */
    public static class StatisErrorBean {
        public String request;
        public String response;
        public String error_msg;
        public int level;
        public long ts;


    }

    /**
     * Minimal PageInfo for callers that have only a page id string, for example new PidHolder(pid)
     * passed to the track methods.
     */
    public static class PidHolder implements PageInfo {
        private final String pid;

        public PidHolder(String pid) {
            this.pid = pid;
        }

        @Override
        public String getPid() {
            return pid;
        }
    }

}
