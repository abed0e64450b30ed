/*
 * Holds the purchase guidance for one model and city: a titled list of purchase steps, a list of
 * notes, and contact and appointment fields. Steps and notes share the PurchaseNoteEntity shape.
 */
package com.selvovel.ownerrent.detail.bean;

import java.util.List;

/**
 * 购车须知
 */
public class NoticeBuyCarEntity {
    public String mode_id;
    public String city_id;
    public String purchase_steps_title;
    public List<PurchaseNoteEntity> purchase_steps;
    public List<PurchaseNoteEntity> purchase_notes;
    public String credit_investigation_car_purchase;
    public String tel;
    public String consult_switch;
    public String appointment_url;

    public static class PurchaseNoteEntity{
        public String name;
        public String icon;
        public String img_1;
        public String img_2;
        public String img_3;
        public String content;
    }
}
