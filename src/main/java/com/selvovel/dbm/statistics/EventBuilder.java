/*
 * Static builders that turn a label and flattened key/value arrays into EventEntity records taken
 * from EventEntity.obtain(). Keys are joined into one string of the form label#k1=v1/k2=v2, and
 * the show event also encodes a list of pair groups. Each builder stamps an event type and, where
 * a page is given, copies its page id; StatisManager then hands the record to the tracker.
 */
package com.selvovel.dbm.statistics;

import com.selvovel.event.EventEntity;
import com.selvovel.PageInfo;

import java.util.ArrayList;

/**
 * 事件创建者
 */
public class EventBuilder {
    /**
     * Builds a SHOW_E record: the encoded label goes into pl and the encoded data groups into ds,
     * which is an empty string when ds is null or empty; pid is set only when a page is given.
     */
    public static EventEntity buildShowEvent(PageInfo page, String pl, String[] k, ArrayList<String[]> ds) {
        StringBuilder evb;
        int len = 0;
        if (k == null || k.length == 0) {
            evb = new StringBuilder(pl);
        } else {
            // The length is only a starting capacity and the builder grows as needed. k is read as
            // key, value, key, value, so label "home" with {"tab","2","pos","5"} gives
            // "home#tab=2/pos=5"; an unpaired last key is skipped, and a one-element array gives
            // just "home" because the final delete removes the '#'.
            len = k.length * 8 + 32;
            evb = new StringBuilder(len);
            evb.append(pl);
            evb.append("#");
            for (int i = 1; i < k.length; i += 2) {
                evb.append(k[i - 1]).append("=").append(k[i]).append("/");
            }
            // Drops the '/' left after the last pair.
            evb.deleteCharAt(evb.length() - 1);
        }

        StringBuilder dsb;
        if (ds == null || ds.size() == 0) {
            dsb = new StringBuilder();
        } else {
            // Each item holds key, value pairs; a pair becomes key#value, pairs are joined by ','
            // and items are separated by ';'. Items {"id","7","pos","2"} and {"id","9"} give
            // "id#7,pos#2;id#9". Null items and items with fewer than two elements are skipped.
            len = ds.size() * 20 + 32;
            dsb = new StringBuilder(len);
            for (int i = 0; i < ds.size(); i++) {
                String[] item = ds.get(i);
                if (item != null && item.length >= 2) {
                    for (int id = 1; id < item.length; id += 2) {
                        dsb.append(item[id - 1]).append("#").append(item[id]).append(",");
                    }

                    // Turns the item's trailing ',' into the ';' that separates it from the next
                    // item.
                    dsb.setCharAt(dsb.length() - 1, ';');
                }
            }
            // Removes the ';' left after the last item.
            dsb.deleteCharAt(dsb.length() - 1);
        }

        EventEntity record = EventEntity.obtain();
        record.type = EventEntity.Event.SHOW_E;
        record.pl = evb.toString();
        record.ds = dsb.toString();
        if (page != null) {
            record.pid = page.getPid();
        }
        return record;
    }

    /**
     * Uses the same label encoding as the show event, but stores it in ev with type PAGE_W.
     */
    public static EventEntity buildPageEvent(PageInfo page, String ev, String[] k) {
        StringBuilder evb;
        int len = 0;
        if (k == null || k.length == 0) {
            evb = new StringBuilder(ev);
        } else {
            len = k.length * 8 + 32;
            evb = new StringBuilder(len);
            evb.append(ev);
            evb.append("#");
            for (int i = 1; i < k.length; i += 2) {
                evb.append(k[i - 1]).append("=").append(k[i]).append("/");
            }
            evb.deleteCharAt(evb.length() - 1);
        }

        EventEntity record = EventEntity.obtain();
        record.type = EventEntity.Event.PAGE_W;
        record.ev = evb.toString();
        if (page != null) {
            record.pid = page.getPid();
        }
        return record;
    }

    /**
     * Uses the same encoding again, stored in ev with type CLICK_C.
     */
    public static EventEntity buildClickEvent(PageInfo page, String ev, String[] k) {
        StringBuilder evb;
        int len = 0;
        if (k == null || k.length == 0) {
            evb = new StringBuilder(ev);
        } else {
            len = k.length * 8 + 32;
            evb = new StringBuilder(len);
            evb.append(ev);
            evb.append("#");
            for (int i = 1; i < k.length; i += 2) {
                evb.append(k[i - 1]).append("=").append(k[i]).append("/");
            }
            evb.deleteCharAt(evb.length() - 1);
        }

        EventEntity record = EventEntity.obtain();
        record.type = EventEntity.Event.CLICK_C;
        record.ev = evb.toString();
        if (page != null) {
            record.pid = page.getPid();
        }
        return record;
    }

    /**
     * Unlike the other builders, this one reads the page directly. A page whose pid is null yields
     * no record: the method returns null, which StatisManager.trackQuitPage checks before sending.
     */
    public static EventEntity buildQuitPageEvent(PageInfo page, String ev, String[] k) {
        EventEntity record = null;


        String pid = page.getPid();
        if (pid != null) {
            StringBuilder evb;

            if (k == null || k.length == 0) {
                evb = new StringBuilder(ev);
            } else {
                int len = k.length * 8 + 32;
                evb = new StringBuilder(len);
                evb.append(ev);
                evb.append("#");
                for (int i = 1; i < k.length; i += 2) {
                    evb.append(k[i - 1]).append("=").append(k[i]).append("/");
                }
                evb.deleteCharAt(evb.length() - 1);
            }

            record = EventEntity.obtain();
            record.type = EventEntity.Event.QUITPAGE_Q;
            record.ev = evb.toString();
            record.pid = pid;
        }

        return record;
    }

    /**
     * The label is stored as given, with no key encoding and no page id.
     */
    public static EventEntity buildQuitAppEvent(String ev) {
        EventEntity record = EventEntity.obtain();
        record.type = EventEntity.Event.QUITAPP_A;
        record.ev = ev;
        return record;
    }

}
