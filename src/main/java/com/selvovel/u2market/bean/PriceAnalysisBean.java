/*
 * Groups a price analysis: the current price with a b2c minimum and maximum, a list of
 * TransactionRecordBean entries, a TradingRecordBean and a VerifyRecordBean.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class PriceAnalysisBean implements Serializable {

    /**
     * All three prices are strings, so comparing or sorting them needs parsing first.
     */
    public String current_price;

    public String current_price_b2c_max;

    public String current_price_b2c_min;

    public List<TransactionRecordBean> near_data;

    public TradingRecordBean trading_record;

    public VerifyRecordBean verify_record;

    public String getCurrent_price() {
        return current_price;
    }

    public String getCurrent_price_b2c_max() {
        return current_price_b2c_max;
    }

    public String getCurrent_price_b2c_min() {
        return current_price_b2c_min;
    }

    public List<TransactionRecordBean> getNear_data() {
        return near_data;
    }

    public TradingRecordBean getTrading_record() {
        return trading_record;
    }

    public VerifyRecordBean getVerify_record() {
        return verify_record;
    }
}
