package com.selvovel.dbm.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvovel.dbm.R;

/**
 * Binds MsgFragment's refresh layouts and list. Each lookup throws if the layout lacks the id.
 */
public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
  protected T target;

  public MsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.ph, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.r, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swrefresh = null;
    target.swipeToLoadLayout = null;
    target.recyclerview = null;

    this.target = null;
  }
}
