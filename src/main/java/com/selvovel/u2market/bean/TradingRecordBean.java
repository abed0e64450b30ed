/*
 * Read-only holder for a trading-record view. It carries the car for sale, a list of
 * TransactionRecordBean entries, and two string lists, x_data and y_data, the latter being price
 * ranges. It declares only getters.
 */
package com.selvovel.u2market.bean;

import java.util.List;

public class TradingRecordBean {

    /**
     * 待售车辆信息.
     */
    private TransactionRecordBean current_car;

    private List<TransactionRecordBean> sandian_carlist;

    private List<String> x_data;

    /**
     * 价格区间.
     */
    private List<String> y_data;

    public TransactionRecordBean getCurrent_car() {
        return current_car;
    }

    public List<TransactionRecordBean> getsandian_carlist() {
        return sandian_carlist;
    }

    public List<String>getX_data(){

        return x_data;
    }

    public List<String>getY_data(){
        return y_data;
    }
}
