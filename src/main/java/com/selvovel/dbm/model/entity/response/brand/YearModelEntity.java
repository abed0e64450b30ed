package com.selvovel.dbm.model.entity.response.brand;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A model as the parameter and compare pages name it (series_id + model_id, the server also says
 * mode_id), or one model year of a series with its models (year, list).
 */
public class YearModelEntity implements Serializable {
    public String series_id;
    public String model_id;
    public String mode_id;
    public String mode_name;
    /** Model year, e.g. "2021款" (a year entry). */
    public String year;
    /** The models of this year (a year entry). */
    public ArrayList<YearModelEntity> list;

    /** The model years of a series (SERIES_YEAR_INFO). */
    public static class YearInfoEntity implements Serializable {
        public ArrayList<YearModelEntity> yearInfo;
    }
}
