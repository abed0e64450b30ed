package com.selvovel.commonlibraries.router;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.selvovel.d.cache.CacheValue;

import java.util.TreeMap;

/**
 * Utility services from the host app, reached through CommonLibModuleImpl.getUtilsModule(), which
 * returns null when none is resolved.
 */
public interface ICommonLibUtilsModule extends CacheValue {
    /**
     * 通用参数
     *
     * @return
     */
    TreeMap<String, String> getCommonParams();

    /**
     * 通用参数
     *
     * @return
     */
    TreeMap<String, String> getExtraParams();

    /**
     * 热门品牌请求参数
     *
     * @return
     */
    TreeMap<String, String> getHotBrandParams();

    /**
     * 设备ID
     */
    String getDeviceId();


    /**
     * 设置View透明度
     */
    void setViewAlpha(View animal, float newalpha);

    /**
     * 加载图片
     * @param imageView
     * @param imgUrl
     * @param drawable
     * @param isCut
     * @param isCutSquare
     */
    void loadImage(ImageView imageView,
                   String imgUrl, Drawable drawable, boolean isCut, boolean isCutSquare);

    /**
     * 显示toast
     * @param msg
     */
    void showToast(String msg);

    /**
     * 获取application class
     * @return
     */
    Class getAppClass();

    StringBuilder buildUrl();

    StringBuilder buildQuery();

    /**
     * 获取application上下文
     * @return
     */
    Context getAppContext();
}
