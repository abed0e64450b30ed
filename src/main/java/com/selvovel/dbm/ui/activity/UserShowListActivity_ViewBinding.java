/*
 * Binds the list screen's views into fields of a UserShowListActivity and routes clicks on three
 * of them to its onClick method, and unbind reverses this. The constructor looks up each view in
 * the source hierarchy by resource id and casts it to the field's type. For the search, plus and
 * button views it also keeps the view in a private field, so unbind can detach the listener later.
 * unbind may run only once per binding: a second call finds target cleared and throws.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

/**
 * The type parameter lets a subclass of the activity reuse this binding, since only fields
 * declared on UserShowListActivity are written.
 */
public class UserShowListActivity_ViewBinding<T extends UserShowListActivity> implements Unbinder {
  protected T target;

  private View searchClickView;

  private View plusClickView;

  private View buttonClickView;

  public UserShowListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is absent or
    // has another type, so a layout missing any of these ids stops the bind at that point.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.r, "field 'swipeTarget'", LoadMoreRecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.llEmptyRoot = Utils.findRequiredViewAsType(source, R.id.gw, "field 'llEmptyRoot'", LinearLayout.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.gx, "field 'ivEmptyIcon'", ImageView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.gy, "field 'tvEmptyDesc'", TextView.class);
    View view;
    // The untyped view is kept in the shared local so the same instance can be cast into the field
    // and also given the listener; the description names the method too because a failure here
    // breaks both.
    view = Utils.findRequiredView(source, R.id.a2p, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.a2p, "field 'rlSearch'", RelativeLayout.class);
    searchClickView = view;
    // The debouncing listener filters a rapid repeat click before handing the view to onClick,
    // which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.a2q, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.a2r, "field 'rlPlus' and method 'onClick'");
    target.rlPlus = Utils.castView(view, R.id.a2r, "field 'rlPlus'", RelativeLayout.class);
    plusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gz, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.gz, "field 'tvButton'", TextView.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.kk, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and checking for null first makes a repeated unbind fail loudly instead
    // of touching views that are already released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.swipeTarget = null;
    target.swrefresh = null;
    target.llEmptyRoot = null;
    target.ivEmptyIcon = null;
    target.tvEmptyDesc = null;
    target.rlSearch = null;
    target.ivLeft = null;
    target.rlPlus = null;
    target.tvButton = null;
    target.ivRight = null;

    // Clearing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    plusClickView.setOnClickListener(null);
    plusClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;

    this.target = null;
  }
}
