/*
 * Wires a NewUserFragment to its layout. The constructor looks up each required view in source by
 * id and stores it in the matching fragment field. Clickable views also get a
 * DebouncingOnClickListener that forwards to the fragment's single onClick(View), and are kept in
 * this object's own fields. unbind later uses those fields to remove the listeners. Construction
 * needs the inflated layout, because any missing id makes a lookup throw. unbind may run once, and
 * afterwards the fragment's view fields are null again.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.ObserveLengthScrollView;

/**
 * T may be any NewUserFragment subtype, so the same lookups fill the fields a subclass inherits;
 * every assignment below writes straight into the fragment instance given to the constructor.
 */
public class NewUserFragment_ViewBinding<T extends NewUserFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is what marks this
   * binding as already cleared.
   */
  protected T target;

  /**
   * Each view* field keeps the untyped View that received a click listener, because unbind nulls
   * the fragment's own fields first and still needs these to remove the listeners.
   */
  private View viewBtnBack;

  private View viewIvUserPic;

  private View viewTvUserNmae;

  private View viewTvUserCarName;

  private View viewTvAddCar;

  private View viewRlAddFollow;

  private View viewTvAttention;

  private View viewRlAttention;

  private View viewRlFollowCar;

  private View viewRlFensi;

  private View viewTvShowMore;

  private View viewTvEmptyPublish;

  private View viewTvZanMore;

  private View viewIvUserBgPic;

  private View viewIvShare;

  private View viewTvHistoryMore;

  private View viewTvTelePhone;

  /**
   * The view with id wq has no fragment field at all, so this reference is the only handle through
   * which unbind can clear its listener.
   */
  private View viewClickOnly;

  /**
   * target is final because every anonymous listener below captures it; source must already hold
   * the inflated layout, since each lookup searches it by id and throws when the id is absent.
   */
  public NewUserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every click-bound lookup; its value is copied into the matching
    // view* field before the next lookup overwrites it.
    View view;
    // Click-bound views go through findRequiredView and then castView instead of one typed lookup,
    // so the untyped reference stays available for the listener; the description string is what
    // the exception message shows if the id or the type does not match.
    view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // DebouncingOnClickListener turns off all debounced clicks until a re-enable posted to the
    // main thread has run, so a fast double tap on any of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eighteen listeners call the same target.onClick, so the fragment has to tell the
        // source views apart by the View it receives, for example by its id.
        target.onClick(v);
      }
    });
    // Views the fragment only reads or updates, such as tvTitle and rlRootTitle, are found with
    // findRequiredViewAsType and get neither a listener nor a view* field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    target.rlRootTitle = Utils.findRequiredViewAsType(source, R.id.a2t, "field 'rlRootTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.n_, "field 'ivUserPic' and method 'onClick'");
    target.ivUserPic = Utils.castView(view, R.id.n_, "field 'ivUserPic'", ImageView.class);
    viewIvUserPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vz, "field 'tvUserNmae' and method 'onClick'");
    target.tvUserNmae = Utils.castView(view, R.id.vz, "field 'tvUserNmae'", TextView.class);
    viewTvUserNmae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.w9, "field 'tvUserCarName' and method 'onClick'");
    target.tvUserCarName = Utils.castView(view, R.id.w9, "field 'tvUserCarName'", TextView.class);
    viewTvUserCarName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.w_, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.w_, "field 'tvAddCar'", TextView.class);
    viewTvAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2w, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.a2w, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvNoAttention is looked up between two click bindings but is a plain field; the order of
    // lookups does not change the result, since each one searches source on its own.
    target.tvNoAttention = Utils.findRequiredViewAsType(source, R.id.a2y, "field 'tvNoAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a2x, "field 'rlAddFollow' and method 'onClick'");
    target.rlAddFollow = Utils.castView(view, R.id.a2x, "field 'rlAddFollow'", RelativeLayout.class);
    viewRlAddFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlFollowOp and tvFllowNum are plain fields; in this group only rlAttention, rlFollowCar and
    // rlFensi take clicks, not the tv*Num text views next to them.
    target.rlFollowOp = Utils.findRequiredViewAsType(source, R.id.a2v, "field 'rlFollowOp'", RelativeLayout.class);
    target.tvFllowNum = Utils.findRequiredViewAsType(source, R.id.a3d, "field 'tvFllowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a3c, "field 'rlAttention' and method 'onClick'");
    target.rlAttention = Utils.castView(view, R.id.a3c, "field 'rlAttention'", RelativeLayout.class);
    viewRlAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFollowCarNum = Utils.findRequiredViewAsType(source, R.id.a3g, "field 'tvFollowCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a3f, "field 'rlFollowCar' and method 'onClick'");
    target.rlFollowCar = Utils.castView(view, R.id.a3f, "field 'rlFollowCar'", RelativeLayout.class);
    viewRlFollowCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFensiNum = Utils.findRequiredViewAsType(source, R.id.a3j, "field 'tvFensiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a3i, "field 'rlFensi' and method 'onClick'");
    target.rlFensi = Utils.castView(view, R.id.a3i, "field 'rlFensi'", RelativeLayout.class);
    viewRlFensi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If a lookup throws partway through, the fields assigned before it stay set on the fragment
    // and no binding is returned, so unbind can never be called for that attempt.
    target.tvUserShow = Utils.findRequiredViewAsType(source, R.id.a38, "field 'tvUserShow'", TextView.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.a37, "field 'rlShow'", RelativeLayout.class);
    target.recylerViewShow = Utils.findRequiredViewAsType(source, R.id.a3a, "field 'recylerViewShow'", RecyclerView.class);
    // Field names must match the fragment's declarations exactly, including spellings such as
    // tvEmptyShowDesn and tvUserNmae; renaming one side only stops this class from compiling.
    target.tvEmptyShowDesn = Utils.findRequiredViewAsType(source, R.id.afp, "field 'tvEmptyShowDesn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.afq, "field 'tvEmptyPublish' and method 'onClick'");
    target.tvEmptyPublish = Utils.castView(view, R.id.afq, "field 'tvEmptyPublish'", TextView.class);
    viewTvEmptyPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlShowEmpty = Utils.findRequiredViewAsType(source, R.id.afo, "field 'rlShowEmpty'", RelativeLayout.class);
    target.tvUserZan = Utils.findRequiredViewAsType(source, R.id.a3m, "field 'tvUserZan'", TextView.class);
    target.rlZan = Utils.findRequiredViewAsType(source, R.id.a3l, "field 'rlZan'", RelativeLayout.class);
    target.recylerViewZan = Utils.findRequiredViewAsType(source, R.id.a3o, "field 'recylerViewZan'", RecyclerView.class);
    // The views from here to llEmptyRoot are plain fields, yet a missing one fails the whole
    // binding just as a click-bound view would, since every lookup here is required.
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.gx, "field 'ivEmptyIcon'", ImageView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.gy, "field 'tvEmptyDesc'", TextView.class);
    target.llEmptyRoot = Utils.findRequiredViewAsType(source, R.id.gw, "field 'llEmptyRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.a3_, "field 'tvShowMore' and method 'onClick'");
    target.tvShowMore = Utils.castView(view, R.id.a3_, "field 'tvShowMore'", TextView.class);
    viewTvShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a3n, "field 'tvZanMore' and method 'onClick'");
    target.tvZanMore = Utils.castView(view, R.id.a3n, "field 'tvZanMore'", TextView.class);
    viewTvZanMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // scroll_view must be an ObserveLengthScrollView in the layout; the typed lookup rejects any
    // other class when the binding is created rather than later in the fragment.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.n1, "field 'scroll_view'", ObserveLengthScrollView.class);
    target.rlUserTitleBg = Utils.findRequiredViewAsType(source, R.id.wr, "field 'rlUserTitleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ws, "field 'ivUserBgPic' and method 'onClick'");
    target.ivUserBgPic = Utils.castView(view, R.id.ws, "field 'ivUserBgPic'", ImageView.class);
    viewIvUserBgPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFensiName = Utils.findRequiredViewAsType(source, R.id.a3k, "field 'tvFensiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.w1, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.w1, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAvtarView = Utils.findRequiredViewAsType(source, R.id.vw, "field 'rlAvtarView'", RelativeLayout.class);
    target.ivAvtarV = Utils.findRequiredViewAsType(source, R.id.na, "field 'ivAvtarV'", ImageView.class);
    // From llViewedHistoryRoot to llHistoryEmptyRoot only tvHistoryMore is click-bound; the other
    // history views are plain fields.
    target.llViewedHistoryRoot = Utils.findRequiredViewAsType(source, R.id.a2z, "field 'llViewedHistoryRoot'", LinearLayout.class);
    target.tvUserHistoryNumber = Utils.findRequiredViewAsType(source, R.id.a32, "field 'tvUserHistoryNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a33, "field 'tvHistoryMore' and method 'onClick'");
    target.tvHistoryMore = Utils.castView(view, R.id.a33, "field 'tvHistoryMore'", TextView.class);
    viewTvHistoryMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recylerViewHistory = Utils.findRequiredViewAsType(source, R.id.a34, "field 'recylerViewHistory'", RecyclerView.class);
    target.tvUserHistory = Utils.findRequiredViewAsType(source, R.id.a30, "field 'tvUserHistory'", TextView.class);
    target.llHistoryEmptyRoot = Utils.findRequiredViewAsType(source, R.id.afr, "field 'llHistoryEmptyRoot'", LinearLayout.class);
    target.ll_title_bar = Utils.findRequiredViewAsType(source, R.id.fm, "field 'll_title_bar'", LinearLayout.class);
    // llCarAndAttention and llFourTab are typed only as ViewGroup, so the layout may place any
    // container class at those ids without this binding changing.
    target.llCarAndAttention = Utils.findRequiredViewAsType(source, R.id.a2u, "field 'llCarAndAttention'", ViewGroup.class);
    target.llFourTab = Utils.findRequiredViewAsType(source, R.id.a3b, "field 'llFourTab'", ViewGroup.class);
    target.tvDraftBox = Utils.findRequiredViewAsType(source, R.id.a39, "field 'tvDraftBox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wj, "field 'tvTelePhone' and method 'onClick'");
    target.tvTelePhone = Utils.castView(view, R.id.wj, "field 'tvTelePhone'", TextView.class);
    viewTvTelePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, because this view is wired for clicks without being
    // stored on the fragment; the layout must still contain id wq or the constructor throws.
    view = Utils.findRequiredView(source, R.id.wq, "method 'onClick'");
    viewClickOnly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Runs once per binding: the first call ends by nulling target, so a second call throws
   * IllegalStateException before touching any field.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared before the listeners so the fragment stops referencing its views
    // at once; the view* fields are unaffected and still point at the same objects.
    target.btnBack = null;
    target.tvTitle = null;
    target.rlRootTitle = null;
    target.ivUserPic = null;
    target.tvUserNmae = null;
    target.tvUserCarName = null;
    target.tvAddCar = null;
    target.tvAttention = null;
    target.tvNoAttention = null;
    target.rlAddFollow = null;
    target.rlFollowOp = null;
    target.tvFllowNum = null;
    target.rlAttention = null;
    target.tvFollowCarNum = null;
    target.rlFollowCar = null;
    target.tvFensiNum = null;
    target.rlFensi = null;
    target.tvUserShow = null;
    target.rlShow = null;
    target.recylerViewShow = null;
    target.tvEmptyShowDesn = null;
    target.tvEmptyPublish = null;
    target.rlShowEmpty = null;
    target.tvUserZan = null;
    target.rlZan = null;
    target.recylerViewZan = null;
    target.ivEmptyIcon = null;
    target.tvEmptyDesc = null;
    target.llEmptyRoot = null;
    target.tvShowMore = null;
    target.tvZanMore = null;
    target.scroll_view = null;
    target.rlUserTitleBg = null;
    target.ivUserBgPic = null;
    target.tvFensiName = null;
    target.ivShare = null;
    target.rlAvtarView = null;
    target.ivAvtarV = null;
    target.llViewedHistoryRoot = null;
    target.tvUserHistoryNumber = null;
    target.tvHistoryMore = null;
    target.recylerViewHistory = null;
    target.tvUserHistory = null;
    target.llHistoryEmptyRoot = null;
    target.ll_title_bar = null;
    target.llCarAndAttention = null;
    target.llFourTab = null;
    target.tvDraftBox = null;
    target.tvTelePhone = null;

    // Each listener captures target, so leaving it on a view would keep the fragment reachable
    // from that view; every view* field is non-null here because a finished constructor set all
    // eighteen.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvUserPic.setOnClickListener(null);
    viewIvUserPic = null;
    viewTvUserNmae.setOnClickListener(null);
    viewTvUserNmae = null;
    viewTvUserCarName.setOnClickListener(null);
    viewTvUserCarName = null;
    viewTvAddCar.setOnClickListener(null);
    viewTvAddCar = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewRlAddFollow.setOnClickListener(null);
    viewRlAddFollow = null;
    viewRlAttention.setOnClickListener(null);
    viewRlAttention = null;
    viewRlFollowCar.setOnClickListener(null);
    viewRlFollowCar = null;
    viewRlFensi.setOnClickListener(null);
    viewRlFensi = null;
    viewTvEmptyPublish.setOnClickListener(null);
    viewTvEmptyPublish = null;
    viewTvShowMore.setOnClickListener(null);
    viewTvShowMore = null;
    viewTvZanMore.setOnClickListener(null);
    viewTvZanMore = null;
    viewIvUserBgPic.setOnClickListener(null);
    viewIvUserBgPic = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvHistoryMore.setOnClickListener(null);
    viewTvHistoryMore = null;
    viewTvTelePhone.setOnClickListener(null);
    viewTvTelePhone = null;
    viewClickOnly.setOnClickListener(null);
    viewClickOnly = null;

    // Clearing target last makes a repeated unbind fail at the check above instead of calling
    // setOnClickListener on view* fields that are already null.
    this.target = null;
  }
}
