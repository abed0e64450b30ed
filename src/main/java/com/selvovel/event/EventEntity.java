package com.selvovel.event;

/**
 * One analytics hit: its kind and the fields EventTracker sends (ev, pl, ds, pid, ref, url).
 * Instances come from a small pool: obtain() one, fill it, and EventTracker recycles it after
 * copying the fields.
 */
public class EventEntity {

    /** Kind of hit; event is the value sent as "type". */
    public enum Event {
        CLICK_C("c"),
        PAGE_W("w"),
        SHOW_E("e"),
        QUITPAGE_Q("q"),
        QUITAPP_A("a");

        public final String event;

        Event(String event) {
            this.event = event;
        }
    }

    private static final int MAX_POOL_SIZE = 20;
    private static final Object POOL_LOCK = new Object();
    private static EventEntity pool;
    private static int poolSize;

    private EventEntity next;

    public Event type;
    public String ev;
    public String pl;
    public String ds;
    public String pid;
    public String ref;
    public String url;

    public static EventEntity obtain() {
        synchronized (POOL_LOCK) {
            if (pool != null) {
                EventEntity e = pool;
                pool = e.next;
                e.next = null;
                poolSize--;
                return e;
            }
        }
        return new EventEntity();
    }

    /** Clears the fields and returns the entity to the pool. */
    public void recycle() {
        type = null;
        ev = null;
        pl = null;
        ds = null;
        pid = null;
        ref = null;
        url = null;
        synchronized (POOL_LOCK) {
            if (poolSize < MAX_POOL_SIZE) {
                next = pool;
                pool = this;
                poolSize++;
            }
        }
    }
}
