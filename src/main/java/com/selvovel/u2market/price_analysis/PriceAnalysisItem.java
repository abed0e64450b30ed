/*
 * Holds one row of the price-analysis list. itemType selects the row layout in the adapter, and
 * only the fields that layout needs are filled. Title rows carry the summary prices, verify and
 * trading records, move-in flag, car id and the full nearData list. Content rows carry a single
 * transactionRecord. Head and empty rows carry nothing but their type.
 */
package com.selvovel.u2market.price_analysis;

import com.selvovel.u2market.bean.TradingRecordBean;
import com.selvovel.u2market.bean.TransactionRecordBean;
import com.selvovel.u2market.bean.VerifyRecordBean;

import java.util.List;

public class PriceAnalysisItem {
    /**
     * One of the PriceAnalysisAdapter TYPE_ constants; the default 0 matches none of them.
     */
    private int itemType;
    private VerifyRecordBean verifyRecord;
    /**
     * The three prices are kept as the strings received in PriceAnalysisBean, with no parsing.
     */
    private String currentPrice;
    private String priceB2cMin;
    private String priceB2cMax;
    private TradingRecordBean tradingRecord;
    /**
     * Set only on content rows, from the matching nearData entry.
     */
    private TransactionRecordBean transactionRecord;
    private List<TransactionRecordBean> nearData;
    /**
     * Copied from the intent's phone-parameter bean rather than from the response.
     */
    private int isToMoveIn;
    private String carId;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public VerifyRecordBean getVerifyRecord() {
        return verifyRecord;
    }

    public void setVerifyRecord(VerifyRecordBean verifyRecord) {
        this.verifyRecord = verifyRecord;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getIsToMoveIn() {
        return isToMoveIn;
    }

    public void setIsToMoveIn(int isToMoveIn) {
        this.isToMoveIn = isToMoveIn;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getPriceB2cMin() {
        return priceB2cMin;
    }

    public void setPriceB2cMin(String priceB2cMin) {
        this.priceB2cMin = priceB2cMin;
    }

    public String getPriceB2cMax() {
        return priceB2cMax;
    }

    public void setPriceB2cMax(String priceB2cMax) {
        this.priceB2cMax = priceB2cMax;
    }

    public TradingRecordBean getTradingRecord() {
        return tradingRecord;
    }

    public void setTradingRecord(TradingRecordBean tradingRecord) {
        this.tradingRecord = tradingRecord;
    }

    public TransactionRecordBean getTransactionRecord() {
        return transactionRecord;
    }

    public void setTransactionRecord(TransactionRecordBean transactionRecord) {
        this.transactionRecord = transactionRecord;
    }

    public List<TransactionRecordBean> getNearData() {
        return nearData;
    }

    public void setNearData(List<TransactionRecordBean> nearData) {
        this.nearData = nearData;
    }
}
