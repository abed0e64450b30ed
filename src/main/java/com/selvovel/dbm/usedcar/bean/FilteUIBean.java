package com.selvovel.dbm.usedcar.bean;

import android.text.TextUtils;

import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.commonmodules.brand.bean.RadioBean;
import com.selvovel.commonmodules.brand.bean.RangeBean;

/**
 * Holds the user's filter choices. getFilterUIBeanString skips any null field.
 */
public class FilteUIBean {
	public ClickBean city;
	public ClickBean pin_pai;//品牌
	public ClickBean che_xi;//车系

	public String pin_pai_param_name;//品牌名参数
	public String getPin_pai_param_name() {
		return pin_pai_param_name;
	}

	public void setPin_pai_param_name(String pin_pai_param_name) {
		this.pin_pai_param_name = pin_pai_param_name;
	}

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

	public boolean is_mortgage() {
		return is_mortgage;
	}

	public void setIs_mortgage(boolean is_mortgage) {
		this.is_mortgage = is_mortgage;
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
			filterString += getCity().getText();
		}
		//品牌
		if (getPin_pai() != null) {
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
			filterString = filterString + getChe_ling().getRightIndex() + getChe_ling().getLeftIndex();
		}
		//里程范围
		if (getLi_cheng() != null) {
			filterString = filterString + getLi_cheng().getRightIndex() + getLi_cheng().getLeftIndex();
		}
		//车型
		if (getLei_bie() != null) {
			String leibie = getLei_bie().getText();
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
			filterString = filterString + getPai_liang().getRightIndex() + getPai_liang().getLeftIndex();
		}
		//颜色
		if (getYan_se() != null) {
			// Colour text is appended as is, with no "不限" mapping.
			filterString += getYan_se().getText();
		}
		//过户
		if (getGuo_bie() != null) {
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
		return filterString;
	}
}
