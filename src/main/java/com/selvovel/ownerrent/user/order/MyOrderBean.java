/*
 * Holds one parsed page of the order list; each item fills one row of the orders screen.
 */
package com.selvovel.ownerrent.user.order;

import java.util.List;

public class MyOrderBean {

    public List<OrderBean> list;
    public String total;

    public static class OrderBean {
        public String modepic;// 车辆图片
        public String down_text;
        public String month_text;// 月
        public String title;// 车辆名称
        public String order_status;// 订单状态
        public String listtype;
        public String order_status_title;
        /**
         * Opened in a web view when the row is tapped.
         */
        public String order_info_url;

    }
}
