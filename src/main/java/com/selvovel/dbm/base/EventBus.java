package com.selvovel.dbm.base;

import android.os.Handler;
import android.os.Looper;

import com.selvovel.HttpError;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered screens when the network comes back (with its type, see NetworkUtils) or
 * goes away. Listeners are called on the main thread, in the order they registered.
 */
public class EventBus {

    public interface EventListener {
        /** The network is available again; networkType is one of NetworkUtils' NETWORK_ values. */
        default void onNetworkChanged(String networkType) {
        }

        /** The network is gone; a screen that reports request errors shows its network error. */
        default void onNetworkDisconnected() {
            if (this instanceof HttpError) {
                ((HttpError) this).showNetworkError();
            }
        }
    }

    private static final EventBus INSTANCE = new EventBus();

    private final List<EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    private synchronized List<EventListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    public void postNetworkChanged(final String networkType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener l : snapshot()) {
                    l.onNetworkChanged(networkType);
                }
            }
        });
    }

    public void postNetworkDisconnected() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener l : snapshot()) {
                    l.onNetworkDisconnected();
                }
            }
        });
    }
}
