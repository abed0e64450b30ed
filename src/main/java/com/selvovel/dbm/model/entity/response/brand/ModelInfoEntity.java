package com.selvovel.dbm.model.entity.response.brand;

import java.io.Serializable;
import java.util.List;

/**
 * Parameters of one or more models (MODEL_PARAMS / MODEL_COMPARE): the models (columns) and the
 * parameter groups (rows). Each item holds one value per model, in the models' order; official
 * "1" = a factory configuration, same "1" = equal for every model.
 */
public class ModelInfoEntity implements Serializable {
    public List<ModelInfo> modelInfo;
    public List<ModelParamsListEntity> params;

    public static class ModelInfo implements Serializable {
        public String mode_id;
        public String mode_name;
        public String series_name;
        public String price;
    }

    public static class ModelParamsListEntity implements Serializable {
        public ClassInfo classInfo;
        public List<ParamItem> items;
    }

    public static class ClassInfo implements Serializable {
        public String name;
    }

    public static class ParamItem implements Serializable {
        public String name;
        public List<String> values;
        public String official;
        public String same;
    }
}
