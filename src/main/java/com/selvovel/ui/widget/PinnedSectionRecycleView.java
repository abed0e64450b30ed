package com.selvovel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pinned-section list, told its title rows by view type ({@link Pinnable}) or by an adapter's
 * item type ({@link PinnedAdapter}). Without either it is a plain list.
 */
public class PinnedSectionRecycleView extends com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView {

    public interface Pinnable {
        boolean isPinnedViewType(int viewType);
    }

    public interface PinnedAdapter {
        int getItemType(int position);

        boolean isItemPinned(int itemType);
    }

    public PinnedSectionRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPinable((Pinable) viewType -> false);
    }

    public void setPinable(Pinnable pinable) {
        setPinable((Pinable) pinable::isPinnedViewType);
    }

    /** The adapter's item type is its view type. */
    public void setPinable(PinnedAdapter pinnedAdapter) {
        setPinable((Pinable) pinnedAdapter::isItemPinned);
    }
}
