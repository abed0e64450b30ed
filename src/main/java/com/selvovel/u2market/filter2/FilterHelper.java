/*
 * Builds, resets and reads the car-search filter state held in FilteUIBean objects, and turns that
 * state into request parameter maps. Beans come from createFilterBean or createDefaultFilter, or
 * from a saved subscription through fromSubscription. resetFilter, resetFilterPartial and
 * clearFilterItem reset a bean in place. hasCustomFilter and countActiveFilters test for the same
 * default values that these builders write, so changing one default (for example the age range 0
 * to ageValues.length - 1) means changing it everywhere. Each add*Param helper puts one group of
 * keys into a TreeMap and returns that same map, and buildListParams and buildFullParams chain the
 * helpers into one request.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.commonmodules.brand.bean.RadioBean;
import com.selvovel.commonmodules.brand.bean.RangeBean;
import com.selvovel.modules.bean.LocalCacheBean;
import com.selvovel.modules.bean.MySubscriptionBean;
import com.selvovel.modules.bean.MySubscriptionTagBean;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.modules.u2market.LocalCacheCallback;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.FilterStrings;

import java.util.TreeMap;

/**
 * 筛选管理
 * 
 */
public class FilterHelper {

	// 缓存高级筛选条件
	public static void cacheAdvancedFilter(Context context) {
		// When no module is registered, nothing is cached and the method simply returns.
		if (U2MarketModuleImpl.getU2AppModule() != null) {
			LocalCacheCallback callback = U2MarketModuleImpl.getU2AppModule().getLocalCacheCallback();
			LocalCacheBean accountActionBean = new LocalCacheBean();
			accountActionBean.setDesc("高级筛选");
			// The whole shared AppGlobals.filterBean is serialized, so every field it holds at
			// this moment goes into the cache, under a fixed description label.
			String jsonStr = AppGlobals.JsonParser.toJson(AppGlobals.filterBean);
			accountActionBean.setJson(jsonStr);
			// The entry is handed to the module's callback, and storing it is up to that callback.
			callback.onLoaded(accountActionBean);
		}
	}

	/**
	 * 创建一个筛选选择数据源
	 */
	public static FilteUIBean createFilterBean(Context context, String from) {

		// The from value decides which groups are carried over from AppGlobals.filterBean.
		// brand_direct keeps brand and series, price_direct keeps price when one is set, and
		// half_price_direct keeps the purchase mode. A null or unknown from gives an all-default
		// bean.
		FilteUIBean filtebean = new FilteUIBean();

		filtebean.pin_pai_param_name = "brandid";

		// 选择直接进车型
		if ("brand_direct".equals(from)) {
			// These assignments share the very objects held by AppGlobals.filterBean, so in-place
			// setters such as those in clearFilterItem change the global bean too.
			filtebean.pin_pai = AppGlobals.filterBean.pin_pai;
			filtebean.che_xi = AppGlobals.filterBean.che_xi;
		} else {
			filtebean.pin_pai = new ClickBean("0", "不限品牌");
			filtebean.che_xi = new ClickBean("0", "不限");
		}
		// 选择直接进价格区间
		if ("price_direct".equals(from) && AppGlobals.filterBean.jia_ge != null) {
			filtebean.jia_ge = AppGlobals.filterBean.jia_ge;
		} else {
			// 0 and the last index of priceValues are the values that hasCustomFilter and
			// clearFilterItem treat as an unrestricted price range.
			filtebean.jia_ge = new RangeBean("0", "0", 0, FilterStrings.priceValues.length - 1);
		}
		if ("half_price_direct".equals(from)) {
			filtebean.zhi_bao = AppGlobals.filterBean.zhi_bao;
		} else {
			filtebean.zhi_bao = new RadioBean("0", 0);
		}
		// The warranty entry type is never carried over, whatever from says.
		filtebean.quality_query_type = new RadioBean("0", 0);
		filtebean.che_ling = new RangeBean("0", "0", 0, FilterStrings.ageValues.length - 1);
		// Mileage uses 0 at both ends as its default. The other ranges end at the last array index
		// instead, and hasCustomFilter and countActiveFilters test mileage for exactly 0 and 0.
		filtebean.li_cheng = new RangeBean("0", "0", 0, 0);
		filtebean.lei_bie = new ClickBean("0", "不限车型");
		filtebean.bian_su_xiang = new RadioBean("0", 0); // 不限变速箱
		filtebean.pai_liang = new RangeBean("0", "0", 0, FilterStrings.displacementValues.length - 1);
		filtebean.yan_se = new ClickBean("0", "不限");
		filtebean.city = new ClickBean("0", "全国");
		filtebean.guo_bie = new RadioBean("0", 0);
		filtebean.fuel_type = new RadioBean("0", 0);
		filtebean.seat_num = new RadioBean("0", 0);
		filtebean.is_mortgage = false;
		filtebean.only_local = "0";
		filtebean.setEmission_standard(new RadioBean("0", 0));
		filtebean.setCountry_type(new RadioBean("0", 0));
		filtebean.setYears_name(new RadioBean("0", 0));
		filtebean.setYears(new RadioBean("0", 0));
		filtebean.setStructure(new RadioBean("0", 0));
		filtebean.setStructure_name(new RadioBean("0", 0));
		filtebean.setDrivetype(new RadioBean("0", 0));
		filtebean.setDrivetype_name(new RadioBean("0", 0));
		// The multi-mode word defaults to an empty id rather than "0" because
		// addMultiModeWordParam skips only empty values.
		filtebean.setMulti_mode_word(new RadioBean("", 0));
		filtebean.setHot_car(new RadioBean("0", 0));

		return filtebean;
	}

