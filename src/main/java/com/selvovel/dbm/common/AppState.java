package com.selvovel.dbm.common;

import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.dbm.base.JsonHelper;
import com.selvovel.dbm.http.retrofit.ApiService;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.usedcar.utils.CarFilterUtils;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;

/**
 * Shared state of the used-car market screens: the filters the user has set (the market list's,
 * the advanced filter's, and the ones passed on to search), the located city, and the JSON helper.
 */
public class AppState {
    /** JSON through the shared Gson (both spellings are used). */
    public static JsonHelper JsonUtils = JsonHelper.getInstance();
    public static JsonHelper jsonUtils = JsonUtils;

    /** The content part's Retrofit service; built on its first call. */
    public static final ApiService apiService = (ApiService) java.lang.reflect.Proxy.newProxyInstance(
            ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
            new java.lang.reflect.InvocationHandler() {
                @Override
                public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    try {
                        return method.invoke(ApiService.Holder.get(), args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            });

    /** 市场列表当前的筛选条件 (every condition on "no limit" until the market list starts) */
    public static FilteUIBean globalFilter = CarFilterUtils.createDefaultFilter(null, null);
    /** 高级筛选页正在编辑的条件 */
    public static FilteUIBean advanceFilter = new FilteUIBean();
    /** 品牌/车系选择带回的条件 */
    public static FilteUIBean filter = new FilteUIBean();
    /** 交给搜索的条件 */
    public static FilteUIBean filterParams = new FilteUIBean();

    /** 市场当前选择的城市 */
    public static CityView currentCity;

    /** 定位到的城市 */
    public static AppConfig.CityInfo locationCity;

    /** Whether the city-switch prompt has been shown in this run, and whether it animated. */
    public static boolean switchShown;
    public static boolean switchAnimated;
    /** Whether the bottom bar is shown. */
    public static boolean bottomBarShown = true;
}
