/*
 * Connects a BHomeFeedVideoHolder to its row views and routes clicks on four of them to the
 * holder's onClick. Each clickable view is looked up once, cast into its field, kept in a private
 * reference and given a debouncing listener. unbind nulls the holder's fields, detaches those
 * listeners and drops the target.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class BHomeFeedVideoHolder_ViewBinding<T extends BHomeFeedVideoHolder> implements Unbinder {
    protected T target;


    /**
     * These references are kept apart from the holder's fields so that unbind can still reach the
     * views and remove their listeners after those fields have been nulled.
     */
    private View photoClickView;
    private View nameClickView;
    private View timesClickView;
    private View dividerClickView;

    public BHomeFeedVideoHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.videoFrame = Utils.findRequiredViewAsType(source, R.id.a75, "field 'videoFrame'", FrameLayout.class);
        // The error description names both the field and the method, because a missing view would
        // break both uses.
        View photoView = Utils.findRequiredView(source, R.id.a7m, "field 'photo' and method 'onClick'");
        target.photo = Utils.castView(photoView, R.id.a7m, "field 'photo'", ImageView.class);
        photoClickView = photoView;
        // The debouncing listener ignores rapid repeat taps and passes the tapped view to onClick,
        // which switches on its id.
        photoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View nameView = Utils.findRequiredView(source, R.id.a7n, "field 'name' and method 'onClick'");
        target.name = Utils.castView(nameView, R.id.a7n, "field 'name'", TextView.class);
        nameClickView = nameView;
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View timesView = Utils.findRequiredView(source, R.id.a7o, "field 'times' and method 'onClick'");
        target.times = Utils.castView(timesView, R.id.a7o, "field 'times'", TextView.class);
        timesClickView = timesView;
        timesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View dividerView = Utils.findRequiredView(source, R.id.a7p, "field 'divider' and method 'onClick'");
        // The divider is kept as a plain View, so no cast step is needed for it.
        target.divider = dividerView;
        dividerClickView = dividerView;
        dividerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.videoFrame = null;
        target.photo = null;
        target.name = null;
        target.times = null;
        target.divider = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // holding the holder after unbind.
        photoClickView.setOnClickListener(null);
        photoClickView = null;
        nameClickView.setOnClickListener(null);
        nameClickView = null;
        timesClickView.setOnClickListener(null);
        timesClickView = null;
        dividerClickView.setOnClickListener(null);
        dividerClickView = null;
        this.target = null;
    }
}
