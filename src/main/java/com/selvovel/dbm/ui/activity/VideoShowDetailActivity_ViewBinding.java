/*
 * Connects the video detail activity to its inflated layout. The constructor looks up each
 * required view by id, casts it, stores it in the target's fields and, for six views, installs a
 * debouncing click listener that forwards to target.onClick. Those six clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. The constructor must
 * run once against the inflated source view before unbind. Unbind may run only once: a second call
 * throws because target is null by then.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

/**
 * Generic over the activity type, so a subclass of VideoShowDetailActivity can be bound through
 * the same fields.
 */
public class VideoShowDetailActivity_ViewBinding<T extends VideoShowDetailActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View emojiView;

  private View shareView;

  private View definitionView;

  private View clickableLayerA;

  private View clickableLayerB;

  /**
   * Every lookup is required: a view missing from source, or of the wrong class, fails here with
   * the quoted description instead of leaving a null field.
   */
  public VideoShowDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.r, "field 'recyclerview'", LoadMoreRecyclerView.class);
    // A view that has both a field and a click handler is found once and kept here for unbind,
    // then cast for the field.
    imgBackView=Utils.findRequiredView(source, R.id.j6, "field 'imgBack' and method 'onClick'");
    target.imgBack=Utils.castView(imgBackView, R.id.j6, "field 'imgBack'", ImageView.class);
    // The debouncing listener collapses rapid repeated taps, so a burst of clicks reaches onClick
    // once.
    imgBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    emojiView=Utils.findRequiredView(source, R.id.a1h, "field 'img_emoji' and method 'onClick'");
    target.img_emoji=Utils.castView(emojiView, R.id.a1h, "field 'img_emoji'", ImageView.class);
    emojiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.gr, "field 'll_root'", SoftKeyboardSizeWatchLayout.class);
    shareView=Utils.findRequiredView(source, R.id.e5, "field 'imgShare' and method 'onClick'");
    target.imgShare=Utils.castView(shareView, R.id.e5, "field 'imgShare'", ImageView.class);
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'rlTopBar'", RelativeLayout.class);
    target.llinputmethod = Utils.findRequiredViewAsType(source, R.id.gt, "field 'llinputmethod'", CommentLayout.class);
    target.layer = Utils.findRequiredView(source, R.id.a1u, "field 'layer'");
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.qe, "field 'llVideo'", FrameLayout.class);
    definitionView=Utils.findRequiredView(source, R.id.qf, "field 'tv_definition' and method 'onClick'");
    target.tv_definition=Utils.castView(definitionView, R.id.qf, "field 'tv_definition'", TextView.class);
    definitionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.a1j, "field 'layout'", LinearLayout.class);
    // This view and the next have no field on the target. They exist only to route clicks to
    // onClick, so this reference is the only one kept.
    clickableLayerA=Utils.findRequiredView(source, R.id.a1f, "method 'onClick'");
    clickableLayerA.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickableLayerB=Utils.findRequiredView(source, R.id.a1i, "method 'onClick'");
    clickableLayerB.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled at the end, so any repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be collected after teardown, and any later use
    // of them fails with a null.
    target.recyclerview = null;
    target.imgBack = null;
    target.img_emoji = null;
    target.tvTitle = null;
    target.swrefresh = null;
    target.ll_root = null;
    target.imgShare = null;
    target.rlTopBar = null;
    target.llinputmethod = null;
    target.layer = null;
    target.llVideo = null;
    target.tv_definition = null;
    target.layout = null;

    // Each listener holds the target, so it is detached before the view reference is dropped;
    // otherwise a view that outlives unbind would keep the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    definitionView.setOnClickListener(null);
    definitionView = null;
    clickableLayerA.setOnClickListener(null);
    clickableLayerA = null;
    clickableLayerB.setOnClickListener(null);
    clickableLayerB = null;

    this.target = null;
  }
}
