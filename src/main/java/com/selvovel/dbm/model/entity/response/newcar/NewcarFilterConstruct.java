/*
 * Groups six option lists for the new-car filter. Each option type extends NameValue, whose equals
 * and hashCode look only at the runtime class and the value. A chosen option therefore matches its
 * counterpart in a freshly loaded list even when the name or icon differs.
 */
package com.selvovel.dbm.model.entity.response.newcar;

import java.io.Serializable;
import java.util.List;

/**
 * 新车筛选条件(按城市加载):级别、车身结构、排量、变速箱、驱动方式和座位数,每项是名称和请求用的值。
 */
public class NewcarFilterConstruct implements Serializable {
    public List<CarType> car_type;
    public List<CarConstruct> car_structure;
    public List<Displacement> displacement_range;
    public List<GearBox> gear_box;
    public List<DriveType> driver_type;
    public List<SeatNum> seat_num;

    /** 一个选项:显示的名称和请求用的值 */
    public static class NameValue implements Serializable {
        public String name;
        public String value;

        public String getValue() {
            return value;
        }

        /** The same kind of option with the same value (the lists are reloaded, the picks kept). */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass rather than using instanceof keeps options of different kinds
            // apart. For example, a CarType and a SeatNum that both have value "1" are not equal.
            if (o == null || o.getClass() != getClass()) return false;
            NameValue other = (NameValue) o;
            // Two null values count as equal. The name and pic_url play no part in the comparison.
            return value == null ? other.value == null : value.equals(other.value);
        }

        @Override
        public int hashCode() {
            // Mixes in the class just as equals does, so equal options hash alike. A null value
            // contributes 0.
            return getClass().hashCode() * 31 + (value == null ? 0 : value.hashCode());
        }
    }

    /** 级别,带图标 */
    public static class CarType extends NameValue {
        public String pic_url;
    }

    /** 车身结构 */
    public static class CarConstruct extends NameValue {
    }

    /** 排量 */
    public static class Displacement extends NameValue {
    }

    /** 变速箱 */
    public static class GearBox extends NameValue {
    }

    /** 驱动方式 */
    public static class DriveType extends NameValue {
    }

    /** 座位数 */
    public static class SeatNum extends NameValue {
    }
}
