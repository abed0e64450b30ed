package com.selvovel.dbm.usedcar.utils;

import android.content.Context;
import android.text.TextUtils;

import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.commonmodules.brand.bean.RadioBean;
import com.selvovel.commonmodules.brand.bean.RangeBean;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.common.FilterOptions;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.dbm.usedcar.bean.response.SearchForHotKeywordBean;

import java.util.TreeMap;

/**
 * The used-car market's filter rules: the "no limit" filter, copying the advanced filter into the
 * list's filter, counting what is chosen, and turning a filter into the list request's parameters.
 *
 * A range filter keeps indexes into its FilterOptions table; "no limit" is 0..last (price, age,
 * displacement) or 0..0 (mileage). A choice filter keeps an option index, 0 = no limit.
 */
public class CarFilterUtils {

    static final String PREFS = "dbm_usedcar_filter";

    /** The entry of options at index i, clamped into the table (first entry below, last above). */
    public static String getOptionText(String[] options, int i) {
        if (options == null || options.length == 0) {
            return "";
        }
        int index = i < 0 ? 0 : i;
        index = index >= options.length ? options.length - 1 : index;
        return options[index];
    }

    /** A filter with every condition on "no limit". The origin does not change the defaults. */
    public static FilteUIBean createDefaultFilter(Context context, String origin) {
        FilteUIBean f = new FilteUIBean();
        f.pin_pai_param_name = "brandid";
        f.city = new ClickBean("0", "全国");
        f.pin_pai = new ClickBean("0", "不限品牌");
        f.che_xi = new ClickBean("0", "不限");
        f.jia_ge = new RangeBean("0", "0", 0, FilterOptions.prices.length - 1);
        f.che_ling = new RangeBean("0", "0", 0, FilterOptions.vehicleAgeValues.length - 1);
        f.li_cheng = new RangeBean("0", "0", 0, 0);
        f.lei_bie = new ClickBean("0", "不限车型");
        f.bian_su_xiang = new RadioBean("0", 0);
        f.pai_liang = new RangeBean("0", "0", 0, FilterOptions.displacementValues.length - 1);
        f.yan_se = new ClickBean("0", "不限");
        f.guo_bie = new RadioBean("0", 0);
        f.zhi_bao = new RadioBean("0", 0);
        f.fuel_type = new RadioBean("0", 0);
        f.seat_num = new RadioBean("0", 0);
        f.is_mortgage = false;
        return f;
    }

    /**
     * Starts the market list afresh: the list's, the advanced filter's and the brand choice's
     * filters all go back to "no limit"; returns the list's filter.
     */
    public static FilteUIBean createFilter(Context context) {
        AppState.globalFilter = createDefaultFilter(context, null);
        AppState.advanceFilter = createDefaultFilter(context, null);
        AppState.filter = createDefaultFilter(context, null);
        saveFilter(context);
        return AppState.globalFilter;
    }

    /**
     * Takes over what the advanced filter set: the list's filter becomes a copy of it (the price
     * range stays the list's own when the advanced filter has none).
     */
    public static FilteUIBean syncFilter(FilteUIBean filterUi) {
        FilteUIBean adv = AppState.advanceFilter;
        FilteUIBean f = filterUi == null ? createDefaultFilter(null, null) : filterUi;
        if (adv == null) {
            return f;
        }
        f.city = adv.city != null ? adv.city : f.city;
        f.pin_pai = adv.pin_pai != null ? adv.pin_pai : f.pin_pai;
        f.che_xi = adv.che_xi != null ? adv.che_xi : f.che_xi;
        f.pin_pai_param_name = adv.pin_pai_param_name;
        if (adv.jia_ge != null) {
            f.jia_ge = adv.jia_ge;
        }
        f.che_ling = adv.che_ling != null ? adv.che_ling : f.che_ling;
        f.li_cheng = adv.li_cheng != null ? adv.li_cheng : f.li_cheng;
        f.lei_bie = adv.lei_bie != null ? adv.lei_bie : f.lei_bie;
        f.bian_su_xiang = adv.bian_su_xiang != null ? adv.bian_su_xiang : f.bian_su_xiang;
        f.pai_liang = adv.pai_liang != null ? adv.pai_liang : f.pai_liang;
        f.yan_se = adv.yan_se != null ? adv.yan_se : f.yan_se;
        f.guo_bie = adv.guo_bie != null ? adv.guo_bie : f.guo_bie;
        f.zhi_bao = adv.zhi_bao != null ? adv.zhi_bao : f.zhi_bao;
        f.fuel_type = adv.fuel_type != null ? adv.fuel_type : f.fuel_type;
        f.seat_num = adv.seat_num != null ? adv.seat_num : f.seat_num;
        f.is_mortgage = adv.is_mortgage;
        AppState.globalFilter = f;
        return f;
    }

