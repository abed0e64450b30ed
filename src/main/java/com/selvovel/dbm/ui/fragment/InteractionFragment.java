/*
 * Runs the community screen: one RecyclerView with an action carousel header and a news header
 * above a community list, plus a dialog for setting the user's car. initView sets up the list and
 * creates four presenters that report back through the view interfaces this class implements. Each
 * onResume calls refreshData, which sets a loading status and asks three of the presenters to
 * load; onActionsLoaded, onPartLoaded and onSearchRecommendLoaded then fill the headers and list,
 * and the error callbacks end loading. The GaragePresenter is used only when the car-selection
 * activity returns with request code 3. onDestroy detaches every presenter that was created.
 */
package com.selvovel.dbm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.contract.ActionContract;
import com.selvovel.dbm.contract.CommunityPartContract;
import com.selvovel.dbm.contract.GarageContract;
import com.selvovel.dbm.contract.HotTopicContract;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.community.CommunityPartEntity;
import com.selvovel.dbm.model.entity.response.news.ActionEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;
import com.selvovel.dbm.presenter.impl.ActionPresenter;
import com.selvovel.dbm.presenter.impl.CommunityPartPresenter;
import com.selvovel.dbm.presenter.impl.GaragePresenter;
import com.selvovel.dbm.presenter.impl.HotTopicPresenter;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.activity.SelectCarBrandSeriesActivity;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.dbm.ui.adapter.InteractionAdapter;
import com.selvovel.dbm.ui.viewholder.ActionViewHolder;
import com.selvovel.dbm.ui.viewholder.NewsHeaderViewHolder;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区全部部分
 */
