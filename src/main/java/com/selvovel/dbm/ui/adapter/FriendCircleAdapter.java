package com.selvovel.dbm.ui.adapter;

import android.view.View;

import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;

/**
 * The word-of-mouth list (CommunityTabFragment): the posts (a show adapter) under an optional
 * header row that the host screen builds (FriendCircleEntity of TYPE_HEADER).
 */
public class FriendCircleAdapter extends HeaderWrapperAdapter {

    public static final int TYPE_HEADER = 1;

    private final VehicleShowAdapter shows;
    private View header;

    public FriendCircleAdapter(VehicleShowAdapter shows) {
        super(shows);
        this.shows = shows;
    }

    public VehicleShowAdapter getShows() {
        return shows;
    }

    public boolean hasHeader() {
        return header != null;
    }

    /** Puts the header row on top, once. */
    public void setHeader(View view) {
        if (header == null && view != null) {
            header = view;
            addHeaderView(view);
            notifyDataSetChanged();
        }
    }
}
