/*
 * Holds a view name with two growable lists of long values, ts1 and ts2, each created empty per
 * instance.
 */
package com.selvovel.agent.entity;

import java.util.ArrayList;

public class ViewShowEntity {
    public String name;
    /**
     * LENGTH is a compile-time constant, so it is already 10 when these initializers run even
     * though it is declared below; it is only the initial capacity, and the lists can grow past
     * ten entries.
     */
    public ArrayList<Long> ts1 = new ArrayList<>(LENGTH);
    public ArrayList<Long> ts2 = new ArrayList<>(LENGTH);
    public static final int LENGTH = 10;

    @Override
    public String toString() {
        return "ViewShowEntity{" +
                "name='" + name + '\'' +
                ", ts1=" + ts1 +
                ", ts2=" + ts2 +
                '}';
    }
}
