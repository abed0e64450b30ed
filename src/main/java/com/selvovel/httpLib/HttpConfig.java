/*
 * Holds the settings that a group of requests shares, and is created through its nested Builder,
 * whose setters collect values that the private constructor checks and copies into final fields.
 * The success code defaults to "0". The scene key has no default, so build() throws unless
 * setSceneKey, setModuleName, setTag or packageName was given a non-empty value. Request code
 * merges getCommonParams() into each request's parameters, then passes the result through
 * buildParams, which gives it to the configured ParamProcessor together with the request URL. Each
 * build() also stores the new config in a static field, replacing the one stored before.
 */
package com.selvovel.httpLib;

import android.content.Context;
import android.text.TextUtils;

import com.selvovel.httpLib.cache.CacheStore;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.OkHttpClient;

/**
 * 描述:http请求要用的到的参数都放在这里
 */
public class HttpConfig {
    /**
     * 接口返回的成功码
     */
    private final String successCode;
    /**
     * Required to be non-empty at construction, and set by whichever scene-key setter on the
     * builder was called last.
     */
    private final String sceneKey;
    /**
     * 公共参数
     */
    private final Map<String, String> commonParams;
    /**
     * 自定义针对于€url的参数处理器
     */
    private final ParamProcessor paramProcessor;

    /**
     * 接口缓存策略的实现
     */
    private final CacheStore cacheStore;
    /**
     * okHttp client的私有配置
     */
    private final OkHttpClient okHttpClient;
    /**
     * 接口版本
     */
    private final String version;

    public String getSuccessCode() {
        return successCode;
    }

    public Map<String, String> getCommonParams() {
        return commonParams;
    }

    /**
     * 向请求参数中添加公共参数
     *
     * @param originParam 业务层现有的参数
     * @param url         请求的url是哪一个
     * @return 添加了公共参数的参数
     */
    public Map<String, String> buildParams(TreeMap<String, String> originParam,
                                    String url) {
        // With no processor, the caller's merged map itself becomes the request parameters; with a
        // processor, whatever map it returns is used instead.
        if (paramProcessor != null) {
            return paramProcessor.getCompleteParam(originParam, url);
        }

        return originParam;
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }


    private HttpConfig(Builder builder) {
        // Checked here rather than in the setters, so the setters can be called in any order.
        // TextUtils.isEmpty treats null and "" alike, so setSuccessCode(null) fails here even
        // though the field defaults to "0".
        if (TextUtils.isEmpty(builder.successCode)) {
            throw new IllegalStateException("AcmeHttpSdk 必须配置SuccessCode");
        }

        if (TextUtils.isEmpty(builder.sceneKey)) {
            throw new IllegalStateException("AcmeHttpSdk 必须配置mSceneKey");
        }

        this.successCode = builder.successCode;
        this.sceneKey = builder.sceneKey;
        // The builder's map object is kept as it is, not copied, so later addCommonParams or
        // setCommonParams calls on the same builder also change this config.
        this.commonParams = builder.commonParams;
        this.paramProcessor = builder.paramProcessor;
        this.cacheStore = builder.cacheStore;
        this.okHttpClient = builder.okHttpClient;
        this.version = builder.version;

    }


    public static class Builder {
        /**
         * The API success code; "0" unless set.
         */
        private String successCode = "0";

        private String sceneKey;

        /**
         * A TreeMap keeps common parameters sorted by key, and a later put with the same key
         * replaces the earlier value.
         */
        private TreeMap<String, String> commonParams = new TreeMap<>();

        private ParamProcessor paramProcessor;

        private OkHttpClient okHttpClient;

        private CacheStore cacheStore;

        private String version;

        public Builder(Context context) {

        }

        /**
         * @param successCode 接口返回的成功吗
         * @return 配置builder
         */
        public Builder setSuccessCode(String successCode) {
            this.successCode = successCode;
            return this;
        }

        /**
         * @param mSceneKey 场景key
         * @return 配置builder
         */
        public Builder setSceneKey(String mSceneKey) {
            this.sceneKey = mSceneKey;
            return this;
        }


        /**
         * @param paramProcessor 针对于€url 的参数处理器
         * @return 配置builder
         */
        public Builder setParamProcessor(ParamProcessor paramProcessor) {
            this.paramProcessor = paramProcessor;
            return this;

        }


        /**
         * 这个是接口缓存存储策略的实现
         */
        public Builder setCacheStore(CacheStore cacheStore) {
            this.cacheStore = cacheStore;
            return this;
        }

        /**
         * @param params 公共参数
         * @return 配置builder
         */
        public Builder addCommonParams(Map<String, String> params) {
            // Merges into the parameters already set, overwriting values for keys that already
            // exist; setCommonParams clears the map first.
            commonParams.putAll(params);
            return this;
        }

        /**
         * @param params 公共参数,替换已有的公共参数
         * @return 配置builder
         */
        public Builder setCommonParams(Map<String, String> params) {
            commonParams.clear();
            commonParams.putAll(params);
            return this;
        }

        /**
         * @param moduleName 使用这个配置的模块名,作为场景key
         * @return 配置builder
         */
        public Builder setModuleName(String moduleName) {
            // setModuleName, setTag and packageName all write the one scene key, so whichever is
            // called last wins.
            return setSceneKey(moduleName);
        }

        /**
         * @param tag 使用这个配置的场景标记,作为场景key
         * @return 配置builder
         */
        public Builder setTag(String tag) {
            return setSceneKey(tag);
        }

        /**
         * @param packageName 使用这个配置的包名,作为场景key
         * @return 配置builder
         */
        public Builder packageName(String packageName) {
            return setSceneKey(packageName);
        }

        /**
         * @param version 接口版本
         * @return 配置builder
         */
        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        /**
         * @param type 接口类型(版本)
         * @return 配置builder
         */
        public Builder setType(String type) {
            // setType and platform both just call setVersion, so the last of these calls decides
            // the version.
            return setVersion(type);
        }

        /**
         * @param platform 平台号(接口版本)
         * @return 配置builder
         */
        public Builder platform(String platform) {
            return setVersion(platform);
        }

        /**
         * @param okHttpClient 使用这个okHttpClient实现所有的网络请求
         * @return 配置builder
         */
        public Builder client(OkHttpClient okHttpClient) {
            return setOkHttpClient(okHttpClient);
        }

        /**
         * @param okHttpClient 使用这个okHttpClient实现所有的网络请求
         * @return 配置builder
         */
        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public HttpConfig build() {
            // Each call makes a fresh config, but configs built from the same builder share its
            // common-parameter map.
            HttpConfig.instance = new HttpConfig(this);
            return HttpConfig.instance;
        }
    }


    private static volatile HttpConfig instance;

}
