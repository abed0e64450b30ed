/*
 * Wires a SortBar.RankViewHolder to a view tree in two steps. The constructor looks up twelve
 * views by id into the holder's text and icon fields and hangs a debounced listener on seven more
 * views. Later, unbind clears those fields exactly once. The holder must exist before the
 * constructor runs, and a missing or wrongly typed view throws there instead of leaving a field
 * null.
 */
package com.selvovel.dbm.usedcar.view.sortbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

/**
 * Binds the sort popup's labels and icons to SortBar.RankViewHolder (ButterKnife 8 form, which
 * ButterKnife.bind looks up) and routes the seven sort rows' clicks to its onClick.
 */
public class SortBar$RankViewHolder_ViewBinding<T extends SortBar.RankViewHolder> implements Unbinder {
    /**
     * Kept so unbind can reach the holder; it becomes null once unbind has run, which is how a
     * second unbind is caught.
     */
    protected T target;

    public SortBar$RankViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // One local reused for each click view in turn; after the next lookup only the listener
        // set on it still refers to the earlier view.
        View view;
        // Each lookup throws IllegalStateException naming the quoted field when the id is absent
        // from source or the view has another type, so the layout and these field types must
        // change together.
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.ai5, "field 'tvDefault'", TextView.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.ai6, "field 'ivDefault'", ImageView.class);
        target.tvPriceLow = Utils.findRequiredViewAsType(source, R.id.ai8, "field 'tvPriceLow'", TextView.class);
        target.ivPriceLow = Utils.findRequiredViewAsType(source, R.id.ai9, "field 'ivPriceLow'", ImageView.class);
        target.tvPriceHight = Utils.findRequiredViewAsType(source, R.id.aia, "field 'tvPriceHight'", TextView.class);
        target.ivPriceHight = Utils.findRequiredViewAsType(source, R.id.aib, "field 'ivPriceHight'", ImageView.class);
        target.tvAgeLow = Utils.findRequiredViewAsType(source, R.id.aid, "field 'tvAgeLow'", TextView.class);
        target.ivAgeLow = Utils.findRequiredViewAsType(source, R.id.aie, "field 'ivAgeLow'", ImageView.class);
        target.tvKmLow = Utils.findRequiredViewAsType(source, R.id.aig, "field 'tvKmLow'", TextView.class);
        target.ivKmLow = Utils.findRequiredViewAsType(source, R.id.aih, "field 'ivKmLow'", ImageView.class);
        target.tvPublishTimeNew = Utils.findRequiredViewAsType(source, R.id.aij, "field 'tvPublishTimeNew'", TextView.class);
        target.ivPublishTimeNew = Utils.findRequiredViewAsType(source, R.id.aik, "field 'ivPublishTimeNew'", ImageView.class);
        // None of the seven click views is one of the fields above; they are looked up only to
        // receive a listener, and all seven call the same target.onClick, so the view passed in is
        // the only thing that tells the rows apart.
        view = Utils.findRequiredView(source, R.id.a6r, "method 'onClick'");
        // ButterKnife's debouncing listeners share one enabled flag that is set back by a posted
        // runnable, so a second tap on any row before that runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ai7, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ai_, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aic, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aif, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aii, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the fields only. The click listeners set above stay on the views.
     */
    @Override
    public void unbind() {
        // Copied to a local so the null check and the clearing below work on one reference.
        T target = this.target;
        // Calling unbind twice fails here instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The listeners still refer to target, so a click arriving after unbind still reaches
        // onClick on a holder whose fields are now null.
        target.tvDefault = null;
        target.ivDefault = null;
        target.tvPriceLow = null;
        target.ivPriceLow = null;
        target.tvPriceHight = null;
        target.ivPriceHight = null;
        target.tvAgeLow = null;
        target.ivAgeLow = null;
        target.tvKmLow = null;
        target.ivKmLow = null;
        target.tvPublishTimeNew = null;
        target.ivPublishTimeNew = null;
        // Cleared last, so the check above only trips once every field has been nulled.
        this.target = null;
    }
}
