/*
 * Records the timing of one OkHttp call into a single NetworkEntity. callStart takes the URL and
 * parameters from the request and stamps ts1. The DNS, connect, request and response hooks then
 * stamp ts2 through ts9 in the order OkHttp fires them, and callEnd stamps ts10 and passes the
 * entity to ApmUpload. The url field is set by packNetWork and read later by connectStart's log
 * line and by uploadTime. Each call overwrites these fields, so an instance only holds the data of
 * the last call it saw.
 */
package com.selvovel.agent;

import android.util.Log;

import com.selvovel.agent.entity.NetworkEntity;

import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttp3Instrumentation {
    /**
     * Set in packNetWork during callStart. It stays null if callStart never ran or the request was
     * null, and uploadTime then sends nothing.
     */
    private HttpUrl url;
    public NetworkEntity mNetworkEntity = new NetworkEntity();

    public void callStart(Call call) {
        Request request = call.request();
        if (request != null) {
            packNetWork(request);
        }
        mNetworkEntity.ts1 = System.currentTimeMillis();
    }

    private void packNetWork(Request request) {
        url = request.url();
        try {
            if (url != null) {
                mNetworkEntity.apiurl = url.toString();
                if ("GET".equals(request.method())) {
                    if (url.querySize() > 0) {
                        mNetworkEntity.apiurl = mNetworkEntity.apiurl.substring(0, mNetworkEntity.apiurl.indexOf("?"));
                        mNetworkEntity.params = url.query();
                    }
                } else if ("POST".equals(request.method())) {
                    RequestBody formBody = request.body();
                    if (formBody != null) {
                        if (formBody instanceof MultipartBody) {
                            //上传文件的请求体不做统计
                        } else if (formBody instanceof FormBody) {
                            //将表单参数拼接成 name=value&name=value 的形式
                            FormBody form = (FormBody) formBody;
                            // Two fields (a,1) and (b,2) give "a=1&b=2". An empty form gives ""
                            // and not null.
                            StringBuffer urlsb = new StringBuffer();
                            for (int j = 0, size = form.size(); j < size; ++j) {
                                if (j > 0) {
                                    urlsb.append('&');
                                }
                                urlsb.append(form.name(j));
                                urlsb.append('=');
                                urlsb.append(form.value(j));
                            }
                            mNetworkEntity.params = urlsb.toString();
                        }
                    }
                }
                if (
                        mNetworkEntity.apiurl.startsWith("img")
                                || mNetworkEntity.apiurl.endsWith(".jpg")
                                || mNetworkEntity.apiurl.contains(".png")) {//针对图片特殊处理
                    int comIndex = mNetworkEntity.apiurl.indexOf(".com");
                    mNetworkEntity.apiurl = comIndex >= 0
                            ? mNetworkEntity.apiurl.substring(0, comIndex + 4)
                            : url.scheme() + "://" + url.host();//避免统计图片详细路径
                }
            }
        } catch (Exception e) {
            // Any failure only prints. Fields set before the failure stay in the entity, and the
            // timing hooks still run.
            e.printStackTrace();
        }
    }

    public void dnsStart() {
        mNetworkEntity.ts2 = System.currentTimeMillis();
    }

    public void dnsEnd() {
        mNetworkEntity.ts3 = System.currentTimeMillis();
    }


    public void connectStart(InetSocketAddress inetSocketAddress, Proxy proxy) {
        mNetworkEntity.ts4 = System.currentTimeMillis();
        // DNS time is ts3 minus ts2, so it is only meaningful if dnsStart and dnsEnd both fired. A
        // direct connection has no proxy address, which concatenation prints as "null".
        Log.i("apm_http", url + "  dns 时长:" + (mNetworkEntity.ts3 - mNetworkEntity.ts2) + " ip:" + inetSocketAddress + " 代理:" + proxy.address());
    }

    public void connectEnd() {
        mNetworkEntity.ts5 = System.currentTimeMillis();
    }

    //连接后 request 请求相关
    public void requestStart() {
        mNetworkEntity.ts6 = System.currentTimeMillis();
    }

    public void requestEnd() {
        mNetworkEntity.ts7 = System.currentTimeMillis();
    }

    //请求后 response 返回相关
    public void responseStart() {
        mNetworkEntity.ts8 = System.currentTimeMillis();
    }

    public void responseEnd() {
        mNetworkEntity.ts9 = System.currentTimeMillis();
    }

    public void callEnd(Response response) {
        mNetworkEntity.ts10 = System.currentTimeMillis();
        uploadTime(mNetworkEntity, response);
    }

    private void uploadTime(NetworkEntity networkEntity, Response response) {
        // The status code is read before the filters below, so response must be non-null even when
        // nothing gets uploaded.
        networkEntity.code = response.code();
        if (url != null) {
            String host = url.host();
            // Calls to hosts beginning with "ab." are never uploaded. Others are uploaded only
            // once ApmUpload has a context.
            if (host != null && !host.startsWith("ab.")) {
                if (ApmUpload.getInstance().mContext != null) {
                    ApmUpload.getInstance().http(networkEntity);
                }
            }
        }
    }
}
