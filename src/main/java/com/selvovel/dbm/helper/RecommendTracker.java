package com.selvovel.dbm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.callback.PageContainer;
import com.selvovel.dbm.model.entity.response.live.LiveContent;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.ownerrent.UrlRouter;

/**
 * Opens the content part's screens from recommendations, links and buttons, and reports the
 * clicks to the statistics.
 */
public class RecommendTracker {

    /** Request code of the publish screen; the page gets its result in onActivityResult. */
    public static final int REQUEST_PUBLISH = 0x5101;

    /**
     * The screens opened, by name: they are built separately from this helper, which the intro
     * screen (GuideActivity) already needs.
     */
    static final String PUBLISH = "com.selvovel.dbm.ui.activity.CommunityAddActivity";
    static final String SEARCH_RESULT = "com.selvovel.dbm.ui.activity.SearchResultActivity";
    static final String OWN_HOME = "com.selvovel.dbm.ui.activity.PersonHomeActivity";
    static final String USER_HOME = "com.selvovel.dbm.ui.activity.OtherPersonHomeActivity";
    static final String WEB_PAGE = "com.selvovel.dbm.ui.activity.WebViewActivity";
    static final String LIVE_DETAIL = "com.selvovel.dbm.ui.activity.LiveOrderDetailActivity";

    /** Search recommendation type of a user card (shown by nickname). */
    private static final String TYPE_USER = "5";

    /**
     * Routes a deep link (http(s) page, xczz app scheme, tel, or any other VIEW link) the way the
     * app's UrlRouter does, keeping the "from" the activity was started with.
     */
    public static void handleUri(Uri uri, Activity activity) {
        UrlRouter.routeUri(activity, uri, activity.getIntent().getStringExtra("from"));
    }

    // ---- publishing ----

    /**
     * Opens the publish screen with the extras (topic "show", "channel_id", "publish_original" ...)
     * for the page's result, and reports the entrance.
     */
    public static void openPublish(Activity activity, PageContainer page, Bundle extras, String entrance) {
        StatisticsTracker.getInstance().track("statistic/publish_click", "entrance", entrance);
        Intent intent = new Intent().setClassName(activity, PUBLISH);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (page != null) {
            page.startActivityForResult(intent, REQUEST_PUBLISH);
        } else {
            activity.startActivityForResult(intent, REQUEST_PUBLISH);
        }
    }

    public static void startPublish(Activity activity, PageContainer page, Bundle extras, String entrance) {
        openPublish(activity, page, extras, entrance);
    }

    // ---- search recommendations ----

    /**
     * Opens a search recommendation: a user card opens the user's home, any other card the search
     * results for it. The click is reported with the card's type and text and the key/value the
     * caller gives (e.g. "card" and where the card was).
     */
    public static void track(Context context, SearchRecommendEntity entity, String key, String value) {
        StatisticsTracker.getInstance().track("statistic/app_series", key, value,
                "type", entity.getType(),
                "text", TYPE_USER.equals(entity.getType()) ? entity.getNickname() : entity.getText(),
                "brand_id", entity.getBrand_id(), "series_id", entity.getSeries_id(),
                "tag_id", entity.getTag_id());
        if (TYPE_USER.equals(entity.getType())) {
            openUserPage(context, entity.getUser_id());
        } else {
            start(context, new Intent().setClassName(context, SEARCH_RESULT).putExtra("search_params", entity));
        }
    }

    public static void open(Context context, SearchRecommendEntity entity, String key, String value) {
        track(context, entity, key, value);
    }

    public static void onRecommendClick(Context context, SearchRecommendEntity entity, String key, String value) {
        track(context, entity, key, value);
    }

    // ---- users ----

    /** The user's home page: one's own (PersonHomeActivity) or another's by "show_user_id". */
    public static void openUserPage(Context context, String userId) {
        Intent intent;
        if (LoginManager.isCurrentUser(userId)) {
            intent = new Intent().setClassName(context, OWN_HOME);
        } else {
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            intent = new Intent().setClassName(context, USER_HOME).putExtra("show_user_id", userId);
        }
        start(context, intent);
    }

    /** A click on a user's name or picture: reported, then the user's home page. */
    public static void trackClick(Context context, String userId) {
        StatisticsTracker.getInstance().track("statistic/user_card", "user_id", userId);
        openUserPage(context, userId);
    }

    /** Opens the dialer with the number. */
    public static void callPhone(Activity activity, PageContainer page, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        StatisticsTracker.getInstance().track("statistic/call_phone", "phone", phone);
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    // ---- web pages and links ----

    /** The part's web page screen with the title and URL. */
    public static void openWebView(Context context, String title, String url) {
        start(context, new Intent().setClassName(context, WEB_PAGE).putExtra("title", title).putExtra("url", url));
    }

    /** A web address opens in the web page screen; any other link is routed as a deep link. */
    public static void openUrl(Activity activity, String title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            openWebView(activity, title, url);
        } else {
            handleUri(Uri.parse(url), activity);
        }
    }

    // ---- live ----

    /**
     * A live that has started: reported, then its page with the live content ("data"). The tree
     * has no live player screen, so this is the live's detail page.
     */
    public static void openLive(Context context, PageContainer page, LiveContent live) {
        StatisticsTracker.getInstance().track("statistic/live_click", "master_id", live.getMaster_id(),
                "status", String.valueOf(live.getStatus()));
        Intent intent = new Intent().setClassName(context, LIVE_DETAIL).putExtra("data", live);
        start(context, intent);
    }

    public static void startLive(Activity activity, PageContainer page, LiveContent live) {
        openLive(activity, page, live);
    }

    /** Starts the screen; from outside an activity (a receiver) in a new task. */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
