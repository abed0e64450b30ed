/*
 * ButterKnife-style view binding for a UserFragment: the constructor looks up each child view of
 * an inflated layout by resource id, casts it and stores it in a field on the fragment, and
 * attaches a debounced click listener to the views that must react to taps. All of those listeners
 * forward to the one method target.onClick(View), so the fragment tells the taps apart by the view
 * it receives. A second, private copy of every clickable view is kept here so that unbind() can
 * detach the listeners after the fragment's own fields have been cleared. The constructor must run
 * once, after the layout exists; unbind() must then be called exactly once, since a second call
 * throws.
 */
package com.selvovel.dbm.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SettingView;

/**
 * Bound to a subtype of UserFragment so that the fields and onClick it touches are resolved
 * against that type, while a subclass passed as T is still accepted.
 */
public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays non-null from construction until unbind()
   * succeeds, and unbind() uses a null value here to detect that it has already run.
   */
  protected T target;

  /**
   * Each of the 24 private View fields mirrors one clickable view; they are kept apart from the
   * fragment's fields because unbind() nulls those first and still needs a reference to remove the
   * listener.
   */
  private View btnBackView;

  private View ivUserPicView;

  private View tvUserNameView;

  private View ivUserEditView;

  private View tvUserCarNameView;

  private View tvAddCarView;

  private View rlAttentionView;

  private View rlFollowCarView;

  private View rlFensiView;

  private View svShowView;

  private View svZanView;

  private View ivShareView;

  private View svHistoryView;

  private View svMyHalfCarView;

  private View btnLoginView;

  private View llMyGarageView;

  private View svMyTaskView;

  private View svMyRecommendFriendView;

  private View svMyMessageView;

  private View svSystemNoticeView;

  private View llPublishLiveView;

  private View svDraftBoxView;

  private View tvTelePhoneView;

  private View svMyOrderView;

  /**
   * Expects source to be the root of the already-inflated fragment layout; any id missing from it,
   * or a view of the wrong class, makes a lookup throw and leaves the fragment partially bound.
   */
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once as a plain View, then cast into
    // the fragment field and also remembered in the matching private field.
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the quoted
    // text names the field and method so that the error message points at what needed the view.
    view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
    // castView checks the found view against Button and throws on a mismatch, so the fragment
    // field always holds the declared type.
    target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previously accepted click
    // has been released, and that gate is shared by every such listener, so a quick double tap on
    // two buttons runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, which ties the view to the
        // fragment until unbind() removes the listener.
        target.onClick(v);
      }
    });
    // Views that only display data or group others get no listener and no private copy;
    // findRequiredViewAsType combines the lookup and the type check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    target.rlRootTitle = Utils.findRequiredViewAsType(source, R.id.a2t, "field 'rlRootTitle'", RelativeLayout.class);
    // Clickable views repeat the same four steps: find, cast into the fragment field, remember the
    // view here, attach a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.n_, "field 'ivUserPic' and method 'onClick'");
    target.ivUserPic = Utils.castView(view, R.id.n_, "field 'ivUserPic'", ImageView.class);
    ivUserPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment field is tvUserNmae while the private copy is tvUserNameView; both refer to the
    // same view, and unbind() clears each under its own name.
    view = Utils.findRequiredView(source, R.id.vz, "field 'tvUserNmae' and method 'onClick'");
    target.tvUserNmae = Utils.castView(view, R.id.vz, "field 'tvUserNmae'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.w8, "field 'ivUserEdit' and method 'onClick'");
    target.ivUserEdit = Utils.castView(view, R.id.w8, "field 'ivUserEdit'", ImageView.class);
    ivUserEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.w9, "field 'tvUserCarName' and method 'onClick'");
    target.tvUserCarName = Utils.castView(view, R.id.w9, "field 'tvUserCarName'", TextView.class);
    tvUserCarNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.w_, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.w_, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Follow count is bound just before its clickable container rlAttention; the count view itself
    // receives no click handling.
    target.tvFllowNum = Utils.findRequiredViewAsType(source, R.id.a3d, "field 'tvFllowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a3c, "field 'rlAttention' and method 'onClick'");
    target.rlAttention = Utils.castView(view, R.id.a3c, "field 'rlAttention'", RelativeLayout.class);
    rlAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFollowCarNum = Utils.findRequiredViewAsType(source, R.id.a3g, "field 'tvFollowCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a3f, "field 'rlFollowCar' and method 'onClick'");
    target.rlFollowCar = Utils.castView(view, R.id.a3f, "field 'rlFollowCar'", RelativeLayout.class);
    rlFollowCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFensiNum = Utils.findRequiredViewAsType(source, R.id.a3j, "field 'tvFensiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a3i, "field 'rlFensi' and method 'onClick'");
    target.rlFensi = Utils.castView(view, R.id.a3i, "field 'rlFensi'", RelativeLayout.class);
    rlFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to the app's own SettingView, so the layout must use that class for this id or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.wf, "field 'svShow' and method 'onClick'");
    target.svShow = Utils.castView(view, R.id.wf, "field 'svShow'", SettingView.class);
    svShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wh, "field 'svZan' and method 'onClick'");
    target.svZan = Utils.castView(view, R.id.wh, "field 'svZan'", SettingView.class);
    svZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scroll container is bound as a plain field so the fragment can use it directly; it gets
    // no listener.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.n1, "field 'scroll_view'", ScrollView.class);
    target.tvFensiName = Utils.findRequiredViewAsType(source, R.id.a3k, "field 'tvFensiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.w1, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.w1, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAvtarView = Utils.findRequiredViewAsType(source, R.id.vw, "field 'rlAvtarView'", RelativeLayout.class);
    target.ivAvtarV = Utils.findRequiredViewAsType(source, R.id.na, "field 'ivAvtarV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wi, "field 'svHistory' and method 'onClick'");
    target.svHistory = Utils.castView(view, R.id.wi, "field 'svHistory'", SettingView.class);
    svHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container is bound without a listener, while svMyHalfCar, bound next, takes the clicks.
    target.llHalfCaryRoot = Utils.findRequiredViewAsType(source, R.id.wa, "field 'llHalfCaryRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wc, "field 'svMyHalfCar' and method 'onClick'");
    target.svMyHalfCar = Utils.castView(view, R.id.wc, "field 'svMyHalfCar'", SettingView.class);
    svMyHalfCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a ViewGroup, so any layout class may be used in XML for this id, but only ViewGroup
    // methods are available through the field.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.a35, "field 'llLogin'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.a36, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.a36, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.vy, "field 'llEditLayout'", ViewGroup.class);
    target.llFourTab = Utils.findRequiredViewAsType(source, R.id.a3b, "field 'llFourTab'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.wd, "field 'llMyGarage' and method 'onClick'");
    // Despite the ll prefix, the view must be a SettingView; a LinearLayout at this id would fail
    // the cast.
    target.llMyGarage = Utils.castView(view, R.id.wd, "field 'llMyGarage'", SettingView.class);
    llMyGarageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCarAuth = Utils.findRequiredViewAsType(source, R.id.w0, "field 'ivCarAuth'", ImageView.class);
    target.vgMyPartLayout = Utils.findRequiredViewAsType(source, R.id.a3p, "field 'vgMyPartLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.we, "field 'svMyTask' and method 'onClick'");
    target.svMyTask = Utils.castView(view, R.id.we, "field 'svMyTask'", SettingView.class);
    svMyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment field is spelled svMyRecommedFriend; its private copy is
    // svMyRecommendFriendView, and both names must stay in step with the fragment class and with
    // unbind().
    view = Utils.findRequiredView(source, R.id.a3q, "field 'svMyRecommedFriend' and method 'onClick'");
    target.svMyRecommedFriend = Utils.castView(view, R.id.a3q, "field 'svMyRecommedFriend'", SettingView.class);
    svMyRecommendFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a3r, "field 'svMyMessage' and method 'onClick'");
    target.svMyMessage = Utils.castView(view, R.id.a3r, "field 'svMyMessage'", SettingView.class);
    svMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a3s, "field 'svSystemNotice' and method 'onClick'");
    target.svSystemNotice = Utils.castView(view, R.id.a3s, "field 'svSystemNotice'", SettingView.class);
    svSystemNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a3t, "field 'llPublishLive' and method 'onClick'");
    // Typed only as ViewGroup, yet clickable; the listener is attached to the whole group, so a
    // tap on any of its children that does not consume the event ends up here.
    target.llPublishLive = Utils.castView(view, R.id.a3t, "field 'llPublishLive'", ViewGroup.class);
    llPublishLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wg, "field 'svDraftBox' and method 'onClick'");
    target.svDraftBox = Utils.castView(view, R.id.wg, "field 'svDraftBox'", SettingView.class);
    svDraftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last views in the layout to be wired; the same target.onClick receives this tap, and the
    // fragment has to tell it apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.wj, "field 'tvTelePhone' and method 'onClick'");
    target.tvTelePhone = Utils.castView(view, R.id.wj, "field 'tvTelePhone'", TextView.class);
    tvTelePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAvatrAndName = Utils.findRequiredViewAsType(source, R.id.vv, "field 'rlAvatrAndName'", RelativeLayout.class);
    target.llNickNameAndCar = Utils.findRequiredViewAsType(source, R.id.vx, "field 'llNickNameAndCar'", LinearLayout.class);
    // The final clickable binding; its private copy svMyOrderView is also the last listener
    // cleared in unbind().
    view = Utils.findRequiredView(source, R.id.wb, "field 'svMyOrder' and method 'onClick'");
    target.svMyOrder = Utils.castView(view, R.id.wb, "field 'svMyOrder'", SettingView.class);
    svMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: nulls every fragment field bound above, removes each click listener,
   * then drops the fragment reference, so the views no longer hold the fragment and the fragment
   * no longer holds the views.
   */
  @Override
  public void unbind() {
    // Read once into a local so that the check and the field clearing below use the same reference
    // even though this.target is nulled at the end.
    T target = this.target;
    // A second call finds target already null and fails loudly instead of calling
    // setOnClickListener on the private fields, which the first call has already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all 41 fragment fields set by the constructor, display-only and clickable alike; any
    // field added to the constructor needs a matching line here or it keeps a stale view.
    target.btnBack = null;
    target.tvTitle = null;
    target.rlRootTitle = null;
    target.ivUserPic = null;
    target.tvUserNmae = null;
    target.ivUserEdit = null;
    target.tvUserCarName = null;
    target.tvAddCar = null;
    target.tvFllowNum = null;
    target.rlAttention = null;
    target.tvFollowCarNum = null;
    target.rlFollowCar = null;
    target.tvFensiNum = null;
    target.rlFensi = null;
    target.svShow = null;
    target.svZan = null;
    target.scroll_view = null;
    target.tvFensiName = null;
    target.ivShare = null;
    target.rlAvtarView = null;
    target.ivAvtarV = null;
    target.svHistory = null;
    target.llHalfCaryRoot = null;
    target.svMyHalfCar = null;
    target.llLogin = null;
    target.btn_login = null;
    target.llEditLayout = null;
    target.llFourTab = null;
    target.llMyGarage = null;
    target.ivCarAuth = null;
    target.vgMyPartLayout = null;
    target.svMyTask = null;
    target.svMyRecommedFriend = null;
    target.svMyMessage = null;
    target.svSystemNotice = null;
    target.llPublishLive = null;
    target.svDraftBox = null;
    target.tvTelePhone = null;
    target.rlAvatrAndName = null;
    target.llNickNameAndCar = null;
    target.svMyOrder = null;

    // Removing the listener breaks the view-to-fragment link held by the captured target in each
    // anonymous listener; nulling the field afterwards lets this binding object release the view
    // too.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivUserPicView.setOnClickListener(null);
    ivUserPicView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    ivUserEditView.setOnClickListener(null);
    ivUserEditView = null;
    tvUserCarNameView.setOnClickListener(null);
    tvUserCarNameView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    rlAttentionView.setOnClickListener(null);
    rlAttentionView = null;
    rlFollowCarView.setOnClickListener(null);
    rlFollowCarView = null;
    rlFensiView.setOnClickListener(null);
    rlFensiView = null;
    svShowView.setOnClickListener(null);
    svShowView = null;
    svZanView.setOnClickListener(null);
    svZanView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    svHistoryView.setOnClickListener(null);
    svHistoryView = null;
    svMyHalfCarView.setOnClickListener(null);
    svMyHalfCarView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    llMyGarageView.setOnClickListener(null);
    llMyGarageView = null;
    svMyTaskView.setOnClickListener(null);
    svMyTaskView = null;
    svMyRecommendFriendView.setOnClickListener(null);
    svMyRecommendFriendView = null;
    svMyMessageView.setOnClickListener(null);
    svMyMessageView = null;
    svSystemNoticeView.setOnClickListener(null);
    svSystemNoticeView = null;
    llPublishLiveView.setOnClickListener(null);
    llPublishLiveView = null;
    svDraftBoxView.setOnClickListener(null);
    svDraftBoxView = null;
    tvTelePhoneView.setOnClickListener(null);
    tvTelePhoneView = null;
    svMyOrderView.setOnClickListener(null);
    svMyOrderView = null;

    // Done last, so every earlier step has run before the binding is marked as cleared for the
    // check at the top of the method.
    this.target = null;
  }
}
