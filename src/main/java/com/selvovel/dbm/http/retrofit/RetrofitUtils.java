/*
 * Holds one shared OkHttp builder and one Retrofit instance for the app. The private constructor,
 * reached through SIGNLE, fills the static builder with the cache, common-parameter and optional
 * logging interceptors and 30-second timeouts. A build call must then create the static Retrofit
 * from that builder or from a given client before create can make service proxies.
 * getDefaultRetrofit adds a lenient Gson List adapter and an RxJava call adapter, and
 * wrapperRetrofit composes result analysis with IO scheduling for BaseEntity streams.
 */
package com.selvovel.dbm.http.retrofit;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selvovel.Dimens;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.http.okhttp.CommonRequestInterceptor;
import com.selvovel.dbm.http.okhttp.OKHttpUtils;
import com.selvovel.dbm.http.okhttp.PostNoNetWorkCacheInterceptor;
import com.selvovel.dbm.http.retrofit.utils.AnalyzingCompat;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.utils.BitmapUtils2;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class RetrofitUtils{

    /**
     * 100 × 1024 × 1024 = 104857600, passed as the int argument of the post cache interceptor.
     */
    public static final int CACHESIZE = 100 * 1024 * 1024;// 缓存大小
    public final static String NETCACHE = "netcache";
    /**
     * volatile so the double-checked locking in SIGNLE publishes a fully built instance.
     */
    private static volatile RetrofitUtils simple;
    private final OKHttpUtils defaultOkHttp;
    /**
     * Static, so every caller shares the builder the first constructor filled and the one Retrofit
     * set by build.
     */
    public static OkHttpClient.Builder builder;
    public static Retrofit retrofit;
    private RetrofitUtils(){
        defaultOkHttp =  new OKHttpUtils();
        builder = defaultOkHttp.createDefaultOKHttp();
        //日志拦截
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        // set your desired log level
        log.setLevel(HttpLoggingInterceptor.Level.BODY);
        // OkHttp runs interceptors in the order they are added, so the cache interceptor sees the
        // request before CommonRequestInterceptor adds ts and sign, and its key comes from the
        // caller's own fields; the log interceptor, added last, sees the final request.
        builder.addInterceptor(new PostNoNetWorkCacheInterceptor(getCacheFile(),CACHESIZE));
        builder.addInterceptor(new CommonRequestInterceptor());
        //超时
        builder.connectTimeout(30,TimeUnit.SECONDS);
        builder.readTimeout(30,TimeUnit.SECONDS);
        builder.writeTimeout(30,TimeUnit.SECONDS);
        // Logging is added only when CityManager enables it, and then at BODY level.
        if(CityManager.getInstance().isLogEnabled()){
            builder.addInterceptor(log);
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads both constructing it.
     */
    public static RetrofitUtils SIGNLE(){
        if(simple==null){
            synchronized (RetrofitUtils.class){
                if(simple==null){
                    simple = new RetrofitUtils();
                }
            }
        }
        return simple;
    }

    public static Retrofit getDefaultRetrofit(String baseUrl,
                                      OkHttpClient okHttpClient) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Each array element is deserialized on its own, and one that throws is printed and
        // skipped, so an array of three with one bad element gives a list of two. A lone object
        // becomes a one-element list, and anything else, such as JSON null or a primitive, gives
        // an empty list.
        gsonBuilder.registerTypeAdapter(List.class, new JsonDeserializer<List>() {
            @Override
            public List deserialize(JsonElement json, Type typeOfT,
                                    JsonDeserializationContext context) throws JsonParseException {
                Type itemType = ((ParameterizedType) typeOfT)
                        .getActualTypeArguments()[0];
                List listReturn = null;
                if (json.isJsonArray()) {
                    JsonArray jArray = json.getAsJsonArray();
                    ArrayList list = new ArrayList();
                    for (int i = 0; i < jArray.size(); i++) {
                        JsonElement json_element = jArray.get(i);
                        try {
                            Object item = context.deserialize(json_element,
                                    itemType);
                            list.add(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    listReturn = list;
                } else if (json.isJsonObject()) {
                    // a single object is wrapped into a one-element list
                    JsonObject json_object = json.getAsJsonObject();
                    ArrayList list = new ArrayList();
                    Object item = context.deserialize(json_object, itemType);
                    list.add(item);
                    listReturn = list;
                } else {
                    listReturn = Collections.EMPTY_LIST;
                }
                return listReturn;
            }
        });

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Retrofit2结果处理
     */
    public static <T> Observable.Transformer<BaseEntity<T>, BaseEntity<T>> wrapperRetrofit() {
        // Each BaseEntity stream first passes through AnalyzingCompat and then through the IO
        // scheduler setup from SchedulerCompat.
        return new Observable.Transformer<BaseEntity<T>,BaseEntity<T>>() {
            @Override
            public Observable<BaseEntity<T>> call(Observable<BaseEntity<T>> observable) {
                return observable.compose(new AnalyzingCompat<T>())
                        .compose(SchedulerCompat.<BaseEntity<T>>applyIoSchedulers());
            }
        };
    }

    public File getCacheFile(){
        // The path is the disk cache directory string from BitmapUtils2 with NETCACHE appended.
        return  new File(BitmapUtils2.getDiskCacheDir(Dimens.getAppContext()) + NETCACHE);
    }

    /**
     * Passing null makes the other overload build a client from the shared builder.
     */
    public void build(String baseUrl){
            build(baseUrl,null);
    }

    public void build(String baseUrl, OkHttpClient okHttpClient){
        if(okHttpClient == null)
            okHttpClient = builder.build();
        // The Retrofit is created only on the first call; later calls with another base URL or
        // client leave the existing one in place.
        if(retrofit==null)
            retrofit= getDefaultRetrofit(baseUrl,okHttpClient);
    }

    public void build(Retrofit retrofit){
            // Replaces the shared Retrofit directly, even when one was already built.
            this.retrofit = retrofit;
    }


    public <T> T create(Class<T> service){
        // A build method must have set retrofit first; otherwise this call dereferences null.
        return retrofit.create(service);
    }

}
