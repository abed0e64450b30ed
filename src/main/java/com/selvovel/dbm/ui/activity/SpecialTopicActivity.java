/*
 * Shows a special-topic page: a collapsing header with a cover image, title and description, an
 * optional grid of categories, and a paged feed of show entries below a header card. On start it
 * reads the topic id, type and cover URL from the intent and logs a statistics event. It then asks
 * SpecialTopicPresenter for the topic and for page 1 of the list, and the presenter answers
 * through onTopicLoaded, onListLoaded and onLoadFailed. Picking a category from the grid or from
 * the drop-down popup updates categoryId and selectedTagIndex and reloads page 1; pull-to-refresh
 * and load-more reuse that categoryId. pageNum and loadingMore are shared by the refresh,
 * load-more and result callbacks, so a refresh never starts while a load-more is pending. Like
 * changes arrive through ShowEventBus, which the activity joins in afterInjectView and leaves in
 * onDestroy.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.selvovel.Dimens;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.SpecialTopicContract;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.listener.AppBarStateListener;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.presenter.impl.SpecialTopicPresenter;
import com.selvovel.dbm.model.entity.response.ownerdetail.SpecialPageListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.SpecialPageTagEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.adapter.SpecialTagAdapter;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.ui.view.StretchSwipeRefreshLayout;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.dbm.ui.view.popup.SelectSpecialCategoryPopupWindow;
import com.selvovel.dbm.ui.view.popup.SharePopupWindow;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.viewholder.ParameterSpecialTopicViewHolder;
import com.selvovel.dbm.utils.AdapterFactory;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.statusbar.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SpecialTopicActivity extends BaseActivity implements SpecialTopicContract.TopicView, ShowEventBus.LoginListener {

    /**
     * Prefix that afterInjectView joins to this instance's hashCode to build specialTag, so each
     * open topic page gets its own tag string.
     */
    private static final String FEED_KEY = "special";
    @BindView(R.id.nc)
    ImageView imgLeft;
    @BindView(R.id.e4)
    TextView tv_title;
    @BindView(R.id.e5)
    ImageView img_share;
    @BindView(R.id.nb)
    Toolbar toolbar;
    @BindView(R.id.mz)
    AppBarLayout appBarLayout;
    @BindView(R.id.n0)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.n2)
    LinearLayout headLayout;
    @BindView(R.id.p3)
    TextView tv_title_open;
    @BindView(R.id.fk)
    StretchSwipeRefreshLayout swrefresh;
    @BindView(R.id.r)
    LoadMoreRecyclerView search_rw;
    @BindView(R.id.o6)
    TextView tvTopicTitle;
    @BindView(R.id.p1)
    ImageView imgSpecial;
    @BindView(R.id.p2)
    LinearLayout llMiddleLayout;
    @BindView(R.id.n1)
    ScrollView scroll_view;
    @BindView(R.id.p4)
    RecyclerView rvTag;
    @BindView(R.id.p5)
    TextView tvTagCatgory;

    private VehicleShowAdapter entityAdapter;
    private HeaderWrapperAdapter headerAdapter;
    private ParameterSpecialTopicViewHolder parameterViewHolder;

    /**
     * Next page to request, counted from 1. loadList(false, …) resets it to 1, and onListLoaded
     * increments it after every result except an empty later page, so once page 1 has arrived it
     * holds 2 and a load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Set when a load-more starts and cleared by onListLoaded or onLoadFailed; while it is set,
     * onRefresh refuses to reload page 1.
     */
    private boolean loadingMore = false;
    private boolean isExpanded = true;
    private SpecialTopicPresenter presenter;
    /**
     * afterInjectView overwrites this from the intent and restores "7" only when the extra is
     * missing or empty.
     */
    private String type = "7";
    private String ownerShowId;
    private SpecialPageTagEntity topicEntity;

    /**
     * Row index of the feed item that most recently fired a show action.
     */
    private int selectedPosition;
    private String specialTag;
    private List<VehicleUserShowEntity> entities;

    private String coverUrl;

    @Override
    public int getLayoutId() {
        return R.layout.c9;
    }

    @Override
    public void afterInjectView(View view) {
        StatusBarUtils.setupCollapsingToolbar(getActivity(), appBarLayout, collapsingToolbarLayout, toolbar, Color.BLACK);
        presenter = new SpecialTopicPresenter(this);
        ownerShowId = getIntent().getStringExtra("owner_show_id");
        // The extras are read before tracking, so the statistics event records the raw type, which
        // may be null or empty, before the default of "7" is restored below.
        type = getIntent().getStringExtra("type");
        coverUrl = getIntent().getStringExtra("cover_url");

        String from = getIntent().getStringExtra("from");
        StatisticsTracker.getInstance().track("statistic/articleId", "name",
                ownerShowId, "type",
                type, "ddref",
                getIntent().getStringExtra("ddref")
                , "source",
                getIntent().getStringExtra("source"),
                "relevant_id",
                getIntent().getStringExtra("relevant_id"),
                "ddtext",
                getIntent().getStringExtra("ddtext")
                , "from", TextUtils.isEmpty(from) ? "other" : from);
        StatisticsTracker.getInstance().onPrepared(null);
        if (TextUtils.isEmpty(type)) {
            type = "7";
        }

        specialTag = FEED_KEY + hashCode();
        // The toolbar title starts in colour aq, the same colour the offset listener sets on
        // collapse; the category label stays hidden until a collapse with categories shows it.
        tv_title.setTextColor(ColorUtils.getColor(getActivity(), R.color.aq));
        tvTagCatgory.setVisibility(View.GONE);

        // initViews has to run before the list request at the end of this method, because
        // onListLoaded installs headerAdapter and fills entityAdapter, and both are created there.
        initViews();
        getActivity().initToolbar(toolbar);

        // Pull-to-refresh is disabled on every header state change and re-enabled only on
        // EXPANDED, so any other state leaves it off.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener(headLayout.getHeight() / 2 + tv_title_open.getHeight() / 2) {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, ExpandState state) {
                if (swrefresh != null) {
                    swrefresh.setEnabled(false);
                    String title = "";
                    if (topicEntity != null) {
                        title = topicEntity.title;
                    }
                    if (state == ExpandState.EXPANDED) {
                        //展开状态
                        isExpanded = true;
                        swrefresh.setEnabled(true);
                        tv_title_open.setVisibility(View.VISIBLE);

                        imgLeft.setImageResource(R.drawable.a40);
                        img_share.setImageResource(R.drawable.ac4);
                        tv_title.setText("");
                        if (topicEntity != null) {
                            // The regex matches a literal backslash followed by n in the title.
                            // Expanded, it becomes a real line break; collapsed, it is dropped. A
                            // title "A\nB" therefore shows as two lines when open and as "AB" in
                            // the toolbar.
                            tv_title_open.setText(title.replaceAll("\\\\n", "\n"));
                        }
                        tv_title.setTextColor(ColorUtils.getColor(getActivity(), R.color.px));

                        tvTagCatgory.setVisibility(View.GONE);
                    } else if (state == ExpandState.COLLAPSED) {
                        isExpanded = false;
                        imgLeft.setImageResource(R.drawable.a41);
                        img_share.setImageResource(R.drawable.ac3);
                        if (topicEntity != null) {
                            tv_title.setText(title.replaceAll("\\\\n", ""));
                            // The category label appears in the collapsed toolbar only when the
                            // topic has at least one category; clicking it toggles the popup in
                            // onClick.
                            if (topicEntity.category != null && topicEntity.category.size() > 0) {
                                tvTagCatgory.setVisibility(View.VISIBLE);
                            } else {
                                tvTagCatgory.setVisibility(View.GONE);
                            }
                        }
                        tv_title_open.setVisibility(View.GONE);
                        tv_title.setTextColor(ColorUtils.getColor(getActivity(), R.color.aq));
                    }
                }
            }
        });

        swrefresh.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // The spinner offsets scale with screen density: at density 3 the spinner starts 150 px
        // and ends 375 px from the top.
        swrefresh.setProgressViewOffset(false, (int) (Dimens.density * 50), (int) (Dimens.density * 125));
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pending load-more has to finish before page 1 can be reloaded.
                if (loadingMore) {
                    swrefresh.setRefreshing(false);
                    return;
                }
                // Re-arms load-more, then reloads page 1 for the category that is currently
                // selected.
                search_rw.notifyMoreFinish(true);
                loadList(false, categoryId);
            }
        });
        search_rw.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skipped while a refresh is running. Setting loadingMore blocks refresh until
                // this page's result or failure arrives.
                if (!swrefresh.isRefreshing()) {
                    loadingMore = true;
                    loadList(true, categoryId);
                }
            }
        });
        ShowEventBus.getInstance().register(this);
        // The topic and page 1 are requested together under one loading view, and both
        // onTopicLoaded and onListLoaded call finishLoading. The first list request passes an
        // empty category id, which is also categoryId's initial value.
        showLoading(0);
        presenter.loadTopic(ownerShowId);
        loadList(false, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sent with every refresh and load-more request. It is empty until a category is picked and is
     * cleared again when a topic arrives with no categories.
     */
    private String categoryId = "";  //分类id
    private SpecialTagAdapter tagAdapter;
    private SelectSpecialCategoryPopupWindow categoryPopup;
    private SelectSpecialCategoryPopupWindow.OnCategorySelectListener categoryPopupListener;
    /**
     * Index of the selected category in both the tag grid and the popup. It is -1 until a topic
     * with categories arrives, then 0, then whatever the user picks.
     */
    private int selectedTagIndex = -1;

    /**
     * Requests 20 entries for ownerShowId and the given category, passing each number as text. A
     * fresh load resets pageNum to 1, while a load-more keeps the pageNum left by the last
     * onListLoaded; that callback tells the two cases apart by pageNum.
     */
    public void loadList(boolean isLoadMore, String category_id) {
        if (!isLoadMore) {
            pageNum = 1;
        }
        presenter.loadShowList(ownerShowId, category_id, "20", pageNum + "");
    }

    private void initViews() {
        // Four-column category grid. It starts empty, and onTopicLoaded fills it.
        rvTag.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        tagAdapter = new SpecialTagAdapter(getActivity(), null);
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                SpecialPageTagEntity.Category item = tagAdapter.getItem(position);
                if (item != null) {
                    // Grid and popup selections update the same state: selectedTagIndex,
                    // categoryId, the grid highlight and the label text. Each then reloads page 1
                    // under a loading view.
                    selectedTagIndex = position;
                    categoryId = item.category_id;
                    tagAdapter.setSelectedPosition(position);
                    tagAdapter.notifyDataSetChanged();
                    tvTagCatgory.setText(item.category_name);
                    showLoading(0);
                    loadList(false, item.category_id);
                    StatisticsTracker.getInstance().track("statistic/subject",
                            "text",
                            item.category_name,
                            "name",
                            item.category_id);
                }
            }
        });

        // The popup is built with no categories and with the index as it stands here (-1).
        // onTopicLoaded supplies the list later, and onClick passes the current index each time
        // the popup is shown.
        categoryPopup = new SelectSpecialCategoryPopupWindow(getActivity(), null, selectedTagIndex);
        categoryPopupListener = new SelectSpecialCategoryPopupWindow.OnCategorySelectListener() {
            @Override
            public void onCategorySelected(SpecialPageTagEntity.Category category, int index) {
                if (category != null) {
                    selectedTagIndex = index;
                    categoryId = category.category_id;
                    tvTagCatgory.setText(category.category_name);

                    if (tagAdapter != null) {
                        tagAdapter.setSelectedPosition(selectedTagIndex);
                        tagAdapter.notifyDataSetChanged();
                    }
                    showLoading(0);
                    loadList(false, category.category_id);
                    StatisticsTracker.getInstance().track("statistic/agence_city_select",
                            "text",
                            ownerShowId,
                            "name",
                            category.category_id);
                }
            }

            @Override
            public void onDismiss() {
                // Puts drawable aeb back on the label, undoing the aec that onClick set when the
                // popup opened.
                tvTagCatgory.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.aeb), null);
            }
        };
        categoryPopup.setOnCategorySelectListener(categoryPopupListener);
        // The popup's own dismiss event is forwarded to the listener's onDismiss, so the label
        // drawable is reset however the popup closes, not only through onClick.
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (categoryPopupListener != null) {
                    categoryPopupListener.onDismiss();
                }
            }
        });

        search_rw.setLayoutManager(new LinearLayoutManager(getActivity()));
        search_rw.setItemAnimator(new ShowItemAnimator());

        entityAdapter = AdapterFactory.createShowAdapter(getActivity(), null);
        // Feed rows sit inside HeaderWrapperAdapter, with the parameter card holder added as its
        // one header; onTopicLoaded later binds the topic's cards into that holder.
        headerAdapter = new HeaderWrapperAdapter(entityAdapter);
        parameterViewHolder = new ParameterSpecialTopicViewHolder(getActivity(), R.layout.lv);
        headerAdapter.addHeader(parameterViewHolder);

        entityAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final VehicleUserShowEntity entity = entityAdapter.getItem(position);
                if (null == entity) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ddref", "home");
                bundle.putString("ddtext", "\u7cbe\u9009");
                bundle.putString("special_id", ownerShowId);
                // Entries of type "5" open without a shared cover view. Every other type passes
                // the ImageView kr from the clicked row to openShow. The bundle always carries
                // ddref "home" and this topic's id as special_id.
                if ("5".equals(entity.getType())) {
                    ShowNavigator.openShow(getActivity(), entity, null, bundle, null);
                } else {
                    ImageView cover = (ImageView) view.findViewById(R.id.kr);
                    ShowNavigator.openShow(getActivity(), entity, cover, bundle, null);
                }
            }
        });
        entityAdapter.setShowActionListener(new ShowActionListener() {
            @Override
            public void onAction(int action, int position) {
                VehicleUserShowEntity entity = entityAdapter.getItem(position);
                selectedPosition = position;
                Map<String, String> paramsMap = new HashMap<>();
                // A missing entity still sends the action, with an empty type and master id.
                // comment_id is always "0", and the action code is sent as text.
                paramsMap.put("type", entity == null ? "" : entity.getType());
                paramsMap.put("master_id", entity == null ? "" : entity.getShow_id());
                paramsMap.put("comment_id", "0");
                paramsMap.put("action_type", action + "");
                presenter.sendAction(paramsMap);
            }
        });
        search_rw.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (view instanceof ViewGroup) {
                    // release the video player of a feed item scrolled out of view
                    BaseVideoPlayer player = (BaseVideoPlayer) view.findViewById(10000);
                    if (player != null) {
                        player.release();
                    }
                }
            }
        });
    }

    @Override
    public void onEventReceived(String showId, String like_count, boolean has_liked, String action, int position) {
        // Only "show_detail_zan" events are applied. Every loaded entry whose show id equals
        // showId gets the new like count and liked flag, and its row is redrawn; an empty showId
        // matches nothing.
        if (entityAdapter != null) {
            List<VehicleUserShowEntity> entities = entityAdapter.getData();
            if (entities != null && entities.size() > 0) {
                if ("show_detail_zan".equals(action)) {
                    for (int i = 0; i < entities.size(); i++) {
                        VehicleUserShowEntity entity = entities.get(i);
                        if (!TextUtils.isEmpty(showId) && showId.equals(entity.getShow_id())) {
                            entity.setLike_count(like_count);
                            entity.setHas_liked(has_liked);
                            entityAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onListLoaded(SpecialPageListEntity entity) {
        // Any list result ends refresh, load-more and the loading view. It also re-enables auto
        // load-more before the emptiness check below may turn it off again.
        loadingMore = false;
        swrefresh.setRefreshing(false);
        search_rw.setAutoLoadMoreEnable(true);
        finishLoading(true);

        entities = entity.data;
        // An empty later page means the list has ended: load-more is told there is nothing more,
        // and pageNum is left unchanged. An empty first page turns auto load-more off but still
        // falls through, showing the header with no rows.
        if (entities == null || entities.size() <= 0) {
            if (pageNum > 1) {
                search_rw.notifyMoreFinish(false);
                return;
            } else {
                search_rw.setAutoLoadMoreEnable(false);
            }
        }
        // Page 1 reattaches headerAdapter and replaces the data, so a refresh or category change
        // discards earlier rows. Later pages append.
        if (pageNum == 1) {
            search_rw.setAdapter(headerAdapter);
            entityAdapter.setData(entities);
        } else {
            entityAdapter.addData(entities);
        }
        // Example: loading page 1 leaves pageNum at 2; a non-empty page 2 leaves 3; an empty page
        // 3 returns above with pageNum still 3.
        pageNum++;
        search_rw.notifyMoreFinish(true);
    }

    @Override
    public void onTopicLoaded(SpecialPageTagEntity topic) {
        finishLoading(true);
        if (topic != null) {
            tvTopicTitle.setText(topic.content);
            topicEntity = topic;
            // A cover URL from the intent takes precedence; the topic's own cover is used only
            // when that extra was empty.
            if (TextUtils.isEmpty(coverUrl)) {
                coverUrl = topicEntity.cover_pic.url;
            }
            String title = topicEntity.title;
            tv_title_open.setText(title.replaceAll("\\\\n", "\n"));
            // The topic's cards fill the header view holder above the feed rows.
            parameterViewHolder.bindCards(topic.cards);

            List<SpecialPageTagEntity.Category> Categories = topic.category;
            if (Categories != null && Categories.size() > 0) {
                rvTag.setVisibility(View.VISIBLE);
                tagAdapter.setData(Categories);

                // When categories exist, the first one is marked as selected in the grid and named
                // in the collapsed-toolbar label.
                selectedTagIndex = 0;
                if (tagAdapter.getItem(0) != null) {
                    tvTagCatgory.setText(tagAdapter.getItem(0).category_name);
                }
                tagAdapter.setSelectedPosition(selectedTagIndex);
                tagAdapter.notifyDataSetChanged();
            } else {
                // Without categories the grid is hidden and categoryId is cleared, so refresh and
                // load-more send an empty category id.
                rvTag.setVisibility(View.GONE);
                categoryId = "";
            }
            // The popup receives the same list and index as the grid, which keeps the two views in
            // step.
            if (categoryPopup != null) {
                categoryPopup.setCategories(Categories, selectedTagIndex);
            }
            if (!TextUtils.isEmpty(coverUrl)) {
                showCoverImage(coverUrl);
            }
        }
    }

    public void showCoverImage(final String imageUrl) {
        // The work is posted 100 ms later on a Handler bound to the calling thread's looper.
        // getLineCount only reports real values after the TextView has laid out the description
        // set in onTopicLoaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (llMiddleLayout != null && tvTopicTitle != null) {
                    // The scroll view's height is five eighths of the screen width, plus the
                    // description's height, plus twice dimen gq. With width 1080, line height 48,
                    // 3 lines and gq 30, that gives 675 + 144 + 60 = 879 px.
                    scroll_view.getLayoutParams().height = (Dimens.screenWidth * 5) / 8 + tvTopicTitle.getLineHeight() * tvTopicTitle.getLineCount()
                            + getResources().getDimensionPixelSize(R.dimen.gq) * 2;
                    LogUtils.debug("zx", (Dimens.screenWidth * 10) / 16 + "---" + tvTopicTitle.getLineHeight() + " --" + tvTopicTitle.getLineCount());
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llMiddleLayout.getLayoutParams();
                    // The middle block sits one eighth of the screen width from the top, which is
                    // 135 px on a 1080 px wide screen.
                    layoutParams.topMargin = Dimens.screenWidth / 8;
                    llMiddleLayout.setLayoutParams(layoutParams);
                    scroll_view.requestLayout();
                    // The refresh layout receives the scroll view only after the new height has
                    // been applied to it.
                    swrefresh.setPathView(scroll_view);

                    ImageLoader.getInstance().display(getActivity(), imgSpecial, imageUrl, null);
                }
            }
        }, 100);
    }

    @Override
    public void onMessageReceived(String message) {

    }

    @Override
    public void onLoadFailed(int errorCode, String message) {
        // The loading view and spinner are stopped and load-more re-armed. pageNum is unchanged,
        // so a retry requests the same page.
        loadingMore = false;
        finishLoading(false);
        if (swrefresh != null && swrefresh.isRefreshing()) {
            swrefresh.setRefreshing(false);
        }
        if (search_rw != null) {
            search_rw.notifyMoreFinish(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the status bar to black after the default back handling.
        super.onBackPressed();
        StatusBarUtils.resetStatusBar(getActivity(), Color.BLACK);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering from ShowEventBus stops further onEventReceived calls; the presenter is
        // detached once the activity is destroyed.
        ShowEventBus.getInstance().unregister(this);
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    @OnClick({R.id.e5, R.id.nc, R.id.p5})
    public void onClick(View view) {
        // e5 opens the share popup and nc acts as back. p5, the category label, toggles the
        // category popup and swaps the label's drawable: aec while the popup is open, aeb while it
        // is closed.
        switch (view.getId()) {
            case R.id.e5:
                showSharePopup();
                break;
            case R.id.nc:
                onBackPressed();
                break;
            case R.id.p5:
                if (categoryPopup != null && categoryPopup.isShowing()) {
                    categoryPopup.dismiss();
                    tvTagCatgory.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, ContextCompat.getDrawable(SpecialTopicActivity.this, R.drawable.aeb), null);
                } else if (categoryPopup != null) {
                    // The popup drops below the toolbar and is given the current selectedTagIndex,
                    // so it highlights the same category as the grid.
                    PopupUtils.showAsDropDown(categoryPopup, toolbar, 0, 0);
                    categoryPopup.setSelectedIndex(selectedTagIndex);
                    tvTagCatgory.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, ContextCompat.getDrawable(SpecialTopicActivity.this, R.drawable.aec), null);
                }
                break;
        }
    }

    private SharePopupWindow createSharePopup() {
        // Callers must first check that topicEntity and its share_info exist, as showSharePopup
        // does. ownerShowId is written into share_info's id before the popup is built.
        topicEntity.share_info.id = ownerShowId;
        return SharePopupWindow.create(getActivity(), topicEntity.share_info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to UMShareAPI after the default handling.
        UMShareAPI.get(SpecialTopicActivity.this).onActivityResult(requestCode, resultCode, data);//回调
    }

    private void showSharePopup() {
        // Nothing is shown until onTopicLoaded has supplied a topic with share info. The popup is
        // anchored at the bottom centre of the window's decor view.
        if (topicEntity != null && topicEntity.share_info != null) {
            createSharePopup().showAtLocation(
                    getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
