/*
 * Holds one set of car filter choices as public fields with plain accessors, and turns them into a
 * single string through getFilterUIBeanString. That method reads the fields in a fixed order
 * through their getters and appends each one that is not null, so two beans with equal values in
 * those fields give equal strings. Fields the method never reads, such as years, hot_car or
 * che_xi_show, leave the string unchanged. Because the class is Serializable, every field value it
 * holds must also be serializable for the whole bean to be written out.
 */
package com.selvovel.commonmodules.brand.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds the user's filter choices. getFilterUIBeanString skips any null field.
 */
public class FilteUIBean implements Serializable {
	/**
	 * When the string is built, click fields contribute their getText value, range fields their
	 * right and then left index, and radio fields their getIndex value.
	 */
	public ClickBean city;
	public ClickBean pin_pai;//品牌
	public ClickBean che_xi;//车系

	/**
	 * This field has no accessor and is set directly. It is appended first with no null check, and
	 * string concatenation turns a null into the text "null".
	 */
	public String pin_pai_param_name;//品牌名参数

	public RangeBean jia_ge;//价格
	public RangeBean che_ling;//车龄
	public RangeBean li_cheng;//里程
	public ClickBean lei_bie;//车型
	public RadioBean bian_su_xiang;//变速箱
	public RangeBean pai_liang;//排量
	public ClickBean yan_se;//颜色
	public RadioBean guo_bie;//过户
	public RadioBean zhi_bao;//质保
	public RadioBean fuel_type;//燃料
	public RadioBean seat_num;//座位数
	public boolean is_mortgage;//金融价
	public RadioBean quality_query_type;//品质（检测/认证）
	/**
	 * A plain String, unlike the other choices, and not read when the filter string is built.
	 */
	public String only_local;//只看本地 "1"
	public RadioBean emission_standard;//排放标准
	public RadioBean country_type;//国别
	public RadioBean years_name;//年款名
	public RadioBean years;//年款
	public RadioBean structure;//结构
	public RadioBean structure_name;//结构名
	public RadioBean drivetype;//驱动
	public RadioBean drivetype_name;//驱动名
	public RadioBean multi_mode_word;//多选车系关键词
	public RadioBean hot_car;//热门车
	public ArrayList<ClickBean> che_xi_show;//多选显示的车系


	/**
	 * getFilterUIBeanString reads every field through these getters rather than directly, so a
	 * getter that returns a different value also changes the string.
	 */
	public ClickBean getCity() {
		return city;
	}

	public void setCity(ClickBean city) {
		this.city = city;
	}

	public ClickBean getPin_pai() {
		return pin_pai;
	}

	public void setPin_pai(ClickBean pin_pai) {
		this.pin_pai = pin_pai;
	}

	public ClickBean getChe_xi() {
		return che_xi;
	}

	public void setChe_xi(ClickBean che_xi) {
		this.che_xi = che_xi;
	}

	public RangeBean getJia_ge() {
		return jia_ge;
	}

	public void setJia_ge(RangeBean jia_ge) {
		this.jia_ge = jia_ge;
	}

	public RangeBean getChe_ling() {
		return che_ling;
	}

	public void setChe_ling(RangeBean che_ling) {
		this.che_ling = che_ling;
	}

	public RangeBean getLi_cheng() {
		return li_cheng;
	}

	public void setLi_cheng(RangeBean li_cheng) {
		this.li_cheng = li_cheng;
	}

	public ClickBean getLei_bie() {
		return lei_bie;
	}

	public void setLei_bie(ClickBean lei_bie) {
		this.lei_bie = lei_bie;
	}

	public RadioBean getBian_su_xiang() {
		return bian_su_xiang;
	}

	public void setBian_su_xiang(RadioBean bian_su_xiang) {
		this.bian_su_xiang = bian_su_xiang;
	}

	public RangeBean getPai_liang() {
		return pai_liang;
	}

	public void setPai_liang(RangeBean pai_liang) {
		this.pai_liang = pai_liang;
	}

	public ClickBean getYan_se() {
		return yan_se;
	}

	public void setYan_se(ClickBean yan_se) {
		this.yan_se = yan_se;
	}

	public RadioBean getGuo_bie() {
		return guo_bie;
	}

	public void setGuo_bie(RadioBean guo_bie) {
		this.guo_bie = guo_bie;
	}

	public RadioBean getZhi_bao() {
		return zhi_bao;
	}

	public void setZhi_bao(RadioBean zhi_bao) {
		this.zhi_bao = zhi_bao;
	}

	public RadioBean getFuel_type() {
		return fuel_type;
	}

	public void setFuel_type(RadioBean fuel_type) {
		this.fuel_type = fuel_type;
	}

	public RadioBean getSeat_num() {
		return seat_num;
	}

	public void setSeat_num(RadioBean seat_num) {
		this.seat_num = seat_num;
	}

	public RadioBean getQuality_query_type() {
		return quality_query_type;
	}

	public void setQuality_query_type(RadioBean quality_query_type) {
		this.quality_query_type = quality_query_type;
	}

	public String getOnly_local() {
		return only_local;
	}

	public void setOnly_local(String only_local) {
		this.only_local = only_local;
	}

	public RadioBean getEmission_standard() {
		return emission_standard;
	}

	public void setEmission_standard(RadioBean emission_standard) {
		this.emission_standard = emission_standard;
	}

