/*
 * Plugs AdvanceSecondaryFilter into PinnedListAdapter, using jx_title as the section view and
 * jx_item as the option row inside the caller's layout. filterDesc supplies both the section title
 * and the option name.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.u2market.bean.AdvanceSecondaryFilter;

import java.util.List;

/**
 * The advanced filter's side-menu options: section rows (itemType 1, pinned, not tappable) and
 * option rows (itemType 2).
 */
public class SecondaryFilterAdapter extends PinnedListAdapter<AdvanceSecondaryFilter> {

    public SecondaryFilterAdapter(List<AdvanceSecondaryFilter> items, Context context, int layoutId) {
        super(items, context, layoutId, R.id.jx_title, R.id.jx_item);
    }

    public AdvanceSecondaryFilter getFilterItem(int position) {
        return getItem(position);
    }

    @Override
    protected boolean isSection(AdvanceSecondaryFilter item) {
        // Any itemType other than 1, not only 2, is drawn as an option row.
        return item.getItemType() == 1;
    }

    @Override
    protected String title(AdvanceSecondaryFilter item) {
        return item.getFilterDesc();
    }

    @Override
    protected void bindRow(View row, AdvanceSecondaryFilter item) {
        ((TextView) row.findViewById(R.id.jx_name)).setText(item.getFilterDesc());
        // Option rows never show a count, so the count view of the shared row is hidden on every
        // bind.
        row.findViewById(R.id.jx_count).setVisibility(View.GONE);
    }
}
