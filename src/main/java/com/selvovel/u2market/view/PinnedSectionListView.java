package com.selvovel.u2market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

/**
 * The pinned-section list (com.selvovel.commonmodules.view.PinnedSectionListView) for adapters
 * that name their section rows by position (PinnedSectionAdapter; positions of the adapter itself, without
 * list headers).
 */
public class PinnedSectionListView extends com.selvovel.commonmodules.view.PinnedSectionListView {

    public interface PinnedSectionAdapter extends ListAdapter {
        boolean isItemPinned(int position);
    }

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isSectionRow(ListAdapter adapter, int dataPosition) {
        return adapter instanceof PinnedSectionAdapter && ((PinnedSectionAdapter) adapter).isItemPinned(dataPosition);
    }
}
