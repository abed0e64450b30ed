package com.selvovel.dbm.model.entity.response.serie_view;

import java.util.List;

/**
 * A brand's series list as the server sends it: its makers, each with its series.
 */
public class SerieView {

    private List<SerieList> serie;
    private int brandid;
    private String brandname;
    private String brandimg;

    public void setBrandid(int brandid) {
        this.brandid = brandid;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public void setBrandimg(String brandimg) {
        this.brandimg = brandimg;
    }

    public List<SerieList> getSerie() {
        return serie;
    }

    public void setSerie(List<SerieList> serie) {
        this.serie = serie;
    }
}
