/*
 * Generic carrier of an id, a follow flag and an isZan flag, plus a typed extraValue that the
 * constructor leaves null.
 */
package com.selvovel.dbm.model;

public class Event<T> {
    /**
     * 关注则为1
     */
    public int isFollow;
    public int isZan;
    public String id;//生成当前类的实例的对象的id

    public T extraValue;

    public Event(int isFollow, int isZan, String id) {
        this.isFollow = isFollow;
        this.isZan = isZan;
        this.id = id;
    }
}
