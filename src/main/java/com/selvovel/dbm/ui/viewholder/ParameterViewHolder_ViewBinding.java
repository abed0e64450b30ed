/*
 * Binds a ParameterViewHolder's view fields to the children of an inflated source view, and routes
 * taps on seven of them to the holder's onClick, following ButterKnife's Unbinder contract. The
 * constructor does every lookup once. Each lookup is required, so a layout that lacks any of the
 * ids fails at once with an exception naming the field. The seven clickable views are also kept in
 * this object's own fields, so unbind can still detach their listeners after the holder's
 * references are cleared. unbind may run only once per binding, because a second call throws.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

/**
 * T lets the same binding serve ParameterViewHolder or a subclass while keeping the holder's field
 * types. target becomes null once unbind has run, and unbind uses that as its already-cleared
 * flag.
 */
public class ParameterViewHolder_ViewBinding<T extends ParameterViewHolder> implements Unbinder {
    protected T target;
    /**
     * Private references to the clickable views, kept apart from the holder's fields so unbind can
     * clear their listeners after nulling those fields.
     */
    private View viewPamName;
    private View viewPamNewBar;
    private View viewPamOldBar;
    private View viewPamPic;
    private View viewPamValuation;
    private View viewAll;
    private View viewPublicPraise;

    public ParameterViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // One scratch variable is reused for each clickable view: it is looked up as a plain View,
        // cast into the holder's field, saved to the matching private field and given its
        // listener, in that order.
        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names both the field and the click method in that error.
        view = Utils.findRequiredView(source, R.id.ai3, "field 'rlPamName' and method 'onClick'");
        // castView throws if the found view is not a LinearLayout, so the holder's field is never
        // given a view of another type.
        target.rlPamName = Utils.castView(view, R.id.ai3, "field 'rlPamName'", LinearLayout.class);
        viewPamName = view;
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself
        // on the main thread, so a rapid double tap reaches onClick once. All seven clickable
        // views call the same target.onClick, which has to tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only views need no listener, so they use the single-step lookup-and-cast form.
        target.tvPamName = Utils.findRequiredViewAsType(source, R.id.ai4, "field 'tvPamName'", TextView.class);
        target.tvPamNameContent = Utils.findRequiredViewAsType(source, R.id.ai6, "field 'tvPamNameContent'", TextView.class);
        target.tvPamCount = Utils.findRequiredViewAsType(source, R.id.ai5, "field 'tvPamCount'", TextView.class);
        target.tvPam01 = Utils.findRequiredViewAsType(source, R.id.ai7, "field 'tvPam01'", TextView.class);
        target.tvPam02 = Utils.findRequiredViewAsType(source, R.id.ai8, "field 'tvPam02'", TextView.class);
        target.tvPam03 = Utils.findRequiredViewAsType(source, R.id.ai9, "field 'tvPam03'", TextView.class);
        // Same four-step pattern as rlPamName, but cast to RelativeLayout.
        view = Utils.findRequiredView(source, R.id.ai_, "field 'rlPamNewBar' and method 'onClick'");
        target.rlPamNewBar = Utils.castView(view, R.id.ai_, "field 'rlPamNewBar'", RelativeLayout.class);
        viewPamNewBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPamNewCar = Utils.findRequiredViewAsType(source, R.id.aia, "field 'tvPamNewCar'", TextView.class);
        target.tvPamNewCarCount = Utils.findRequiredViewAsType(source, R.id.aib, "field 'tvPamNewCarCount'", TextView.class);
        target.tvPamNewcarPrice = Utils.findRequiredViewAsType(source, R.id.aid, "field 'tvPamNewcarPrice'", TextView.class);
        target.tvPamNewCarContent = Utils.findRequiredViewAsType(source, R.id.aic, "field 'tvPamNewCarContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aie, "field 'rlPamOldBar' and method 'onClick'");
        target.rlPamOldBar = Utils.castView(view, R.id.aie, "field 'rlPamOldBar'", RelativeLayout.class);
        viewPamOldBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPamOldCar = Utils.findRequiredViewAsType(source, R.id.aif, "field 'tvPamOldCar'", TextView.class);
        target.tvPamOldCarCount = Utils.findRequiredViewAsType(source, R.id.aig, "field 'tvPamOldCarCount'", TextView.class);
        target.tvPamOldCarPrice = Utils.findRequiredViewAsType(source, R.id.aii, "field 'tvPamOldCarPrice'", TextView.class);
        target.tvPamOldCarContent = Utils.findRequiredViewAsType(source, R.id.aih, "field 'tvPamOldCarContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aij, "field 'rlPamPic' and method 'onClick'");
        target.rlPamPic = Utils.castView(view, R.id.aij, "field 'rlPamPic'", RelativeLayout.class);
        viewPamPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPamPic = Utils.findRequiredViewAsType(source, R.id.aik, "field 'tvPamPic'", TextView.class);
        target.tvPamPicContent = Utils.findRequiredViewAsType(source, R.id.aim, "field 'tvPamPicContent'", TextView.class);
        target.tvPamPicCount = Utils.findRequiredViewAsType(source, R.id.ail, "field 'tvPamPicCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ain, "field 'rlPamValuation' and method 'onClick'");
        target.rlPamValuation = Utils.castView(view, R.id.ain, "field 'rlPamValuation'", RelativeLayout.class);
        viewPamValuation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPamValuation = Utils.findRequiredViewAsType(source, R.id.aio, "field 'tvPamValuation'", TextView.class);
        target.tvPamValuationContent = Utils.findRequiredViewAsType(source, R.id.aiq, "field 'tvPamValuationContent'", TextView.class);
        target.tvPamValuationCount = Utils.findRequiredViewAsType(source, R.id.aip, "field 'tvPamValuationCount'", TextView.class);
        target.tvDataCount = Utils.findRequiredViewAsType(source, R.id.air, "field 'tvDataCount'", TextView.class);
        // tv_all and tv_public_praise are TextViews but are clickable, so they go through the
        // four-step path instead of findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.ais, "field 'tv_all' and method 'onClick'");
        target.tv_all = Utils.castView(view, R.id.ais, "field 'tv_all'", TextView.class);
        viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ait, "field 'tv_public_praise' and method 'onClick'");
        target.tv_public_praise = Utils.castView(view, R.id.ait, "field 'tv_public_praise'", TextView.class);
        viewPublicPraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Fields are assigned as they are found, so if any earlier lookup throws, the holder is
        // left partly bound.
        target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.qq, "field 'tv_model_name'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local so the null check and the clearing act on the same value. A
        // null target means this binding was already unbound.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these fields are nulled, any later use of them by the holder fails with a
        // NullPointerException.
        target.rlPamName = null;
        target.tvPamName = null;
        target.tvPamNameContent = null;
        target.tvPamCount = null;
        target.tvPam01 = null;
        target.tvPam02 = null;
        target.tvPam03 = null;
        target.rlPamNewBar = null;
        target.tvPamNewCar = null;
        target.tvPamNewCarCount = null;
        target.tvPamNewcarPrice = null;
        target.tvPamNewCarContent = null;
        target.rlPamOldBar = null;
        target.tvPamOldCar = null;
        target.tvPamOldCarCount = null;
        target.tvPamOldCarPrice = null;
        target.tvPamOldCarContent = null;
        target.rlPamPic = null;
        target.tvPamPic = null;
        target.tvPamPicContent = null;
        target.tvPamPicCount = null;
        target.rlPamValuation = null;
        target.tvPamValuation = null;
        target.tvPamValuationContent = null;
        target.tvPamValuationCount = null;
        target.tvDataCount = null;
        target.tv_all = null;
        target.tv_public_praise = null;
        target.tv_model_name = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture target, so they would otherwise keep the holder reachable from the views.
        viewPamName.setOnClickListener(null);
        viewPamName = null;
        viewPamNewBar.setOnClickListener(null);
        viewPamNewBar = null;
        viewPamOldBar.setOnClickListener(null);
        viewPamOldBar = null;
        viewPamPic.setOnClickListener(null);
        viewPamPic = null;
        viewPamValuation.setOnClickListener(null);
        viewPamValuation = null;
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewPublicPraise.setOnClickListener(null);
        viewPublicPraise = null;

        // target is cleared last, so a second unbind call hits the check above.
        this.target = null;
    }
}
