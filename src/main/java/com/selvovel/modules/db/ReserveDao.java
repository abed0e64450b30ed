/*
 * Carries one reservation row to the local store, which receives it through
 * IReserveLocalDao.addLoaclReserve.
 */
package com.selvovel.modules.db;

/**
 * One viewing reservation: the car, the date and time slot, the phone number and when it was made.
 */
public class ReserveDao {

    /**
     * id is public and has no accessor, unlike the other fields.
     */
    public int id;

    /**
     * carId and createtime have setters but no getters, so outside this class they can only be
     * written.
     */
    private String carId;

    private String reserveDate;

    private String reserveTime;

    private String mobile;

    private String createtime;

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
