/*
 * Connects the detail-card holder's fields to views found by id in the row. It also routes clicks
 * on the three parameter containers to the holder's onClick. The three clickable views are kept in
 * fields of their own so unbind can detach their listeners after clearing the holder's fields.
 * Construction must precede unbind, and unbind may run only once.
 */
package com.selvovel.dbm.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class CommonDetailViewHolder_ViewBinding<T extends CommonDetailViewHolder> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept so unbind can remove their listeners. They are separate from the holder's
   * fields, which unbind clears first.
   */
  private View paramOneView;

  private View paramThreeView;

  private View paramTwoView;

  public CommonDetailViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.ag6, "field 'list_rv'", RecyclerView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.ag7, "field 'tv_like_num'", TextView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ag5, "field 'll_like'", LinearLayout.class);
    target.ll_param = Utils.findRequiredViewAsType(source, R.id.xc, "field 'll_param'", LinearLayout.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.a1a, "field 'tvCarName'", TextView.class);
    target.tvParamName01 = Utils.findRequiredViewAsType(source, R.id.xi, "field 'tvParamName01'", TextView.class);
    target.tvParamInfo01 = Utils.findRequiredViewAsType(source, R.id.xj, "field 'tvParamInfo01'", TextView.class);
    // Fetched as a plain View first so the same object serves as the cast field and as the click
    // target. The message names both uses for the error a missing view raises.
    view = Utils.findRequiredView(source, R.id.xh, "field 'llParam01' and method 'onClick'");
    target.llParam01 = Utils.castView(view, R.id.xh, "field 'llParam01'", LinearLayout.class);
    paramOneView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick tells the three containers apart by view id, so one method serves all of them.
        target.onClick(p0);
      }
    });
    target.tvParamName03 = Utils.findRequiredViewAsType(source, R.id.xl, "field 'tvParamName03'", TextView.class);
    target.tvParamInfo03 = Utils.findRequiredViewAsType(source, R.id.xm, "field 'tvParamInfo03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xk, "field 'llParam03' and method 'onClick'");
    target.llParam03 = Utils.castView(view, R.id.xk, "field 'llParam03'", LinearLayout.class);
    paramThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xd, "field 'llParam02' and method 'onClick'");
    target.llParam02 = Utils.castView(view, R.id.xd, "field 'llParam02'", LinearLayout.class);
    paramTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_market_pic = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'img_market_pic'", ImageView.class);
    target.tv_market_quotation = Utils.findRequiredViewAsType(source, R.id.xf, "field 'tv_market_quotation'", TextView.class);
    target.tv_market_place = Utils.findRequiredViewAsType(source, R.id.xg, "field 'tv_market_place'", TextView.class);
    target.tv_market_place_hint = Utils.findRequiredViewAsType(source, R.id.ag9, "field 'tv_market_place_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target becomes null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list_rv = null;
    target.tv_like_num = null;
    target.ll_like = null;
    target.ll_param = null;
    target.tvCarName = null;
    target.tvParamName01 = null;
    target.tvParamInfo01 = null;
    target.llParam01 = null;
    target.tvParamName03 = null;
    target.tvParamInfo03 = null;
    target.llParam03 = null;
    target.llParam02 = null;
    target.img_market_pic = null;
    target.tv_market_quotation = null;
    target.tv_market_place = null;
    target.tv_market_place_hint = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the holder.
    paramOneView.setOnClickListener(null);
    paramOneView = null;
    paramThreeView.setOnClickListener(null);
    paramThreeView = null;
    paramTwoView.setOnClickListener(null);
    paramTwoView = null;

    this.target = null;
  }
}
