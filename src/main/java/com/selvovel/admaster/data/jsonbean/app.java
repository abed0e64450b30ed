package com.selvovel.admaster.data.jsonbean;

/**
 * The requesting app: its id and version.
 */
public class app {
    private String id;
    private int ver;

    public app(String id, int ver) {
        this.id = id;
        this.ver = ver;
    }
}
