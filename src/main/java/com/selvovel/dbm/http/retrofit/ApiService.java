package com.selvovel.dbm.http.retrofit;

import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.PlayTimesEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * The content part's Retrofit calls (AppState.apiService), on ApiUrls.BASE_URL + "/dbm/", same
 * envelope {code, msg, data} as HttpRequest; the common fields and the signature are added by
 * RetrofitUtils' interceptor.
 */
public interface ApiService {

    /** device, reg_source, regId. */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<BaseEntity<String>> logoutUser(@FieldMap Map<String, String> params);

    /** content, mobile ("" when not given). */
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<BaseEntity<String>> postFeedback(@FieldMap Map<String, String> params);

    /** How often a video show has been played. */
    @GET("show/play_times")
    Observable<BaseEntity<PlayTimesEntity>> getPlayTimes(@Query("show_id") String showId);

    /** Builds the service on first use (the base URL is read then). */
    final class Holder {
        private static ApiService service;

        private Holder() {
        }

        public static synchronized ApiService get() {
            if (service == null) {
                RetrofitUtils utils = RetrofitUtils.SIGNLE();
                utils.build(ApiUrls.BASE_URL + "/dbm/");
                service = utils.create(ApiService.class);
            }
            return service;
        }
    }
}
