/*
 * Shows a user profile page in one of three modes picked by fromType: another user's page
 * (sourceOtherHome), the signed-in user's page opened as its own screen (sourceUserHome), or any
 * other value, where the back button opens settings. initViews sets the chrome for the mode, and
 * initData builds the presenters and the three grid adapters. onResume and onHiddenChanged call
 * loadUserInfo, whose answer comes back through showUserInfo or onLoadError; both end in
 * bindUserInfo, which fills the header, counters and grids from the shared userInfo field. Clicks
 * launch other screens, and the avatar/background flow runs from the picker dialog through the
 * camera or gallery, then crop, carried by cropType and onActivityResult. Follow changes, car
 * submissions and finished uploads each trigger a fresh load.
 */
package com.selvovel.dbm.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.contract.CarAuthContract;
import com.selvovel.dbm.contract.GarageContract;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;
import com.selvovel.dbm.model.entity.response.user.ShowListEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.prefs.SharedPrefsHelper;
import com.selvovel.dbm.presenter.impl.CarAuthPresenterImpl;
import com.selvovel.dbm.presenter.impl.UserInfoPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.activity.CameraActivity;
import com.selvovel.dbm.ui.activity.CropImageActivity;
import com.selvovel.dbm.ui.activity.PicChoseListActivity;
import com.selvovel.dbm.ui.activity.SelectCarBrandSeriesActivity;
import com.selvovel.dbm.ui.activity.UserAttentionActivity;
import com.selvovel.dbm.ui.activity.UserSettingActivity;
import com.selvovel.dbm.ui.activity.UserShowListActivity;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.ui.adapter.ShowListAdapter;
import com.selvovel.dbm.ui.view.ListDialog;
import com.selvovel.dbm.ui.view.ObserveLengthScrollView;
import com.selvovel.dbm.ui.view.popup.ImagePreviewPopupwindow;
import com.selvovel.dbm.ui.view.popup.SharePicPopupwindow;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.PermissionUtils;
import com.selvovel.dbm.utils.PhoneFormatUtil;
import com.selvovel.dbm.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile screen fragment. It is the view side of the car-auth and garage contracts and a listener
 * on ShowEventBus for publish results.
 */
@NBSInstrumented
public class NewUserFragment extends BaseFragment implements CarAuthContract.View2, GarageContract.Callback2, ShowEventBus.LoginListener {


    /**
     * Value of fromType meaning the signed-in user's own page, shown as its own screen, so back
     * finishes the activity.
     */
    public static String sourceUserHome = "fromUserHome";
    /**
     * Value of fromType meaning someone else's page. loadUserInfo switches it to sourceUserHome
     * when userId turns out to be the signed-in user.
     */
    public static String sourceOtherHome = "fromOtherHome";
    /**
     * Views are bound by ButterKnife, so these fields are only usable once the layout is bound.
     */
    @BindView(R.id.j6)
    Button btnBack;
    @BindView(R.id.n_)
    ImageView ivUserPic;
    @BindView(R.id.n1)
    ObserveLengthScrollView scroll_view;
    /**
     * Shown only when the profile's vip value is "1". bindUserInfo also tests this field for null
     * to decide whether any views are bound.
     */
    @BindView(R.id.na)

    ImageView ivAvtarV;   //是否为vip

    @BindView(R.id.fm)
    LinearLayout ll_title_bar;

    /**
     * Width is forced to the screen width in adjustBackground. Its height depends on the mode only
     * when a background picture exists.
     */
    @BindView(R.id.ws)   //个人主页背景大图
    ImageView ivUserBgPic;
    /**
     * Title bar whose background alpha is driven by scrollListener. Taps on the back and share
     * buttons inside it are handled in onClick.
     */
    @BindView(R.id.a2t)
    RelativeLayout rlRootTitle;
    @BindView(R.id.vz)
    TextView tvUserNmae;
    @BindView(R.id.w9)   //品牌，系列名字
    TextView tvUserCarName;
    @BindView(R.id.jq)
    TextView tvTitle;
    @BindView(R.id.w1)
    ImageView ivShare;
    /**
     * Visible only when the profile has a background picture. scrollListener reads this visibility
     * to decide whether the picture height counts toward the fade range.
     */
    @BindView(R.id.wr)
    RelativeLayout rlUserTitleBg;
    @BindView(R.id.vw)
    RelativeLayout rlAvtarView;
//    正在关注
    @BindView(R.id.a3d)
    TextView tvFllowNum;

//    粉丝
    @BindView(R.id.a3j)
    TextView tvFensiNum;

    /**
     * Count of followed cars; the row around it opens the followed-cars list.
     */
    @BindView(R.id.a3g)
    TextView tvFollowCarNum;

    /**
     * Fans label, set per mode and gender in bindUserInfo. Its current text is passed as the title
     * of the fans list screen.
     */
    @BindView(R.id.a3k)
    TextView tvFensiName;
//    电话
    @BindView(R.id.wj)
    TextView tvTelePhone;

    /**
     * Shown only on the own page when both brand and series are empty. It opens the brand/series
     * picker with request code 3.
     */
    @BindView(R.id.w_)
    TextView tvAddCar; //添加

    /**
     * Label carrying showCount. It is visible only when showCount is above 2.
     */
    @BindView(R.id.a3_)
    TextView tvShowMore;//更多


//    用户秀的宫格列表
    @BindView(R.id.a3a)
    RecyclerView recylerViewShow;
    //    点赞的宫格列表
    @BindView(R.id.a3o)
    RecyclerView recylerViewZan;
    //    浏览的历史
    @BindView(R.id.a34)
    RecyclerView recylerViewHistory;
    /**
     * Hidden on another user's page by initViews.
     */
    @BindView(R.id.a39)
    TextView tvDraftBox;//草稿箱

