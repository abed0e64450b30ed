/*
 * Shows another user's profile: a header with avatar, nickname, counts, car and follow state,
 * above a two-tab pager of that user's lists. It can also show the current user's own profile. The
 * host sets the user id and the entry type before the fragment is shown, and each resume or unhide
 * asks the presenter to reload. The presenter answers through the callback methods, which rebind
 * the header and build the pager on the first answer only. Header taps either open popups or list
 * screens, or send follow requests, and the pager and radio group keep each other in step.
 */
package com.selvovel.dbm.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.contract.GarageContract;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.helper.CursorTabHelper;
import com.selvovel.dbm.presenter.impl.UserInfoPresenter;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.ui.activity.UserAttentionActivity;
import com.selvovel.dbm.ui.view.popup.ImagePreviewPopupwindow;
import com.selvovel.dbm.ui.view.popup.SharePicPopupwindow;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils;

/**
 * Acts as the pager's page listener, the tab group's check listener and the presenter's callback,
 * so all three event sources land on the same fields.
 */
@NBSInstrumented
public class OtherFragment extends BaseFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, GarageContract.Callback2 {

    @BindView(R.id.j6)
    Button btnBack;
    @BindView(R.id.w1)
    ImageView ivShare;
    @BindView(R.id.jq)
    TextView tvTitle;
    @BindView(R.id.n_)
    ImageView ivUserPic;
    @BindView(R.id.na)
    ImageView ivAvtarV;
    @BindView(R.id.vz)
    TextView tvUserNmae;
    @BindView(R.id.w0)
    ImageView ivCarAuth;
    @BindView(R.id.vy)
    LinearLayout llEditLayout;
    @BindView(R.id.w9)
    TextView tvUserCarName;
    @BindView(R.id.a2w)
    TextView tvAttention;
    @BindView(R.id.a2y)
    TextView tvNoAttention;
    @BindView(R.id.a2x)
    RelativeLayout rlAddFollow;
    @BindView(R.id.a2v)
    RelativeLayout rlFollowOp;
    @BindView(R.id.a2u)
    LinearLayout llCarAndAttention;
    @BindView(R.id.vx)
    LinearLayout llNickNameAndCar;
    @BindView(R.id.vv)
    RelativeLayout rlAvatrAndName;
    @BindView(R.id.a3d)
    TextView tvFllowNum;
    @BindView(R.id.a3c)
    RelativeLayout rlAttention;
    @BindView(R.id.a3g)
    TextView tvFollowCarNum;
    @BindView(R.id.a3f)
    RelativeLayout rlFollowCar;
    @BindView(R.id.a3j)
    TextView tvFensiNum;
    @BindView(R.id.a3k)
    TextView tvFensiName;
    @BindView(R.id.a3i)
    RelativeLayout rlFensi;
    @BindView(R.id.a3b)
    LinearLayout llFourTab;
    @BindView(R.id.mc)
    RadioGroup radioGroup;
    @BindView(R.id.md)
    RadioButton radio1;
    @BindView(R.id.me)
    RadioButton radio2;
    @BindView(R.id.mf)
    ImageView cursor;
    @BindView(R.id.dq)
    ViewPager viewPager;
    @BindView(R.id.nb)
    Toolbar toolbar;
    @BindView(R.id.vu)
    CollapsingToolbarLayout collapsingToolBar;
    @BindView(R.id.vd)
    AppBarLayout appbar;
    @BindView(R.id.vc)
    CoordinatorLayout llVechiles;
    @BindView(R.id.a3e)
    TextView tvFollowPeopleName;
    @BindView(R.id.a3h)
    TextView tvFollowCarName;
    /**
     * Starts as empty, so a profile load before setShowUserId is called passes an empty id;
     * loadData also clears it when the id belongs to the current user.
     */
    private String showUserId = "";
    /**
     * Entry-type values compared against fromType; they are public static but not final, so any
     * code can reassign them.
     */
    public static String FROM_OTHER_HOME = "fromOtherHome";
    public static String FROM_USER_HOME = "fromUserHome";
    private String fromType;

    /**
     * Must be called before the first load, because the value is also baked into the pager's child
     * fragments when they are created.
     */
    public void setShowUserId(String showUserId) {
        this.showUserId = showUserId;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ev;
    }


