/*
 * Holds a model's parameter data for one city and model id as plain public fields: highlight
 * lists, named parameter pairs and a link to the full parameter list, with no logic of its own.
 */
package com.selvovel.ownerrent.detail.bean;

import java.util.List;

public class CarInfoEntity  {
    public String city_id;
    public String mode_id;
    public List<ParamLightEntity> param_lights;
    public String all_params_url;

    public List<ModleHighlightEntity> mode_lights;
    public List<ParamEntity> params;

    /**
     * One parameter as a name and value pair.
     */
    public static class ParamEntity{
        public String cvalue;
        public String cname;
    }
    public static class ModleHighlightEntity{
        public String content;
        public String pic_url;
        public String title;

    }
    public static class ParamLightEntity{
        public String name;
        public String pic_url;
        public String rank;
    }
}
