package com.selvovel.admaster.data.jsonbean;

import java.util.List;

/**
 * Ad request: the app, the test flag (0 = live) and the requested slots.
 */
public class AdRequest {
    private app app;
    private int test;
    private List<imp> imp;

    public AdRequest(app app, int test, List<imp> imp) {
        this.app = app;
        this.test = test;
        this.imp = imp;
    }
}
