package com.selvovel.httpLib;

import java.util.Map;
import java.util.TreeMap;

/**
 * 描述:针对不同的url返回不同的类型的mParams
 */
public interface ParamProcessor {
    /**
     * @param originParam 业务层添加的请求参数
     * @param url         请求的url
     * @return 添加了公共参数的mParams
     */
    Map<String, String> getCompleteParam(TreeMap<String, String> originParam,
                                         String url);
}