    /** Keeps the current filters (list, advanced, brand choice) on the device. */
    public static void saveFilter(Context context) {
        if (context == null) {
            return;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("global_filter", AppState.globalFilter == null ? null : gson.toJson(AppState.globalFilter))
                .putString("advance_filter", AppState.advanceFilter == null ? null : gson.toJson(AppState.advanceFilter))
                .putString("brand_filter", AppState.filter == null ? null : gson.toJson(AppState.filter))
                .apply();
    }

    /** Lowest mileage of the filter (万公里), "0" for none. */
    public static String getMileageMin(FilteUIBean f) {
        return f == null || f.li_cheng == null ? "0" : getOptionText(FilterOptions.mileageValues, f.li_cheng.getLeftIndex());
    }

    /** Highest mileage of the filter (万公里), "0" for no limit. */
    public static String getMileageMax(FilteUIBean f) {
        return f == null || f.li_cheng == null ? "0" : getOptionText(FilterOptions.mileageValues, f.li_cheng.getRightIndex());
    }

    /** How many conditions of the advanced filter are set (brand and series count as one). */
    public static int getSelectedCount(Context context) {
        FilteUIBean f = AppState.advanceFilter;
        int count = getHalfPriceSelectedCount(context);
        if (f != null && f.zhi_bao != null && f.zhi_bao.getIndex() != 0) {
            count++;
        }
        return count;
    }

    /** Like getSelectedCount, without the purchase mode (the half-price list fixes it). */
    public static int getHalfPriceSelectedCount(Context context) {
        FilteUIBean f = AppState.advanceFilter;
        if (f == null) {
            return 0;
        }
        int count = 0;
        if (isSet(f.pin_pai) || isSet(f.che_xi)) count++;
        if (f.jia_ge != null && (f.jia_ge.getLeftIndex() != 0 || f.jia_ge.getRightIndex() != FilterOptions.prices.length - 1)) count++;
        if (f.che_ling != null && (f.che_ling.getLeftIndex() != 0 || f.che_ling.getRightIndex() != FilterOptions.vehicleAgeValues.length - 1)) count++;
        if (f.li_cheng != null && (f.li_cheng.getLeftIndex() != 0 || f.li_cheng.getRightIndex() != 0)) count++;
        if (isSet(f.lei_bie)) count++;
        if (f.bian_su_xiang != null && f.bian_su_xiang.getIndex() != 0) count++;
        if (f.pai_liang != null && (f.pai_liang.getLeftIndex() != 0 || f.pai_liang.getRightIndex() != FilterOptions.displacementValues.length - 1)) count++;
        if (isSet(f.yan_se)) count++;
        if (f.guo_bie != null && f.guo_bie.getIndex() != 0) count++;
        if (f.fuel_type != null && f.fuel_type.getIndex() != 0) count++;
        if (f.seat_num != null && f.seat_num.getIndex() != 0) count++;
        return count;
    }

    /** Whether the advanced filter has any condition set. */
    public static boolean hasSelectedFilter(Context context, String origin) {
        return getSelectedCount(context) > 0;
    }

    private static boolean isSet(ClickBean c) {
        return c != null && !TextUtils.isEmpty(c.getId()) && !"0".equals(c.getId());
    }

    /** The advanced filter's conditions as request parameters. */
    public static TreeMap<String, Object> putFilterParams(TreeMap<String, Object> p) {
        return putFilterParams(p, AppState.advanceFilter);
    }

    /** The advanced filter's conditions for the half-price list (without the purchase mode). */
    public static TreeMap<String, Object> putHalfPriceFilterParams(TreeMap<String, Object> p) {
        putFilterParams(p, AppState.advanceFilter);
        p.remove("onlyperson");
        p.remove("quality_query_type");
        return p;
    }

    /**
     * The filter's conditions as the list request's parameters: brandid/brandname, serieid/
     * seriename, pricemin/pricemax (万, 0 = no limit), agemin/agemax (years), mileagemin/
     * mileagemax (万公里), category, gearbox, displacementmin/displacementmax, color, country,
     * fueltype, seatnum and the purchase mode (mortgage, quality_query_type or onlyperson).
     */
    public static TreeMap<String, Object> putFilterParams(TreeMap<String, Object> p, FilteUIBean f) {
        if (f == null) {
            return p;
        }
        if (f.pin_pai != null) {
            p.put(TextUtils.isEmpty(f.pin_pai_param_name) ? "brandid" : f.pin_pai_param_name, valueOr(f.pin_pai.getId()));
            if (isSet(f.pin_pai)) {
                p.put("brandname", valueOr(f.pin_pai.getText()));
            }
        }
        if (isSet(f.che_xi)) {
            p.put("serieid", f.che_xi.getId());
            p.put("seriename", valueOr(f.che_xi.getText()));
        }
        if (f.jia_ge != null) {
            int max = FilterOptions.prices.length - 1;
            p.put("pricemin", String.valueOf(f.jia_ge.getLeftIndex()));
            p.put("pricemax", f.jia_ge.getRightIndex() >= max ? "0" : String.valueOf(f.jia_ge.getRightIndex()));
        }
        if (f.che_ling != null) {
            int max = FilterOptions.vehicleAgeValues.length - 1;
            p.put("agemin", getOptionText(FilterOptions.vehicleAgeValues, f.che_ling.getLeftIndex()));
            p.put("agemax", f.che_ling.getRightIndex() >= max ? "0" : getOptionText(FilterOptions.vehicleAgeValues, f.che_ling.getRightIndex()));
        }
        if (f.li_cheng != null) {
            p.put("mileagemin", getMileageMin(f));
            p.put("mileagemax", getMileageMax(f));
        }
        if (f.lei_bie != null) {
            p.put("category", valueOr(f.lei_bie.getId()));
        }
        if (f.bian_su_xiang != null) {
            p.put("gearbox", String.valueOf(f.bian_su_xiang.getIndex()));
        }
        if (f.pai_liang != null) {
            int max = FilterOptions.displacementValues.length - 1;
            p.put("displacementmin", getOptionText(FilterOptions.displacementValues, f.pai_liang.getLeftIndex()));
            p.put("displacementmax", f.pai_liang.getRightIndex() >= max ? "0" : getOptionText(FilterOptions.displacementValues, f.pai_liang.getRightIndex()));
        }
        if (f.yan_se != null) {
            p.put("color", valueOr(f.yan_se.getId()));
        }
        if (f.guo_bie != null) {
            p.put("country", String.valueOf(f.guo_bie.getIndex()));
        }
        if (f.fuel_type != null) {
            p.put("fueltype", String.valueOf(f.fuel_type.getIndex()));
        }
        if (f.seat_num != null) {
            p.put("seatnum", getOptionText(FilterOptions.seatCounts, f.seat_num.getIndex()));
        }
        if (f.zhi_bao != null) {
            // 购车方式：0 全部，1 抵押车，2 质保车，3 个人转让
            switch (f.zhi_bao.getIndex()) {
                case 1:
                    p.put("mortgage", "1");
                    break;
                case 2:
                    p.put("quality_query_type", "5");
                    break;
                case 3:
                    p.put("onlyperson", "1");
                    break;
            }
        }
        if (f.is_mortgage) {
            p.put("mortgage", "1");
        }
        return p;
    }

    /** A hot keyword's own conditions as request parameters (keyword plus what it carries). */
    public static TreeMap<String, Object> putHotKeywordParams(TreeMap<String, Object> p, SearchForHotKeywordBean.ParamBean param) {
        if (param == null) {
            return p;
        }
        putIfSet(p, "brandid", param.getBrandid());
        putIfSet(p, "serieid", param.getSerieid());
        putIfSet(p, "agemin", param.getAgemin());
        putIfSet(p, "agemax", param.getAgemax());
        putIfSet(p, "mortgage", param.getMortgage());
        putIfSet(p, "source_tag", param.getSource_tag());
        putIfSet(p, "pricemin", param.getPricemin());
        putIfSet(p, "pricemax", param.getPricemax());
        return p;
    }

    /** The chosen sort as "orderby" (0 default, 1 price high, 2 price low, 3 mileage, 4 age, 7 newest). */
    public static void putSortParam(int sortOrder, TreeMap<String, Object> p) {
        p.put("orderby", String.valueOf(sortOrder));
    }

    private static void putIfSet(TreeMap<String, Object> p, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            p.put(key, value);
        }
    }

    private static String valueOr(String v) {
        return v == null ? "" : v;
    }
}
