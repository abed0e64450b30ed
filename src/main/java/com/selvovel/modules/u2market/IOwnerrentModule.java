/*
 * A module that U2MarketModuleImpl.getOwnerrentModule finds under the key IOwnerrentModule. Most
 * members take a Context, a TreeMap<String, Object> of parameters, whose keys TreeMap keeps in
 * sorted order, and an HttpCallback. The rest open screens from an Activity or Context with an
 * Intent, show dialogs, or return login state and summary strings.
 */
package com.selvovel.modules.u2market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selvovel.d.cache.CacheValue;
import com.selvovel.modules.common.HttpCallback;

import java.util.TreeMap;

public interface IOwnerrentModule extends CacheValue {

    boolean isEnabled();

    String getTitle();

    void openOwnerRent(Activity activity);

    void startOwnerRent(Context context, Intent intent);

    /**
     * The request methods here and below share one signature. A callback that overrides only
     * onError(int, String, String) still receives answers, because HttpCallback.onSuccess(int,
     * String, String) forwards each answer there by default.
     */
    void queryOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void submitOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void updateOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void deleteOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void cancelOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback);

    /*
     * Members below are the ones the implementation provides and the market screens call.
     */

    void callPhone(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void requestCall(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void submitAppointment(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void requestFreePhone(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void followCar(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void toggleFavorite(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void queryFollowState(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void queryFavorite(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void loadPurchaseProcess(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void queryRentInfo(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void showPurchaseProcess(Context context, Intent intent);

    void openApply(Context context, Intent intent);

    boolean checkLogin();

    boolean isLogin();

    /**
     * "is_show_finance,is_show_process,process_title" of the last purchase process.
     */
    String getProcessSummary();

    String getFlags();

    void showOffShelfDialog(Activity activity);

    void onCarOffShelf(Activity activity);
}
