/*
 * Connects an UxinNewCarHeaderHolder to its inflated layout. The constructor looks up each
 * required child of source by resource id, casts it, and stores it in the holder's fields. It also
 * attaches a debounced click listener to thirteen views, and every one of those listeners forwards
 * to the holder's single onClick(View). The clickable views are also kept in this binder's own
 * fields so that unbind() can detach their listeners later. unbind() clears the holder's fields,
 * removes the listeners and drops the target, and any second call throws IllegalStateException.
 */
package com.selvovel.dbm.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

/**
 * T is bounded by the holder type so this binder can write the holder's package-visible view
 * fields directly, and it keeps a strong reference to that holder until unbind() runs.
 */
public class UxinNewCarHeaderHolder_ViewBinding<T extends UxinNewCarHeaderHolder> implements Unbinder {
    /**
     * Set for the binder's whole life and nulled only at the end of unbind(), which uses that null
     * to detect a repeated call.
     */
    protected T target;
    /**
     * Each view* field keeps the view that received a click listener, whether or not the holder
     * also has a field for it, so unbind() can later reset that view's listener to null.
     */
    private View viewRlBuyCar;
    private View viewLeftFinanceItem;
    private View viewRlSellCar;
    private View viewTvIntelligentDesc;
    private View viewExtraClick;
    private View viewLeftZeroItem;
    private View viewVgZeroBuyCar;
    private View viewLeftItem;
    private View viewRightTopFinanceItem;
    private View viewRightTopItem;
    private View viewRightBottomFinanceItem;
    private View viewRightBottomItem;
    private View viewRightZeroItem;

