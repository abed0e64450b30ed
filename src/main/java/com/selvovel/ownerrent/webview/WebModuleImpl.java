/*
 * Adapts a host activity's WebView to the app. attach wires the header button and share icon to
 * this listener, appends an app tag to the user agent, sets the user token cookie and rewrites the
 * launch URL from the intent with app, device and user query parameters. parseRequest then
 * intercepts each navigation: it routes the custom scheme in-app, dials tel links, hands other
 * unknown schemes to outside apps and rebuilds http(s) URLs the same way. Login broadcasts refresh
 * the cookie and reload the page, and destroy must follow attach to unregister that receiver.
 */
package com.selvovel.ownerrent.webview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.socialize.UMShareAPI;
import com.selvovel.AppConfig;
import com.selvovel.ModuleManager;
import com.selvovel.activity.IWebModule;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.UserManager;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.ObservableWebView;
import com.selvovel.dbm.utils.DeviceUtils2;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.ownerrent.UrlRouter;

import java.util.HashSet;
import java.util.Set;

public class WebModuleImpl implements View.OnClickListener, IWebModule {

    /**
     * Looked up at construction; the field initializers below run in textual order and all call
     * it, so it must stay declared first.
     */
    private IBaseRentModule baseRentModule = ModuleManager.getInstance().getModule(IBaseRentModule.class);

    /**
     * Value of getCityName(), used before the slash in the user agent tag.
     */
    private String appId = baseRentModule.getCityName();

    /**
     * Value of getCityId(), used after the slash in the user agent tag and sent as the appver
     * query parameter.
     */
    private String appVersion = baseRentModule.getCityId();

    /**
     * Captured once at construction; buildUrl reads latitude, longitude and city_id from this
     * reference.
     */
    private CityInfoEntity cityInfo = baseRentModule.getCityInfo();

    /**
     * Value of getCityAlias(), sent as the sdkver query parameter.
     */
    private String sdkVersion = baseRentModule.getCityAlias();

    private Button rightButton;
    private ImageView shareImage;

    /**
     * Shared by both header views through onClick; set by setClickAction and cleared on every
     * http(s) navigation in parseRequest.
     */
    private Runnable clickAction;

    private ObservableWebView webView;
    private Activity activity;

    private LoginReceiver loginReceiver;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;
    private String acceptType;
    private boolean loginChanged;

    public WebModuleImpl(Context context) {
    }

    @Override
    public void attach(Activity activity, ObservableWebView webView) {
        this.webView = webView;
        this.activity = activity;

        //注册登录变化通知，WebView缓存需要重新刷新的编辑
        this.loginReceiver = new LoginReceiver(webView);
        // Registered on the app context for the "login" action; destroy unregisters it, so each
        // attach needs a matching destroy.
        LocalBroadcastManager.getInstance(AppConfig.getContext())
                .registerReceiver(loginReceiver, new IntentFilter("login"));

        rightButton = (Button) activity.findViewById(R.id.btn_right);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(ContextCompat.getColor(activity, R.color.c1));
        shareImage = (ImageView) activity.findViewById(R.id.img_share);
        final Intent intent = activity.getIntent();

        WebSettings settings = webView.getSettings();
        // The tag has the form " appId/appVersion" and is added after whatever default agent the
        // WebView reports.
        String userAgent = settings.getUserAgentString() + " " + appId + "/" + appVersion;
        settings.setUserAgentString(userAgent);
        rightButton.setOnClickListener(this);
        shareImage.setOnClickListener(this);

        // A null token becomes an empty cookie value instead of the text "null" that string
        // concatenation would produce.
        String html_token = UserManager.getInstance().getUserEntity().html_token == null ? "" :
                UserManager.getInstance().getUserEntity().html_token;
        // The same token cookie goes to both domains before any URL is loaded, and LoginReceiver
        // sets it again after a login.
        webView.setCookie(".carshop.example", "api_zz_user_token=" + html_token);
        webView.setCookie(".rentapp.example", "api_zz_user_token=" + html_token);
        String rawUrl = intent.getStringExtra("url");
        // These flags, together with pageHost, are read later by parseRequest to decide whether a
        // navigation gets location and mobile parameters.
        locationEnabled = intent.getBooleanExtra("location", false);
        mobileEnabled = intent.getBooleanExtra("mobile", false);

        // With no URL there is nothing to show, so the activity is closed.
        if (TextUtils.isEmpty(rawUrl)) {
            activity.finish();
        } else {
            Uri uri = Uri.parse(rawUrl);
            // The custom scheme is routed in-app. The url extra is blanked first, and the activity
            // closes only when routing reports success; otherwise it stays open with an empty url.
            if ("xczz".equals(uri.getScheme())) {
                intent.putExtra("url", "");
                boolean routeUri = UrlRouter.routeUri(activity, uri, intent.getStringExtra("from"));
                if (routeUri) {
                    activity.finish();
                }
            } else {
                Uri parse = Uri.parse(rawUrl);
                // Remembered so parseRequest can limit location and mobile parameters to links on
                // this same host.
                pageHost = parse.getHost();
                String url = buildUrl(rawUrl, parse, locationEnabled, mobileEnabled);

                // The rewritten URL replaces the original extra, so later readers of the intent
                // get the version with parameters added.
                intent.putExtra("url", url);
            }
        }
    }

