/*
 * Serves a fixed list of prebuilt views as pager pages, returning the same view object each time
 * its position is asked for.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.ui.adapter.BasePagerAdapter;

import java.util.List;

/** Pages that are ready-made views. */
public class ViewPagerAdapter extends BasePagerAdapter<View> {

    public ViewPagerAdapter(Context context, List<View> pages) {
        super(context, pages);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        View page = items.get(position);
        // A view can have only one parent, and adding it again throws, so it is attached only
        // while detached.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }
}