    /**
     * Sets the fixed header icons and captions; the title text is hidden here although
     * bindUserInfo still fills it.
     */
    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        btnBack.setBackgroundResource(R.drawable.abz);
        ivShare.setImageResource(R.drawable.ac3);
        tvTitle.setVisibility(View.GONE);
        tvFollowPeopleName.setText("关注");
        tvFollowCarName.setText("爱车");
        tvFensiName.setText("粉丝");
    }

    /**
     * Created in initPresenter and detached in onDestroy; every load and follow request goes
     * through it.
     */
    private UserInfoPresenter presenter;

    @Override
    public void initPresenter(View rootView) {
        presenter = new UserInfoPresenter(this);
    }

    /**
     * Reloads on every resume unless hidden, so counts and follow state refresh after returning
     * from list or login screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            loadData();
        }
    }

    /**
     * Covers show/hide switches, where onResume is not called again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    /**
     * Normalises the request before sending it: opened from another profile but pointing at the
     * logged-in user, it switches to own-profile mode with an empty id. The change is kept, so
     * later loads, shares and follow calls use the empty id too.
     */
    private void loadData() {
        if (FROM_OTHER_HOME.equals(fromType) && LoginManager.isCurrentUser(showUserId)) {
            showUserId = "";
            fromType = FROM_USER_HOME;
        }
        presenter.loadUserInfo(fromType, showUserId);
    }

    private UserInfoEntity userInfo;

    /**
     * Presenter callback for a finished profile load; a null result becomes an empty entity so
     * binding never dereferences null.
     */
    @Override
    public void onUserInfoLoaded(UserInfoEntity userInfo) {
        this.userInfo = userInfo == null ? new UserInfoEntity() : userInfo;
        bindUserInfo();
        // The pager is built only once, after the first profile is known, so its tab labels can
        // depend on the loaded gender; later loads only rebind the header.
        if (firstLoad) {
            initViewPager();
            firstLoad = false;
        }
    }

    /**
     * The ivAvtarV null check skips all binding once the views have been unbound, such as when a
     * load answers after the view is gone.
     */
    private void bindUserInfo() {
        if (ivAvtarV != null) {
            if ("1".equals(userInfo.getVip())) {
                ivAvtarV.setVisibility(View.VISIBLE);
            } else {
                ivAvtarV.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().display(getHostContext(), ivUserPic, userInfo.getAvatar());
            tvUserNmae.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());

            // Counts are strings from the entity; a null or empty value is shown as "0" rather
            // than blank.
            tvFllowNum.setText(TextUtils.isEmpty(userInfo.getFollow_count()) ? "0" : userInfo.getFollow_count());
            tvFensiNum.setText(TextUtils.isEmpty(userInfo.getFans_count()) ? "0" : userInfo.getFans_count());
            tvFollowCarNum.setText(TextUtils.isEmpty(userInfo.getFollow_car_count()) ? "0" : userInfo.getFollow_car_count());
            // Shows exactly one of the two follow controls: the already-following label (tap to
            // unfollow) or the add-follow button.
            if (userInfo.isFollow()) {
                tvAttention.setVisibility(View.VISIBLE);
                rlAddFollow.setVisibility(View.GONE);
            } else {
                tvAttention.setVisibility(View.GONE);
                rlAddFollow.setVisibility(View.VISIBLE);
            }
            //标题
            tvTitle.setText(userInfo.getNickname());
            // Only the value "2" swaps both tab labels to the alternate wording; any other gender
            // value leaves the defaults from tabTitles or the layout.
            if ("2".equals(userInfo.getGender())) {
                radio1.setText("她发布的");
                radio2.setText("她赞过的");
            }
            // The car line is hidden only when both brand and series are empty. A missing brand
            // gives " · X" for series X, and a missing series shows brand "B" as "B · 无".
            if (TextUtils.isEmpty(userInfo.getBrand()) && TextUtils.isEmpty(userInfo.getSeries())) {
                tvUserCarName.setVisibility(View.GONE);
            } else {
                tvUserCarName.setVisibility(View.VISIBLE);
                tvUserCarName.setText((TextUtils.isEmpty(userInfo.getBrand()) ? "" : userInfo.getBrand()) + " · " + (TextUtils.isEmpty(userInfo.getSeries()) ? "无" : userInfo.getSeries()));
            }
        }
    }

    /**
     * Supplies the pager's page count (2) and titles; the gender swap changes the radio buttons,
     * not this array.
     */
    private String[] tabTitles = new String[]{"他发布的", "他赞过的"};

    /**
     * Wires the pager, the cursor helper and the radio group together. It assumes the views are
     * still bound, because unlike bindUserInfo it has no null guard.
     */
    private void initViewPager() {
        pagerAdapter = new OtherFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The cursor width is measured from the default first label in radio1's paint, whatever
        // text is later shown.
        float width = radio1.getPaint().measureText("他发布的");
        // The helper is built only for its effect on the pager and cursor; no reference to it is
        // kept.
        new CursorTabHelper(getHostContext(), viewPager, cursor, (int) width, R.drawable.ahj, 2);
        radioGroup.setOnCheckedChangeListener(this);
        if ("2".equals(userInfo.getGender())) {
            radio1.setText("她发布的");
            radio2.setText("她赞过的");
        }
    }

    /**
     * Set to false after the first profile answer, so initViewPager never runs twice and listeners
     * are not added again.
     */
    private boolean firstLoad = true;

    /**
     * Broadcasts the new follow value and the shown user's id on the bus so other screens can
     * update, then reloads to refresh the counts and the follow control.
     */
    @Override
    public void onFollowSuccess(int follow, String message) {
        RxBus.getInstance().post(new Event<>(follow, 0, showUserId));
        loadData();
    }

    @Override
    public void onFollowError(int followAdd, String message) {
        LogUtils.e("error", message);
        // After a failed follow, the header is rebound from the profile already shown (an empty
        // entity only if none has loaded yet), so it keeps the follow state it had.
        userInfo = userInfo == null ? new UserInfoEntity() : userInfo;
        bindUserInfo();
    }

    /**
     * One handler for every bound clickable view. Each path must call onClickEventExit exactly
     * once, so early returns call it themselves while breaks reach the call at the end.
     */
    @Override
    @OnClick({R.id.j6, R.id.n_, R.id.w1, R.id.a2w, R.id.a2x, R.id.a3c, R.id.a3f, R.id.a3i})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.j6:
                // Back closes the host activity only for the two known entry types; any other
                // fromType ignores the tap.
                if (FROM_OTHER_HOME.equals(fromType) || FROM_USER_HOME.equals(fromType)) {
                    getActivity().finish();
                }
                break;
            case R.id.n_:
                // No preview is shown until a profile with an original avatar URL has loaded.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getOrigin_avatar())) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                ImagePreviewPopupwindow imagePreviewPopupwindow = new ImagePreviewPopupwindow(activity, userInfo.getOrigin_avatar());
                imagePreviewPopupwindow.setAnimationStyle(R.style.et);
                imagePreviewPopupwindow.setClippingEnabled(false);
                imagePreviewPopupwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
                break;
            case R.id.w1:
                // Uses a 1000 ms throttle here, while the follow buttons use ClickUtils' default
                // interval.
                if (ClickUtils.isFastClick(1000)) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // An empty id means own-profile mode, and sharing that needs a bound account, so
                // unbound users are sent to log in instead.
                if (TextUtils.isEmpty(showUserId) && !LoginManager.isBound()) {
                    LoginManager.goLogin();
                    break;
                }
                SharePicPopupwindow sharePicPopupwindow = new SharePicPopupwindow((BaseActivity) activity, showUserId, fromType);
                sharePicPopupwindow.setAnimationStyle(R.style.et);
                sharePicPopupwindow.setClippingEnabled(false);
                sharePicPopupwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
                break;
            case R.id.a2w:
                if (ClickUtils.isFastClick()) { //防止快速点击
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Unfollow asks for confirmation first; only the dialog's confirm action sends
                // follow(-1).
                if (LoginManager.checkLogin()) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("确定不再关注吗")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    presenter.follow(-1, showUserId);
                                }
                            })
                            .setPositiveButton("取消", null)
                            .create()
                            .show();
                } else {
                    // When logged out, checkLogin has opened the login screen; the tap also
                    // records a login-entry statistic.
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "follow");
                    break;
                }
                break;
            case R.id.a2x:
                if (ClickUtils.isFastClick()) { //防止快速点击
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (LoginManager.checkLogin()) {
                    // Sends follow(1) directly with no dialog; the result returns through
                    // onFollowSuccess or onFollowError.
                    presenter.follow(1, showUserId);
                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "follow");
                    break;
                }
                break;
            // The three count tiles open the same list activity for the shown user and differ only
            // in the list selector extra: 0 here, 2 for followed cars and 1 for fans.
            case R.id.a3c:
                Intent intent = new Intent(getActivity(), UserAttentionActivity.class);
                intent.putExtra("show_user_id", showUserId);
                intent.putExtra("original_user_attention", 0);
                startActivity(intent);
                break;

            case R.id.a3f:
                Intent followedCarsIntent = new Intent(getActivity(), UserAttentionActivity.class);
                followedCarsIntent.putExtra("show_user_id", showUserId);
                followedCarsIntent.putExtra("original_user_attention", 2);
                startActivity(followedCarsIntent);
                break;

            case R.id.a3i:

                Intent fansIntent = new Intent(getActivity(), UserAttentionActivity.class);
                fansIntent.putExtra("show_user_id", showUserId);
                // Only the fans list also receives a title, taken from the caption set in
                // initViews.
                fansIntent.putExtra("title", tvFensiName.getText().toString());
                fansIntent.putExtra("original_user_attention", 1);
                startActivity(fansIntent);

                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Detaching stops presenter callbacks after destruction; presenter can be null if
     * initPresenter never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detach();
    }


    private OtherFragmentPagerAdapter pagerAdapter;

    /**
     * Child pages are created against showUserId as it is when getItem first runs, so later id
     * changes do not reach existing pages.
     */
    class OtherFragmentPagerAdapter extends FragmentPagerAdapter {

        public OtherFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * Caches one fragment per tab so repeated getItem calls for a position return the same
         * instance.
         */
        Fragment[] fragments = new Fragment[tabTitles.length];

        @Override
        public Fragment getItem(int position) {
            if (fragments[position] == null) {
                fragments[position] = OtherShowListFragment.newInstance(showUserId, position);
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Mirrors swipes into the radio group. Its check fires onCheckedChanged, which asks the pager
     * for the page it is already on, so the loop ends there.
     */
    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        switch (position) {
            case 0:
                radioGroup.check(R.id.md);
                break;
            case 1:
                radioGroup.check(R.id.me);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }


    /**
     * Mirrors tab taps into the pager; ids other than the two buttons are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.md) {
            viewPager.setCurrentItem(0);
        } else if (checkedId == R.id.me) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
