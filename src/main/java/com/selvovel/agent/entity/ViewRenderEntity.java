/*
 * Holds a view's name and two lists of timestamps, ts1 and ts2, starting with room for LENGTH (10)
 * entries each. That capacity does not limit them.
 */
package com.selvovel.agent.entity;

import java.util.ArrayList;

public class ViewRenderEntity {
    public ArrayList<Long> ts1;
    public ArrayList<Long> ts2;
    public static final int LENGTH = 10;
    public String name;

    public ViewRenderEntity() {
        ts1 = new ArrayList(LENGTH);
        ts2 = new ArrayList(LENGTH);
    }

    @Override
    public String toString() {
        // The label reads "ViewShowEntity" despite the class name, so logs show that text.
        return "ViewShowEntity{" +
                "name='" + name + '\'' +
                ", ts1=" + ts1 +
                ", ts2=" + ts2 +
                '}';
    }
}
