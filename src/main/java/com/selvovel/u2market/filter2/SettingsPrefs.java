/*
 * Reads and writes app settings kept in several private SharedPreferences files. Methods taking a
 * Context fall back to AppGlobals.context when it is null. The exceptions are isHttps,
 * isTestEnvironment and isTestEnvironmentBranch, which return their default instead. Methods
 * without a Context always use AppGlobals.context. Writes use commit, which saves synchronously
 * before returning.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.u2market.state.AppGlobals;

/**
 * description：设置配置表
 */
public class SettingsPrefs {

    /**
     * 获取当前选择城市信息
     */
    public static CityView getCityView(Context context) {
        // These initial values survive only if a read below throws. Keys that are merely absent
        // get the getString defaults instead, which differ for shed_num ("0" there) and for areaid
        // and provinceid ("0" there, null here).
        String cityid = "1";
        String search_cityid = "1";
        String cityname = "全国";
        String ename = "#";
        String is_half = "0";
        String shed_num = "1";
        String is_sell_car = "0";
        String areaid = null;
        String provinceid = null;
        String show_city_zhigou = null;
        String is_host_area = null;

        if (context == null)
            context = AppGlobals.context;
        SharedPreferences sp = context.getSharedPreferences("city_view", context.MODE_PRIVATE);

        // getString throws ClassCastException when a key holds a non-String value. The catch then
        // keeps the values read so far and the initial values for the rest.
        try {
            cityid = sp.getString("cityid", "1");
            search_cityid = sp.getString("search_cityid", "1");
            cityname = sp.getString("cityname", "全国");
            ename = sp.getString("ename", "#");
            is_half = sp.getString("is_half", "0");
            shed_num = sp.getString("shed_num", "0");
            is_sell_car = sp.getString("is_sell_car", "0");
            areaid = sp.getString("areaid", "0");
            provinceid = sp.getString("provinceid", "0");
            // Missing zhigou and host-area keys yield "", not null.
            show_city_zhigou =  sp.getString("show_city_zhigou", "");
            is_host_area = sp.getString("is_host_area", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        CityView city = new CityView();
        city.setCityid(cityid);
        city.setSearch_cityid(search_cityid);
        city.setCityname(cityname);
        city.setEname(ename);
        city.setIs_half(is_half);
        city.setShed_num(shed_num);
        city.setIs_sell_car(is_sell_car);
        city.setAreaid(areaid);
        city.setProvinceid(provinceid);
        city.setZhigou(show_city_zhigou);
        city.setIs_host_area(is_host_area);
        return city;
    }
    /**
     * 获取默认的城市信息
     */
    public static CityView getDefaultCityView(Context context) {
        // Reads the same "city_view" file, so stored values are returned when present; "201" and
        // the other fallbacks apply only to missing keys. Unlike getCityView, it leaves zhigou and
        // is_host_area unset on the result.
        String cityid = "201";
        String search_cityid = "201";
        String cityname = "北京";
        String ename = "#";
        String is_half = "0";
        String shed_num = "1";
        String is_sell_car = "0";
        String areaid = null;
        String provinceid = null;

        if (context == null)
            context = AppGlobals.context;
        SharedPreferences sp = context.getSharedPreferences("city_view", context.MODE_PRIVATE);

        try {
            cityid = sp.getString("cityid", "201");
            search_cityid = sp.getString("search_cityid", "201");
            cityname = sp.getString("cityname", "北京");
            ename = sp.getString("ename", "#");
            is_half = sp.getString("is_half", "0");
            shed_num = sp.getString("shed_num", "0");
            is_sell_car = sp.getString("is_sell_car", "0");
            areaid = sp.getString("areaid", "0");
            provinceid = sp.getString("provinceid", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        CityView city = new CityView();
        city.setCityid(cityid);
        city.setSearch_cityid(search_cityid);
        city.setCityname(cityname);
        city.setEname(ename);
        city.setIs_half(is_half);
        city.setShed_num(shed_num);
        city.setIs_sell_car(is_sell_car);
        city.setAreaid(areaid);
        city.setProvinceid(provinceid);
        return city;
    }




    /**
     * Keeps the most recent distinct series ids as a JSON int array under
     * "three_ten_second_serie", newest first. It relies on the stored array holding four entries,
     * which is what this method writes.
     */
    public static void saveRecentSeries(Context context, int serie_id) {
        if (context == null)
            context = AppGlobals.context;
        SharedPreferences sp = context.getSharedPreferences("guess_like", Context.MODE_PRIVATE);


        String three_ten_second_serie = sp.getString("three_ten_second_serie", "[0,0,0,0]");

        int[] carseries = AppGlobals.gson.fromJson(three_ten_second_serie, int[].class);
        // Shifting right by one drops the oldest entry and frees index 0 for serie_id.
        for (int i = carseries.length - 1; i > 0; i--) {
            System.out.println("i=" + i);
            carseries[i] = carseries[i - 1];
        }
        carseries[0] = serie_id;

        int[] new_carseries = new int[4];
        int reduce = 0;
        // Copies each id not already in new_carseries, closing gaps with reduce; because empty
        // slots hold 0, any 0 is skipped too. Example: stored [7,5,0,0] with serie_id 5 shifts to
        // [5,7,5,0]. Then 5 and 7 are copied, while the second 5 and the 0 are skipped, giving
        // [5,7,0,0].
        for (int i = 0; i < carseries.length; i++) {
            boolean isuse = true;
            for (int j = 0; j < new_carseries.length; j++) {
                if (new_carseries[j] == carseries[i]) {
                    reduce++;
                    isuse = false;
                    break;
                }
            }
            if (isuse) {
                new_carseries[i - reduce] = carseries[i];
            }


        }
        // Clearing the last slot limits the list to three ids: stored [5,7,2,0] with serie_id 9
        // becomes [9,5,7,2] and is saved as [9,5,7,0].
        new_carseries[3] = 0;


        SharedPreferences.Editor editor = sp.edit();// 获取编辑器
        editor.putString("three_ten_second_serie", AppGlobals.gson.toJson(new_carseries));
        editor.commit();
    }


    /**
     * A null context returns true without reading prefs; otherwise a missing key also gives true.
     */
    public static boolean isHttps(Context context) {
        boolean is_https = true;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("is_https", Context.MODE_PRIVATE);
            is_https = sp.getBoolean("is_https", true);
        }

        return is_https;
    }

    /**
     * Same rules as isHttps: a null context or a missing key yields true.
     */
    public static boolean isTestEnvironment(Context context) {
        boolean is_test_environment = true;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("is_test_environment", Context.MODE_PRIVATE);
            is_test_environment = sp.getBoolean("is_test_environment", true);
        }

        return is_test_environment;
    }

    /**
     * Writes the flag that isTestEnvironment reads.
     */
    public static void setTestEnvironment(Context context, boolean is_test_environment) {
        if (context == null)
            context = AppGlobals.context;
        SharedPreferences sp = context.getSharedPreferences("is_test_environment", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();// 获取编辑器
        editor.putBoolean("is_test_environment", is_test_environment);
        editor.commit();
    }

    /**
     * A null context or a missing key yields true.
     */
    public static boolean isTestEnvironmentBranch(Context context) {
        boolean is_test_environment_branch = true;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("is_test_environment_branch", Context.MODE_PRIVATE);
            is_test_environment_branch = sp.getBoolean("is_test_environment_branch", true);
        }

        return is_test_environment_branch;
    }


    /**
     * Returns the stored user info string, or "0" when none is stored.
     */
    public static String getUserInfo(Context context) {
        if (context == null)
            context = AppGlobals.context;
        SharedPreferences sp = context.getSharedPreferences("user_info", context.MODE_PRIVATE);

        return sp.getString("userinfo", "0");
    }

    /**
     * Clears every key in the "user_info" file, not only userinfo.
     */
    public static void clearUserInfo(Context context) {
        if (context == null)
            context = AppGlobals.context;

        SharedPreferences sp = context.getSharedPreferences("user_info", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();// 获取编辑器
        editor.clear();
        editor.commit();
    }

    /**
     * 列表的展示形式
     */
    public static int getListShowType(Context context) {
        if (context == null)
            context = AppGlobals.context;

        // Returns 5 when no show type has been saved.
        SharedPreferences sp = context.getSharedPreferences("list_show_type", context.MODE_PRIVATE);
        return sp.getInt("show_type",5);
    }

    public static void setListShowType(Context context,int list_show_type) {
        if (context == null)
            context = AppGlobals.context;

        SharedPreferences sp = context.getSharedPreferences("list_show_type", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();// 获取编辑器
        editor.putInt("show_type", list_show_type);
        editor.commit();
    }


    /**
     * 保存免费号码
     */
    public static void setFreeNumber(String response_json) {
        // Stores the raw response JSON as given; getFreeNumber returns it unparsed, or "" when
        // absent. AppGlobals.context must be set before calling.
        Context context = AppGlobals.context;

        SharedPreferences sp = context.getSharedPreferences("free_number", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();// 获取编辑器
        editor.putString("free_number", response_json);
        editor.commit();
    }

    /**
     * 获取免费号码
     */
    public static String getFreeNumber() {
        Context context = AppGlobals.context;

        SharedPreferences sp = context.getSharedPreferences("free_number", context.MODE_PRIVATE);

        return sp.getString("free_number", "");
    }

    /**
     * 清空登录时间戳
     */
    public static void clearTimeLogin(Context context) {
        if (context == null)
            context = AppGlobals.context;

        // Removes all keys in the "time_login" file.
        SharedPreferences sp = context.getSharedPreferences("time_login", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();// 获取编辑器
        editor.clear();
        editor.commit();
    }

    /**
     * 清空免费号码
     */
    public static void clearFreeNumber(Context context) {
        if (context == null)
            context = AppGlobals.context;

        // Clears the whole "free_number" file, so getFreeNumber returns "" afterwards.
        SharedPreferences sp = context.getSharedPreferences("free_number", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();// 获取编辑器
        editor.clear();
        editor.commit();
    }

    /**
     * setNb and getNb store and read one string under "nb" through AppGlobals.context; getNb
     * returns "" when unset.
     */
    public static void setNb(String nb) {
        Context context = AppGlobals.context;
        SharedPreferences sp = context.getSharedPreferences("nb", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("nb", nb);
        editor.commit();
    }

    public static String getNb() {
        Context context = AppGlobals.context;
        SharedPreferences sp = context.getSharedPreferences("nb", context.MODE_PRIVATE);
        return sp.getString("nb", "");
    }

//----------------------UM推送----------------------

    /**
     * Notification是否打开
     */
    public static boolean isUMPushOpen(Context context) {
        if(context == null)
            context = AppGlobals.context;

        // Push counts as off until true is stored.
        SharedPreferences sp = context.getSharedPreferences("isUMPushOpen", context.MODE_PRIVATE);

        return sp.getBoolean("isUMPushOpen", false);
    }

}
