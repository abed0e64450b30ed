/*
 * Adds a long index and a session string to PageEvent; the three-argument constructor copies the
 * four event fields through the setters, and it shares the same ParamsEvent object instead of
 * cloning it.
 */
package com.selvovel.modules.bean;

import com.google.gson.annotations.SerializedName;

public class PageSessionEvent extends PageEvent {

    @SerializedName("index")
    private long index;

    @SerializedName("session")
    private String session;

    public PageSessionEvent() {
    }

    public PageSessionEvent(long index, String session, PageEvent event) {
        this.index = index;
        this.session = session;

        page(event.getPage());
        element(event.getElements());
        params(event.getParams());
        action(event.getAction());
    }

}
