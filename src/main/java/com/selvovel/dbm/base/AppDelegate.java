package com.selvovel.dbm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.ui.activity.CommunityListSeriesActivity;
import com.selvovel.dbm.ui.activity.CompareDetailActivity;
import com.selvovel.dbm.ui.activity.SearchResultActivity;
import com.selvovel.dbm.ui.activity.VehiclePartDetailActivity;
import com.selvovel.dbm.ui.view.popup.SharePopupWindow;

/**
 * What the new-car pages ask of the host app: the current city, sharing, and which screens show
 * a search result and a series' word of mouth.
 */
public class AppDelegate {

    /** Shows the share panel for a page. */
    public interface ShareProvider {
        void share(Context context, ShareInfo shareInfo);
    }

    private static final AppDelegate INSTANCE = new AppDelegate();

    /** The part's own share panel (through the share SDK stand-in). */
    private ShareProvider shareProvider = new ShareProvider() {
        @Override
        public void share(Context context, ShareInfo shareInfo) {
            if (context instanceof Activity && shareInfo != null) {
                SharePopupWindow popup = new SharePopupWindow(context, shareInfo);
                popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    };

    /** The screens the word-of-mouth header's cards open (parameters, dealer prices, pictures). */
    public static class Router {
        /** The parameter table of a series / model (extras brandid, seriesid, modelid). */
        public Class<? extends Activity> getParamConfigActivityClass() {
            return CompareDetailActivity.class;
        }

        /** The series' result page with its dealer prices (extra search_params). */
        public Class<? extends Activity> getDealerPriceActivityClass() {
            return SearchResultActivity.class;
        }

        /** The series' part pictures (extras brandid, seriesid, modelid). */
        public Class<? extends Activity> getPictureActivityClass() {
            return VehiclePartDetailActivity.class;
        }
    }

    private final Router router = new Router();

    public static AppDelegate getInstance() {
        return INSTANCE;
    }

    public ShareProvider getShareProvider() {
        return shareProvider;
    }

    public AppConfig.CityInfo getCityInfo() {
        return CityManager.getInstance().getCurrentCity();
    }

    /** Shares a series or model page; nothing happens without a provider or share info. */
    public void share(Context context, ShareInfo shareInfo, String brandId, String seriesId) {
        if (shareProvider != null && shareInfo != null) {
            shareProvider.share(context, shareInfo);
        }
    }

    public Class<? extends Activity> getSearchActivityClass() {
        return SearchResultActivity.class;
    }

    public Class<? extends Activity> getPraiseActivityClass() {
        return CommunityListSeriesActivity.class;
    }

    public Router getRouter() {
        return router;
    }

    /** True when a user is logged in; otherwise the login screen opens. */
    public boolean checkLogin() {
        return LoginManager.checkLogin();
    }

    /** Results the host has to see (the share SDK's callbacks); the pages handle their own. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
