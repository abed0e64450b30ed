/*
 * Assigns ChooseCityActivity's seven bound view fields from the inflated layout. Back-button
 * clicks go to onClick through a debouncing listener. List item taps go to onItemClick, wrapped in
 * tracing enter and exit calls. The two views that got listeners are kept so unbind can detach
 * them. unbind nulls all the fields, and calling it a second time throws IllegalStateException.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.dbm.ui.view.SideBar;

public class ChooseCityActivity_ViewBinding<T extends ChooseCityActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewCityList;

  public ChooseCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vgContainer = Utils.findRequiredViewAsType(source, R.id.e8, "field 'vgContainer'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    // One lookup serves both the imgBtBack field and the onClick listener.
    view = Utils.findRequiredView(source, R.id.a11, "field 'imgBtBack' and method 'onClick'");
    target.imgBtBack = Utils.castView(view, R.id.a11, "field 'imgBtBack'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.eb, "field 'tvDialog'", TextView.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.ec, "field 'rlDialog'", RelativeLayout.class);
    // List positions are passed through unchanged, so position 0 is the header that the activity
    // adds.
    view = Utils.findRequiredView(source, R.id.go, "field 'lvCityList' and method 'onItemClick'");
    target.lvCityList = Utils.castView(view, R.id.go, "field 'lvCityList'", PinnedSectionListView.class);
    viewCityList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The activity's onItemClick records its own tracing pair, so each tap logs nested enter
        // and exit events.
        com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onItemClickEnter(itemView,position,this);
        target.onItemClick(parent, itemView, position, id);
        com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onItemClickExit();
      }
    });
    // sideBar is bound last, but every field is set by the time the constructor returns, which is
    // before initView uses them.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.ea, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vgContainer = null;
    target.tvTitle = null;
    target.imgBtBack = null;
    target.tvDialog = null;
    target.rlDialog = null;
    target.lvCityList = null;
    target.sideBar = null;

    // The listeners are detached before the stored views are dropped, so neither view keeps a
    // reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    ((AdapterView<?>) viewCityList).setOnItemClickListener(null);
    viewCityList = null;

    this.target = null;
  }
}