    /**
     * Its text, set per mode and gender, becomes the title of the full published list.
     */
    @BindView(R.id.a38)
    TextView tvUserShow;
//    我/他 赞过的
    @BindView(R.id.a3m)
    TextView tvUserZan;

    @BindView(R.id.a32)
    TextView tvUserHistoryNumber;

    /**
     * Its text becomes the title of the full viewed-history list.
     */
    @BindView(R.id.a30)
    TextView tvUserHistory;

    @BindView(R.id.a3n)
    TextView tvZanMore;

    @BindView(R.id.a33)
    TextView tvHistoryMore;

//    首次加载后需要设置状态栏
    private boolean pendingStatusBar;

    @BindView(R.id.a2u)
    ViewGroup llCarAndAttention;
    @BindView(R.id.a3b)
    ViewGroup llFourTab;



    /**
     * Viewed-history section, shown on the own page and hidden on another user's page.
     */
    @BindView(R.id.a2z)
    LinearLayout llViewedHistoryRoot;

    /**
     * Layout inflated by BaseFragment for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.f6;
    }

    @BindView(R.id.a2y)
    TextView tvNoAttention;
    /**
     * Null until the first showUserInfo, onLoadError or settings result. bindUserInfo dereferences
     * it without checks, while click handlers test it for null.
     */
    private UserInfoEntity userInfo ;
    /**
     * Created in initData. loadUserInfo dereferences it, so it must exist before the first
     * onResume or onHiddenChanged reload.
     */
    private UserInfoPresenter userPresenter;
    /**
     * Receives the brand/series/model picked for the car (request code 3).
     */
    private CarAuthContract.Presenter showPresenter;

    /**
     * Id of the profile shown. It is emptied when it matches the signed-in user. The share handler
     * treats an empty id with nobody logged in as a reason to ask for login.
     */
    private String userId;
    /**
     * One of the two source constants or anything else. Any other value means the own page with a
     * settings button in place of back.
     */
    private String fromType;

    /**
     * "Following" marker shown on another user's page when isFollow() is true. Tapping it asks for
     * confirmation before unfollowing.
     */
    @BindView(R.id.a2w)
    TextView tvAttention;

    /**
     * Follow button, shown instead of tvAttention when the viewer does not follow this user.
     */
    @BindView(R.id.a2x)
    RelativeLayout rlAddFollow;//加关注

    /**
     * Container of the follow controls. It is visible only on another user's page that is not the
     * viewer's own.
     */
    @BindView(R.id.a2v)
    RelativeLayout rlFollowOp;//关注操作
    /**
     * Opens UserAttentionActivity with list kind 0 (following).
     */
    @BindView(R.id.a3c)
    RelativeLayout rlAttention;

    /**
     * Opens UserAttentionActivity with list kind 1 (fans).
     */
    @BindView(R.id.a3i)
    RelativeLayout rlFensi;
    /**
     * Opens UserAttentionActivity with list kind 2 (followed cars).
     */
    @BindView(R.id.a3f)
    RelativeLayout rlFollowCar;

    /**
     * Published count shown in tvShowMore. bindUserInfo resets it from show_count, then
     * mergeShowList adds pending uploads to it.
     */
    private int showCount;
    @BindView(R.id.a37)
    RelativeLayout rlShow;
    @BindView(R.id.a3l)
    RelativeLayout rlZan;


    /**
     * Adapters start with no data and get at most three items each from limitToThree.
     */
    private ShowListAdapter showAdapter;
    private ShowListAdapter zanAdapter;
    private ShowListAdapter historyAdapter;

    /**
     * Empty state of the published grid. It is swapped with recylerViewShow in bindUserInfo and
     * showShowEmpty.
     */
    @BindView(R.id.afo)
    RelativeLayout rlShowEmpty;
    /**
     * Empty state of the liked grid.
     */
    @BindView(R.id.gw)
    LinearLayout llEmptyRoot;
    /**
     * Empty state of the viewed-history grid.
     */
    @BindView(R.id.afr)
    LinearLayout llHistoryEmptyRoot;
    @BindView(R.id.gy)
    TextView tvEmptyDesc;
    @BindView(R.id.afp)
    TextView tvEmptyShowDesn;
    @BindView(R.id.gx)
    ImageView ivEmptyIcon;

    /**
     * Publish button in the empty state. It is hidden on another user's page and opens the publish
     * flow after a login check.
     */
    @BindView(R.id.afq)
    TextView tvEmptyPublish;//去发布

    /**
     * 0 for avatar, 1 for background. It is set when the picker opens and read later in
     * onActivityResult to tell the crop screen what it is cropping.
     */
    private int cropType;
    /**
     * Number of successful loads; showUserInfo uses it to scroll to the top only on the first one.
     */
    private int loadCount;

