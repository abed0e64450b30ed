/*
 * Listens for connectivity-change broadcasts and passes the network type from NetworkUtil to one
 * registered listener. Other actions are ignored.
 */
package com.solrino.usedcar.videoplaylib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

/**
 * 网络状态监控广播
 */

public class NetworkReceiver extends BroadcastReceiver {

    private NetworkListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            //网络变化
            int networkType = NetworkUtil.getNetworkType(context);
            //将当前网络类型返回给播放器
            Log.d("NetDebug", "**********network connectivity changed****"+networkType);
            // setListener must be called before a connectivity broadcast arrives, since the
            // listener is called without a null check.
            listener.onNetworkChanged(networkType);
        }
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }


    interface NetworkListener {
        void onNetworkChanged(int currNetworkType);
    }

}
