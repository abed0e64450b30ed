package com.selvovel.dbm.model.entity.response.search;

import java.io.Serializable;
import java.util.List;

/** One year of a series' models (SEARCH_MODELS): the year, its label and show count, its models. */
public class SearchModelEntity implements Serializable {
    /** The year ("2021款"); the first group stands for all models. */
    public String text;
    public String show_text;
    public String show_count;
    public List<ModelEntity> list;

    public static class ModelEntity implements Serializable {
        public String model_id;
        public String model_name;
        /** The label after the name (e.g. "新车"). */
        public String new_car;
        public String show_count;
        /** The year, set when the model is picked. */
        public String text;
    }
}