    /**
     * Sets mode-specific chrome and leaves the title bar fully transparent with no title until
     * scrolling fades it in.
     */
    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Own page as its own screen: a back button that finishes, follow controls left as the
        // layout has them.
        if(sourceUserHome.equals(fromType)){
            btnBack.setBackgroundResource(R.drawable.ac0);
        }else if(sourceOtherHome.equals(fromType)){
            btnBack.setBackgroundResource(R.drawable.ac0);
            rlFollowOp.setVisibility(View.VISIBLE);
            tvDraftBox.setVisibility(View.GONE);
        }else {
            rlFollowOp.setVisibility(View.GONE);
            btnBack.setBackgroundResource(R.drawable.ajz);
        }
        tvTitle.setVisibility(View.GONE);
        // mutate() keeps the alpha change on this view's drawable, so other views sharing the same
        // drawable resource are not made transparent.
        rlRootTitle.getBackground().mutate().setAlpha(0);
        scroll_view.setmOnScrollChangedListener(scrollListener);
        // Hidden until a profile with a background picture is bound.
        rlUserTitleBg.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so publish events reach onEventReceived
        // for the fragment's whole life.
        ShowEventBus.getInstance().register(this);
    }

    @Override
    public void initData(View view) {
        // The status bar starts black. pendingStatusBar makes bindUserInfo switch it to light mode
        // once, after the first bind while visible.
        StatusBarUtils.setStatusBarColor(getActivity(),Color.BLACK);
        pendingStatusBar = true;
        userPresenter = new UserInfoPresenter(this);
        showPresenter = new CarAuthPresenterImpl(this);
        showAdapter = new ShowListAdapter(getActivity(), null);
        zanAdapter = new ShowListAdapter(getActivity(),null);
        historyAdapter = new ShowListAdapter(getActivity(),null);
        initRecyclerViews();//宫格

        // Phone number comes from shared preferences, not from the profile, and is dialled by the
        // phone row.
        tvTelePhone.setText((String) SharedPrefsHelper.get("20", "tel", String.class));
    }
    /**
     * On another user's page the follow controls hide when userId is the viewer's own. Every other
     * mode hides them too.
     */
    private void updateFollowButton() {
        if (sourceOtherHome.equals(fromType)) {
            if(LoginManager.isSelf(userId)){
                rlFollowOp.setVisibility(View.GONE);
            }else{
                rlFollowOp.setVisibility(View.VISIBLE);
            }
        } else {
            rlFollowOp.setVisibility(View.GONE);
        }
    }
