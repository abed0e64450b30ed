/*
 * An abstract list of vehicle id strings, which IU2AppModule hands out for its compare, favorite,
 * browse and other lists; ids are added or removed one at a time or as arrays, and each call
 * returns a boolean.
 */
package com.selvovel.modules.db;

import java.util.List;

/**
 * 二手车缓存队列
 */

public abstract class LocalVehicleListCache {

    public static final int MAX_SIZE = 100;

    public abstract boolean isExist(String id);

    public abstract boolean addAll(String[] ids);

    public abstract boolean removeAll(String[] ids);

    public abstract boolean add(String id);

    public abstract boolean remove(String id);

    public abstract List<? extends LocalVehidleListBean> getAll();

    public abstract void clear();

    public abstract String getRequestParams();

    public abstract int getCount();

}
