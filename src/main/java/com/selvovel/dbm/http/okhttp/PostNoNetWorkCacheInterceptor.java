/*
 * Serves cached bodies for POST requests that opt in through an "isCache" header when the network
 * cannot be reached. intercept reads the header through isCache, sends the request, and stores a
 * successful response under a key built by getRequestKey. If the send fails with a timeout,
 * unknown host or connection error, it answers from that entry through readCache instead. The disk
 * cache is a static field shared by every instance and initialized by the first constructor.
 */
package com.selvovel.dbm.http.okhttp;

import android.util.Log;

import com.selvovel.dbm.http.cache.Cache;
import com.selvovel.dbm.http.cache.DiskBasedCache;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PostNoNetWorkCacheInterceptor implements Interceptor {

    /**
     * 7 × 24 × 3600 = 604800, used when caching is requested but no numeric expiredTime header is
     * given.
     */
    private final long EXPIREDDEFTIME = 7 *24 * 3600;
    private final static Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Static and created only when still null, so the file and size passed to any later
     * constructor are ignored.
     */
    private static Cache mCache;
    public PostNoNetWorkCacheInterceptor(File file,int second){
         if(mCache==null){
            mCache = new DiskBasedCache(file,second);
            mCache.initialize();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        if (!request.method().equals("POST")) {
            return chain.proceed(request);
        }

        long expiredTime ;
        // A result of 0 or less, from a missing header, a value other than "true", or a
        // non-positive expiredTime, means the request is sent without touching the cache.
        if((expiredTime = isCache(request)) > 0){
            try{
                response = chain.proceed(request);
            }catch (IOException io){
                // Only these three network failures fall back to the cache; any other IOException
                // is rethrown as a plain IOException with the same message and cause.
                if(io instanceof SocketTimeoutException || io instanceof UnknownHostException || io instanceof ConnectException){
                    response = readCache(request);
                    if(response!=null)
                        return response;
                    else{
                        // With no usable entry, a new exception of the same type carrying the
                        // original message is thrown, so callers can still tell the failure kind
                        // apart.
                        if(io instanceof SocketTimeoutException)
                            throw new SocketTimeoutException(io.getMessage());
                        else if(io instanceof UnknownHostException)
                            throw new UnknownHostException(io.getMessage());
                        else if(io instanceof ConnectException)
                            throw new ConnectException(io.getMessage());
                        else
                            throw new IOException(io.getMessage(),io.getCause());
                    }

                }else{
                    throw new IOException(io.getMessage(),io.getCause());
                }
            }
            // Reached only after a response arrives; the entry is stored whatever the response's
            // status code.
            executeCache(request, expiredTime, response);
        }else {
            response = chain.proceed(request);
        }
        return response;
    }
    /**
     * Builds a synthetic HTTP/1.1 200 response from the cached bytes, typed with the request
     * body's content type; it returns null if the cache is absent, the key has no entry, or the
     * entry has expired.
     */
    private Response readCache(Request request) throws IOException {
        if(mCache!=null){
            Cache.Entry entry = mCache.get(getRequestKey(request));
            if(entry!=null && !entry.isExpired()){
                return new Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .body(ResponseBody.create(request.body().contentType(), entry.data))
                        .build();
            }
        }
        return null;
    }

    /**
     * A failure to store is logged and swallowed, so the live response is still returned.
     */
    private void executeCache(Request request,long expiredTime,Response response) {
        try {
            mCache.put(getRequestKey(request), mCache.responseToEntry(response.body(),
                    expiredTime));
        } catch (IOException e) {
            Log.i("cache", e.toString());
        }
    }
    private String getRequestKey(Request request) throws IOException{
        String key;
        RequestBody requestBody = request.body();
        if(requestBody.contentLength()>0 && requestBody.contentType()!=null && requestBody instanceof FormBody){
            FormBody formBody = (FormBody) requestBody;
            int formBodySize = formBody.size();
            if(formBodySize == 0)
                key = request.url().toString();
            else{
                StringBuilder params = new StringBuilder();
                for(int i = 0;i < formBodySize;i++){
                    params.append(formBody.name(i)+"="+formBody.value(i)).append("&");
                }
                key = request.url()
                        .toString() + "?"+params.substring(0,params.length()-1);
            }
        }else{
            key = request.url().toString();
        }
        return key;
    }

    /**
     * @return > 0 为存入缓存
     */
    private long isCache(Request request) {
        // The last value of each header wins. The comparison with "true" is case-sensitive.
        // Because the headers stay on the request, they are sent to the server as well.
        List<String> headerIsCacheValues = request.headers("isCache");
        List<String> headerExpiredTimeValues = request.headers("expiredTime");
        if (headerIsCacheValues != null && headerIsCacheValues.size() > 0) {
            String headerIsCacheValue = headerIsCacheValues.get(headerIsCacheValues.size() - 1);
            if ("true".equals(headerIsCacheValue)) {
                String headerExpiredTime = headerExpiredTimeValues != null && headerExpiredTimeValues
                        .size() > 0 ? headerExpiredTimeValues
                        .get(headerExpiredTimeValues.size() - 1) : null;
                if (headerExpiredTime != null) {
                    try {
                        return Long.parseLong(headerExpiredTime.trim());
                    } catch (NumberFormatException e) {
                        // not a number: fall back to the default expiry
                    }
                }
                return EXPIREDDEFTIME;
            }
        }
        return 0;
    }
}
