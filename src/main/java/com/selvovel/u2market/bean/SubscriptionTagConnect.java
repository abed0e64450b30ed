/*
 * Turns car-search filter conditions into short display labels. One path reads a saved
 * subscription's query data and returns plain strings. The other reads a FilteUIBean, taken from
 * AppGlobals.filterBean at construction or replaced through setFilteBean, and returns
 * SubKeyValuePair tags whose second argument is a distinct numeric code for each kind of
 * condition. Range conditions go through showConnectString, which picks wording from connectStrArr
 * by whether each bound is zero. Two move flags, reset by initBrand_price, suppress the brand and
 * price tags, and the advanced-filter flag, true by default, gates every condition after the year
 * tag.
 */
package com.selvovel.u2market.bean;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.modules.bean.MySubscriptionBean;
import com.selvovel.modules.bean.MySubscriptionTagBean;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.FilterStrings;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionTagConnect {
	private Context context;
    /**
     * Rows are indexed by the range flag (0 age, 1 mileage, 2 price, 3 displacement). Column 0 is
     * the text used when both bounds are zero, column 1 the suffix when only a lower bound is set,
     * and column 2 the suffix when only an upper bound is set. Callers compare results against
     * column 0 to leave open ranges out.
     */
    String[][] connectStrArr = new String[][]{{"车龄限不","年以上","年以内"},{"里程不限","万公里以上","万公里以内"},{"价格不限","万元以上","万元以内"},{"不限","L以上","L以下"}};
    private FilteUIBean filteUIBean;
    /**
     * When false, getSubTagListNoCityCheck emits only brand, series, multi-series, price and year
     * tags.
     */
    private boolean isADVANCED_FILTEREnter = true;
    /**
     * When true, the brand tag is dropped from getSubTagListNoCityCheck, and MOVEPRICE likewise
     * drops the price tag; neither flag affects MySub_getSubTagList.
     */
    private boolean MOVEBRANDNAME = false;
    private boolean MOVEPRICE = false;
    public SubscriptionTagConnect(Context context) {
    	this.context = context;
        // Captures the global filter bean at construction; if AppGlobals.filterBean is reassigned
        // later, this keeps the old object until setFilteBean is called.
        filteUIBean = AppGlobals.filterBean;
    }
    public void initBrand_price() {
        setMOVEPRICE(false);
        setMOVEBRANDNAME(false);
    }  
    public boolean isMOVEBRANDNAME() {
		return MOVEBRANDNAME;
	}
	public void setMOVEBRANDNAME(boolean mOVEBRANDNAME) {
		MOVEBRANDNAME = mOVEBRANDNAME;
	}
	public boolean isMOVEPRICE() {
		return MOVEPRICE;
	}
	public void setMOVEPRICE(boolean mOVEPRICE) {
		MOVEPRICE = mOVEPRICE;
	}
	public boolean isADVANCED_FILTEREnter() {
		return isADVANCED_FILTEREnter;
	}
    /**
     * 设置是否生成高级筛选项的标签
     * @param isADVANCED_FILTEREnter true:开启；false：隐藏
     */
	public void setADVANCED_FILTEREnter(boolean isADVANCED_FILTEREnter) {
		this.isADVANCED_FILTEREnter = isADVANCED_FILTEREnter;
	}

	/**
	 * Builds plain-text tags from a saved subscription in a fixed order: city, brand with series,
	 * quality option, price, category, age, mileage, displacement, emission, gearbox, country
	 * type, country, color, seats, fuel. Category, color, fuel type and country are parsed and
	 * looked up before any check. Each must therefore be a numeric string within its array, or a
	 * NumberFormatException or ArrayIndexOutOfBoundsException is thrown even when that tag would
	 * be skipped.
	 */
	public ArrayList<String> MySub_getSubTagList(MySubscriptionBean.MySubscriptionItemBean mItem) {
        Resources res = context.getResources();
        MySubscriptionTagBean mSTB = mItem.getQuery_data();
        ArrayList<String> tagList = new ArrayList<String>();
        String seriename = "";
        // The series is appended after a leading space, e.g. brand "A" with series "B" gives "A
        // B"; a null or unlimited series leaves the brand alone.
        if (mSTB.getSeriename() != null && !mSTB.getSeriename().equals("不限") && !mSTB.getSeriename().equals("不限车系"))
			seriename = " " + mSTB.getSeriename();
        String brandName = mItem.getBrandname() + seriename;
        String ageNum = showConnectString(mSTB.getAgemin(), mSTB.getAgemax(), 0);// 年以上 年以内
        String priceStr = showConnectString(mSTB.getPricemin(), mSTB.getPricemax(), 2);// 万以上 万以内
        String mileageStr = showConnectString(mSTB.getMileagemin(), mSTB.getMileagemax(), 1);// 万公里以上 万公里以内
        // Concatenating a zero number can print "0.0", which is rewritten to "0" because
        // showConnectString only treats "0" as an open bound; e.g. min 0.0 and max 2.0 give
        // "2.0L以下".
        String displaceStart = mSTB.getDisplacementmin() + "";
        String displaceEnd = mSTB.getDisplacementmax() + "";
        if (displaceStart.equals("0.0")) {// 排量
            displaceStart = "0";
        }
        if (displaceEnd.equals("0.0")) {
            displaceEnd = "0";
        }
        String displacementStr = showConnectString(displaceStart, displaceEnd, 3);// 排量
        String chei_xing = FilterStrings.categoryTexts[Integer.parseInt(mSTB.getCategory())];// 车型
        String seatNum = mSTB.getSeatnum();// 座位
        String color = FilterStrings.colorTexts[Integer.parseInt(mSTB.getColor())];// 颜色
        String fuelType = res.getStringArray(AppResources.ContractView.filte_FuelType_text)[Integer.parseInt(mSTB.getFueltype())];// 燃油类型
        String guoBie = res.getStringArray(AppResources.ContractView.filte_GuoBie_text)[Integer.parseInt(mSTB.getCountry())];// 国别
        String  city = mSTB.getCity_name();
        if (!TextUtils.isEmpty(city)) {
			tagList.add(city);
		}
        // getBrandname() is dereferenced here without a null check, so a null brand name throws.
        if (!mItem.getBrandname().equals("") && !mItem.getBrandname().equals("不限品牌") && !mItem.getBrandname().equals("不限")) {
            tagList.add(brandName);
        }
        
        String zhiBaoText = getZhiBaoTextBySub(mSTB);
        if (!TextUtils.isEmpty(zhiBaoText)) {
			tagList.add(zhiBaoText);
		}
        if (!priceStr.equals(connectStrArr[2][0])) {
            tagList.add(priceStr);
        }

      if (!chei_xing.equals("不限车型") && !chei_xing.equals("不限"))
            tagList.add(chei_xing);
        if (!ageNum.equals(connectStrArr[0][0]))
            tagList.add(ageNum);
        if (!mileageStr.equals(connectStrArr[1][0]))
        	tagList.add(mileageStr);
        if (!displacementStr.equals(connectStrArr[3][0]))
            tagList.add(displacementStr);

        // Codes "0", "1" and "2" produce no emission tag. Other values are matched against
        // FilterStrings.emissionValues; the last matching index wins, and no match adds nothing.
        if (!TextUtils.isEmpty(mSTB.getEmission_standard()) && !"0".equals(mSTB.getEmission_standard()) && !"1".equals(mSTB.getEmission_standard()) && !"2".equals(mSTB.getEmission_standard())) {
			int indexTemp = -1;
			for (int i = 0; i < FilterStrings.emissionValues.length; i++) {
				if (mSTB.getEmission_standard().equals(FilterStrings.emissionValues[i])) {
					indexTemp = i;
				}
			}
			if (indexTemp >= 0) {
				tagList.add(FilterStrings.emissionTexts[indexTemp]);
			}
		}
        if (mSTB.getGearbox() != null) {
        	String gearbox = mSTB.getGearbox();
        	// Starting at 0 means that both an unmatched gearbox and a match at index 0 add no
        	// tag.
        	int indexTemp = 0;
        	for (int i = 0; i < FilterStrings.gearboxValues.length; i++) {
				if (gearbox.equals(FilterStrings.gearboxValues[i])) {
					indexTemp = i;
				}
			}
        	String[] bianSuXiang = res.getStringArray(AppResources.ContractView.filte_BianSuXiang_text);
        	if (indexTemp > 0) {
				tagList.add(bianSuXiang[indexTemp]);
			}
		}
        if (!TextUtils.isEmpty(mSTB.getCountry_type()) && !"0".equals(mSTB.getCountry_type())) {
			// country_type is used directly as an index into countryTypeTexts, so it must be a
			// numeric string in range.
			tagList.add(FilterStrings.countryTypeTexts[Integer.parseInt(mSTB.getCountry_type())]);
		}
        if (!TextUtils.isEmpty(guoBie) && !guoBie.equals("不限")) tagList.add(guoBie);
        if (!TextUtils.isEmpty(color) && !color.equals("不限")) tagList.add(color);
        if (!TextUtils.isEmpty(seatNum) && !seatNum.equals("0")){
        	// A seat value of "8" is shown as "7座以上"; any other non-zero value gets "座" appended,
        	// e.g. "5" gives "5座".
        	if (seatNum.equals("8")) {
				tagList.add("7座以上");
			}else {
				tagList.add(seatNum + "座");
			}
        }
        if (!TextUtils.isEmpty(fuelType) && !fuelType.equals("不限")) tagList.add(fuelType);
        return tagList;
    }

	/**
	 * Each later check overwrites the earlier ones, so precedence is quality type "6", then
	 * onlyperson "1", then mortgage "1", then quality type "5". For example, mortgage "1" with
	 * onlyperson "1" returns "个人车源". All three fields must be non-null, since equals is called on
	 * each.
	 */
	private String getZhiBaoTextBySub(MySubscriptionTagBean mSTB) {
		String qualityType = "";
		String qualityQueryType = mSTB.getQuality_query_type();
		String stage = mSTB.getMortgage();
		String individual = mSTB.getOnlyperson();
		if (qualityQueryType.equals("5")) {
			qualityType = "恒达认证";
		}
		if (stage.equals("1")) {
			qualityType = "分期购";
		}
		if (individual.equals("1")) {
			qualityType = "个人车源";
		}
		if (qualityQueryType.equals("6")) {
			qualityType = "一成购";
		}
		return qualityType;
	}

    public List<SubKeyValuePair> getSubTagList() {
    	return getSubTagList(filteUIBean);
    }

	/**
	 * True when a multi-mode series id is set or more than one series is shown. Here
	 * getMulti_mode_word() must be non-null, whereas getSubTagListNoCityCheck checks it first.
	 */
	public boolean isMoreSerie() {
    	return !TextUtils.isEmpty(filteUIBean.getMulti_mode_word().getId()) || ((filteUIBean.getChe_xi_show() != null) && (filteUIBean.getChe_xi_show().size() > 1));
    }
    /**
     * Replaces the bean read by getSubTagList(), isMoreSerie and getFilteUIBean.
     */
    public void setFilteBean(FilteUIBean mfilteUIBean) {
    	this.filteUIBean = mfilteUIBean;
    }


    /**
     * 生成筛选条件的标签列表，不含所在城市判断
     * @param filteUIBean 筛选条件
     * @return 标签列表
     */
    public List<SubKeyValuePair>getSubTagListNoCityCheck(FilteUIBean filteUIBean) {
        List<SubKeyValuePair> tagList = new ArrayList<SubKeyValuePair>();
        String mutiMode = "";
        if (filteUIBean.getMulti_mode_word() != null){
            mutiMode = filteUIBean.getMulti_mode_word().getId();
        }
        String chei_xi = "";
        // Series text is built only when no multi-mode id is set. With several shown series, each
        // text is followed by "=", e.g. "A" and "B" give "A=B=".
        if (TextUtils.isEmpty(mutiMode)){
            if(filteUIBean.getChe_xi_show() == null || filteUIBean.getChe_xi_show().size() == 0){
                // getChe_xi() must be non-null whenever no series list is shown.
                chei_xi = filteUIBean.getChe_xi().getText();
                if (!TextUtils.isEmpty(chei_xi)&&(chei_xi.equals("不限车系") || chei_xi.equals("不限"))) {
                    chei_xi = "";
                }
            }else{
                for (ClickBean oBean : filteUIBean.getChe_xi_show()){
                    chei_xi = chei_xi + oBean.getText() + "=";
                }
            }
        }

        String pin_pai = "";
        // getPin_pai() is dereferenced without a null check, both here and in the brand test
        // below.
        if (!TextUtils.isEmpty(filteUIBean.getPin_pai().getText())) {
            pin_pai = filteUIBean.getPin_pai().getText();
        }
        String chelin = "";
        // Slider indexes are passed as the bound values themselves, e.g. age left 0 and right 3
        // give "3年以内".
        if (filteUIBean.getChe_ling() != null)
            chelin = showConnectString(filteUIBean.getChe_ling().getLeftIndex() + "",
                    filteUIBean.getChe_ling().getRightIndex() + "", 0);
        String bendi = "0";
        // bendi becomes "1" only when only_local is exactly "1", and the local tag is added only
        // inside the advanced branch.
        if(!TextUtils.isEmpty(filteUIBean.getOnly_local())&&"1".equals(filteUIBean.getOnly_local())){
            bendi = "1";
        }
        String jiage = "";
        if(filteUIBean.getJia_ge() != null){
            jiage = showConnectString(filteUIBean.getJia_ge().getLeftIndex() + "",
                    filteUIBean.getJia_ge().getRightIndex() + "", 2);
        }
        String licheng = "";
        if (filteUIBean.getLi_cheng() != null){
            licheng = showConnectString(filteUIBean.getLi_cheng().getLeftIndex() + "",
                    filteUIBean.getLi_cheng().getRightIndex() + "", 1);
        }
        String leibie = "";
        if (filteUIBean.getLei_bie() != null)
            leibie = filteUIBean.getLei_bie().getText();

        if ((!TextUtils.isEmpty(pin_pai) && !filteUIBean.getPin_pai().getText().equals("不限品牌") && !filteUIBean.getPin_pai().getText().equals("不限"))
                ) {
            // The brand and price tags are skipped while their move flags are set; all other tags
            // are unaffected.
            if (!isMOVEBRANDNAME())
                tagList.add(new SubKeyValuePair(pin_pai, 1));
        }
        if (!TextUtils.isEmpty(chei_xi)) {//车系
                tagList.add(new SubKeyValuePair(chei_xi, 2));
        }
        if (!TextUtils.isEmpty(mutiMode)&&!"0".equals(mutiMode)) {//车系多选
            // The multi-mode id itself becomes the tag text, with code 21.
            tagList.add(new SubKeyValuePair(mutiMode, 21));
        }
        if (!TextUtils.isEmpty(jiage) && !jiage.equals(connectStrArr[2][0])) {//价格
            if (!isMOVEPRICE())
                tagList.add(new SubKeyValuePair(jiage, 3));
        }

        //车款
        if(filteUIBean.getYears_name()!=null){
            String yearId = filteUIBean.getYears_name().getId();
            if (!TextUtils.isEmpty(yearId)&&!"0".equals(yearId)) {//车款
                tagList.add(new SubKeyValuePair(yearId, 17));
            }
        }

        Resources res = context.getResources();
        // Everything in this branch needs getPai_liang(), getBian_su_xiang(), getSeat_num(),
        // getYan_se(), getFuel_type() and getGuo_bie() to be non-null, because they are
        // dereferenced without checks.
        if(isADVANCED_FILTEREnter()){
            // Displacement indexes map through FilterStrings.displacementValues, and a "0.0"
            // result is rewritten to "0" so showConnectString treats it as an open bound.
            String paiLiangMin = FilterStrings.displacementValues[filteUIBean.getPai_liang().getLeftIndex()] + "";// 开始排量
            String paiLiangMax = FilterStrings.displacementValues[filteUIBean.getPai_liang().getRightIndex()] + "";// 结束排量
            if (paiLiangMin.equals("0.0")) {// 排量
                paiLiangMin = "0";
            }
            if (paiLiangMax.equals("0.0")) {
                paiLiangMax = "0";
            }
            String paiLiang = showConnectString(paiLiangMin, paiLiangMax, 3);
            String bianSuXiang = filteUIBean.getBian_su_xiang().getIndex() + "";// 变速箱
            String seatNum = FilterStrings.seatNumValues[filteUIBean.getSeat_num().getIndex()] + "";// 座位数
            String color = filteUIBean.getYan_se().getText();// 颜色
            // The fuel and country indexes go straight into resource string arrays, so an index
            // past the end of an array throws ArrayIndexOutOfBoundsException.
            String fuelType = res.getStringArray(AppResources.ContractView.filte_FuelType_text)[Integer.parseInt(filteUIBean.getFuel_type().getIndex() + "")];// 燃油类型
            String guoBie = res.getStringArray(AppResources.ContractView.filte_GuoBie_text)[Integer.parseInt(filteUIBean.getGuo_bie().getIndex() + "")];// 国别
            String structureId = "";
            if (filteUIBean.getStructure_name() != null){
                structureId = filteUIBean.getStructure_name().getId();
            }
            String drivetypeId = "";
            if (filteUIBean.getDrivetype_name() != null){
                drivetypeId = filteUIBean.getDrivetype_name().getId();
            }

            String hotCar = "";
            // Only hot_car index 1 yields a tag.
            if(filteUIBean.getHot_car() != null &&  1 == filteUIBean.getHot_car().getIndex()){
                hotCar = "今日新上";
            }

            if (!leibie.equals("不限车型") && !leibie.equals("不限"))//类别
                tagList.add(new SubKeyValuePair(leibie, 5));

            // The gearbox index is turned into text and parsed back to an int; only indexes above
            // 0 add a tag, read from the gearbox resource array.
            if (Integer.parseInt(bianSuXiang) > 0) {
                String[] bianSuXiang_text = res.getStringArray(AppResources.ContractView.filte_BianSuXiang_text);
                tagList.add(new SubKeyValuePair(bianSuXiang_text[Integer.parseInt(bianSuXiang)], 11));
            }

            if(filteUIBean.getZhi_bao() != null){
                String zhiBaoText = getZhiBaoText(filteUIBean.getZhi_bao().getIndex());
                if (!TextUtils.isEmpty(zhiBaoText)) {
                    tagList.add(new SubKeyValuePair(zhiBaoText, 4));
                }
            }

            // Only quality indexes 2 and 4 produce a code-20 tag. The same text can also appear as
            // the code-4 tag above when zhi_bao has the same index.
            if(null != filteUIBean.getQuality_query_type() ){
            	int index = filteUIBean.getQuality_query_type().getIndex();
            	String quality_query_type = getZhiBaoText(index);
            	if (index == 2){
                    tagList.add(new SubKeyValuePair(quality_query_type, 20));
                }
            	if(index == 4){
                    tagList.add(new SubKeyValuePair(quality_query_type, 20));
                }
            }

            if("1".equals(bendi)){
                tagList.add(new SubKeyValuePair("本地", 6));
            }
            if (!TextUtils.isEmpty(chelin)&&!chelin.equals(connectStrArr[0][0]) )//车龄
                tagList.add(new SubKeyValuePair(chelin, 7));

            if (!TextUtils.isEmpty(licheng)&&!licheng.equals(connectStrArr[1][0]) )//里程
                tagList.add(new SubKeyValuePair(licheng, 8));

            if (!TextUtils.isEmpty(paiLiang) && !paiLiang.equals(connectStrArr[3][0])) {//排量
                tagList.add(new SubKeyValuePair(paiLiang, 9));
            }
            if (!TextUtils.isEmpty(hotCar)&&!hotCar.equals("不限"))
                tagList.add(new SubKeyValuePair(hotCar, 22));
            if (filteUIBean.getEmission_standard() != null) {
                int emissionIndex = filteUIBean.getEmission_standard().getIndex();
                // Index 0 means no emission choice; any other index is shown through
                // FilterStrings.emissionTexts.
                if (emissionIndex > 0 ) {
                    tagList.add(new SubKeyValuePair(FilterStrings.emissionTexts[emissionIndex], 10));
                }
            }
            if (!TextUtils.isEmpty(color) && !color.equals("不限")) {//颜色
                tagList.add(new SubKeyValuePair(color, 14));
            }
            if (!TextUtils.isEmpty(fuelType) && !fuelType.equals("不限")) {//燃油
                tagList.add(new SubKeyValuePair(fuelType, 16));
            }
            if (!TextUtils.isEmpty(guoBie) && !guoBie.equals("不限")) {
                tagList.add(new SubKeyValuePair(guoBie, 13));
            }
            if (!TextUtils.isEmpty(seatNum) && !seatNum.equals("0")) {//座位数
                if (seatNum.equals("8"))
                    tagList.add(new SubKeyValuePair("7座以上", 15));
                else
                    tagList.add(new SubKeyValuePair(seatNum + "座", 15));
            }
            if(filteUIBean.getCountry_type() != null){
                // A country_type index of 0 adds nothing; any other index is looked up in
                // countryTypeTexts.
                int country_type = filteUIBean.getCountry_type().getIndex();
                if (country_type != 0) {
                    tagList.add(new SubKeyValuePair(FilterStrings.countryTypeTexts[country_type], 12));
                }
            }
            if(!TextUtils.isEmpty(structureId) && !"0".equals(structureId))
                tagList.add(new SubKeyValuePair(structureId, 18));

            if(!TextUtils.isEmpty(drivetypeId) && !"0".equals(drivetypeId))
                tagList.add(new SubKeyValuePair(drivetypeId, 19));
        }
        return tagList;
    }
    /**
     * Gives the same result as getSubTagListNoCityCheck; neither path applies any city handling.
     */
    public List<SubKeyValuePair> getSubTagList(FilteUIBean filteUIBean) {
        return getSubTagListNoCityCheck(filteUIBean);
    }
    /**
     * Maps option indexes 1 to 4 to their label texts; any other index, including 0, gives an
     * empty string, which callers treat as no tag.
     */
    private String getZhiBaoText(int index){
        String result = "";
        if (index == 4){
            result = "一成购";
        }
        if(index == 3){
            result = "个人车源";
        }

        if(index == 2){
            result = "恒达认证";
        }
        if(index == 1){
            result = "分期购";
        }
        return result;
    }

    /**
     * Returns the emission value code, not its display text, and an empty string for index 0.
     */
    private String getEmissionText(int index){
        String result = "";
        if(index != 0){
            result = FilterStrings.emissionValues[index];
        }
        return result;
    }
    /**
     * Builds range text from string bounds, where "0" means open. Both bounds open gives
     * connectStrArr[flag][0]; only a start gives the start plus the "above" suffix; only an end
     * gives the end plus the "within" suffix. Otherwise the text is "start-end" plus the unit,
     * e.g. price 3 and 10 give "3-10万元". The end is capped by limitMaxValue after this default is
     * built, so age 2 to 6 becomes "2年以上".
     */
    private String showConnectString(String start, String End, int flag) {

        String array[] = new String[]{"年", "万公里", "万元", "L"};// 0年，1万公里，2万元，3 L
        String result = start + "-" + End + array[flag];
        End = limitMaxValue(flag, End);
        if (start.equals("0") && End.equals("0")) {
            result = connectStrArr[flag][0];
        }
        if (!start.equals("0") && End.equals("0")) {
            result = start + connectStrArr[flag][1];
        }
        if (start.equals("0") && !End.equals("0")) {
            result = End + connectStrArr[flag][2];
        }
        return result;
    }

    /**
     * An end of "6" for age or "60" for price marks the slider's top position and is turned into
     * "0", the open bound; mileage and displacement are never capped.
     */
    private String limitMaxValue(int flag, String End){
        if (flag == 0 && End.equals("6")){
            End = "0";
        }
        if (flag == 2 && End.equals("60")){
            End = "0";
        }
        return End;
    }
    /**
     * Returns the bean used by getSubTagList(): either the global one captured at construction or
     * the last one passed to setFilteBean.
     */
    public FilteUIBean getFilteUIBean() {
		return filteUIBean;
	}
}