    /**
     * source must contain every id looked up here. A missing id, or a view whose type doesn't
     * match the requested class, makes the Utils call throw IllegalStateException with the quoted
     * description. Lookups run top to bottom, so a failure partway leaves the earlier holder
     * fields already assigned.
     */
    public UxinNewCarHeaderHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.flPic = Utils.findRequiredViewAsType(source, R.id.x8, "field 'flPic'", FrameLayout.class);
        target.tvSellCar = Utils.findRequiredViewAsType(source, R.id.alv, "field 'tvSellCar'", TextView.class);
        // view is reused as scratch for every lookup that also needs a listener: it is found once,
        // cast into the holder field if one exists, remembered in the matching view* field, then
        // given the listener.
        View view;
        // The description names both the field and the method, so a missing-view error says which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.alu, "field 'rlSellCar' and method 'onClick'");
        target.rlSellCar = Utils.castView(view, R.id.alu, "field 'rlSellCar'", RelativeLayout.class);
        viewRlSellCar = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before its posted re-enable
        // runs, then calls doClick. Because every listener here calls the same target.onClick, the
        // holder has to tell the views apart from the View argument, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked view itself, the same object stored in the matching view*
                // field.
                target.onClick(v);
            }
        });
        target.tvBuyCar = Utils.findRequiredViewAsType(source, R.id.als, "field 'tvBuyCar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.alq, "field 'rlBuyCar' and method 'onClick'");
        target.rlBuyCar = Utils.castView(view, R.id.alq, "field 'rlBuyCar'", RelativeLayout.class);
        viewRlBuyCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This TextView is both stored in a holder field and made clickable, unlike the plain text
        // fields around it.
        view = Utils.findRequiredView(source, R.id.alt, "field 'tvIntelligentDesc' and method 'onClick'");
        target.tvIntelligentDesc = Utils.castView(view, R.id.alt, "field 'tvIntelligentDesc'", TextView.class);
        viewTvIntelligentDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSellCarDesc = Utils.findRequiredViewAsType(source, R.id.alw, "field 'tvSellCarDesc'", TextView.class);
        target.tvBuyCarDesc = Utils.findRequiredViewAsType(source, R.id.alr, "field 'tvBuyCarDesc'", TextView.class);
        target.rvUxinTab = Utils.findRequiredViewAsType(source, R.id.aly, "field 'rvUxinTab'", RecyclerView.class);
        // Bound as a plain View, so there is no cast and no type check beyond the view existing.
        target.viewTabLine = Utils.findRequiredView(source, R.id.alx, "field 'viewTabLine'");
        target.tvGuessLike = Utils.findRequiredViewAsType(source, R.id.a4a, "field 'tvGuessLike'", TextView.class);
        target.rlGuessLikeTitle = Utils.findRequiredViewAsType(source, R.id.a4_, "field 'rlGuessLikeTitle'", RelativeLayout.class);
        target.vgGuessLike = Utils.findRequiredViewAsType(source, R.id.a48, "field 'vgGuessLike'", ViewGroup.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.a4d, "field 'tvLeftTitle'", TextView.class);
        target.tvLeftPrice = Utils.findRequiredViewAsType(source, R.id.a4e, "field 'tvLeftPrice'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.a2q, "field 'ivLeft'", ImageView.class);
        target.tvRightTopTitile = Utils.findRequiredViewAsType(source, R.id.a4g, "field 'tvRightTopTitile'", TextView.class);
        target.tvRightTopPrice = Utils.findRequiredViewAsType(source, R.id.a4h, "field 'tvRightTopPrice'", TextView.class);
        target.ivRightTop = Utils.findRequiredViewAsType(source, R.id.a4i, "field 'ivRightTop'", ImageView.class);
        target.tvRightBottomTitle = Utils.findRequiredViewAsType(source, R.id.a4k, "field 'tvRightBottomTitle'", TextView.class);
        target.tvRightBottomPrice = Utils.findRequiredViewAsType(source, R.id.a4l, "field 'tvRightBottomPrice'", TextView.class);
        target.ivRightBottom = Utils.findRequiredViewAsType(source, R.id.a4m, "field 'ivRightBottom'", ImageView.class);
        // The group is cast to ViewGroup for the holder field, and the listener is set on the
        // group itself rather than on its children.
        view = Utils.findRequiredView(source, R.id.a4n, "field 'vgZeroBuyCar' and method 'onClick'");
        target.vgZeroBuyCar = Utils.castView(view, R.id.a4n, "field 'vgZeroBuyCar'", ViewGroup.class);
        viewVgZeroBuyCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLeftZeroTitle = Utils.findRequiredViewAsType(source, R.id.a4q, "field 'tvLeftZeroTitle'", TextView.class);
        target.tvLeftZeroPrice = Utils.findRequiredViewAsType(source, R.id.a4r, "field 'tvLeftZeroPrice'", TextView.class);
        target.ivLeftZero = Utils.findRequiredViewAsType(source, R.id.a4s, "field 'ivLeftZero'", ImageView.class);
        target.tvRightZeroTitle = Utils.findRequiredViewAsType(source, R.id.a4v, "field 'tvRightZeroTitle'", TextView.class);
        target.tvRightZeroPrice = Utils.findRequiredViewAsType(source, R.id.a4w, "field 'tvRightZeroPrice'", TextView.class);
        target.ivRightZero = Utils.findRequiredViewAsType(source, R.id.a4x, "field 'ivRightZero'", ImageView.class);
        target.vgFinance = Utils.findRequiredViewAsType(source, R.id.a3u, "field 'vgFinance'", ViewGroup.class);
        target.tvLeftFinanceTitle = Utils.findRequiredViewAsType(source, R.id.a3x, "field 'tvLeftFinanceTitle'", TextView.class);
        target.tvLeftFinancePrice = Utils.findRequiredViewAsType(source, R.id.a3y, "field 'tvLeftFinancePrice'", TextView.class);
        target.ivLeftFinance = Utils.findRequiredViewAsType(source, R.id.a3z, "field 'ivLeftFinance'", ImageView.class);
        target.tvRightTopFinanceTitle = Utils.findRequiredViewAsType(source, R.id.a41, "field 'tvRightTopFinanceTitle'", TextView.class);
        target.tvRightTopFinancePrice = Utils.findRequiredViewAsType(source, R.id.a42, "field 'tvRightTopFinancePrice'", TextView.class);
        target.ivRightTopFinance = Utils.findRequiredViewAsType(source, R.id.a43, "field 'ivRightTopFinance'", ImageView.class);
        target.tvRightBottomFinanceTitle = Utils.findRequiredViewAsType(source, R.id.a45, "field 'tvRightBottomFinanceTitle'", TextView.class);
        target.tvRightBottomFinancePrice = Utils.findRequiredViewAsType(source, R.id.a46, "field 'tvRightBottomFinancePrice'", TextView.class);
        target.ivRightBottomFinance = Utils.findRequiredViewAsType(source, R.id.a47, "field 'ivRightBottomFinance'", ImageView.class);
        // From here on, views are bound only for clicks: the holder has no field for them, so the
        // binder's view* field is the only reference kept. That is why each description mentions
        // only the method.
        view = Utils.findRequiredView(source, R.id.a4b, "method 'onClick'");
        viewLeftItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oa, "method 'onClick'");
        viewExtraClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a4f, "method 'onClick'");
        viewRightTopItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a4j, "method 'onClick'");
        viewRightBottomItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a4o, "method 'onClick'");
        viewLeftZeroItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a4t, "method 'onClick'");
        viewRightZeroItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a40, "method 'onClick'");
        viewRightTopFinanceItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a44, "method 'onClick'");
        viewRightBottomFinanceItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a3v, "method 'onClick'");
        viewLeftFinanceItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * unbind() drops every reference this binding created, and afterwards neither the holder's
     * bound fields nor this binder should be used again.
     */
    @Override
    public void unbind() {
        // Copying into a local first lets the null check and all the field resets work on one
        // reference.
        T target = this.target;
        // A second call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the fields assigned in the constructor are cleared; the holder object itself stays
        // intact, but any later code reading these fields gets null.
        target.flPic = null;
        target.tvSellCar = null;
        target.rlSellCar = null;
        target.tvBuyCar = null;
        target.rlBuyCar = null;
        target.tvIntelligentDesc = null;
        target.tvSellCarDesc = null;
        target.tvBuyCarDesc = null;
        target.rvUxinTab = null;
        target.viewTabLine = null;
        target.tvGuessLike = null;
        target.rlGuessLikeTitle = null;
        target.vgGuessLike = null;
        target.tvLeftTitle = null;
        target.tvLeftPrice = null;
        target.ivLeft = null;
        target.tvRightTopTitile = null;
        target.tvRightTopPrice = null;
        target.ivRightTop = null;
        target.tvRightBottomTitle = null;
        target.tvRightBottomPrice = null;
        target.ivRightBottom = null;
        target.vgZeroBuyCar = null;
        target.tvLeftZeroTitle = null;
        target.tvLeftZeroPrice = null;
        target.ivLeftZero = null;
        target.tvRightZeroTitle = null;
        target.tvRightZeroPrice = null;
        target.ivRightZero = null;
        target.vgFinance = null;
        target.tvLeftFinanceTitle = null;
        target.tvLeftFinancePrice = null;
        target.ivLeftFinance = null;
        target.tvRightTopFinanceTitle = null;
        target.tvRightTopFinancePrice = null;
        target.ivRightTopFinance = null;
        target.tvRightBottomFinanceTitle = null;
        target.tvRightBottomFinancePrice = null;
        target.ivRightBottomFinance = null;

        // Each listener is removed before its view* field is nulled, because for click-only views
        // that field is the only handle this binder has. Setting the listener to null also
        // releases the anonymous listener, which captured target.
        viewRlSellCar.setOnClickListener(null);
        viewRlSellCar = null;
        viewRlBuyCar.setOnClickListener(null);
        viewRlBuyCar = null;
        viewTvIntelligentDesc.setOnClickListener(null);
        viewTvIntelligentDesc = null;
        viewVgZeroBuyCar.setOnClickListener(null);
        viewVgZeroBuyCar = null;
        viewLeftItem.setOnClickListener(null);
        viewLeftItem = null;
        viewExtraClick.setOnClickListener(null);
        viewExtraClick = null;
        viewRightTopItem.setOnClickListener(null);
        viewRightTopItem = null;
        viewRightBottomItem.setOnClickListener(null);
        viewRightBottomItem = null;
        viewLeftZeroItem.setOnClickListener(null);
        viewLeftZeroItem = null;
        viewRightZeroItem.setOnClickListener(null);
        viewRightZeroItem = null;
        viewRightTopFinanceItem.setOnClickListener(null);
        viewRightTopFinanceItem = null;
        viewRightBottomFinanceItem.setOnClickListener(null);
        viewRightBottomFinanceItem = null;
        viewLeftFinanceItem.setOnClickListener(null);
        viewLeftFinanceItem = null;

        // Cleared last, which marks the binder as spent so the check above rejects any further
        // call.
        this.target = null;
    }
}