@NBSInstrumented
public class InteractionFragment extends BaseFragment implements View.OnClickListener,
        ActionContract.ActionView, HotTopicContract.HotTopicView, CommunityPartContract.CommunityPartView, GarageContract.GarageView {
    /**
     * Static, so one value is shared by every instance of this fragment. It is read only once,
     * when setupRecyclerView passes it to the adapter's setTabType.
     */
    public static int viewMode = 0;
    @BindView(R.id.aa9)
    TextView tvTitle;
    @BindView(R.id.o4)
    RecyclerView recyclerview;
    @BindView(R.id.aa8)
    RelativeLayout topbar;
    /**
     * Placeholder toggled by setContentVisible: it is shown while no actions are available and
     * hidden once onActionsLoaded binds a non-empty list.
     */
    @BindView(R.id.vb)
    View view;
    private InteractionAdapter adapter;
    /**
     * Holds a HotTopicPresenter, and its loadData runs on every refresh.
     */
    private HotTopicPresenter actionPresenter;
    private CommunityPartContract.CommunityPartPresenterContract partPresenter;
    /**
     * Holds an ActionPresenter. It loads the action list that arrives in onActionsLoaded and
     * reports action clicks through reportAction.
     */
    private ActionContract.ActionPresenterContract garagePresenter;
    private ActionViewHolder actionViewHolder;
    /**
     * Records the adapter that already received actionViewHolder as a header, so repeated action
     * loads insert the header only once.
     */
    private InteractionAdapter actionHeaderAdapter;
    private NewsHeaderViewHolder headerViewHolder;
    /**
     * When true, the next non-empty action load hides the topbar, scrolls to the top and then
     * clears this flag.
     */
    boolean needScrollToTop;
    /**
     * Last community-part response. The item click handler reads it to decide whether the car
     * dialog should open.
     */
    CommunityPartEntity partEntity;

    /**
     * Assigned once, when showPreciousDialog first builds the dialog, and reused on every later
     * showing.
     */
    TextView dialogCarBrandText, dialogCarSeriesText;

    /**
     * Filled from the car-selection result in onActivityResult and sent as a map to
     * brandPresenter.addCar.
     */
    private String brandId;
    private String brandName;
    private String seriesId;
    private String seriesName;
    private String modelId;
    private String modelName;

    @Override
    public int getLayoutId() {
        return R.layout.em;
    }

    @Override
    public void initView(View view) {
        // The topbar starts visible; after that the scroll listener fades or hides it, depending
        // on how much of the first row is on screen.
        topbar.setVisibility(View.VISIBLE);
        tvTitle.setText("社区");
        setupRecyclerView();

        //各种数据拉取
        actionPresenter = new HotTopicPresenter(this);
        // Each presenter is given this fragment as its view, so its results come back through the
        // matching callbacks below.
        garagePresenter = new ActionPresenter(this);
        brandPresenter = new GaragePresenter(this);
        // The placeholder stays visible until a non-empty action list arrives.
        setContentVisible(true);
        partPresenter = new CommunityPartPresenter(this);
    }

    public void setContentVisible(boolean visible) {
        // GONE removes the placeholder from layout entirely, and requestLayout makes the list
        // re-measure around the change.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        recyclerview.requestLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume means every return to this screen fetches all sections again,
        // including the first showing after initView.
        refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onSearchRecommendLoaded(List<SearchRecommendEntity> list) {
        // Loading ends first whatever the result. A null or empty list falls to the base
        // fragment's showEmpty instead of touching the adapter.
        finishLoading(true);
        if (list != null && list.size() > 0) {
            adapter.setRecommendList(list);
        } else {
            showEmpty();
        }
    }

    private void refreshData() {
        // Sets the base fragment's loading status before the requests go out; the response and
        // error handlers end it through finishLoading.
        setLoadingStatus(2);
        // Only three presenters load here; the GaragePresenter acts only on addCar after a car is
        // chosen.
        actionPresenter.loadData();
        partPresenter.loadData();
        garagePresenter.loadData();
    }

    @Override
    public void onError(int code, String message) {
        // Ends the loading state before the toast, so a failed load does not leave the loading
        // view on screen.
        finishLoading(true);
        ToastUtils.show(message);
    }

    private void setupRecyclerView() {
        // Created with no data; the headers, the community list and the recommendations are added
        // later by the load callbacks.
        adapter = new InteractionAdapter(getHostContext(), null);
        adapter.setTabType(viewMode);
        // Zero durations turn off item animations, so header insertions and data refreshes appear
        // at once.
        recyclerview.getItemAnimator().setAddDuration(0L);
        recyclerview.getItemAnimator().setRemoveDuration(0L);
        recyclerview.getItemAnimator().setChangeDuration(0L);
        recyclerview.getItemAnimator().setMoveDuration(0L);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The carousel header's click handler opens an action's page in WebViewActivity.
        actionViewHolder = new ActionViewHolder(getHostContext(), R.layout.z) {
            @Override
            public void onActionClick(ActionEntity.DataEntity entity) {
                // Entries without a positive id are ignored.
                if (entity != null && entity.getId() > 0) {
                    // The report runs whenever an account exists, before and apart from the login
                    // check below; the second argument is always 5.
                    if (LoginManager.hasAccount()) {
                        requestActions(entity.getId(), 5);
                    }
                    // Continues when the entry's login flag is not "1", or when the user is logged
                    // in.
                    if (!"1".equals(entity.getLogin()) || LoginManager.isLoggedIn()) {
                        // Marks an unread entry as read: "0" becomes "1", and any other value,
                        // null included, is kept.
                        entity.setIs_read("0".equals(entity.getIs_read()) ? "1" : entity.getIs_read());
                        // Redraws the carousel so the changed read state shows at once.
                        actionViewHolder.listAdapter.notifyDataSetChanged();
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        if (!TextUtils.isEmpty(entity.getUrl())) {
                            StatisticsTracker.getInstance().track("statistic/app_message_activity", "name", String.valueOf(entity.getId()));
                            // URLs containing jumpto3drelase=1 are still tracked above but are not
                            // opened here.
                            if (!entity.getUrl().contains("jumpto3drelase=1")) {
                                ShareInfo shareInfo = new ShareInfo();
                                shareInfo.content = entity.getShare_content();
                                shareInfo.url = entity.getShare_url();
                                // Falls back to a fixed app title when the entry has none, so the
                                // share always has a title.
                                shareInfo.title = TextUtils.isEmpty(entity.getTitle()) ? "示例应用" : entity.getTitle();
                                shareInfo.icon = entity.getShare_pic();
                                intent.putExtra("url", entity.getUrl());
                                intent.putExtra("SHAREINFO", shareInfo);
                                intent.putExtra("title", entity.getTitle());
                                intent.putExtra("SHARESHOW", true);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        };
        // The news header goes in first; the action header is later inserted ahead of it at index
        // 0.
        headerViewHolder = new NewsHeaderViewHolder(getHostContext(), R.layout.n_);
        adapter.addHeader(headerViewHolder);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The topbar is adjusted only when the adapter reports more than one item.
                if (adapter.getCount() > 1) {
                    //第一步，获取第一个view
                    View child = ((LinearLayoutManager) recyclerView.getLayoutManager()).getChildAt(0);
                    Rect rect = new Rect();
                    if (child != null && child.getGlobalVisibleRect(rect)) {
                        // The alpha is 1 minus the visible part of the first child over the topbar
                        // height. For a 100-pixel bar, 40 visible pixels give 0.6, 100 give 0
                        // while still visible, and more than 100 hide the bar.
                        int visableHeight = rect.bottom - rect.top;
                        if (visableHeight <= topbar.getHeight()) {
                            topbar.setAlpha(1 - Math.abs((float) visableHeight / topbar.getHeight()));
                            topbar.setVisibility(View.VISIBLE);
                        } else {
                            topbar.setAlpha(0);
                            topbar.setVisibility(View.GONE);
                        }
                    } else {
                        // If no first child is found, or it is not visible on screen, the bar is
                        // shown with whatever alpha it last had.
                        topbar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter.setOnRecommendClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchRecommendEntity>() {
            @Override
            public void onItemClick(View itemView, SearchRecommendEntity item, int pos) {
                if (item != null) {
                    // Opens the recommendation through RecommendTracker with the fixed tags "card"
                    // and "h".
                    RecommendTracker.open(getHostContext(), item, "card", "h");

                }
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CommunityPartEntity.DataEntity>() {
            @Override
            public void onItemClick(View itemView, CommunityPartEntity.DataEntity item, int pos) {
                // Positions -1024 and -1023 mark two special entries, not list rows. A real row
                // opens its community and passes rank pos + 1, so pos 0 is sent as "1".
                if (pos != -1024 && pos != -1023) {
                    if (item != null) {
                        Intent intent = ShowNavigator.getCommunityIntent(getHostContext(), item.bbs_id, "", null, "11", "mine");
                        intent.putExtra("rank", String.valueOf(pos + 1));
                        startActivity(intent);
                    }
                } else if (LoginManager.isLoggedIn()) {
                    StatisticsTracker.getInstance().track("statistic/community_all","from",(pos+1024)+"");
                    // Only -1024, and only when the last part response has isNew set to "1", opens
                    // the car dialog; it returns early and skips the log below.
                    if (pos == -1024 && partEntity != null && TextUtils.equals(partEntity.isNew, "1")) {
                        showPreciousDialog(partEntity);
                        return;
                    }
                }
                // Every path that does not return early ends here, including the special entries
                // tapped while logged out.
                LogUtils.d("sample_dev", "onItemClick====itemview = [" + itemView + "], item = [" + item + "], pos = [" + pos + "]");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Each presenter is checked for null, so teardown also works if onDestroy runs before
        // initView created them.
        super.onDestroy();
        if (actionPresenter != null) {
            actionPresenter.detachView();
        }
        if (brandPresenter != null) {
            brandPresenter.detachView();
        }
        if (partPresenter != null) {
            partPresenter.detachView();
        }
        if (garagePresenter != null) {
            garagePresenter.detachView();
        }
    }

    private void requestActions(int show_id, int uid) {
        // Forwards to the ActionPresenter, which is also the presenter that loads the carousel.
        garagePresenter.reportAction(show_id, uid);
    }

    @Override
    public void onActionsLoaded(BaseEntity<ActionEntity> actionEntityBaseEntity) {
        // A null or empty list goes to the empty state; the outer response and its data are read
        // without null checks.
        List<ActionEntity.DataEntity> data = actionEntityBaseEntity.getData().getData();
        if (data == null || data.size() == 0) {
            showEmptyState();
        } else {
            // Binds the list into the carousel, with 0 as the second argument.
            actionViewHolder.bindData(data, 0);
            // Inserted at header index 0, ahead of the news header, once per adapter.
            if (actionHeaderAdapter != adapter) {
                adapter.addHeaderAt(0, actionViewHolder);
                actionHeaderAdapter = adapter;
            }
            // Runs only on a non-empty load, so an empty or failed load keeps the flag set for
            // later.
            if (needScrollToTop) {
                topbar.setVisibility(View.GONE);
                recyclerview.scrollToPosition(0);
                needScrollToTop = false;
            }
            // Actions are present, so the placeholder is removed.
            setContentVisible(false);
        }
    }

    public void showEmptyState() {
        // Shared by the empty-list path; it restores the topbar and the placeholder.
        topbar.setVisibility(View.VISIBLE);
        setContentVisible(true);
    }

    @Override
    public void onActionsError(int code, String message) {
        // A failed action load gets the same treatment as an empty one, with no toast.
        topbar.setVisibility(View.VISIBLE);
        setContentVisible(true);
    }

    @Override
    public void onClick(View v) {
        // Only records trace entry and exit; this handler takes no other action.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onGarageLoaded(GarageEntity garageEntity) {
    }


    @Override
    public void onPartLoaded(CommunityPartEntity entity) {
        // Stored even when isShow is not "1", so the click handler always checks the latest
        // response.
        partEntity = entity;
        finishLoading(true);
        // Communities are replaced only when isShow is "1"; otherwise the list keeps what it had.
        if (TextUtils.equals(entity.isShow, "1")) {
            adapter.setCommunities(entity.isNew, entity.data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request code 3 is the car-selection activity launched from
        // the dialog, and the returned Intent is read without a null check.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 3:
                        brandId = data.getStringExtra("brandid");
                        brandName = data.getStringExtra("brandname");
                        seriesId = data.getStringExtra("seriesid");
                        seriesName = data.getStringExtra("seriesname");
                        modelId = data.getStringExtra("modelid");
                        modelName = data.getStringExtra("modelname");
                        String type = data.getStringExtra("type");
                        String tag_id = data.getStringExtra("tag_id");
                        // Keys sent to addCar; rel_id is added only when the result carries a
                        // non-empty tag_id.
                        Map<String, String> map = new HashMap<>();
                        map.put("brand_id", brandId);
                        map.put("series_id", seriesId);
                        map.put("mode_id", modelId);
                        map.put("type", type);
                        if (!TextUtils.isEmpty(tag_id)) {
                            map.put("rel_id", tag_id);
                        }
                        brandPresenter.addCar(map);
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    // dialog
    private android.support.v7.app.AlertDialog preciousDialog;
    /**
     * Created in initView; it is used only for addCar.
     */
    private GarageContract.GaragePresenterContract brandPresenter;

    public void showPreciousDialog(CommunityPartEntity entity) {
        // Nothing is built or shown while the host activity is finishing.
        if (!getActivity().isFinishing()) {
            // The dialog is built once and reused, so later calls only refresh the car label and
            // show it.
            if (preciousDialog == null) {
                View view = LayoutInflater.from(getHostContext()).inflate(R.layout.e6, null);
                preciousDialog = new android.support.v7.app.AlertDialog.Builder(getHostContext())
                        .setView(view)
                        .create();
                dialogCarBrandText = (TextView) view.findViewById(R.id.uc);
                dialogCarSeriesText = (TextView) view.findViewById(R.id.ud);
                ((ImageView) view.findViewById(R.id.ub)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        preciousDialog.dismiss();
                        StatisticsTracker.getInstance().track("statistic/precious","operation","close");
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // The series text only dismisses the dialog and tracks "gotosq".
                dialogCarSeriesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        preciousDialog.dismiss();
                        StatisticsTracker.getInstance().track("statistic/precious","operation","gotosq");
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // The brand text opens car selection with request code 3, and onActivityResult
                // turns that result into an addCar request.
                dialogCarBrandText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        preciousDialog.dismiss();
                        Intent intent = new Intent(getHostContext(), SelectCarBrandSeriesActivity.class);
                        intent.putExtra("show", true);
                        intent.putExtra("filter", false);
                        intent.putExtra("type", "1");
                        intent.putExtra("ishow_no_limit_serie", false);
                        startActivityForResult(intent, 3);
                        StatisticsTracker.getInstance().track("statistic/precious","operation","precious");
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
            // The label joins brand and series names with no separator, so "A" and "B" give "AB".
            // If both are empty the text keeps whatever it already showed.
            StringBuilder sb = new StringBuilder();
            if (entity.myCar != null) {
                if (!TextUtils.isEmpty(entity.myCar.brand_name)) {
                    sb.append(entity.myCar.brand_name);
                }
                if (!TextUtils.isEmpty(entity.myCar.series_name)) {
                    sb.append(entity.myCar.series_name);
                }
                if (sb.length() > 0) {
                    dialogCarBrandText.setText(sb.toString());
                }
            }
            // show is skipped if the dialog is already open.
            if (preciousDialog != null && !preciousDialog.isShowing()) {
                preciousDialog.show();
            }
        }
    }
}
