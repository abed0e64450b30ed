package com.selvovel.commonlibraries.router;

import android.content.Context;

import com.selvovel.commonlibraries.view.BaseStatusView;
import com.selvovel.d.cache.CacheValue;
import com.selvovel.modules.bean.UrlBean;

import java.util.TreeMap;

/**
 * <p>
 * 定义httpModuleRouter接口类，放入于基类依赖中【注：继承CacheValue接口】
 */
public interface ICommonLibHttpModule extends CacheValue {

    /**
     * 默认请求方法
     *
     * @param context 上下文
     * @param url 请求地址
     * @param params 请求参数
     * @param statusView 状态界面
     */
    void request(Context context, final UrlBean url, final TreeMap<String, String> params, final BaseStatusView statusView);
}
