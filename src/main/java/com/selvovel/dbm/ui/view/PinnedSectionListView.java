package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

/**
 * The pinned-section list (com.selvovel.commonmodules.view.PinnedSectionListView) for adapters
 * that name their section rows by position (PinnedSectionProvider; positions of the adapter itself, without
 * list headers).
 */
public class PinnedSectionListView extends com.selvovel.commonmodules.view.PinnedSectionListView {

    public interface PinnedSectionProvider {
        boolean isPinned(int position);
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
        return adapter instanceof PinnedSectionProvider && ((PinnedSectionProvider) adapter).isPinned(dataPosition);
    }
}
