package com.selvovel.dbm.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The part's small event bus: screens register while they live and hear when their data should
 * be reloaded (an event code says why) or when the network went away.
 */
public class EventBusHelper {

    /** A registered screen; onReload and onDataRefresh are one event under two names. */
    public interface EventListener {
        default void onReload(String eventCode) {
            onDataRefresh(eventCode);
        }

        default void onDataRefresh(String eventCode) {
        }

        void onNetworkDisconnected();
    }

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    private final List<EventListener> listeners = new ArrayList<>();

    public static EventBusHelper getInstance() {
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

    /** Asks every registered screen to reload. */
    public void postReload(String eventCode) {
        for (EventListener l : snapshot()) {
            l.onReload(eventCode);
        }
    }

    public void postNetworkDisconnected() {
        for (EventListener l : snapshot()) {
            l.onNetworkDisconnected();
        }
    }

    private synchronized List<EventListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