    private boolean locationEnabled;
    private boolean mobileEnabled;
    /**
     * Stays null unless attach handled an http(s) URL, and while it is null no navigation counts
     * as same-host.
     */
    private String pageHost;

    /**
     * Returns a request bean only for http and https. Every other scheme is handled here by
     * routing, dialing or launching a viewer, and the method then returns null.
     */
    @Override
    public ObservableWebView.WebRequestBean parseRequest(String url, byte[] param) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        String scheme = uri.getScheme();

        if ("xczz".equals(scheme)) {
            UrlRouter.routeUri(activity, uri, "h5");
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            // Each http(s) navigation resets the header text, share icon and click action, so a
            // new page has no action until setClickAction is called again.
            rightButton.setText("");
            shareImage.setImageDrawable(null);
            clickAction = null;
            // Example: the first page is on host A and a link points to host B, so sameHost is
            // false and neither location nor mobile is appended, even when the intent enabled
            // them.
            boolean sameHost = host != null && host.equals(pageHost);
            String buildUrl = buildUrl(url, uri, locationEnabled && sameHost, mobileEnabled && sameHost);
            // Mode is 1 for the /callAPP path, -2 when forapppath=cut, and otherwise 0; the path
            // check wins when both match.
            int mode = 0;
            if ("/callAPP".equals(uri.getPath())) {
                mode = 1;
            } else if ("cut".equals(uri.getQueryParameter("forapppath"))) {
                mode = -2;
            }
            return new ObservableWebView.WebRequestBean(Uri.parse(buildUrl), param, mode);
        } else if ("tel".equals(uri.getScheme())) {
            // The dial intent starts only when requestPermissions returns true; any exception
            // shows a toast asking for the phone permission instead of crashing.
            try {
                if (DeviceUtils2.requestPermissions(new String[]{android.Manifest.permission
                        .CALL_PHONE}, activity)) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, uri);
                    activity.startActivity(callIntent);
                }
            } catch (Exception e) {
                ToastUtils.showToast("请打开拨打电话权限");
            }
        } else {
            // Any other scheme goes to an outside app; if starting it throws, the exception is
            // logged and the WebView gets null.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                LogUtils2.logException("ACTION_VIEW", e);
            }
        }
        return null;
    }

    private String buildUrl(String rawUrl, Uri parse, boolean locationEnabled, boolean userEnabled) {
        try {
            Set<String> initQueryParams = parse.getQueryParameterNames();

            String fragment = null;
            // The fragment is cut off before appending, because parameters placed after '#' would
            // not reach the server.
            int hashIndex = rawUrl.indexOf('#');
            if (hashIndex >= 0) {
                fragment = rawUrl.substring(hashIndex);
                rawUrl = rawUrl.substring(0, hashIndex);
            }
            StringBuilder builder = new StringBuilder(rawUrl.length() + 60);
            builder.append(rawUrl);
            // A null or empty name set means the URL has no query yet, so '?' starts one; each
            // parameter is then appended with a leading '&'.
            if (initQueryParams == null) {
                initQueryParams = new HashSet<>();
                builder.append("?");
            } else if (initQueryParams.size() == 0) {
                builder.append("?");
            }
            if (!initQueryParams.contains("view")) {
                builder.append("&view=mobile");
            }
            if (!initQueryParams.contains("os")) {
                builder.append("&os=android");
            }
            if (!initQueryParams.contains("source")) {
                builder.append("&source=").append(AppConfig.source);
            }
            if (!initQueryParams.contains("appver")) {
                builder.append("&appver=").append(appVersion);
            }

            if (!initQueryParams.contains("sdkver")) {
                builder.append("&sdkver=").append(sdkVersion);
            }

            // nb and xdid both carry AppConfig.deviceId.
            if (!initQueryParams.contains("nb")) {
                builder.append("&nb=").append(AppConfig.deviceId);
            }
            if (!initQueryParams.contains("xdid")) {
                builder.append("&xdid=").append(AppConfig.deviceId);
            }
            if (!initQueryParams.contains("app_id")) {
                builder.append("&app_id=").append(baseRentModule.getCityName());
            }
            if (!initQueryParams.contains("channel_id")) {
                builder.append("&channel_id=").append(AppConfig.source);
            }
            // A missing user id is sent as an empty uid value rather than "null".
            if (!initQueryParams.contains("uid")) {
                String userId = UserManager.getInstance().getUserEntity().user_id;
                if (userId == null) {
                    userId = "";
                }
                builder.append("&uid=").append(userId);
            }

            // Added only when the caller passes true; parseRequest passes true only for same-host
            // links when the intent enabled location.
            if (locationEnabled) {
                if (!initQueryParams.contains("latitude")) {
                    builder.append("&latitude=").append(cityInfo.latitude);
                }
                if (!initQueryParams.contains("longitude")) {
                    builder.append("&longitude=").append(cityInfo.longitude);
                }
                if (!initQueryParams.contains("city_id")) {
                    builder.append("&city_id=").append(cityInfo.city_id);
                }
            }

            // Both callers pass the mobile intent flag here; when set, the user's mobile number is
            // added unless the URL already has one.
            if (userEnabled) {
                if (!initQueryParams.contains("mobile")) {
                    builder.append("&mobile=").append(UserManager.getInstance().getUserEntity().mobile);
                }
            }

            // The fragment is attached last so that it follows the query.
            if (fragment != null) {
                builder.append(fragment);
            }
            return builder.toString();
        } catch (Exception e) {
            activity.finish();
            ToastUtils.showToast("页面地址有问题，请浏览其他内容");
            LogUtils2.logException("getUrl", e);
            return "https://m.rentapp.example";
        }
    }

    @Override
    public void notifyPageStarted(String url) {

    }

    @Override
    public void destroy() {
        LocalBroadcastManager.getInstance(AppConfig.getContext())
                .unregisterReceiver(loginReceiver);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
            ValueCallback<Uri[]> uploadMsgArray, String acceptType) {
        this.uploadMessage = uploadMsg;
        this.uploadMessageArray = uploadMsgArray;
        this.acceptType = acceptType;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 3 and 4 are not forwarded; all other results go to UMShareAPI.
        if (requestCode != 3 && requestCode != 4) {
            UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // The header button and the share icon both land here; when no action is set, a click does
        // nothing.
        if (clickAction != null) {
            clickAction.run();
        }
    }

    public void setClickAction(Runnable clickAction) {
        this.clickAction = clickAction;
    }

    /**
     * Reacts to local "login" broadcasts by replacing the token cookie on both domains and
     * reloading, so the page sees the new session.
     */
    private class LoginReceiver extends BroadcastReceiver {

        private final ObservableWebView webView;

        private LoginReceiver(ObservableWebView webView) {
            this.webView = webView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("login".equals(action)) {
                String html_token = UserManager.getInstance().getUserEntity().html_token == null ? "" :
                        UserManager.getInstance().getUserEntity().html_token;
                WebModuleImpl.this.webView.setCookie(".carshop.example", "api_zz_user_token=" + html_token);
                WebModuleImpl.this.webView.setCookie(".rentapp.example", "api_zz_user_token=" + html_token);
                // The reload comes after the cookie updates so that the new request carries the
                // new token.
                webView.reload();
                loginChanged = true;
            }
        }
    }
}
