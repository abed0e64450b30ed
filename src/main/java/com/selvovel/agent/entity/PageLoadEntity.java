/*
 * Holds one page load's start and end timestamps and name, plus a list of per-method timings in
 * MethodTimeEntity, which has the same ts1/ts2 pairs. toString prints all of them for logging.
 */
package com.selvovel.agent.entity;

import java.util.List;

/**
 * desc :页面加载统计的实体
 */

public class PageLoadEntity {
    public long ts1;//加载开始时间戳
    public long ts2;//加载结束时间戳
    public String name;//页面名字

    @Override
    public String toString() {
        return "PageLoadEntity{" +
                "name='" + name + '\'' +
                ", ts1=" + ts1 +
                ", ts2=" + ts2 +
                ", item_time=" + item_time +
                '}';
    }

    /**
     * Holds one method's name and its start and end timestamps. The no-arg constructor leaves
     * every field at its default.
     */
    public static class MethodTimeEntity {
        public MethodTimeEntity() {
        }

        public MethodTimeEntity(String methodName, long ts1, long ts2) {
            this.method_name = methodName;
            this.ts1 = ts1;
            this.ts2 = ts2;
        }

        public String method_name;//方法名
        public long ts1;//方法开始时间戳
        public long ts2;//方法结束时间戳

        @Override
        public String toString() {
            return "MethodTimeEntity{" +
                    "method_name='" + method_name + '\'' +
                    ", ts1=" + ts1 +
                    ", ts2=" + ts2 +
                    '}';
        }
    }

    /**
     * Never set here, so it is null until a caller assigns it, and toString then prints "null".
     */
    public List<MethodTimeEntity> item_time;//每个方法的耗时情况保存
}
