/*
 * Binds the search activity's cancel, clear, input, search-button and search-icon fields to views
 * in its layout. The constructor resolves each required id and casts the view to the field's type.
 * It sends clicks on cancel, clear and the search button to the activity's single onClick. unbind
 * nulls all five fields, removes those three listeners, and can be called only once.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class SearchUsedCarActivity_ViewBinding<T extends SearchUsedCarActivity> implements Unbinder {
    protected T target;

    /**
     * Only the three clickable views are kept, so that unbind can detach their listeners; the
     * input and icon views get no listener and need no stored reference.
     */
    private View viewBtCancel;
    private View viewIvClear;
    private View viewTvSearch;

    public SearchUsedCarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.o_, "field 'btCancel' and method 'onClick'");
        target.btCancel = Utils.castView(view, R.id.o_, "field 'btCancel'", TextView.class);
        viewBtCancel = view;
        // All three clicks go to the one onClick, which tells them apart by view id, and the
        // debouncing wrapper drops quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.oe, "field 'ivClear' and method 'onClick'");
        target.ivClear = Utils.castView(view, R.id.oe, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearchText = Utils.findRequiredViewAsType(source, R.id.od, "field 'etSearchText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ob, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.ob, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.oc, "field 'ivSearchIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btCancel = null;
        target.ivClear = null;
        target.etSearchText = null;
        target.tvSearch = null;
        target.ivSearchIcon = null;

        viewBtCancel.setOnClickListener(null);
        viewBtCancel = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;

        this.target = null;
    }
}
