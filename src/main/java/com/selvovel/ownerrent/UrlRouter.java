/*
 * Turns a URI into navigation. http links open the in-app web view. xczz links carry a JSON
 * "params" query value whose h5_scheme_type either acts on the current web view in place or
 * chooses a target screen. tel links become a call once permission is granted, and any other
 * scheme becomes an ACTION_VIEW intent. Targets are stored in the "nextactivity" extra, and a
 * single dispatch step at the end goes through the splash screen, reuses the current web view,
 * starts the target or fires the action.
 */
package com.selvovel.ownerrent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selvovel.activity.WebViewActivity;
import com.selvovel.AppConfig;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.GsonHelper;
import com.selvovel.ModuleManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.DeviceUtils2;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.ownerrent.detail.CarDetailActivity;
import com.selvovel.dbm.ui.activity.GuideActivity;
import com.selvovel.ownerrent.main.MainActivity;
import com.selvovel.ownerrent.share.ShareEntity;
import com.selvovel.ownerrent.share.ShareLauncher;
import com.selvovel.ownerrent.splash.SplashActivity;
import com.selvovel.ownerrent.webview.WebModuleShare;
import com.selvovel.u2market.vehicledetail.VehicleDetailsActivity;
import com.selvovel.updatelib.UpdateBuilder;

import org.json.JSONObject;

public class UrlRouter {