	/**
	 * Resets the given bean in place to the same defaults as createFilterBean with a null from,
	 * with three exceptions. City and is_mortgage are left as they are, and a purchase mode at
	 * index 1 survives. The series display field is also cleared here.
	 */
	public static void resetFilter(FilteUIBean filtebean) {
		filtebean.pin_pai_param_name = "brandid";
		filtebean.pin_pai = new ClickBean("0", "不限品牌");
		filtebean.che_xi = new ClickBean("0", "不限");
		filtebean.jia_ge = new RangeBean("0", "0", 0, FilterStrings.priceValues.length - 1);
		filtebean.che_ling = new RangeBean("0", "0", 0, FilterStrings.ageValues.length - 1);
		filtebean.li_cheng = new RangeBean("0", "0", 0, 0);
		filtebean.lei_bie = new ClickBean("0", "不限车型");
		filtebean.bian_su_xiang = new RadioBean("0", 0); // 不限变速箱
		filtebean.pai_liang = new RangeBean("0", "0", 0, FilterStrings.displacementValues.length - 1);
		filtebean.yan_se = new ClickBean("0", "不限");
		filtebean.guo_bie = new RadioBean("0", 0);
		filtebean.fuel_type = new RadioBean("0", 0);
		filtebean.seat_num = new RadioBean("0", 0);
		 // Index 1 is the mortgage option in addSpecialParams, so a mortgage-only choice outlives
		 // the reset, while every other mode returns to index 0.
		 if (filtebean.zhi_bao.getIndex() != 1) {
		 filtebean.zhi_bao =  new RadioBean("0", 0);
		 }
		filtebean.quality_query_type =  new RadioBean("0", 0);
		filtebean.only_local = "0";
		filtebean.setEmission_standard(new RadioBean("0", 0));
		filtebean.setCountry_type(new RadioBean("0", 0));
		filtebean.setYears_name(new RadioBean("0", 0));
		filtebean.setYears(new RadioBean("0", 0));
		filtebean.setStructure(new RadioBean("0", 0));
		filtebean.setStructure_name(new RadioBean("0", 0));
		filtebean.setDrivetype(new RadioBean("0", 0));
		filtebean.setDrivetype_name(new RadioBean("0", 0));
		filtebean.setMulti_mode_word(new RadioBean("", 0));
		filtebean.setHot_car(new RadioBean("0", 0));
		filtebean.setChe_xi_show(null);
	}

	/**
	 * 重置条件列表(除去品牌、车系、价格) 订阅重置时，除订阅车系外重置
	 */
	public static void resetFilterPartial(FilteUIBean filtebean, String from, boolean is_subscription) {
		// Year, body structure, drive type, multi-mode word and city are not touched here, so
		// those choices survive a partial reset.
		filtebean.che_ling = new RangeBean("0", "0", 0, FilterStrings.ageValues.length - 1);
		filtebean.li_cheng = new RangeBean("0", "0", 0, 0);
		filtebean.lei_bie = new ClickBean("0", "不限车型");
		filtebean.bian_su_xiang = new RadioBean("0", 0); // 不限变速箱
		filtebean.pai_liang = new RangeBean("0", "0", 0, FilterStrings.displacementValues.length - 1);
		filtebean.yan_se = new ClickBean("0", "不限");
		filtebean.guo_bie = new RadioBean("0", 0);
		filtebean.fuel_type = new RadioBean("0", 0);
		filtebean.seat_num = new RadioBean("0", 0);
		filtebean.only_local = "0";
		// 除非是订阅高级筛选项，否则不需要重置品牌、车系、价格
		if ("subscript_enter_advance".equals(from)) {
			// Only the subscription advanced-filter entry clears brand, series and price, and the
			// brand param name is restored to brandid along with them.
			filtebean.pin_pai_param_name = "brandid";
			filtebean.pin_pai = new ClickBean("0", "不限品牌");
			filtebean.che_xi = new ClickBean("0", "不限");
			filtebean.jia_ge =  new RangeBean("0", "0", 0, FilterStrings.priceValues.length - 1);
		}
		// The purchase mode is always cleared when editing a subscription; otherwise only mortgage
		// (index 1) is kept. Example: is_subscription false with index 3 resets to 0, while index
		// 1 stays.
		if (is_subscription || filtebean.zhi_bao.getIndex() != 1) {
			filtebean.zhi_bao = new RadioBean("0", 0);
		}
		filtebean.quality_query_type = new RadioBean("0", 0);
		filtebean.setEmission_standard(new RadioBean("0", 0));
		filtebean.setCountry_type(new RadioBean("0", 0));
		filtebean.setHot_car(new RadioBean("0", 0));
	}

