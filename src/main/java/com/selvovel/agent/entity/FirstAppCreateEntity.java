package com.selvovel.agent.entity;

/**
 * App start timing: ts1 when monitoring starts (ApmUpload.init / startMoniter), ts2 when the
 * application has been created (first activity's onCreate).
 */
public class FirstAppCreateEntity {
    public long ts1;
    public long ts2;

    @Override
    public String toString() {
        return "FirstAppCreateEntity{" +
                "ts1=" + ts1 +
                ", ts2=" + ts2 +
                '}';
    }
}
