/*
 * Shows a lettered brand list for finding a new car, and opens a sliding right menu with a series
 * fragment when a brand is picked. afterInjectView registers for bus events, creates the
 * presenter, places CarSeriesFragment in the od container, wires the views in initView and then
 * asks the presenter for brands. Results come back through showSearchResult or onLoadError.
 * showSearchResult rebuilds brandList with two fixed sections ahead of the lettered groups and
 * gives the side bar labels in the same order. The hasSearchResult flag decides whether a bus
 * refresh reloads.
 */
package com.selvovel.dbm.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.EventBusHelper;
import com.selvovel.dbm.config.AppConfig;
import com.selvovel.dbm.contract.BaseView;
import com.selvovel.dbm.presenter.impl.BrandPresenter;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.model.entity.response.brand.CarBrandEntity;
import com.selvovel.dbm.model.entity.response.search.SearchEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.search.SearchTipEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.dbm.ui.adapter.BrandAdapter;
import com.selvovel.dbm.ui.fragment.NewFindCarFragment;
import com.selvovel.dbm.ui.fragment.CarSeriesFragment;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.dbm.ui.view.SideBar;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description:新车找车品牌列表
 */
@NBSInstrumented
public class NewcarBrandActivity extends BaseActivity implements EventBusHelper.EventListener, BaseView.SearchView, ClickRightMenu.OnMenuOpenListener {

    @BindView(R.id.e1)
    PinnedSectionRecycleView lvBrand;
    @BindView(R.id.e2)
    SideBar sidebar;
    @BindView(R.id.e3)
    TextView tvDialog;
    @BindView(R.id.e0)
    ClickRightMenu clickRightMenu;
    @BindView(R.id.ok)
    TextView tvSearch;

    private BrandAdapter brandAdapter;
    private BrandPresenter brandPresenter;
    private View rootView;
    /**
     * Set once brand data has been shown and cleared only by the network errors handled in
     * onLoadError; while it is true, onDataRefresh does not reload.
     */
    private boolean hasSearchResult = false;
    /**
     * Flat row list mixing header rows (itemType 0) and content rows (itemType 1); the item-click
     * handler's position checks depend on the order showSearchResult builds.
     */
    private List<CarBrandEntity> brandList = new ArrayList<>();

    /**
     * Created in afterInjectView; both click paths call showSeries on it for the picked brand.
     */
    private CarSeriesFragment seriesFragment;
    /**
     * When non-null, hideSideBar and showSideBar animate its uiSwitch.
     */
    NewFindCarFragment findCarFragment;

    @Override
    public int getLayoutId() {
        return R.layout.ex;
    }

