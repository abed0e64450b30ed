/*
 * Binds the fragment's view fields by id from the inflated layout and sends clicks on the search
 * text and the title bar to the fragment's onClick through debouncing listeners. unbind clears
 * every bound field and both click listeners, then nulls the target.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.dbm.ui.view.SideBar;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

public class UxinNewCarFragment_ViewBinding<T extends UxinNewCarFragment> implements Unbinder {
    protected T target;

    /**
     * The two click views are kept only so unbind can detach their listeners.
     */
    private View searchClickView;

    private View titleClickView;

    public UxinNewCarFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivUxinLogo = Utils.findRequiredViewAsType(source, R.id.a5b, "field 'ivUxinLogo'", ImageView.class);
        target.ivSaomiao = Utils.findRequiredViewAsType(source, R.id.a5c, "field 'ivSaomiao'", ImageView.class);
        // This view is both a field and a click source, so it is found first and then cast, and
        // the same reference receives the listener.
        view = Utils.findRequiredView(source, R.id.ob, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.ob, "field 'tvSearch'", TextView.class);
        searchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lvBrand = Utils.findRequiredViewAsType(source, R.id.e_, "field 'lvBrand'", PinnedSectionRecycleView.class);
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.ea, "field 'sidebar'", SideBar.class);
        target.tvDialog = Utils.findRequiredViewAsType(source, R.id.eb, "field 'tvDialog'", TextView.class);
        target.clickRightMenu = Utils.findRequiredViewAsType(source, R.id.e9, "field 'clickRightMenu'", ClickRightMenu.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.a5a, "field 'vgCommonTitle' and method 'onClick'");
        target.vgCommonTitle = Utils.castView(view, R.id.a5a, "field 'vgCommonTitle'", ViewGroup.class);
        titleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewTitleLine = Utils.findRequiredView(source, R.id.a5d, "field 'viewTitleLine'");
        target.flSeries = Utils.findRequiredView(source, R.id.o5, "field 'flSeries'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUxinLogo = null;
        target.ivSaomiao = null;
        target.tvSearch = null;
        target.lvBrand = null;
        target.sidebar = null;
        target.tvDialog = null;
        target.clickRightMenu = null;
        target.swrefresh = null;
        target.vgCommonTitle = null;
        target.viewTitleLine = null;
        target.flSeries = null;

        searchClickView.setOnClickListener(null);
        searchClickView = null;
        titleClickView.setOnClickListener(null);
        titleClickView = null;
    }
}
