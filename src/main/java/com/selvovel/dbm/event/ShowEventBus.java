package com.selvovel.dbm.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.selvovel.BaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Spreads changes of one show to every list that shows it: like count and liked flag
 * ("show_detail_zan"), live reservation ("live_order_stauts"), local publishing ("upload_true" with
 * an upload type, "upload_true_success"), and plain messages. Called on the main thread.
 * The screens send these as broadcasts with action ACTION ("upload" = tag, "owner_show_id" = id,
 * "like_count", "is_like", "publish_original" = type, "msg" = a plain message); the bus listens
 * for them while any listener is registered.
 */
public class ShowEventBus {

    public interface LoginListener {
        /**
         * @param msg       the show id (or the local post id)
         * @param likeCount the new like count, if any
         * @param hasMine   liked / reserved by the user
         * @param tag       what happened
         * @param type      detail of the event (upload type, list position ...)
         */
        void onEventReceived(String msg, String likeCount, boolean hasMine, String tag, int type);

        /** A plain message ("msg"); most listeners ignore it. */
        default void onMessageReceived(String msg) {
        }
    }

    public static final String ACTION = "com.selvovel.dbm.like";

    private static final ShowEventBus INSTANCE = new ShowEventBus();

    private BroadcastReceiver receiver;

    private final List<LoginListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ShowEventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(LoginListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (receiver == null && BaseApp.getContext() != null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    dispatch(intent);
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BaseApp.getContext().registerReceiver(receiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
            } else {
                BaseApp.getContext().registerReceiver(receiver, new IntentFilter(ACTION));
            }
        }
    }

    public synchronized void unregister(LoginListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            try {
                BaseApp.getContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = null;
        }
    }

    /** Hands one broadcast to the listeners: a plain "msg", or an event named by "upload". */
    public void dispatch(Intent intent) {
        if (intent == null) return;
        String msg = intent.getStringExtra("msg");
        if (msg != null) {
            postMessage(msg);
        }
        String tag = intent.getStringExtra("upload");
        if (tag != null) {
            post(intent.getStringExtra("owner_show_id"), intent.getStringExtra("like_count"),
                    intent.getBooleanExtra("is_like", false), tag,
                    intent.getIntExtra("publish_original", 0));
        }
    }

    private synchronized List<LoginListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    public void post(final String msg, final String likeCount, final boolean hasMine, final String tag, final int type) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                for (LoginListener l : snapshot()) {
                    l.onEventReceived(msg, likeCount, hasMine, tag, type);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else handler.post(r);
    }

    public void postMessage(final String msg) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                for (LoginListener l : snapshot()) {
                    l.onMessageReceived(msg);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else handler.post(r);
    }
}
