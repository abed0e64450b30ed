/*
 * Connects the views of an AdvancedFilterActivity layout to the activity's fields and sends their
 * clicks to the activity, then undoes all of it in unbind. The constructor finds each required
 * view under the source view by resource id, casts it to the field's type and assigns it to the
 * target. Clickable views are also kept in this binding's own fields and get a debounced click
 * listener that calls target.onClick. The grid and the pinned list instead get item-click
 * listeners that forward to onModelItemClick and onSecondFilterItemClick. unbind may run once per
 * binding: it nulls the target's view fields, removes every listener attached here and drops the
 * target, so a second call throws.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.u2market.view.MyScrollView;
import com.selvovel.u2market.view.UxinRangeBarNoDesc;

public class AdvancedFilterActivity_ViewBinding<T extends AdvancedFilterActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private View field below holds a view that got a listener in the constructor, so unbind
   * can remove that listener even after it has already nulled the matching field on the target.
   */
  private View imgBtBackView;

  private View btManageView;

  private View advancedSearchCountView;

  private View llDisplacementView;

  private View vgFuelTypeView;

  private View vgSeatNumView;

  private View vgPinPaiView;

  private View vgCityView;

  private View vgCountyView;

  private View gvCarModelView;

  private View llGearBoxView;

  private View vgIsMortgageView;

  private View lvAdvanceFilterMenuView;

  /**
   * clickViewFirst and clickViewSecond have no matching field on the target, so this binding is
   * the only place that keeps them for unbinding.
   */
  private View clickViewFirst;

  private View clickViewSecond;

  /**
   * Each Utils lookup throws if the id is missing from source or the view has the wrong class, so
   * a layout without one of these ids fails here rather than leaving a null field; the quoted
   * descriptions only appear in those error messages.
   */
  public AdvancedFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    target.vgContainer = Utils.findRequiredViewAsType(source, R.id.e8, "field 'vgContainer'", ViewGroup.class);
    target.msvAdvance = Utils.findRequiredViewAsType(source, R.id.ef, "field 'msvAdvance'", MyScrollView.class);
    // Find and cast are two steps so that the uncast view can be kept in imgBtBackView for unbind
    // while the typed value goes to the target field.
    view = Utils.findRequiredView(source, R.id.a11, "field 'imgBtBack' and method 'onClick'");
    target.imgBtBack = Utils.castView(view, R.id.a11, "field 'imgBtBack'", ImageButton.class);
    imgBtBackView = view;
    // DebouncingOnClickListener, from Butter Knife, shares one enabled flag across all its
    // instances, so rapid taps on any of these views within the same main-thread pass reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same onClick(View), so the activity has to tell them
        // apart by the view it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2s, "field 'btManage' and method 'onClick'");
    target.btManage = Utils.castView(view, R.id.a2s, "field 'btManage'", Button.class);
    btManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener here; they are only looked up and
    // assigned.
    target.advanced_bottom_item_lly = Utils.findRequiredViewAsType(source, R.id.qz, "field 'advanced_bottom_item_lly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.r0, "field 'advanced_search_counttv' and method 'onClick'");
    target.advanced_search_counttv = Utils.castView(view, R.id.r0, "field 'advanced_search_counttv'", TextView.class);
    advancedSearchCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ey, "field 'llDisplacement' and method 'onClick'");
    target.llDisplacement = Utils.castView(view, R.id.ey, "field 'llDisplacement'", ViewGroup.class);
    llDisplacementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDisplacementSelected = Utils.findRequiredViewAsType(source, R.id.ez, "field 'tvDisplacementSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f9, "field 'vgFuelType' and method 'onClick'");
    target.vgFuelType = Utils.castView(view, R.id.f9, "field 'vgFuelType'", ViewGroup.class);
    vgFuelTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFuelTypeSelected = Utils.findRequiredViewAsType(source, R.id.f_, "field 'tvFuelTypeSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f7, "field 'vgSeatNum' and method 'onClick'");
    target.vgSeatNum = Utils.castView(view, R.id.f7, "field 'vgSeatNum'", ViewGroup.class);
    vgSeatNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSeatNumSelected = Utils.findRequiredViewAsType(source, R.id.f8, "field 'tvSeatNumSelected'", TextView.class);
    target.tvPinPai = Utils.findRequiredViewAsType(source, R.id.eo, "field 'tvPinPai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.en, "field 'vgPinPai' and method 'onClick'");
    target.vgPinPai = Utils.castView(view, R.id.en, "field 'vgPinPai'", ViewGroup.class);
    vgPinPaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.el, "field 'vgCity' and method 'onClick'");
    target.vgCity = Utils.castView(view, R.id.el, "field 'vgCity'", ViewGroup.class);
    vgCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.em, "field 'tvCity'", TextView.class);
    // Unlike vgPinPai and vgCity, the price group gets no click listener, so only its text and
    // range bar are driven by the activity.
    target.vgJiaGe = Utils.findRequiredViewAsType(source, R.id.ep, "field 'vgJiaGe'", ViewGroup.class);
    target.tvPriceSelected = Utils.findRequiredViewAsType(source, R.id.er, "field 'tvPriceSelected'", TextView.class);
    target.tvVehicleAgeSelected = Utils.findRequiredViewAsType(source, R.id.eu, "field 'tvVehicleAgeSelected'", TextView.class);
    target.tvLiChengSelected = Utils.findRequiredViewAsType(source, R.id.ew, "field 'tvLiChengSelected'", TextView.class);
    // The three range bars are only bound by type; nothing here listens to them, so any reaction
    // to slider changes has to be set up by the activity itself.
    target.rsbJiaGe = Utils.findRequiredViewAsType(source, R.id.es, "field 'rsbJiaGe'", UxinRangeBarNoDesc.class);
    target.rsbVehicleAge = Utils.findRequiredViewAsType(source, R.id.ev, "field 'rsbVehicleAge'", UxinRangeBarNoDesc.class);
    target.vgVehicleAge = Utils.findRequiredViewAsType(source, R.id.et, "field 'vgVehicleAge'", ViewGroup.class);
    target.rsbLiCheng = Utils.findRequiredViewAsType(source, R.id.ex, "field 'rsbLiCheng'", UxinRangeBarNoDesc.class);
    target.tvYanSe = Utils.findRequiredViewAsType(source, R.id.fb, "field 'tvYanSe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fc, "field 'vgCounty' and method 'onClick'");
    target.vgCounty = Utils.castView(view, R.id.fc, "field 'vgCounty'", ViewGroup.class);
    vgCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCountySelected = Utils.findRequiredViewAsType(source, R.id.fd, "field 'tvCountySelected'", TextView.class);
    // The four vehicle-type radio buttons are bound without listeners, so their checked state is
    // read or watched by the activity rather than routed through onClick.
    target.rbVehicleType1 = Utils.findRequiredViewAsType(source, R.id.eh, "field 'rbVehicleType1'", RadioButton.class);
    target.rbVehicleType2 = Utils.findRequiredViewAsType(source, R.id.ei, "field 'rbVehicleType2'", RadioButton.class);
    target.rbVehicleType3 = Utils.findRequiredViewAsType(source, R.id.ej, "field 'rbVehicleType3'", RadioButton.class);
    target.rbVehicleType4 = Utils.findRequiredViewAsType(source, R.id.ek, "field 'rbVehicleType4'", RadioButton.class);
    // The car-model grid is an AdapterView, so it gets an item-click listener rather than onClick,
    // and that listener receives the tapped cell's position.
    view = Utils.findRequiredView(source, R.id.a10, "field 'gv_car_model' and method 'onModelItemClick'");
    target.gv_car_model = Utils.castView(view, R.id.a10, "field 'gv_car_model'", GridView.class);
    gvCarModelView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The trace-engine enter and exit calls surround the forwarded call and receive the same
        // itemView and position the activity gets.
        NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
        // parent, itemView, position and id are passed on unchanged; position is the index in the
        // grid's adapter, for example 0 for its first cell.
        target.onModelItemClick(parent, itemView, position, id);
        NBSEventTraceEngine.onItemClickExit();
      }
    });
    target.tvLeiBie = Utils.findRequiredViewAsType(source, R.id.a0z, "field 'tvLeiBie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f0, "field 'llGearBox' and method 'onClick'");
    target.llGearBox = Utils.castView(view, R.id.f0, "field 'llGearBox'", ViewGroup.class);
    llGearBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGearBoxSelected = Utils.findRequiredViewAsType(source, R.id.f6, "field 'tvGearBoxSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fe, "field 'vgIsMortgage' and method 'onClick'");
    target.vgIsMortgage = Utils.castView(view, R.id.fe, "field 'vgIsMortgage'", ViewGroup.class);
    vgIsMortgageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMortgage = Utils.findRequiredViewAsType(source, R.id.fg, "field 'ivMortgage'", ImageView.class);
    target.clickRightMenu = Utils.findRequiredViewAsType(source, R.id.e9, "field 'clickRightMenu'", ClickRightMenu.class);
    // PinnedSectionListView is cast to AdapterView below to attach the item listener, so it must
    // extend AdapterView or that cast throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.a0x, "field 'lvAdvanceFilterMenu' and method 'onSecondFilterItemClick'");
    target.lvAdvanceFilterMenu = Utils.castView(view, R.id.a0x, "field 'lvAdvanceFilterMenu'", PinnedSectionListView.class);
    lvAdvanceFilterMenuView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
        target.onSecondFilterItemClick(parent, itemView, position, id);
        NBSEventTraceEngine.onItemClickExit();
      }
    });
    target.LL_VehicleType = Utils.findRequiredViewAsType(source, R.id.eg, "field 'LL_VehicleType'", LinearLayout.class);
    // These two ids bind only a click handler and no target field, so the views are reachable only
    // through clickViewFirst and clickViewSecond.
    view = Utils.findRequiredView(source, R.id.a0y, "method 'onClick'");
    clickViewFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fa, "method 'onClick'");
    clickViewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the null check and every following assignment use one
    // reference.
    T target = this.target;
    // A second call finds target already null and throws instead of calling setOnClickListener on
    // View fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be collected even while the activity object is
    // still alive.
    target.tvTitle = null;
    target.vgContainer = null;
    target.msvAdvance = null;
    target.imgBtBack = null;
    target.btManage = null;
    target.advanced_bottom_item_lly = null;
    target.advanced_search_counttv = null;
    target.llDisplacement = null;
    target.tvDisplacementSelected = null;
    target.vgFuelType = null;
    target.tvFuelTypeSelected = null;
    target.vgSeatNum = null;
    target.tvSeatNumSelected = null;
    target.tvPinPai = null;
    target.vgPinPai = null;
    target.vgCity = null;
    target.tvCity = null;
    target.vgJiaGe = null;
    target.tvPriceSelected = null;
    target.tvVehicleAgeSelected = null;
    target.tvLiChengSelected = null;
    target.rsbJiaGe = null;
    target.rsbVehicleAge = null;
    target.vgVehicleAge = null;
    target.rsbLiCheng = null;
    target.tvYanSe = null;
    target.vgCounty = null;
    target.tvCountySelected = null;
    target.rbVehicleType1 = null;
    target.rbVehicleType2 = null;
    target.rbVehicleType3 = null;
    target.rbVehicleType4 = null;
    target.gv_car_model = null;
    target.tvLeiBie = null;
    target.llGearBox = null;
    target.tvGearBoxSelected = null;
    target.vgIsMortgage = null;
    target.ivMortgage = null;
    target.clickRightMenu = null;
    target.lvAdvanceFilterMenu = null;
    target.LL_VehicleType = null;

    // Removing each listener matters because every anonymous listener captured target, so a view
    // left with its listener would keep the activity reachable. The grid and the list are cleared
    // with setOnItemClickListener(null), in the same way they were bound.
    imgBtBackView.setOnClickListener(null);
    imgBtBackView = null;
    btManageView.setOnClickListener(null);
    btManageView = null;
    advancedSearchCountView.setOnClickListener(null);
    advancedSearchCountView = null;
    llDisplacementView.setOnClickListener(null);
    llDisplacementView = null;
    vgFuelTypeView.setOnClickListener(null);
    vgFuelTypeView = null;
    vgSeatNumView.setOnClickListener(null);
    vgSeatNumView = null;
    vgPinPaiView.setOnClickListener(null);
    vgPinPaiView = null;
    vgCityView.setOnClickListener(null);
    vgCityView = null;
    vgCountyView.setOnClickListener(null);
    vgCountyView = null;
    ((AdapterView<?>) gvCarModelView).setOnItemClickListener(null);
    gvCarModelView = null;
    llGearBoxView.setOnClickListener(null);
    llGearBoxView = null;
    vgIsMortgageView.setOnClickListener(null);
    vgIsMortgageView = null;
    ((AdapterView<?>) lvAdvanceFilterMenuView).setOnItemClickListener(null);
    lvAdvanceFilterMenuView = null;
    clickViewFirst.setOnClickListener(null);
    clickViewFirst = null;
    clickViewSecond.setOnClickListener(null);
    clickViewSecond = null;

    // Clearing target last marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
