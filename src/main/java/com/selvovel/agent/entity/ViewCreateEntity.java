/*
 * Holds a view name with two long values, ts1 and ts2, as public fields that callers set directly.
 */
package com.selvovel.agent.entity;

public class ViewCreateEntity {

    public String name;
    public long ts1;
    public long ts2;

    @Override
    public String toString() {
        return "NetworkEntity{" +
                ", name='" + name + '\'' +
                ", ts1=" + ts1 +
                ", ts2=" + ts2 +
                '}';
    }

}
