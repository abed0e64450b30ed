package com.selvovel.dbm.model.entity.response.serie_view;

import java.util.List;

/**
 * One maker of a brand with its series (the server's "serie" entries: makename, serielist).
 */
public class SerieList {

    private String makename;
    private List<Serie> serielist;

    public String getMakeName() {
        return makename;
    }

    public void setMakeName(String makename) {
        this.makename = makename;
    }

    public List<Serie> getSerielist() {
        return serielist;
    }

    public void setSerielist(List<Serie> serielist) {
        this.serielist = serielist;
    }
}
