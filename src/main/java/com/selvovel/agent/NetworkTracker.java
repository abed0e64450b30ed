/*
 * Records the timeline of an OkHttp call into a NetworkEntity. Each callback stamps the current
 * time into its own slot, from ts1 at call start to ts10 at the response, so the gaps between
 * slots give the time of each stage. onResponse ends the cycle: it stores the status code and
 * passes the entity to ReportManager.
 */
package com.selvovel.agent;

import android.util.Log;

import com.selvovel.agent.entity.NetworkEntity;

import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp 内部网络请求的监听
 */

public class NetworkTracker {

    public NetworkEntity entity = new NetworkEntity();

    public NetworkTracker() {
    }

    /**
     * Kept from onCallStart for the host filter in saveEntity and for the log lines.
     */
    private HttpUrl url;

    public void onCallStart(Call call) {
        Request request = call.request();
        if (request != null) {
            url = request.url();
            if (url != null) {
                entity.apiurl = url.toString();
            }
        }
        entity.ts1 = System.currentTimeMillis();
    }

    public void onDnsStart() {
        entity.ts2 = System.currentTimeMillis();
    }

    public void onDnsEnd() {
        entity.ts3 = System.currentTimeMillis();
    }

    public void onConnected(InetSocketAddress endpoint, Proxy proxy) {
        entity.ts4 = System.currentTimeMillis();
        // DNS time is ts3 - ts2; for example, 1500 - 1420 gives 80 ms. It reads 0 when neither DNS
        // callback ran.
        Log.i("apm_http", url + "  dns 时长:" + (entity.ts3 - entity.ts2) + " ip:" + endpoint + " 代理:" + proxy.address());
    }


    public void onConnectStart() {
        entity.ts5 = System.currentTimeMillis();
    }

    public void onConnectEnd() {
        entity.ts6 = System.currentTimeMillis();
    }


    public void onSecureStart() {
        entity.ts7 = System.currentTimeMillis();
    }

    public void onSecureEnd() {
        entity.ts8 = System.currentTimeMillis();
    }

    public void onRequestEnd() {
        entity.ts9 = System.currentTimeMillis();
    }

    public void onResponse(Response response) {
        entity.ts10 = System.currentTimeMillis();
        saveEntity(entity, response.code());
    }

    private void saveEntity(NetworkEntity entity, int code) {
        entity.code = code;
        //上传数据  ab 的不需要管
        if (url != null) {
            String host = url.host();
            // Calls to hosts starting with "ab." are not reported, and nothing is stored until
            // ReportManager.init has set a context.
            if (host != null && !host.startsWith("ab.") && ReportManager.getInstance().context != null) {
                Log.i("apm_http", url + "   上传数据   " + entity + "   " + code);
                ReportManager.getInstance().addNetworkEntity(entity);
            }
        }
    }
}
