/*
 * Plain data holder for one network record: a type string, a numeric code, an API URL, a parameter
 * string and ten long values ts1 to ts10, all public and set directly by callers with no
 * validation.
 */
package com.selvovel.agent.entity;

public class NetworkEntity{

    public String type;
    public long code;
    public String apiurl;
    public String params;
    public long ts1;
    public long ts2;
    public long ts3;
    public long ts4;
    public long ts5;
    public long ts6;
    public long ts7;
    public long ts8;
    public long ts9;
    public long ts10;

    @Override
    public String toString() {
        // Unset fields print as their defaults, so a fresh instance shows null for the strings and
        // 0 for code and every ts value.
        return "NetworkEntity{" +
                "type='" + type + '\'' +
                ", code=" + code +
                ", apiurl='" + apiurl + '\'' +
                ", params='" + params + '\'' +
                ", ts1=" + ts1 +
                ", ts2=" + ts2 +
                ", ts3=" + ts3 +
                ", ts4=" + ts4 +
                ", ts5=" + ts5 +
                ", ts6=" + ts6 +
                ", ts7=" + ts7 +
                ", ts8=" + ts8 +
                ", ts9=" + ts9 +
                ", ts10=" + ts10 +
                '}';
    }

}
