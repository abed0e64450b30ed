package com.selvovel.dbm.utils;

/** 集合工具类: the helpers of ListUtils, under the name some screens use. */
public class CollectionUtils extends ListUtils {
}