//隐藏和显示的生命周期
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it restores light status bar mode and reloads, so
        // counts stay current after visits elsewhere.
        if(!hidden){
            StatusBarUtils.setLightMode(getActivity(), true);
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the reload here; onHiddenChanged reloads it when it is shown.
        if(!isHidden()){
            StatusBarUtils.setLightMode(getActivity(), true);
            loadUserInfo();
        }
    }

    /**
     * Puts uploads still in progress in front of the server's published list on the own page, and
     * bumps showCount. Only entries with progress >= 0 are taken, and only the first two are
     * converted. Those whose id already appears in the server list are dropped. Example: three
     * uploads in progress and a server list of two, one of which shares an id with the first
     * upload: two are converted, one is removed as a duplicate, and the list becomes that one
     * upload followed by the two server items. userInfo must be non-null.
     */
    private void mergeShowList() {
        // Pending uploads belong to the viewer, so another user's page is left as the server sent
        // it.
        if(!sourceOtherHome.equals(fromType)){ //别人的不需要
            List<VehicleUserShowEntity> showList = new ArrayList<>();
            if(PublishQueue.uploadingShows != null && PublishQueue.uploadingShows.size() > 0){
                for(int i = 0;i<PublishQueue.uploadingShows.size();i++){
                    if(PublishQueue.uploadingShows.get(i) != null && PublishQueue.uploadingShows.get(i).getProgress() >= 0){
                        showList.add(PublishQueue.uploadingShows.get(i));
                    }
                }
            }
            if(showList != null && showList.size() > 0){
                List<ShowListEntity> newShowList = new ArrayList<>();
                // At most two, because the grid shows three cells and the own page spends one on
                // the new-post placeholder.
                int num = showList.size()>2?2: showList.size();
                for(int i = 0; i< num; i++){
                    ShowListEntity temp = new ShowListEntity();
                    temp.setShow_id(showList.get(i).getShow_id());
                    temp.setPic_url(showList.get(i).getPic().getUrl());
                    temp.setShow_type(showList.get(i).getType());
                    newShowList.add(temp);
                }
                if(userInfo.getShow_list() != null && userInfo.getShow_list().size() > 0){
                    List<ShowListEntity> delList = new ArrayList<>();
                    List<ShowListEntity> show_list = userInfo.getShow_list();
                    int needCheckNum = newShowList.size()>show_list.size()?show_list.size():newShowList.size();
                    for(int j = 0;j<show_list.size();j++){
                        for(int k = 0;k<newShowList.size();k++){
                            if(show_list.get(j).getShow_id().equals(newShowList.get(k).getShow_id())){
                                delList.add(newShowList.get(k));
                            }
                        }
                    }
                    if(delList.size() > 0){
                        newShowList.removeAll(delList);
                    }
                    // Here showCount grows by one for each in-progress upload, across all of them
                    // and not just the two merged, whose id starts with the marker string.
                    for(int m = 0;m<showList.size();m++){
                        if(!TextUtils.isEmpty(showList.get(m).getShow_id()) && showList.get(m).getShow_id().startsWith("↘H_D↙")){
                            showCount++;
                        }
                    }
                    // Pending items go first, then the server list, and the merged list replaces
                    // the entity's list.
                    newShowList.addAll(show_list);
                    userInfo.setShow_list(newShowList);
                }else{
                    // With no server list, every converted upload counts toward showCount.
                    showCount += newShowList.size();
                    userInfo.setShow_list(newShowList);
                }
            }
        }
    }

    /**
     * Resolves the mode and then asks the presenter for the profile, which answers through
     * showUserInfo or onLoadError.
     */
    private void loadUserInfo(){
        // Someone opening their own id as another user's page is switched to own-page mode for
        // good, so later binds and clicks treat it as their own profile.
        if(sourceOtherHome.equals(fromType) && LoginManager.isSelf(userId)){
            userId = "";
            fromType = sourceUserHome;
        }
        userPresenter.requestUserInfo(fromType,userId);
    }
    /**
     * Each grid has three columns and does not scroll itself, so the outer scroll view handles all
     * scrolling.
     */
    private void initRecyclerViews() { //三个列表：发布、点赞、浏览
        recylerViewShow.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        recylerViewZan.setLayoutManager(new GridLayoutManager(mActivity,3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recylerViewHistory.setLayoutManager(new GridLayoutManager(mActivity,3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recylerViewShow.setAdapter(showAdapter);
        recylerViewZan.setAdapter(zanAdapter);
        recylerViewHistory.setAdapter(historyAdapter);
        // The index is used against userInfo's show list. bindUserInfo inserted the placeholder at
        // index 0 of that same list, so grid positions and list positions match.
        showAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
                NBSEventTraceEngine.onItemClickEnter(view,position,this);
                // Taps before any data has loaded are ignored. Every exit path closes the click
                // trace opened above.
                if (userInfo == null || userInfo.getShow_list() == null || userInfo.getShow_list().size() == 0){
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // Only the type 1 placeholder does something here: it opens the publish flow.
                // Other cells are not handled by this listener.
                if(1 ==userInfo.getShow_list().get(position).getType()){
                    Bundle bundle = new Bundle();
                    RecommendTracker.openPublish(mActivity, NewUserFragment.this, bundle, "user");
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }
//    请求成功以后数据
    @Override
    public void showUserInfo(UserInfoEntity data) {

        // A null response is bound as an empty profile, so the screen shows zero counts and empty
        // states instead of failing.
        loadCount++;
        userInfo = data == null? new UserInfoEntity(): data;
        bindUserInfo();
        //        首次加载时滚动到顶部
        if((sourceUserHome.equals(fromType) || sourceOtherHome.equals(fromType)) && scroll_view != null && loadCount <= 1){
            // Scrolls to the top only on the first load in the two standalone modes, so later
            // reloads keep the user's scroll position.
            scroll_view.smoothScrollTo(0,0) ;
        }
    }
    /**
     * Order matters: showCount is reset from show_count before mergeShowList adds pending uploads
     * to it. Everything after that runs only when the views are bound. The published list is
     * changed in place by inserting the placeholder into the entity's own list.
     */
    private void bindUserInfo() {
        updateFollowButton();
        adjustBackground();
        // Example: show_count "5" gives 5, and two pending new uploads then raise it to 7 in
        // mergeShowList.
        showCount = NumberUtils.parseInt(userInfo.getShow_count());
        mergeShowList();
        if( null != ivAvtarV){
            if( "1".equals(userInfo.getVip())){
                ivAvtarV.setVisibility(View.VISIBLE);
            }else{
                ivAvtarV.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().displayImage(getHostContext(), ivUserPic, userInfo.getAvatar());
            tvUserNmae.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
            tvFllowNum.setText(TextUtils.isEmpty(userInfo.getFollow_count()) ? "0" : userInfo.getFollow_count());
            tvFensiNum.setText(TextUtils.isEmpty(userInfo.getFans_count()) ? "0" : userInfo.getFans_count());
            tvFollowCarNum.setText(TextUtils.isEmpty(userInfo.getFollow_car_count()) ? "0" : userInfo.getFollow_car_count());

            // Example: showCount 7 gives the label "更多 7".
            tvShowMore.setText(TextUtils.isEmpty("" + showCount)?"更多":"更多 " +showCount);
            tvZanMore.setText(TextUtils.isEmpty(userInfo.getLike_count()) ? "更多" : "更多 " + userInfo.getLike_count());
            tvHistoryMore.setText(TextUtils.isEmpty(userInfo.getViewed_count()) ? "更多"  : "更多 " + userInfo.getViewed_count());

            //        数量超过列表显示个数时才显示“更多”
            if(NumberUtils.parseInt("" + showCount)<=2){
                tvShowMore.setVisibility(View.GONE);
            }else{
                tvShowMore.setVisibility(View.VISIBLE);
            }
            // The liked and viewed grids show at most three items, so their "more" links appear
            // only above 3. For example, like_count "4" shows the link and "3" hides it.
            if(NumberUtils.parseInt(userInfo.getLike_count())<=3){
                tvZanMore.setVisibility(View.GONE);
            }else{
                tvZanMore.setVisibility(View.VISIBLE);
            }
            if(NumberUtils.parseInt(userInfo.getViewed_count())<=3){
                tvHistoryMore.setVisibility(View.GONE);
            }else{
                tvHistoryMore.setVisibility(View.VISIBLE);
            }
            // Another user's page: follow state drives both the header controls and the show
            // adapter, and the labels use third person.
            if(sourceOtherHome.equals(fromType)){ //别人的日记
                if(userInfo.isFollow()){
                    tvAttention.setVisibility(View.VISIBLE);
                    rlAddFollow.setVisibility(View.GONE);
                    showAdapter.setFollowState(true);
                }else{
                    tvAttention.setVisibility(View.GONE);
                    rlAddFollow.setVisibility(View.VISIBLE);
                    showAdapter.setFollowState(false);
                }
                tvTitle.setText(userInfo.getNickname());
                // Gender "2" selects the 她 labels; any other value, including empty, selects 他.
                if ("2".equals(userInfo.getGender())){  //我,他
                    tvUserShow.setText("她发布的");
                    tvUserZan.setText("她赞过的");
                    tvFensiName.setText("她的粉丝");
                } else {
                    tvUserShow.setText("他发布的");
                    tvUserZan.setText("他赞过的");
                    tvFensiName.setText("他的粉丝");
                }
                llViewedHistoryRoot.setVisibility(View.GONE);
            }else{
                // The add-car hint appears only when neither brand nor series is set.
                if(TextUtils.isEmpty(userInfo.getBrand()) && TextUtils.isEmpty(userInfo.getSeries())){
                    tvAddCar.setVisibility(View.VISIBLE);
                }else{
                    tvAddCar.setVisibility(View.GONE);
                }
                tvTitle.setText("我");
                tvUserShow.setText("我发布的");
                tvUserZan.setText("我赞过的");
                tvFensiName.setText("我的粉丝");
                llViewedHistoryRoot.setVisibility(View.VISIBLE);
            }

            // Car line is "brand · series". A missing brand leaves that side empty and a missing
            // series shows "无". For example, brand "A" with no series gives "A · 无".
            if(TextUtils.isEmpty(userInfo.getBrand()) && TextUtils.isEmpty(userInfo.getSeries())){
                tvUserCarName.setVisibility(View.GONE);
            }else{
                tvUserCarName.setVisibility(View.VISIBLE);
                tvUserCarName.setText((TextUtils.isEmpty(userInfo.getBrand())?"":userInfo.getBrand()) + " · " +
                        (TextUtils.isEmpty(userInfo.getSeries())? "无":userInfo.getSeries()));
            }

            // The show grid is used only when the merged list is non-empty. With no shows at all,
            // the own page gets the empty state instead of a lone placeholder.
            if(userInfo.getShow_list() != null && userInfo.getShow_list().size()>0){
                rlShowEmpty.setVisibility(View.GONE);
                recylerViewShow.setVisibility(View.VISIBLE);
                List<ShowListEntity> showList = userInfo.getShow_list();
                // The placeholder has type 1 and uses the background picture as its image. The
                // grid click listener opens publishing for it.
                if(!sourceOtherHome.equals(fromType)){ //别人的没有新建日记
                    ShowListEntity other = new ShowListEntity();
                    other.setType(1);
                    other.setPic_url(userInfo.getBg_pic());
                    showList.add(0,other);
                }
                // On the own page this keeps the placeholder plus at most two shows; on another
                // user's page, up to three shows.
                List<ShowListEntity> newShowList = limitToThree(showList);
                showAdapter.setData(newShowList);
            }else{
                showShowEmpty();
            }

            // Liked grid: up to three items, or its empty state when the list is null or empty.
            if(userInfo.getLike_list() != null && userInfo.getLike_list().size() > 0){
                llEmptyRoot.setVisibility(View.GONE);
                recylerViewZan.setVisibility(View.VISIBLE);
                List<ShowListEntity> newShowList = limitToThree(userInfo.getLike_list());
                zanAdapter.setData(newShowList);
            }else{
                showZanEmpty();
            }
            // Viewed-history grid is filled the same way. On another user's page its section is
            // hidden anyway.
            if(userInfo.getViewed_list() != null && userInfo.getViewed_list().size() > 0 ){
                llHistoryEmptyRoot.setVisibility(View.GONE);
                recylerViewHistory.setVisibility(View.VISIBLE);
                List<ShowListEntity> newShowList = limitToThree(userInfo.getViewed_list());
                historyAdapter.setData(newShowList);
            }else{
                showHistoryEmpty();
            }
            // Runs once after initData, and only while visible, so the first visible bind moves
            // the status bar to light mode.
            if(!isHidden() && pendingStatusBar){
                StatusBarUtils.setLightMode(getActivity(), true);
                pendingStatusBar = false;
            }
        }
    }

    private void adjustBackground() {
//        以初始滚动位置触发一次滚动回调
        scrollListener.onScrollChanged2(scroll_view,0,0,0,0);
        // Calls the scroll listener with offset 0 first, so the title bar resets to transparent
        // and untitled for the current header. Then the picture and avatar layout are sized for
        // whether a background picture exists and for the mode.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivUserBgPic.getLayoutParams();
        RelativeLayout.LayoutParams avtarParam = (RelativeLayout.LayoutParams) rlAvtarView.getLayoutParams();
        params.width = Dimens.screenWidth;
        // Without a picture the header is hidden and the picture's height is left as the layout
        // set it.
        if(TextUtils.isEmpty(userInfo.getBg_pic())){   //没背景图
            rlUserTitleBg.setVisibility(View.GONE);
            avtarParam.topMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.gj);
            ivUserBgPic.setLayoutParams(params);
            rlAvtarView.setLayoutParams(avtarParam);
        }else{   //有背景图
            rlUserTitleBg.setVisibility(View.VISIBLE);
            // Another user's page and the own page use different picture heights and avatar
            // offsets from dimension resources.
            if(sourceOtherHome.equals(fromType)){
                params.height = getActivity().getResources().getDimensionPixelOffset(R.dimen.hd);
                avtarParam.topMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.gx);
            }else{
                params.height = getActivity().getResources().getDimensionPixelOffset(R.dimen.gt);
                avtarParam.topMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.gj);
            }
            ivUserBgPic.setLayoutParams(params);
            rlAvtarView.setLayoutParams(avtarParam);
            // Loads through a Glide ImageViewTarget whose setResource puts the bitmap on
            // ivUserBgPic. Failure and start callbacks do nothing, so a failed load leaves
            // whatever the view already showed.
            ImageLoader.getInstance().loadBitmap(getHostContext(), userInfo.getBg_pic(), null, new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(ivUserBgPic) {

                @Override
                protected void setResource(Bitmap resource) {
                    view.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                }
            });
        }
    }
        /**
         * Returns a new list of the first min(3, size) elements of the same objects. For example,
         * five items give the first three, and an empty list gives an empty list. A null list is
         * not accepted.
         */
        private List<ShowListEntity> limitToThree(List<ShowListEntity> oldList) {  //最多取前三个
            int num = (oldList.size()>3?3:oldList.size());
            List<ShowListEntity> showDatas = new ArrayList<ShowListEntity>();
            for(int i = 0;i<num;i++){
                showDatas.add(oldList.get(i));
            }
            return showDatas;
        }

    /**
     * The title bar follows the scroll: its background fades in while the header picture scrolls
     * away (over the bar's own height when there is no picture), and the title shows once the bar
     * is opaque. At the top the bar is clear and untitled, as initViews leaves it.
     */
    private ObserveLengthScrollView.OnScrollChangedListener scrollListener = new ObserveLengthScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged2(ScrollView who, int l, int t, int oldl, int oldt) {
            // Example: bar height 150, picture height 600 gives range max(150, 450) = 450. At t =
            // 225 the alpha is 225 * 255 / 450 = 127, and from t = 450 it is 255, so the title
            // shows.
            int header = rlUserTitleBg.getVisibility() == View.VISIBLE ? ivUserBgPic.getHeight() : 0;
            // With no picture the header is 0, so the range is the bar height itself. For example,
            // 150 gives full opacity once scrolled 150 pixels.
            int range = Math.max(rlRootTitle.getHeight(), header - rlRootTitle.getHeight());
            int alpha = t <= 0 ? 0 : t >= range ? 255 : t * 255 / range;
            rlRootTitle.getBackground().setAlpha(alpha);
            tvTitle.setVisibility(alpha == 255 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Another user's page hides the publish button and shows one line. The own page adds an
     * invitation to publish under the same text.
     */
    private void showShowEmpty() {
        rlShowEmpty.setVisibility(View.VISIBLE);
        recylerViewShow.setVisibility(View.GONE);
        if(sourceOtherHome.equals(fromType)){
            tvEmptyPublish.setVisibility(View.GONE);
            tvEmptyShowDesn.setText("还没有发布过内容");
        }else{
            tvEmptyShowDesn.setText("还没有发布过内容\n亮出你心中的爱车吧");
        }
    }
    /**
     * Swaps the liked grid for its empty state.
     */
    private void showZanEmpty() {
        llEmptyRoot.setVisibility(View.VISIBLE);
        recylerViewZan.setVisibility(View.GONE);

    }
    /**
     * Swaps the viewed-history grid for its empty state.
     */
    private void showHistoryEmpty() {
        llHistoryEmptyRoot.setVisibility(View.VISIBLE);
        recylerViewHistory.setVisibility(View.GONE);
    }


    @Override
    public void onActionSuccess(int what,String uid) {
//        关注状态变化后通过RxBus通知，并重新加载用户信息
        RxBus.getInstance().post(new Event(what, 0, userId));
        loadUserInfo();
    }

    @Override
    public void onLoadError(int what, String desc) {
        // On failure the screen scrolls to the top and binds a blank profile, so counters show 0
        // and the grids show their empty states.
        LogUtils.log("error",desc);
        if (scroll_view != null) {
            scroll_view.smoothScrollTo(0,0) ;
        }
        userInfo = new UserInfoEntity();
        bindUserInfo();
        showShowEmpty();
        showZanEmpty();
    }

//    绑定几个事件
    @OnClick({
            R.id.j6,
            R.id.vw,R.id.a3_,R.id.a2w,R.id.a2x,R.id.a3n,
            R.id.a33,R.id.wj,R.id.n_,R.id.afq,R.id.wq,R.id.wa,
            R.id.ws,R.id.a3c,R.id.a3f,R.id.a3i,R.id.w1,R.id.w_
    })
    @Override
    public void onClick(View v) {
        // Every early return below closes this click trace before leaving, and the normal path
        // closes it at the end.
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.j6:
                // Standalone modes finish the host activity. The embedded own page opens settings
                // with the current profile fields and request code 5.
                if(sourceOtherHome.equals(fromType) || sourceUserHome.equals(fromType)){
                    getActivity().finish();
                }else{
                    Intent intent = new Intent(getActivity(), UserSettingActivity.class);
                    if(userInfo != null){
                        intent.putExtra("avtar_url",userInfo.getAvatar());
                        intent.putExtra("nickname",userInfo.getNickname());
                        intent.putExtra("user_gender",userInfo.getGender());
                        intent.putExtra("brandname",userInfo.getBrand());
                        intent.putExtra("seriesname",userInfo.getSeries());
                        intent.putExtra("modelname",userInfo.getMode());
                    }
                    // A RESULT_OK from settings rebinds an empty profile in onActivityResult until
                    // the next reload.
                    startActivityForResult(intent,5);
                }
                break;
            case R.id.w1:
                // Ignored while the share icon is invisible, or when
                // ClickUtils.isClickedWithin(1000) reports a recent click.
                if (ivShare.getVisibility() == View.INVISIBLE || ClickUtils.isClickedWithin(1000)){
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // An own page with nobody logged in goes to login instead of sharing.
                if(TextUtils.isEmpty(userId) && !LoginManager.isLoggedIn()){
                    LoginManager.toLogin();
                    break;
                }
                SharePicPopupwindow popupwindow = new SharePicPopupwindow((BaseActivity)mActivity,userId,fromType);

                popupwindow.setAnimationStyle(R.style.et);
                popupwindow.setClippingEnabled(false);
                popupwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);

                break;
            case R.id.n_:
                // On another user's page a tap previews the original avatar, if there is one. On
                // the own page it opens the picker in avatar mode after a login check, and
                // otherwise only records a login prompt statistic.
                if(sourceOtherHome.equals(fromType)){
                    if(userInfo!=null && !TextUtils.isEmpty(userInfo.getOrigin_avatar())){
                        ImagePreviewPopupwindow imagePop = new ImagePreviewPopupwindow(mActivity,userInfo.getOrigin_avatar());

                        imagePop.setAnimationStyle(R.style.et);
                        imagePop.setClippingEnabled(false);
                        imagePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);

                    }else{
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }else if(LoginManager.checkLogin()){
                    showPhotoPicker(0);
                }else{
                    StatisticsTracker.getInstance().onEventWithParam("statistic/login_express", "entrance", "headers");
                }
                break;
            case R.id.ws:
            case R.id.wq:
                // Background taps follow the same pattern: preview on another user's page, the
                // picker in background mode on the own page.
                if(sourceOtherHome.equals(fromType)){
                    if(userInfo!=null && !TextUtils.isEmpty(userInfo.getBg_pic())){
                        ImagePreviewPopupwindow imagePop = new ImagePreviewPopupwindow(mActivity,userInfo.getBg_pic());

                        imagePop.setAnimationStyle(R.style.et);
                        imagePop.setClippingEnabled(false);
                        imagePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
                    }else {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }else if(LoginManager.checkLogin()){
                    showPhotoPicker(1);
                }
                break;
            case R.id.w_:

                // The picker's result comes back as request code 3 and is submitted as the user's
                // car.
                Intent intent = new Intent(getHostContext(),SelectCarBrandSeriesActivity.class);
                intent.putExtra("show",true);
                intent.putExtra("filter",false);
                intent.putExtra("ishow_no_limit_serie",false);
                intent.putExtra("type","1");
                startActivityForResult(intent,3);
                break;
            case R.id.wa:
                // Does nothing when the profile has no financial entry; otherwise it opens its url
                // in the in-app web view.
                if(userInfo==null || userInfo.getFinancial()==null){
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                StatisticsTracker.getInstance().onEvent("statistic/financial_entry");
                Intent financialIntent = new Intent(mActivity, WebViewActivity.class);
                financialIntent.putExtra("url",userInfo.getFinancial().url);
                startActivity(financialIntent);
                break;
            case R.id.wj:
                // Dials the preference-sourced number shown in tvTelePhone after formatting it.
                RecommendTracker.callPhone(mActivity, this, PhoneFormatUtil.formatPhone(tvTelePhone.getText().toString()));
                break;
            case R.id.afq:
                if(LoginManager.checkLogin()){
                    Bundle bundle = new Bundle();
                    RecommendTracker.openPublish(mActivity, this, bundle, "user");
                }else{
                    StatisticsTracker.getInstance().onEventWithParam("statistic/login_express", "entrance", "publish");
                }
                break;
            case R.id.a3c: {   //关注
                // The following, fans and followed-cars lists share one activity. Extra
                // original_user_attention selects 0, 1 or 2, and mine_click statistics are
                // recorded only on the own page.
                Intent followingIntent = new Intent(getActivity(), UserAttentionActivity.class);
                followingIntent.putExtra("show_user_id", userId);
                followingIntent.putExtra("original_user_attention",0);
                startActivity(followingIntent);
                if(!sourceOtherHome.equals(fromType)){
                    StatisticsTracker.getInstance().onEventWithParam("statistic/mine_click", "operation", "people");
                }
                break;
            }
            case R.id.a3i:
                Intent fansIntent = new Intent(getActivity(), UserAttentionActivity.class);
                fansIntent.putExtra("show_user_id", userId);
                fansIntent.putExtra("title",tvFensiName.getText().toString());
                fansIntent.putExtra("original_user_attention",1);
                startActivity(fansIntent);
                if(!sourceOtherHome.equals(fromType)){
                    StatisticsTracker.getInstance().onEventWithParam("statistic/mine_click", "operation", "fancy");
                }
                break;
            case R.id.a3f:
                Intent followedCarsIntent = new Intent(getActivity(), UserAttentionActivity.class);
                followedCarsIntent.putExtra("show_user_id", userId);
                followedCarsIntent.putExtra("original_user_attention",2);
                startActivity(followedCarsIntent);
                if(!sourceOtherHome.equals(fromType)){
                    StatisticsTracker.getInstance().onEventWithParam("statistic/mine_click", "operation", "car");
                }
                break;
            case R.id.a2x:  //关注
                // A fast repeated tap is dropped so one follow request is sent. Without login only
                // a statistic is recorded.
                if (ClickUtils.isFastClick()){
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if(LoginManager.checkLogin()){
                    userPresenter.changeFollow(1,userId);
                }else{
                    StatisticsTracker.getInstance().onEventWithParam("statistic/login_express", "entrance", "follow");
                }
                break;
            case R.id.a2w://取消关注
                if (ClickUtils.isFastClick()){
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if(LoginManager.checkLogin()){
                    // Unfollowing needs confirmation: the 确定 button sends changeFollow(-1), and 取消
                    // just closes the dialog.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("确认取消关注")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    userPresenter.changeFollow(-1,userId);
                                }
                            })
                            .setPositiveButton("取消", null)
                            .create().show();
                }else{
                    StatisticsTracker.getInstance().onEventWithParam("statistic/login_express", "entrance", "follow");
                }
                break;
            case R.id.a3_:
                // The full lists share UserShowListActivity: list type "1" published, "2" liked,
                // "3" viewed. The viewed list gets no show_user_id.
                Intent we = new Intent(getActivity(), UserShowListActivity.class);
                we.putExtra("title",tvUserShow.getText().toString());
                we.putExtra("user_list_type","1");
                we.putExtra("show_user_id",userId);
                startActivity(we);
                break;
            case R.id.a3n: {
                Intent like = new Intent(getActivity(), UserShowListActivity.class);
                like.putExtra("title", tvUserZan.getText().toString());
                like.putExtra("user_list_type", "2");
                like.putExtra("show_user_id",userId);
                startActivity(like);

                break;
            }
            case R.id.a33: {
                Intent viewed = new Intent(getActivity(), UserShowListActivity.class);
                viewed.putExtra("title", tvUserHistory.getText().toString());
                viewed.putExtra("user_list_type", "3");
                startActivity(viewed);

                break;
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    /**
     * The dialog's first entry is a header chosen by type, and ids 1 and 2 are camera and gallery.
     * cropType is stored first so the crop step started from onActivityResult knows the target.
     * The photo selection is cleared before launch, so PhotoManager's path 0 is the new picture.
     */
    private void showPhotoPicker(int type) {
        cropType = type;
        List<String> tips = new ArrayList<String>();
        if(type == 0){
            tips.add("更换头像");
        }else{
            tips.add("更换背景");
        }
        tips.add("拍照");
        tips.add("从相册选择");
        new ListDialog(getActivity(), tips, new ListDialog.AvatarPickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    case 1://拍照
//                        请求拍照权限
                        if (PermissionUtils.checkPermission(new String[]{"您还没有开启相机权限，是否去设置？"},
                                new String[]{Manifest.permission.CAMERA}, getHostContext(), false)) {
//                        弹出拍照界面,拍摄以后裁剪
                            PhotoManager.getInstance().clearSelection();
                        // The camera returns as request code 16, and the gallery as request code
                        // 1.
                        startActivityForResult(new Intent(getHostContext(), CameraActivity.class), 16);
                    }
                    break;
                    case 2://从相册选择
//                        请求读取权限
                        if (PermissionUtils.checkPermission(new String[]{"您还没有打开读取手机存储权限，是否去设置？"},
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, getHostContext(), false)) {
                            PhotoManager.getInstance().clearSelection();
                    startActivityForResult(new Intent(getHostContext(), PicChoseListActivity.class), 1);
                }
                    break;
                    default:break;
                }
            }
        }).showDialog();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //        没有返回就什么都不做
        if (resultCode == -1) {
            switch (requestCode) {
//            交给CropImageActivity裁剪
                case 1://选择图片返回
                case 16://拍照返回
                    // Both photo sources go to cropping with the stored cropType and the first
                    // selected path, under request code 4. This method does not handle request
                    // code 4.
                    Intent intent = new Intent(getHostContext(), CropImageActivity.class);
                    intent.putExtra("type", cropType);
                    intent.putExtra("picUrl", PhotoManager.getInstance().getPicPath(0));
                    startActivityForResult(intent,4);
                    break;
                case 3:
//                    车辆认证
                    String brandId = data.getStringExtra("brandid");
                    String brandName = data.getStringExtra("brandname");
                    String seriesId = data.getStringExtra("seriesid");
                    String seriesName = data.getStringExtra("seriesname");
                    String modelId = data.getStringExtra("modelid");
                    String modelName = data.getStringExtra("modelname");
                    String type = data.getStringExtra("type");
//                   新认证车辆传4个参数
                    Map<String, String> params = new HashMap<>();
                    params.put("brand_id", brandId);
                    params.put("series_id", seriesId);
                    params.put("mode_id", modelId);
                    params.put("type", type);
                    showPresenter.submitCarAuth(params);
                    break;
                case 5:
                    // After settings return OK, the screen shows a blank profile; the next
                    // onResume reloads real data.
                    userInfo = new UserInfoEntity();
                    bindUserInfo();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onEventReceived(String url, String pic_url,boolean success, String failureMsg,int id) {
        // Only a successful upload, flagged by failureMsg "upload_true_success" with an id other
        // than 4, reloads the profile so the new show appears.
        if ("upload_true_success".equals(failureMsg) && 4 != id) {
            LogUtils.log("devtag", "个人中心:发布成功");
            loadUserInfo();
        }
    }
    @Override
    public void onDestroy() {
        // Releases the shared photo selection and stops listening for publish events, matching the
        // registration in onCreate.
        PhotoManager.getInstance().release();
        ShowEventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showGarage(GarageEntity data) {
        loadUserInfo();
    }
    @Override
    public void showGarageList(int totalCount, List<GarageEntity> datas) {
    }


}