	public RadioBean getCountry_type() {
		return country_type;
	}

	public void setCountry_type(RadioBean country_type) {
		this.country_type = country_type;
	}

	public RadioBean getYears_name() {
		return years_name;
	}

	public void setYears_name(RadioBean years_name) {
		this.years_name = years_name;
	}

	public RadioBean getYears() {
		return years;
	}

	public void setYears(RadioBean years) {
		this.years = years;
	}

	public RadioBean getStructure() {
		return structure;
	}

	public void setStructure(RadioBean structure) {
		this.structure = structure;
	}

	public RadioBean getStructure_name() {
		return structure_name;
	}

	public void setStructure_name(RadioBean structure_name) {
		this.structure_name = structure_name;
	}

	public RadioBean getDrivetype() {
		return drivetype;
	}

	public void setDrivetype(RadioBean drivetype) {
		this.drivetype = drivetype;
	}

	public RadioBean getDrivetype_name() {
		return drivetype_name;
	}

	public void setDrivetype_name(RadioBean drivetype_name) {
		this.drivetype_name = drivetype_name;
	}

	public RadioBean getMulti_mode_word() {
		return multi_mode_word;
	}

	public void setMulti_mode_word(RadioBean multi_mode_word) {
		this.multi_mode_word = multi_mode_word;
	}

	public RadioBean getHot_car() {
		return hot_car;
	}

	public void setHot_car(RadioBean hot_car) {
		this.hot_car = hot_car;
	}

	/**
	 * The list is returned and stored by reference with no copy, so a caller that edits it after
	 * get or set changes this bean's list.
	 */
	public ArrayList<ClickBean> getChe_xi_show() {
		return che_xi_show;
	}

	public void setChe_xi_show(ArrayList<ClickBean> che_xi_show) {
		this.che_xi_show = che_xi_show;
	}

	/*该方法获取保存用户uimodel筛选条件对应string值
	* 顺序：品牌名，城市，品牌，车系，价格，车龄，里程，车型，变速箱，排量，颜色，过户，质保，燃料，座位数
	* */
	public String getFilterUIBeanString() {
		// Fields are appended in the order of the header comment. Changing that order changes the
		// string for the same choices.
		String filterString = "";
		//品牌名
		filterString +=pin_pai_param_name;
		//城市
		if (getCity() != null) {
			// City text gets no "不限" mapping, unlike brand, series and type, and a null text
			// appends "null".
			filterString += getCity().getText();
		}
		//品牌
		if (getPin_pai() != null) {
			// TextUtils.isEmpty is true for null, so the equals check is reached only with text
			// that is not null.
			String pin = getPin_pai().getText();
			// An empty brand and "不限品牌" both become "不限", so they give the same string.
			if (TextUtils.isEmpty(pin) || pin.equals("不限品牌")) {
				filterString += "不限";
			} else {
				filterString += pin;
			}
		}
		//车系
		if (getChe_xi() != null) {
			String chexi = getChe_xi().getText();
			if (TextUtils.isEmpty(chexi) || chexi.equals("不限车系")) {
				filterString += "不限";
			} else {
				filterString += chexi;
			}
		}
		//价格范围
		if (getJia_ge() != null) {
			// Right index comes before left, with no separator: right 5 and left 2 append "52".
			filterString = filterString + getJia_ge().getRightIndex() + getJia_ge().getLeftIndex();
		}
		//车龄范围
		if (getChe_ling() != null) {
			// With no separator between or around the indexes, right 12 and left 3 append the same
			// "123" as right 1 and left 23.
			filterString = filterString + getChe_ling().getRightIndex() + getChe_ling().getLeftIndex();
		}
		//里程范围
		if (getLi_cheng() != null) {
			filterString = filterString + getLi_cheng().getRightIndex() + getLi_cheng().getLeftIndex();
		}
		//车型
		if (getLei_bie() != null) {
			String leibie = getLei_bie().getText();
			// Same mapping as brand and series: an empty type or "不限车型" both append "不限".
			if (TextUtils.isEmpty(leibie) || leibie.equals("不限车型")) {
				filterString += "不限";
			} else {
				filterString += leibie;
			}
		}
		//变速箱
		if (getBian_su_xiang() != null) {
			// Radio fields append only their index, not their text.
			filterString += getBian_su_xiang().getIndex();
		}
		//排量
		if (getPai_liang() != null) {
			// Displacement follows the gearbox index instead of the other ranges, so it sits
			// between two radio values in the string.
			filterString = filterString + getPai_liang().getRightIndex() + getPai_liang().getLeftIndex();
		}
		//颜色
		if (getYan_se() != null) {
			// Colour text is appended as is, with no "不限" mapping.
			filterString += getYan_se().getText();
		}
		//过户
		if (getGuo_bie() != null) {
			// Adjacent radio indexes also run together: transfer 1 then warranty 12 appends "112",
			// as does 11 then 2.
			filterString += getGuo_bie().getIndex();
		}
		//质保
		if (getZhi_bao() != null) {
			filterString += getZhi_bao().getIndex();
		}
		//燃料
		if (getFuel_type() != null) {
			filterString += getFuel_type().getIndex();
		}
		//座位数
		if (getSeat_num() != null) {
			filterString += getSeat_num().getIndex();
		}
		// The result carries no field names or separators, so it cannot be split back into the
		// separate choices.
		return filterString;
	}
}