    /**
     * The order matters: the fragment and the presenter exist before initView wires listeners that
     * use seriesFragment, and loadBrands runs last so that results find the adapter ready.
     */
    @Override
    public void afterInjectView(View rootView) {
        this.rootView = rootView;
        EventBusHelper.getInstance().register(this);
        brandPresenter = new BrandPresenter(this);
        // A failing fragment transaction is only printed, and setup continues, so the brand list
        // still loads.
        try {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            seriesFragment = new CarSeriesFragment();
            if (seriesFragment != null) {
                fragmentManager.beginTransaction().replace(R.id.od, seriesFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        showLoading(2);
        brandPresenter.loadBrands();//加载品牌数据
    }


    private void initView() {
        //右侧菜单栏
        clickRightMenu.configure(false, true);
        clickRightMenu.setOnMenuOpenListener(this);

        lvBrand.setShadowVisible(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvBrand.setLayoutManager(layoutManager);

        // The list is emptied before the adapter receives it, so nothing shows until
        // showSearchResult fills it.
        brandList.clear();
        brandAdapter = new BrandAdapter(this, brandList);
        lvBrand.setAdapter(brandAdapter);
        lvBrand.setPinable(brandAdapter);

        // The side bar displays the touched label in tvDialog.
        sidebar.setTextView(tvDialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onLetterChanged(String s) {
                // Asks the adapter for the position matching the touched label and scrolls that
                // row to the top with no offset.
                int selectedIndex = brandAdapter.getPositionForLetter(s);
                lvBrand.getLayoutManager().scrollToPositionWithOffset(selectedIndex, 0);
            }
        });
        brandAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                CarBrandEntity brandEntity = brandAdapter.getItem(position);
                // A null item ends the trace and returns without navigating.
                if (brandEntity == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // Positions follow showSearchResult's layout. Position 2 with itemType 0 is the 车型
                // header, which opens the hot-topic search with the brand origin. From position 4
                // on, rows come from the lettered groups, and only itemType 1 rows open the series
                // panel. The content rows at 1 and 3 and the letter headers match neither branch
                // and do nothing here.
                if (position == 2 && brandEntity.itemType == 0) {
                    Intent intent = new Intent(NewcarBrandActivity.this, SearchHotTopicActivity.class);
                    intent.putExtra("from", SearchHotTopicActivity.FROM_BRAND);
                    startActivity(intent);
                } else if (position >= 4 && brandEntity.itemType == 1) {
                    //车系列表
                    if (!clickRightMenu.isOpen) {
                        clickRightMenu.open();
                    }
                    if (seriesFragment != null) {
                        // Row taps pass "0" as the last argument, while onBrandSelected passes "1"
                        // to the same call.
                        seriesFragment.showSeries(2, brandEntity.getBrandid(), brandEntity.getBrandname(), "0");
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // Brand picks reported by the adapter itself, rather than by row taps, open the same
        // series panel.
        brandAdapter.setOnBrandSelectListener(new BrandAdapter.OnBrandSelectListener() {
            @Override
            public void onBrandSelected(String brandId, String brandName) {
                //车系列表
                if (!clickRightMenu.isOpen) {
                    clickRightMenu.open();
                }
                if (seriesFragment != null) {
                    seriesFragment.showSeries(2, brandId, brandName, "1");
                }
            }

        });
    }

    /**
     * Replaces all rows with the response. Example: a map {★: [...], A: [a1, a2], B: [b1]} yields
     * 热门, an empty content row, 车型, an empty content row, A, a1, a2, B, b1. The side-bar labels
     * become 热, 型, A, B.
     */
    @Override
    public void showSearchResult(SearchEntity searchEntity) {
        hasSearchResult = true;
        hideLoading(true);
        brandList.clear();
        // Both the local list and the adapter's own data are cleared, so old rows do not remain
        // beside the new ones.
        brandAdapter.clearData();

        List<SearchRecommendEntity> carSeries = searchEntity.getCar_series();
        searchEntity.getTopic();
        List<SearchRecommendEntity> carLevel = searchEntity.getCar_level();
        ArrayMap<String, List<CarBrandEntity>> arrayMap = searchEntity.getCar_brand();
        //把推荐的品牌去掉
        arrayMap.remove("★");

        // Groups keep the map's iteration order, each one a header row built from its key followed
        // by that key's entities.
        for(Map.Entry<String, List<CarBrandEntity>> entry : arrayMap.entrySet()){
            brandList.add(new CarBrandEntity(0, entry.getKey()));
            brandList.addAll(entry.getValue());
        }
        // Inserting at index 0 in reverse order leaves 热门, its content row, 车型 and its content row
        // at positions 0 to 3, which the click handler relies on.
        brandList.add(0, new CarBrandEntity(1, ""));//content
        brandList.add(0, new CarBrandEntity(0, "车型"));//typeheader
        brandList.add(0, new CarBrandEntity(1, ""));//content
        brandList.add(0, new CarBrandEntity(0, "热门"));//headerdata

        brandAdapter.setSeriesList(carSeries);
        brandAdapter.setLevelList(carLevel);
        brandAdapter.refresh();
        // Labels are taken from the same map after ★ is removed, with 热 and 型 put in front for the
        // two fixed sections, so side-bar order matches list order.
        ArrayList<String> stringList = new ArrayList<>(arrayMap.keySet());
        stringList.add(0,"型");
        stringList.add(0,"热");
        String[] newArray = stringList.toArray(new String[stringList.size()]);
        sidebar.setLetter(newArray);
    }


    /**
     * Only the exact network-failure message, or a message containing 推荐失败, clears the rows and
     * the flag, so that a later onDataRefresh reloads. Any other error keeps what is shown and is
     * only logged.
     */
    @Override
    public void onLoadError(int code, String message) {
        hideLoading(true);
        if ("网络请求失败".equals(message) || (!TextUtils.isEmpty(message) && message.contains("推荐失败"))) {
            hasSearchResult = false;
            brandList.clear();
            brandAdapter.clearData();
        }
        LogUtils.log("error", message);
    }

    /**
     * Only the search view is bound to this handler, and it opens SearchActivity.
     */
    @OnClick({R.id.ok})
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ok:   //搜索
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A bus refresh reloads brands only while nothing has been shown; the event code is not looked
     * at.
     */
    @Override
    public void onDataRefresh(String eventCode) {
        if (brandPresenter != null && !hasSearchResult) {
            brandPresenter.loadBrands();
        }
    }

    @Override
    public void onNetworkDisconnected() {
        ToastUtils.show("网络连接断开了", 17);
    }

    /**
     * Releases the presenter and the bus registration made in afterInjectView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (brandPresenter != null) {
            brandPresenter.detach();
        }
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * AppConfig.switchShown is global state that both side-bar methods read and write, so an
     * animation runs only on a real change. Here, if the switch is showing, it slides down 300 px
     * over 500 ms, decelerating, and the flag becomes false.
     */
    @Override
    public void hideSideBar() {
        sidebar.setVisibility(View.GONE);

        if (findCarFragment != null && AppConfig.switchShown) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(findCarFragment.uiSwitch, "translationY", 300)
                    .setDuration(500);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.start();
            AppConfig.switchShown = false;
        }
    }

    /**
     * The reverse of hideSideBar: if the switch is hidden, it slides back to translationY 0 over
     * 500 ms, accelerating, and the flag becomes true.
     */
    @Override
    public void showSideBar() {
        sidebar.setVisibility(View.VISIBLE);
        if (findCarFragment != null && !AppConfig.switchShown) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(findCarFragment.uiSwitch, "translationY", 0.0f)
                    .setDuration(500);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.start();
            AppConfig.switchShown = true;
        }
    }

    /**
     * Tips and pager results are not used by this screen.
     */
    @Override
    public void onTipsLoaded(List<SearchTipEntity> tipList, int type) {

    }

    @Override
    public void onPagerLoaded(PagerTableEntity tableEntity) {

    }

}
