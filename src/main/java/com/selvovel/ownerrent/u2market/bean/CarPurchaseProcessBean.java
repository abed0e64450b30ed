/*
 * Serializable data holder for a list of steps, each with a title and content, plus a heading and
 * two show flags stored as strings.
 */
package com.selvovel.ownerrent.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class CarPurchaseProcessBean implements Serializable {
    //流程
    public List<ProcessBean> process;
    public String process_title;
    public String is_show_process;
    public String is_show_finance;

    public static class ProcessBean{
        public String title;
        public String content;
    }
}
