package com.selvovel.dbm.base;

import com.selvovel.HttpError;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that listen for the network coming back (with its type, see NetworkUtils) or going
 * away register here.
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
}