	/**
	 * Builds a new bean from a saved subscription's query data. Numeric fields are parsed straight
	 * into array indices, and text-valued fields are mapped back to an index by scanning the
	 * matching FilterStrings array.
	 */
	public static FilteUIBean fromSubscription(MySubscriptionBean.MySubscriptionItemBean subscription) {
		MySubscriptionTagBean subscriptionTagBean = subscription.getQuery_data();
		FilteUIBean filtebean = new FilteUIBean();

		// Any exception from parsing or lookup is printed and swallowed, so the bean is still
		// returned. Fields set before the failing step are kept and the rest stay at the bean's
		// own defaults. Example: a non-numeric agemin stops the build before age, mileage and
		// everything after them.
		try {
			filtebean.pin_pai_param_name = "brandid";
			filtebean.setPin_pai(new ClickBean(subscriptionTagBean.getBrandid(), subscription.getBrandname()));
			filtebean.setChe_xi(new ClickBean(subscriptionTagBean.getSerieid(), subscriptionTagBean.getSeriename()));

			int leftJiaGeIndex = Integer.parseInt(subscriptionTagBean.getPricemin()); // 最低价格序号
			int rightJiaGeIndex = Integer.parseInt(subscriptionTagBean.getPricemax()); // 最高价格序号
			// A stored maximum of 0 is read as no upper limit and widened to the last price index,
			// matching the default range. Example: pricemin 2 and pricemax 0 give indices 2 to
			// priceValues.length - 1.
			if (rightJiaGeIndex == 0) {
				rightJiaGeIndex = FilterStrings.priceValues.length - 1;
			}
			filtebean.setJia_ge(new RangeBean("0", "0", leftJiaGeIndex, rightJiaGeIndex));

			// Both are set to defaults first, so a subscription without these flags still ends
			// with non-null values.
			filtebean.setZhi_bao(new RadioBean("0", 0));
			filtebean.setQuality_query_type(new RadioBean("0", 0));
			// onlyperson takes priority over mortgage. When both are "1" the mode becomes index 3,
			// the personal-transfer option in addSpecialParams.
			if (subscriptionTagBean.getOnlyperson() != null && subscriptionTagBean.getOnlyperson().equals("1")) {
				filtebean.setZhi_bao(new RadioBean("1", 3));
			} else if (subscriptionTagBean.getMortgage() != null && subscriptionTagBean.getMortgage().equals("1")) {
				filtebean.setZhi_bao(new RadioBean("1", 1));
			}
			if (subscriptionTagBean.getQuality_query_type() != null
					&& subscriptionTagBean.getQuality_query_type().equals("5")) {
				filtebean.setQuality_query_type(new RadioBean("5", 2));
			}
			// Query type "6" is stored as index 4, which addQualityParams turns back into "6".
			// Type "5" becomes index 2, which maps back to "5".
			if (subscriptionTagBean.getQuality_query_type() != null
					&& subscriptionTagBean.getQuality_query_type().equals("6")) {
				filtebean.setQuality_query_type(new RadioBean("5", 4));
			}

			int leftCheLingIndex = Integer.parseInt(subscriptionTagBean.getAgemin()); // 最低车龄序号
			int rightCheLingIndex = Integer.parseInt(subscriptionTagBean.getAgemax()); // 最高车龄序号
			if (rightCheLingIndex == 0) {
				rightCheLingIndex = FilterStrings.ageValues.length - 1;
			}
			filtebean.setChe_ling(new RangeBean("0", "0", leftCheLingIndex, rightCheLingIndex));

			// Mileage bounds are taken as given, with no widening of a 0 maximum, because 0 to 0
			// is already the unrestricted mileage state.
			int leftLiChengIndex = Integer.parseInt(subscriptionTagBean.getMileagemin()); // 最低里程序号
			int rightLiChengIndex = Integer.parseInt(subscriptionTagBean.getMileagemax()); // 最高里程序号
			filtebean.setLi_cheng(new RangeBean("0", "0", leftLiChengIndex, rightLiChengIndex));
			// The category id doubles as the index into categoryTexts for the display text, so an
			// id outside that array throws and ends the build through the catch.
			int leiBieIndex = Integer.parseInt(subscriptionTagBean.getCategory());
			filtebean.setLei_bie(
					new ClickBean(subscriptionTagBean.getCategory(), FilterStrings.categoryTexts[leiBieIndex]));

			// Without a stored gearbox the transmission field is not set here. The scan has no
			// break, so if a value appears twice the last matching index wins, and no match leaves
			// index 0.
			if (subscriptionTagBean.getGearbox() != null) {
				int gearboxIndex = 0;
				for (int i = 0; i < FilterStrings.gearboxValues.length; i++) {
					if (subscriptionTagBean.getGearbox().equals(FilterStrings.gearboxValues[i])) {
						gearboxIndex = i;
					}
				}
				filtebean.setBian_su_xiang(new RadioBean(subscriptionTagBean.getGearbox(), gearboxIndex));
			}

			// Displacement arrives as numbers while displacementValues holds text, so each entry
			// is parsed to float and compared exactly. The minimum is the first match from the
			// start and the maximum is the first match from the end. A value with no match leaves
			// its index at 0, the maximum included.
			int leftPaiLiangIndex = 0; // 最低排量序号
			int rightPaiLiangIndex = 0; // 最高排量序号
			for (int i = 0; i < FilterStrings.displacementValues.length; i++) {
				float p = Float.parseFloat(FilterStrings.displacementValues[i]);
				if (subscriptionTagBean.getDisplacementmin() == p) {
					leftPaiLiangIndex = i;
					break;
				}
			}
			for (int i = FilterStrings.displacementValues.length - 1; i >= 0; i--) {
				float p = Float.parseFloat(FilterStrings.displacementValues[i]);
				if (subscriptionTagBean.getDisplacementmax() == p) {
					rightPaiLiangIndex = i;
					break;
				}
			}

			filtebean.setPai_liang(new RangeBean("0", "0", leftPaiLiangIndex, rightPaiLiangIndex));
			// As with category, the color id is also used as the index into colorTexts for the
			// display text.
			int yanSeIndex = Integer.parseInt(subscriptionTagBean.getColor());
			filtebean.setYan_se(new ClickBean(subscriptionTagBean.getColor(), FilterStrings.colorTexts[yanSeIndex]));
			filtebean.setCity(new ClickBean(subscriptionTagBean.getSearch_cityid(), subscriptionTagBean.getCity_name()));

			// Origin, fuel type and seat number call equals on the stored value directly, so a
			// null value ends the build through the catch. Emission standard and country type
			// below check for null first and fall back to index 0.
			int guobieIndex = 0;
			for (int i = 0; i < FilterStrings.originValues.length; i++) {
				if (subscriptionTagBean.getCountry().equals(FilterStrings.originValues[i])) {
					guobieIndex = i;
				}
			}
			filtebean.setGuo_bie(new RadioBean("0", guobieIndex));

			int fuelIndex = 0;
			for (int i = 0; i < FilterStrings.fuelTypeValues.length; i++) {
				if (subscriptionTagBean.getFueltype().equals(FilterStrings.fuelTypeValues[i])) {
					fuelIndex = i;
				}
			}
			filtebean.setFuel_type(new RadioBean("0", fuelIndex));

			int seatNumIndex = 0;
			for (int i = 0; i < FilterStrings.seatNumValues.length; i++) {
				if (subscriptionTagBean.getSeatnum().equals(FilterStrings.seatNumValues[i])) {
					seatNumIndex = i;
				}
			}
			filtebean.setSeat_num(new RadioBean("0", seatNumIndex));

			int emissionIndex = 0;
			if (subscriptionTagBean.getEmission_standard() != null) {
				for (int i = 0; i < FilterStrings.emissionValues.length; i++) {
					if (subscriptionTagBean.getEmission_standard().equals(FilterStrings.emissionValues[i])) {
						emissionIndex = i;
					}
				}
			}
			filtebean.setEmission_standard(new RadioBean("0", emissionIndex));

			int countryTypeIndex = 0;
			if (subscriptionTagBean.getCountry_type() != null) {
				for (int i = 0; i < FilterStrings.countryTypeValues.length; i++) {
					if (subscriptionTagBean.getCountry_type().equals(FilterStrings.countryTypeValues[i])) {
						countryTypeIndex = i;
					}
				}
			}
			filtebean.setCountry_type((new RadioBean("0", countryTypeIndex)));

			// Year, structure, drive type and hot-car choices are not read from the subscription
			// and always start at their defaults.
			filtebean.setYears_name(new RadioBean("0", 0));
			filtebean.setYears(new RadioBean("0", 0));
			filtebean.setStructure(new RadioBean("0", 0));
			filtebean.setStructure_name(new RadioBean("0", 0));
			filtebean.setDrivetype(new RadioBean("0", 0));
			filtebean.setDrivetype_name(new RadioBean("0", 0));
			filtebean.setHot_car(new RadioBean("0", 0));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return  filtebean;
	}

	/**
	 * 创建一个筛选选择数据源
	 */
	public static FilteUIBean createDefaultFilter(Context context) {
		// A null from matches none of the direct-entry keys, so every field gets its default.
		return createFilterBean(context, null);
	}

	/**
	 * Returns true when any advanced filter differs from its default. When all of them are at
	 * their defaults, the answer depends on the entry point. The list and half-price entries count
	 * any purchase mode, and the subscription advanced entry also counts brand, series and price.
	 * Other entries ignore mortgage unless a subscription is being edited.
	 */
	public static Boolean hasCustomFilter(FilteUIBean filterbean, String from, boolean is_subscription) {
		// 是否有自定义筛选条件
		boolean hasCustomFilter = false;

		// Each term matches the default written by createFilterBean, so the whole test holds only
		// for an untouched advanced filter. A null emission standard, country type or quality type
		// also counts as untouched.
		if ("0".equals(filterbean.lei_bie.getId())
				&& "0".equals(filterbean.yan_se.getId())
				&& filterbean.che_ling.getLeftIndex() == 0
				&& filterbean.che_ling.getRightIndex() == FilterStrings.ageValues.length - 1
				&& filterbean.li_cheng.getLeftIndex() == 0
				&& filterbean.li_cheng.getRightIndex() == 0
				&& filterbean.pai_liang.getLeftIndex() == 0
				&& filterbean.pai_liang.getRightIndex() == FilterStrings.displacementValues.length - 1
				&& filterbean.bian_su_xiang.getIndex() == 0
				&& filterbean.guo_bie.getIndex() == 0
				&& filterbean.fuel_type.getIndex() == 0
				&& filterbean.seat_num.getIndex() == 0
				&& !filterbean.is_mortgage
				&& "0".equals(filterbean.getOnly_local())
				&& (filterbean.getEmission_standard() == null || filterbean.getEmission_standard().getIndex() == 0)
				&& (filterbean.getCountry_type() == null || filterbean.getCountry_type().getIndex() == 0)
				&& filterbean.hot_car.getIndex() == 0
				&& (filterbean.getQuality_query_type() == null || filterbean.getQuality_query_type().getIndex() == 0)) {
			// For these entry points the purchase mode alone decides. Example: from web_runCarList
			// with zhi_bao index 1 gives true.
			if ("web_runCarList".equals(from) || "recognize_runcarlist".equals(from)  || "market_half_price".equals(from)) {
				if (filterbean.zhi_bao.getIndex() != 0) {
					hasCustomFilter = true;
				} else {
					hasCustomFilter = false;
				}
			} else if ("subscript_enter_advance".equals(from)) {
				// Brand and series count only when their id is non-empty and not "0". Price counts
				// when either end has moved off 0 or off the last price index.
				if (filterbean.zhi_bao.getIndex() != 0
						|| (!TextUtils.isEmpty(filterbean.pin_pai.getId()) && !"0".equals(filterbean.pin_pai.getId()))
						|| (!TextUtils.isEmpty(filterbean.che_xi.getId()) && !"0".equals(filterbean.che_xi.getId()))
						|| filterbean.jia_ge.getLeftIndex() != 0
						|| filterbean.jia_ge.getRightIndex() != FilterStrings.priceValues.length - 1) {
					hasCustomFilter = true;
				} else {
					hasCustomFilter = false;
				}
			} else {
				if (is_subscription) {
					if (filterbean.zhi_bao.getIndex() != 0) {
						hasCustomFilter = true;
					} else {
						hasCustomFilter = false;
					}
				} else {
					// Outside a subscription, index 1 (mortgage) is treated like no choice.
					// Example: index 1 gives false and index 2 gives true.
					if (filterbean.zhi_bao.getIndex() == 1 || filterbean.zhi_bao.getIndex() == 0) {
						hasCustomFilter = false;
					} else {
						hasCustomFilter = true;
					}
				}
			}
		} else {
			hasCustomFilter = true;
		}
		return hasCustomFilter;
	}

	// 获取指定数组第i个文本，若i小于0，则返回首项；若i大于length-1，则返回末项
	public static String getOptionAt(String[] options, int i) {
		// Example: with five options, i = -3 reads options[0] and i = 7 reads options[4]. For an
		// empty array the index becomes -1 and the read throws ArrayIndexOutOfBoundsException.
		int index = 0;
		index = (i < 0) ? 0 : i;
		index = (index >= options.length) ? (options.length - 1) : index;
		return options[index];
	}

	/**
	 * 配置购车方式(质保车、抵押车或个人转让车)相关参数
	 * 
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addSpecialParams(TreeMap<String, String> p, FilteUIBean filterbean) {
		// 购车方式，0：全部，1：抵押车，2：质保车，3：个人转让
		switch (filterbean.zhi_bao.getIndex()) {
			// Index 0 and any index outside 1 to 3 add nothing. Index 2 writes the same
			// quality_query_type key as addQualityParams, so whichever runs later sets that key's
			// value.
			case 1:
				p.put("mortgage", "1"); // 抵押车
				break;
			case 2:
				p.put("quality_query_type", "5"); // 质保车
				break;
			case 3:
				p.put("onlyperson", "1"); // 个人转让车
				break;
		}
		return p;
	}

	/**
	 * 配置质保部分的参数
	 * @param p 请求参数列表
	 * @param filterbean 筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addQualityParams(TreeMap<String, String> p, FilteUIBean filterbean) {
		// 质保入口类型，2：质保车，4：质保二手车
		if (filterbean.quality_query_type.getIndex() == 2) {
			p.put("quality_query_type", "5"); // 质保买车入口
		}

		// The two checks exclude each other, so at most one value is written, and any other index
		// adds nothing.
		if (filterbean.quality_query_type.getIndex() == 4) {
			p.put("quality_query_type", "6"); // 质保二手车入口
		}
		return  p;
	}

	/**
	 * 加入品牌ID参数
	 * 
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addBrandParam(TreeMap<String, String> p, FilteUIBean filterbean) {
		// The id is put as read, "0" included, and unlike buildListParams no brand name is added.
		String brandid = filterbean.pin_pai.getId();
		p.put("brandid", brandid);
		return p;
	}

	/**
	 * 配置车系相关参数
	 * 
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addSeriesParams(TreeMap<String, String> p, FilteUIBean filterbean) {
		// All three series values are sent as read, including the "0" id of an unrestricted
		// series.
		String serieid = filterbean.che_xi.getId();
		String seriename = filterbean.che_xi.getText();
		String series_type = filterbean.che_xi.getSeries_type();

		p.put("serieid", serieid);
		p.put("seriename", seriename);
		p.put("series_type", series_type);
		return p;
	}

	/**
	 * 配置价格区间相关参数
	 * 
	 * @param options
	 *            价格文本数组
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addPriceParams(String[] options, TreeMap<String, String> p,
			FilteUIBean filterbean) {
		// Price ends are normally sent as array indices, but a maximum at the last index is
		// replaced by the text of that last entry. Example: with eight prices, right index 3 sends
		// pricemax "3" while right index 7 sends priceValues[7].
		p.put("pricemin", String.valueOf(filterbean.jia_ge.getLeftIndex()));
		p.put("pricemax", String.valueOf(filterbean.jia_ge.getRightIndex()));

		if (filterbean.jia_ge.getRightIndex() == options.length - 1) {
			p.put("pricemax", getOptionAt(options, filterbean.jia_ge.getRightIndex()));
		}
		return p;
	}

	/**
	 * 配置车龄相关参数
	 * 
	 * @param options
	 *            车龄文本数据源
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addAgeParams(String[] options, TreeMap<String, String> p,
			FilteUIBean filterbean) {
		// The minimum age goes out as an index while the maximum goes out as option text.
		RequestParams2.putParam(p, "agemin", filterbean.che_ling.getLeftIndex() + "");
		// A right index at or beyond the array length is clamped to the last index and written
		// back into the bean, so this call changes the caller's filter state. Example: with length
		// 6, right index 9 becomes 5 before options[5] is read.
		if (filterbean.che_ling.getRightIndex() > options.length
				|| filterbean.che_ling.getRightIndex() == options.length) {
			filterbean.che_ling.setRightIndex(options.length - 1);
		}
		RequestParams2.putParam(p, "agemax", options[filterbean.che_ling.getRightIndex()]);
		return p;
	}

	/**
	 * 配置里程相关参数
	 * 
	 * @param options
	 *            里程文本数据源
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addMileageParams(String[] options, TreeMap<String, String> p,
			FilteUIBean filterbean) {
		// Mileage is sent as the raw range indices from the bean, not as option text. Example: the
		// default 0 and 0 sends mileagemin "0" and mileagemax "0".
		String mileagemin = getMileageMinText(filterbean);
		String mileagemax = getMileageMaxText(filterbean);
		RequestParams2.putParam(p, "mileagemin", mileagemin);
		RequestParams2.putParam(p, "mileagemax", mileagemax);
		return p;
	}

	/**
	 * 获取最低里程
	 */
	public static String getMileageMinText(FilteUIBean filterbean) {
		return String.valueOf(filterbean.li_cheng.getLeftIndex());
	}

	/**
	 * 获取最高里程
	 */
	public static String getMileageMaxText(FilteUIBean filterbean) {
		return String.valueOf(filterbean.li_cheng.getRightIndex());
	}

	/**
	 * 配置车辆种类相关参数
	 * 
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addCategoryParam(TreeMap<String, String> p, FilteUIBean filterbean) {
		// The category id is sent as stored, including the default "0".
		p.put("category", filterbean.lei_bie.getId());
		return p;
	}

	/**
	 * 配置变速箱相关参数
	 * 
	 * @param options
	 *            变速箱文本数据源
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addGearboxParam(String[] options, TreeMap<String, String> p,
			FilteUIBean filterbean) {
		// The gearbox index becomes its text value through getOptionAt, so an out-of-range index
		// is clamped rather than failing.
		p.put("gearbox", getOptionAt(options, filterbean.bian_su_xiang.getIndex()));
		return p;
	}

	/**
	 * 配置排量相关参数
	 * 
	 * @param options
	 *            排量文本数据源
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addDisplacementParams(String[] options, TreeMap<String, String> p,
			FilteUIBean filterbean) {
		// Both ends go through getOptionAt, so displacement is sent as option text, unlike price
		// and mileage, which go out as indices.
		String displacementmin = getOptionAt(options, filterbean.pai_liang.getLeftIndex());
		String displacementmax = getOptionAt(options, filterbean.pai_liang.getRightIndex());

		p.put("displacementmin", displacementmin);
		p.put("displacementmax", displacementmax);
		return p;
	}

	/**
	 * 配置颜色相关参数
	 * 
	 * @param options
	 *            颜色文本数据源
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addColorParam(String[] options, TreeMap<String, String> p,
			FilteUIBean filterbean) {
		// The stored color id is sent. fromSubscription uses this same id as an index into
		// colorTexts.
		p.put("color", filterbean.yan_se.getId());
		return p;
	}

	/**
	 * 配置国别相关参数
	 * 
	 * @param options
	 *            国别文本数据源
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addCountryParam(String[] options, TreeMap<String, String> p,
			FilteUIBean filterbean) {
		// The index becomes its origin text, the reverse of the scan that fromSubscription does
		// over originValues.
		p.put("country", getOptionAt(options, filterbean.guo_bie.getIndex()));
		return p;
	}


	/**
	 * 配置年款相关参数
	 *
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addYearsParam(TreeMap<String, String> p, FilteUIBean filterbean) {
		// Year, structure and drive type are added only when their id is non-empty and not "0". So
		// cleared items (id "" from clearFilterItem) and defaults ("0") leave the key out
		// entirely.
		if (filterbean.getYears() != null) {
			String value = filterbean.getYears().getId();
			if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
				p.put("years", value);
			}
		}
		return p;
	}

	/**
	 * 配置车身类型相关参数
	 *
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addStructureParam(TreeMap<String, String> p, FilteUIBean filterbean) {
		if (filterbean.getStructure() != null) {
			String value = filterbean.getStructure().getId();
			if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
				p.put("structure", value);
			}
		}
		return p;
	}

	/**
	 * 配置驱动方式相关参数
	 *
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addDrivetypeParam(TreeMap<String, String> p, FilteUIBean filterbean) {
		if (filterbean.getDrivetype() != null) {
			String value = filterbean.getDrivetype().getId();
			if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
				p.put("drivetype", value);
			}
		}
		return p;
	}

	public static TreeMap<String, String> addHotCarParam(TreeMap<String, String> p, FilteUIBean filterbean) {
		// Unlike the neighbouring helpers, this one always sends the hot-car index when the bean
		// exists, so an untouched filter sends today_newcar "0".
		if (filterbean.getHot_car() != null) {
			p.put("today_newcar", filterbean.getHot_car().getIndex() + "");
		}
		return p;
	}

	/**
	 * 配置多模式资源词相关参数
	 *
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addMultiModeWordParam(TreeMap<String, String> p, FilteUIBean filterbean) {
		// Only an empty id is skipped, so any non-empty word, "0" included, is sent.
		if (filterbean.getMulti_mode_word() != null) {
			String value = filterbean.getMulti_mode_word().getId();
			if (!TextUtils.isEmpty(value)) {
				p.put("multi_mode_word", value);
			}
		}
		return p;
	}

	/**
	 * 配置燃料类型相关参数
	 * 
	 * @param options
	 *            燃料类型文本数据源
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addFuelTypeParam(String[] options, TreeMap<String, String> p,
			FilteUIBean filterbean) {
		// The try block logs and ignores failures such as a null fuel_type, leaving the map
		// without this key.
		try {
			p.put("fueltype", getOptionAt(options, filterbean.fuel_type.getIndex()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return p;
	}

	/**
	 * 只看本地车参数
	 * 
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addOnlyLocalParam(TreeMap<String, String> p, FilteUIBean filterbean) {
		try {
			// The only_local string is sent as stored, "0" by default.
			p.put("only_local", filterbean.getOnly_local());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return p;
	}

	/**
	 * 配置城市ID和城市名称参数
	 * 
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addCityParams(TreeMap<String, String> p, FilteUIBean filterbean) {
		try {
			// If getCity returns null, the first put throws, neither city key is added and the
			// error is only printed.
			p.put("search_cityid", filterbean.getCity().getId());
			p.put("city_name", filterbean.getCity().getText());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return p;
	}

	/**
	 * 配置座位数相关参数
	 * 
	 * @param options
	 *            座位数文本数组
	 * @param p
	 *            请求参数列表
	 * @param filterbean
	 *            筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addSeatNumParam(String[] options, TreeMap<String, String> p,
			FilteUIBean filterbean) {
		try {
			p.put("seatnum", getOptionAt(options, filterbean.seat_num.getIndex()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return p;
	}

	/**
	 * 配置车型相关参数
	 * @param options 车型文本数组
	 * @param p 请求参数列表
	 * @param filterbean 筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addCountryTypeParam(String[] options, TreeMap<String, String> p, FilteUIBean filterbean){
		try {
			// A null country type throws inside the try and is only printed, so no country_type
			// key is added. Emission standard below behaves the same way.
			p.put("country_type", getOptionAt(options, filterbean.getCountry_type().getIndex()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return p;
	}

	/**
	 * 配置排放标准相关参数
	 * @param options 排放标准文本数组
	 * @param p 请求参数列表
	 * @param filterbean 筛选UI数据源bean
	 * @return
	 */
	public static TreeMap<String, String> addEmissionParam(String[] options, TreeMap<String, String> p, FilteUIBean filterbean){
		try {
			p.put("emission_standard", getOptionAt(options, filterbean.getEmission_standard().getIndex()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return p;
	}

	/**
	 * 从FilterBean中构造二手车主搜索接口的参数
	 * 
	 * @param p
	 *            预构造的空的参数Map
	 * @param filterbean
	 *            FilterBean
	 * @return Map构造好了的请求参数
	 */
	public static TreeMap<String, String> buildListParams(TreeMap<String, String> p, FilteUIBean filterbean) {
		// The brand id is always sent, but the brand name goes in only for a real brand, so a null
		// or "0" id leaves brandname out.
		String id = filterbean.pin_pai.getId();
		p.put("brandid", id);
		if (id != null && !id.equals("0")) {
			p.put("brandname", filterbean.pin_pai.getText());
		}

		// City keys are added here but not in buildFullParams, while buildFullParams adds
		// only_local and the year, structure, drive type, multi-mode and hot-car keys, which this
		// method leaves out.
		addCityParams(p, filterbean); // 设置城市参数
		addSeriesParams(p, filterbean); // 设置车系参数
		addPriceParams(FilterStrings.priceValues, p, filterbean); // 设置价格参数
		addAgeParams(FilterStrings.ageValues, p, filterbean); // 设置车龄参数
		addMileageParams(FilterStrings.mileageValues, p, filterbean); // 设置里程参数
		addCategoryParam(p, filterbean); // 设置车型参数
		addGearboxParam(FilterStrings.gearboxValues, p, filterbean); // 设置变速箱参数
		addDisplacementParams(FilterStrings.displacementValues, p, filterbean); // 设置排量参数
		addColorParam(FilterStrings.mileageValues, p, filterbean); // 设置颜色参数
		addCountryParam(FilterStrings.originValues, p, filterbean); // 设置原产地参数
		addFuelTypeParam(FilterStrings.fuelTypeValues, p, filterbean); // 设置燃料类型参数
		addSeatNumParam(FilterStrings.seatNumValues, p, filterbean); // 设置座位数参数
		// Purchase mode and warranty type share the quality_query_type key, so only one path runs.
		// Example: zhi_bao 1 with quality index 4 sends quality_query_type "6" and no mortgage
		// key. zhi_bao 3 sends onlyperson "1". zhi_bao 0 with quality index 2 sends
		// quality_query_type "5".
		if (filterbean.zhi_bao.getIndex() == 1 && filterbean.getQuality_query_type().getIndex() == 4) {
			addQualityParams(p, filterbean); // 设置质保参数
		} else if (filterbean.zhi_bao.getIndex() != 0) {
			addSpecialParams(p, filterbean); // 设置购车方式参数
		} else {
			addQualityParams(p, filterbean);
		}
		addEmissionParam(FilterStrings.emissionValues, p, filterbean);
		addCountryTypeParam(FilterStrings.countryTypeValues, p, filterbean);

		return p;
	}

	/**
	 * 从FilterBean中构造二手车主搜索接口的参数
	 *
	 * @param p
	 *            预构造的空的参数Map
	 * @param filterbean
	 *            FilterBean
	 * @return Map构造好了的请求参数
	 */
	public static TreeMap<String, String> buildFullParams(TreeMap<String, String> p, FilteUIBean filterbean) {
		// Sends every group through its helper, using addBrandParam, so no brand name is included
		// and no city keys are sent.
		addBrandParam(p, filterbean); // 设置品牌参数
		addSeriesParams(p, filterbean); // 设置车系参数
		addPriceParams(FilterStrings.priceValues, p, filterbean); // 设置价格参数
		addAgeParams(FilterStrings.ageValues, p, filterbean); // 设置车龄参数
		addMileageParams(FilterStrings.mileageValues, p, filterbean); // 设置里程参数
		addCategoryParam(p, filterbean); // 设置车型参数
		addGearboxParam(FilterStrings.gearboxValues, p, filterbean); // 设置变速箱参数
		addDisplacementParams(FilterStrings.displacementValues, p, filterbean); // 设置排量参数
		addColorParam(FilterStrings.mileageValues, p, filterbean); // 设置颜色参数
		addCountryParam(FilterStrings.originValues, p, filterbean); // 设置原产地参数
		addFuelTypeParam(FilterStrings.fuelTypeValues, p, filterbean); // 设置燃料类型参数
		addSeatNumParam(FilterStrings.seatNumValues, p, filterbean); // 设置座位数参数
		// Purchase mode and warranty type both run here unconditionally, and the later put wins.
		// Example: zhi_bao 2 writes quality_query_type "5", then a warranty index 4 overwrites it
		// with "6".
		addSpecialParams(p, filterbean); // 设置购车方式参数
		addQualityParams(p, filterbean);
		addOnlyLocalParam(p, filterbean); // 设置只看本地
		addEmissionParam(FilterStrings.emissionValues, p, filterbean);
		addCountryTypeParam(FilterStrings.countryTypeValues, p, filterbean);

		addYearsParam(p, filterbean);
		addStructureParam(p, filterbean); // 设置车身类型参数
		addDrivetypeParam(p, filterbean); // 设置驱动方式参数
		addMultiModeWordParam(p, filterbean);
		addHotCarParam(p, filterbean);
		return p;
	}

	// 统计当前已选的筛选条件数量
	public static int countActiveFilters(Context context, String from) {
		// Counts from the shared AppGlobals.filterBean rather than a passed bean. It reads the
		// age, displacement and price array lengths from app resources, not from FilterStrings.
		// Each filter group adds at most one.
		int activeFilterCount = 0;
		if (!TextUtils.isEmpty(AppGlobals.filterBean.lei_bie.getId())
				&& !"0".equals(AppGlobals.filterBean.lei_bie.getId())) {
			activeFilterCount = activeFilterCount + 1;
		}
		if (!TextUtils.isEmpty(AppGlobals.filterBean.yan_se.getId())
				&& !"0".equals(AppGlobals.filterBean.yan_se.getId())) {
			activeFilterCount = activeFilterCount + 1;
		}
		if (AppGlobals.filterBean.che_ling.getLeftIndex() != 0
				|| AppGlobals.filterBean.che_ling.getRightIndex() != context.getResources()
				.getStringArray(AppResources.stringIds.filte_CheLing_value).length - 1) {
			activeFilterCount = activeFilterCount + 1;
		}
		// Mileage counts when either end is non-zero, matching its 0 and 0 default.
		if (AppGlobals.filterBean.li_cheng.getLeftIndex() != 0
				|| AppGlobals.filterBean.li_cheng.getRightIndex() != 0) {
			activeFilterCount = activeFilterCount + 1;
		}
		if (AppGlobals.filterBean.pai_liang.getLeftIndex() != 0
				|| AppGlobals.filterBean.pai_liang.getRightIndex() != context.getResources()
				.getStringArray(AppResources.stringIds.filte_PaiLiang_value).length - 1) {
			activeFilterCount = activeFilterCount + 1;
		}
		if (AppGlobals.filterBean.bian_su_xiang.getIndex() != 0) {
			activeFilterCount = activeFilterCount + 1;
		}
		if (AppGlobals.filterBean.guo_bie.getIndex() != 0) {
			activeFilterCount = activeFilterCount + 1;
		}
		if (AppGlobals.filterBean.fuel_type.getIndex() != 0) {
			activeFilterCount = activeFilterCount + 1;
		}
		if (AppGlobals.filterBean.seat_num.getIndex() != 0) {
			activeFilterCount = activeFilterCount + 1;
		}
		if (AppGlobals.filterBean.getEmission_standard() != null && AppGlobals.filterBean.getEmission_standard().getIndex() != 0) {
			activeFilterCount = activeFilterCount + 1;
		}
		if (AppGlobals.filterBean.getCountry_type() != null && AppGlobals.filterBean.getCountry_type().getIndex() != 0) {
			activeFilterCount = activeFilterCount + 1;
		}
		// 只看本地
		if ("1".equals(AppGlobals.filterBean.getOnly_local())) {
			activeFilterCount = activeFilterCount + 1;
		}

		// Brand, series and price count only on the subscription advanced entry. Brand and series
		// together add one when both ids are non-empty and at least one is not "0".
		if ("subscript_enter_advance".equals(from)) {
			if (!TextUtils.isEmpty(AppGlobals.filterBean.che_xi.getId()) && (!TextUtils.isEmpty(AppGlobals.filterBean.pin_pai.getId()))) {
				if (!"0".equals(AppGlobals.filterBean.che_xi.getId()) || !"0".equals(AppGlobals.filterBean.pin_pai.getId()))  {
					Log.e("devlog", "che_xi  pin_pai");
					activeFilterCount = activeFilterCount + 1;
				}
			}

			if (AppGlobals.filterBean.jia_ge.getLeftIndex() != 0
					|| AppGlobals.filterBean.jia_ge.getRightIndex() != context.getResources().getStringArray(AppResources.stringIds.filte_JiaGe_text).length - 1) {
				activeFilterCount = activeFilterCount + 1;
			}
		}
		if(AppGlobals.filterBean.getHot_car()!=null&&AppGlobals.filterBean.getHot_car().getIndex()!=0){
			// 今日新车
			activeFilterCount ++;
		}

		// Modes above 1 always count, while mortgage (index 1) counts only on the subscription
		// advanced entry, checked below. Example: index 3 adds one anywhere, and index 1 adds one
		// only when from is subscript_enter_advance.
		if(AppGlobals.filterBean.zhi_bao.getIndex() > 1) {
			activeFilterCount++;
		}

		// Warranty indices 2 and 4 exclude each other, so together they add at most one.
		if(AppGlobals.filterBean.quality_query_type != null
				&& AppGlobals.filterBean.quality_query_type.getIndex() == 2) {
			activeFilterCount++;
		}

		if(AppGlobals.filterBean.quality_query_type != null
				&& AppGlobals.filterBean.quality_query_type.getIndex() == 4) {
			activeFilterCount++;
		}

		if (AppGlobals.filterBean.zhi_bao.getIndex() == 1 && "subscript_enter_advance".equals(from)) {
			activeFilterCount++;
		}

		return activeFilterCount;
	}

	/**
	 * 清空指定筛选类别的筛选UI控件
	 * @param position 指定的筛选类别
	 * @param filterbean FilterBean
	 */
	public static void clearFilterItem(int position, FilteUIBean filterbean) {
		// Clears one filter group in place by mutating its existing sub-bean, except emission
		// standard and country type, which get new objects. createFilterBean can share brand,
		// series, price and purchase-mode objects with AppGlobals.filterBean, so clearing those on
		// a copied bean clears the global one too. Unknown positions do nothing.
		switch (position) {
			case 1: // 品牌
				// Clearing the brand also clears the series.
				filterbean.pin_pai.setId("0");
				filterbean.pin_pai.setText("");
				filterbean.che_xi.setId("0");
				filterbean.che_xi.setText("");
				break;
			case 2:// 车系
				filterbean.che_xi.setId("0");
				filterbean.che_xi.setText("");
				break;
			case 3: // 价格
				// This is the same full range as the default, so hasCustomFilter and
				// countActiveFilters then treat price as unset.
				filterbean.jia_ge.setLeftIndex(0);
				filterbean.jia_ge.setRightIndex(FilterStrings.priceValues.length - 1);
				break;
			case 4: // 购车方式
				// Only the index is reset and the id keeps its old value. The helpers in this
				// class read only the index of this field.
				filterbean.zhi_bao.setIndex(0);
				break;
			case 5:// 车型
				filterbean.lei_bie.setId("0");
				break;
			case 6: // 只看本地
				filterbean.only_local = "0";
				break;
			case 7: // 车龄
				filterbean.che_ling.setLeftIndex(0);
				filterbean.che_ling.setRightIndex(FilterStrings.ageValues.length - 1);
				break;
			case 8: // 里程
				filterbean.li_cheng.setLeftIndex(0);
				filterbean.li_cheng.setRightIndex(0);
				break;
			case 9: // 排量
				filterbean.pai_liang.setLeftIndex(0);
				filterbean.pai_liang.setRightIndex(FilterStrings.displacementValues.length - 1);
				break;
			case 10: // 排放标准
				filterbean.setEmission_standard(new RadioBean("0", 0));
				break;
			case 11: // 变速箱
				filterbean.bian_su_xiang.setIndex(0);
				break;
			case 12: // 车型
				filterbean.setCountry_type(new RadioBean("0", 0));
				break;
			case 13: // 国别
				filterbean.guo_bie.setIndex(0);
				break;
			case 14: // 颜色
				filterbean.yan_se.setId("0");
				filterbean.yan_se.setText("不限");
				break;
			case 15: // 座位数
				filterbean.seat_num.setIndex(0);
				break;
			case 16: // 燃料类型
				filterbean.fuel_type.setIndex(0);
				break;
			case 17: // 年款
				// An empty id makes addYearsParam, addStructureParam and addDrivetypeParam leave
				// their keys out, just as the "0" default does.
				filterbean.years.setId("");
				break;
			case 18: // 车身类型
				filterbean.structure.setId("");
				break;
			case 19: // 驱动方式
				filterbean.drivetype.setId("");
				break;
			case 20: // 质保车
				// Both id and index are reset. addQualityParams reads only the index, so index 0
				// adds no key.
				filterbean.quality_query_type.setId("0");
				filterbean.quality_query_type.setIndex(0);
				break;
			case 21: // 多模式资源词
				// With an empty id, addMultiModeWordParam sends nothing.
				filterbean.multi_mode_word.setId("");
				break;
			case 22: // 今日新车
				// After this, addHotCarParam still sends today_newcar with index 0.
				filterbean.hot_car.setId("");
				filterbean.hot_car.setIndex(0);
				break;
			default: break;
		}
	}

}