    /**
     * Returns true in every case. Any exception, such as a null scheme or unparseable params JSON,
     * is logged and swallowed.
     */
    public static boolean routeUri(Context context, Uri uri,String from) {
        try {
            Intent intent = new Intent();
            Class nextactivity;

            // The from tag rides on the shared intent used by the final dispatch, including the
            // splash route.
            intent.putExtra("from",from);

            String scheme = uri.getScheme();
            // startsWith matches both http and https.
            if (scheme.startsWith("http")) {
                nextactivity = WebViewActivity.class;
                intent.putExtra("nextactivity", nextactivity).putExtra("url", uri.toString());
            } else if (scheme.startsWith("xczz")) {
                String h5_scheme = uri.getQueryParameter("params");
                JSONObject json = new JSONObject(h5_scheme);
                int h5_scheme_type = json.optInt("h5_scheme_type");
                // optInt gives 0 for a missing or non-numeric type, which matches no branch. Types
                // -1 and 2 to 5 act in place and set neither a target nor an action, so afterwards
                // only the splash route can start anything.
                if (h5_scheme_type == -1) {
                    // forced update check
                    UpdateBuilder updatebuilder = new UpdateBuilder((Activity) context).setDebugMode(false)
                            .cityId(ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id)
                            .setUpdateShowTimes(Integer.MAX_VALUE);
                    updatebuilder.nb(AppConfig.updateParam).build();
                } else if (h5_scheme_type == 2) {

                    ShareEntity dbmShare = GsonHelper.getInstance().fromJson(json.optString("share_info"), ShareEntity.class);
                    if (context instanceof WebViewActivity && dbmShare != null) {
                        String action_type = json.optString("action_type");
                        // Share type "2" removes the link from the share entity before it is used.
                        if ("2".equals(json.optString("share_type"))) {
                            dbmShare.url = null;
                        }
                        // Action "1" shows the share panel at once. Action "2" instead binds the
                        // share data to the web view and reveals its toolbar share button.
                        if ("1".equals(action_type)) {
                            ShareLauncher.show(context, dbmShare);

                        } else if ("2".equals(action_type)) {
                            WebViewActivity wva = ((WebViewActivity) context);
                            WebModuleShare.bindShare(wva, dbmShare);
                            ImageView share = ((ImageView) wva.findViewById(R.id.img_share));
                            // Right padding is 4dp converted with AppConfig.density, for example
                            // 12 pixels at density 3.0.
                            share.setPadding(0, 0, (int) (AppConfig.density * 4.0F), 0);
                            share.setImageResource(R.drawable.btn_share_black);
                            share.setVisibility(View.VISIBLE);
                        }
                    }

                } else if (h5_scheme_type == 3) {
                    String action_type = json.optString("action_type");
                    // Action "1" opens the given url in a new web view, "2" closes the current
                    // one, and "3" acts like the back key.
                    if (context instanceof WebViewActivity) {
                        if ("1".equals(action_type)) {
                            Intent intent_H5 = new Intent(context, WebViewActivity.class);
                            intent_H5.putExtra("url", json.optString("url"));
                            context.startActivity(intent_H5);
                        } else if ("2".equals(action_type)) {
                            ((WebViewActivity) context).finish();
                        } else if ("3".equals(action_type)) {
                            WebViewActivity wv = ((WebViewActivity) context);
                            wv.onBackPressed();
                        }
                    }
                } else if (h5_scheme_type == 4) {
                    // Opens the page's file picker and passes the JavaScript callback name from
                    // the params.
                    if (context instanceof WebViewActivity) {
                        ((WebViewActivity) context).openFileChooser(null, null, json.optString("callback"));
                    }
                } else if (h5_scheme_type == 5) {
                    if (context instanceof WebViewActivity) {
                        WebViewActivity wv = ((WebViewActivity) context);
                        wv.reload();
                    }
                } else if (h5_scheme_type == 201) {
                    // The tab number goes in the "type" extra. optInt gives 0 when it is missing.
                    nextactivity = MainActivity.class;
                    intent.putExtra("nextactivity", nextactivity).putExtra("type", json.optInt("tab"));
                } else if (h5_scheme_type == 202) {
                    nextactivity = WebViewActivity.class;
                    intent.putExtra("nextactivity", nextactivity).putExtra("url", json.optString("url"));
                } else if (h5_scheme_type == 203) {
                    // The car detail target is set only when the current city's is_zz is "1".
                    // Otherwise no target is set and no new screen opens.
                    if (TextUtils.equals("1",
                            ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().is_zz)) {
                        nextactivity = CarDetailActivity.class;
                        intent.putExtra("nextactivity", nextactivity)
                                .putExtra("mode_id", json.optString("mode_id"))
                                .putExtra("city", json.optString("city_id"));
                    }
                } else if (h5_scheme_type == 204) {
                    // Used-car detail is gated in the same way, on the city's is_u2_zz flag.
                    if (TextUtils.equals("1",
                            ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().is_u2_zz)) {
                        nextactivity = VehicleDetailsActivity.class;
                        intent.putExtra("nextactivity", nextactivity)
                                .putExtra("car_id", json.optString("carid"))
                                .putExtra("city", json.optString("city_id"))
                                .putExtra("city_name", json.optString("city_name"));
                    }
                }
            } else if ("tel".equals(scheme)) {
                // A non-Activity context gets the call action without a permission check. For an
                // Activity, the action is set only when requestPermissions returns true, so a
                // pending request leaves no action and nothing is dialed.
                if (!(context instanceof android.app.Activity)
                        || DeviceUtils2.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        (Activity) context)) {
                    intent.setAction(Intent.ACTION_CALL).setData(uri);
                }
            } else {
                intent.setAction(Intent.ACTION_VIEW).setData(uri);
            }

            // Class is Serializable, so the target read back here is null when no branch chose
            // one.
            nextactivity = (Class) intent.getSerializableExtra("nextactivity");
            // no activity alive yet: go through the splash screen first
            if (AppManager.getInstance().getActivityCount() == 0) {
                // The whole intent, with its target and action extras, is handed to
                // SplashActivity. NEW_TASK is needed because no activity exists to host the new
                // one.
                context.startActivity(intent.setClass(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (context instanceof GuideActivity && ((GuideActivity) context).isTaskRoot()) {
                context.startActivity(intent.setClass(context, SplashActivity.class));
            } else if (nextactivity != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                // A web target opened from inside a web view merges its extras into that
                // activity's intent and reloads it in place, rather than stacking another
                // WebViewActivity.
                if (nextactivity == WebViewActivity.class && context instanceof WebViewActivity) {
                    ((WebViewActivity) context).getIntent().putExtras(intent);
                    ((WebViewActivity) context).loadFromIntent();
                } else
                    context.startActivity(intent.setClass(context, nextactivity));
            } else if (intent.getAction() != null) {
                // Only tel and fallback ACTION_VIEW intents reach this branch. For example, a
                // mailto URI is started here as a view intent.
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            LogUtils2.logException("IntentHelper", e);
        }
        return true;
    }

}
