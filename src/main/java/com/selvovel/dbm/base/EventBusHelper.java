package com.selvovel.dbm.base;

/**
 * The part's small event bus: screens register while they live to hear when their data should
 * be reloaded (an event code says why) or when the network went away; nothing posts on it.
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

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    /** Nothing posts on this bus, so there is no one to keep. */
    public void register(EventListener listener) {
    }

    public void unregister(EventListener listener) {
    }
}
