/*
 * Connects NewcarBrandFilterActivity's annotated fields to views in its layout, looking each one
 * up by id. It also routes the brand list, the series list and the back button to the activity's
 * handlers. unbind clears those fields and listeners again and refuses a second call. The three
 * views with listeners are kept here so unbind can detach their handlers.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.dbm.ui.view.SideBar;

public class NewcarBrandFilterActivity_ViewBinding<T extends NewcarBrandFilterActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the item-click listener it set.
   */
  private View lvBrandView;

  private View imgBtBackView;

  private View lvSerieView;

  public NewcarBrandFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has the wrong type, so a
    // layout change fails at bind time rather than on first use.
    target.vgContainer = Utils.findRequiredViewAsType(source, R.id.e8, "field 'vgContainer'", ViewGroup.class);
    target.vgContainerMenu = Utils.findRequiredViewAsType(source, R.id.os, "field 'vgContainerMenu'", ViewGroup.class);
    target.btLastChoose = Utils.findRequiredViewAsType(source, R.id.e7, "field 'btLastChoose'", Button.class);
    view = Utils.findRequiredView(source, R.id.e_, "field 'lvBrand' and method 'onBrandItemClick'");
    target.lvBrand = Utils.castView(view, R.id.e_, "field 'lvBrand'", PinnedSectionListView.class);
    lvBrandView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        NBSEventTraceEngine.onItemClickEnter(p1, p2, this);
        target.onBrandItemClick(p0, p1, p2, p3);
        NBSEventTraceEngine.onItemClickExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.a11, "field 'imgBtBack' and method 'onClick'");
    target.imgBtBack = Utils.castView(view, R.id.a11, "field 'imgBtBack'", ImageButton.class);
    imgBtBackView = view;
    // The debouncing listener drops rapid repeat taps on the back button before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.ea, "field 'sideBar'", SideBar.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.eb, "field 'tvDialog'", TextView.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.ec, "field 'rlDialog'", RelativeLayout.class);
    target.clickRightMenu = Utils.findRequiredViewAsType(source, R.id.e9, "field 'clickRightMenu'", ClickRightMenu.class);
    view = Utils.findRequiredView(source, R.id.ot, "field 'lvSerie' and method 'onItemClick'");
    target.lvSerie = Utils.castView(view, R.id.ot, "field 'lvSerie'", PinnedSectionListView.class);
    lvSerieView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        NBSEventTraceEngine.onItemClickEnter(p1, p2, this);
        target.onItemClick(p0, p1, p2, p3);
        NBSEventTraceEngine.onItemClickExit();
      }
    });
    target.ivBrandIcom = Utils.findRequiredViewAsType(source, R.id.oq, "field 'ivBrandIcom'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.or, "field 'tvBrandName'", TextView.class);
    target.vgSerie = Utils.findRequiredViewAsType(source, R.id.oo, "field 'vgSerie'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vgContainer = null;
    target.vgContainerMenu = null;
    target.btLastChoose = null;
    target.lvBrand = null;
    target.imgBtBack = null;
    target.tvTitle = null;
    target.sideBar = null;
    target.tvDialog = null;
    target.rlDialog = null;
    target.clickRightMenu = null;
    target.lvSerie = null;
    target.ivBrandIcom = null;
    target.tvBrandName = null;
    target.vgSerie = null;

    ((AdapterView<?>) lvBrandView).setOnItemClickListener(null);
    lvBrandView = null;
    imgBtBackView.setOnClickListener(null);
    imgBtBackView = null;
    ((AdapterView<?>) lvSerieView).setOnItemClickListener(null);
    lvSerieView = null;

    this.target = null;
  }
}
