/*
 * Runs the home tab by sending two separate requests, a common module payload and a personalised
 * car list. Their replies fill a two-column grid made of two header holders, a swappable inner car
 * adapter and an optional article footer. loadHomeData is the one reload path, reached from
 * initial view setup, the city-change broadcast, pull-to-refresh and the no-network retry, and
 * each of these first stamps timestamps[0]. Whether the common reply has a banner switches the
 * title bar between a scroll-driven fade and a fixed opaque style. Search hints arrive through the
 * SearchHotManager listener and are reused when the search screen is opened.
 */
package com.selvovel.ownerrent.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.AppConfig;
import com.selvovel.HttpError;
import com.selvovel.ModuleManager;
import com.selvovel.StatusViewController;
import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseFragment;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.brand.BrandEntity;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleFastCallback;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.TextRoundBothView;
import com.selvovel.dbm.utils.ClickThrottle;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ownerrent.TimeReportHelper;
import com.selvovel.ownerrent.CarDetailLauncher;
import com.selvovel.ownerrent.common.SearchStatisBean;
import com.selvovel.ownerrent.findcar.entity.NameValuePair;
import com.selvovel.ownerrent.main.MainActivity;
import com.selvovel.ownerrent.search.RandomSearchHotEntity;
import com.selvovel.ownerrent.search.SearchActivity;
import com.selvovel.ownerrent.search.SearchHotEntity;
import com.selvovel.ownerrent.search.SearchHotManager;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.HeaderFooterAdapter;
import com.selvovel.ui.widget.PinnedSectionRecycleView;

public class HomeFragment extends BaseFragment implements SearchHotManager.HotSearchListener {

    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvSearch)
    TextRoundBothView tvSearch;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    PinnedSectionRecycleView rv;
    private PersonalHeaderHolder personalView;
    /**
     * Becomes a footer only while the common reply carries a non-empty histories list, and is
     * removed on any other reply.
     */
    private ArticleHolder articleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    private HeaderFooterAdapter adapter;

    private HomeCommonHeaderHolder headerView;
    @BindView(R.id.rlSearchBar)
    View vgCommonTitle;
    @BindView(R.id.llSearchBar)
    View llSearchBar;
    @BindView(R.id.viewTitleLine)
    View viewTitleLine;
    @BindView(R.id.rlHome)
    FrameLayout rlHome;

    /**
     * Timing slots: [0] when a load was triggered, [1] when loadHomeData started, [2] when the
     * common request's onCallback ran, [3] when common data first arrived. Because slot 3 stays
     * non-zero after the first reply, the timing report is sent once per fragment instance.
     */
    private long[] timestamps = new long[4];

    /**
     * Kept so handleHomeData can replay onScrolled after new data arrives; it is null until
     * initView registers the listener, hence the null check there.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Rewritten by every common reply. While false, the scroll listener changes nothing and the
     * bar keeps the resetTitleBar style.
     */
    private boolean hasBanner;
    /**
     * Latest value accepted by onRandomHot, null until one arrives. It is passed to the search
     * screen and decides the searchtype extra.
     */
    private RandomSearchHotEntity randomSearchHot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registration here pairs with removeListener in onDestroy.
        SearchHotManager.addListener(this);
        return view;
    }

    private VectorDrawableCompat arrowDrawable;

    @Override
    public View createContentView(int layoutId) {
        return View.inflate(activity, layoutId, null);
    }

    @Override
    public StatusViewController createDelegate(View contentView) {
        return new StatusViewController(rlHome);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens on the in-process LocalBroadcastManager for the "changecity" action. Registering
        // in onCreate and unregistering in onDestroy ties the receiver to the fragment's life, not
        // its view's.
        LocalBroadcastManager.getInstance(AppConfig.getContext()).registerReceiver(cityChangeReceiver,
                new IntentFilter("changecity"));
        LogUtils2.logDebug("CHANGECITY", "home-registerReceiver");
    }

    /**
     * On a city change it restamps the load start, shows the new city name from the shared module
     * and reloads both home requests. The click statistic is recorded only while the fragment is
     * visible.
     */
    private BroadcastReceiver cityChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils2.logDebug("CHANGECITY", "home-received");
            timestamps[0] = System.currentTimeMillis();//change city
            tvCity.setText(ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_name);
            loadHomeData();

            if (!isHidden()) {
                StatisManager.getInstance().trackClickWithContext(new StatisManager.PidHolder("xczz_2"),
                        "city_choice", "page", "1");
            }

        }
    };
    private int searchTintColor;
    private int cityTextColor;

    @Override
    public void initView(View view) {

        timestamps[0] = System.currentTimeMillis();//open app

        refreshLayout.setColorSchemeResources(R.color.ca, android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        arrowDrawable = VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_arrow_black_24, activity.getTheme());
        searchTintColor = ContextCompat.getColor(activity, R.color.color_f6f6f6);
        cityTextColor = ContextCompat.getColor(activity, R.color.c1);
        // Starts in the transparent-bar look with white city text and no divider. handleHomeData
        // switches to the opaque look when the reply has no banner.
        tvCity.setTextColor(Color.WHITE);
        tintCityArrow(arrowDrawable, -14803426);
        viewTitleLine.setVisibility(View.GONE);
        tvSearch.setColors(searchTintColor, ContextCompat.getColor(activity, R.color.white_ffffff));
        //城市默认
        tvCity.setText(ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_name);

        // The inner adapter starts as an empty FindcarListAdapter. The personal reply either
        // refills it or replaces it with a FindcarResultAdapter, while headerView and personalView
        // stay ahead of it in the order added.
        adapter = new HeaderFooterAdapter(new FindcarListAdapter(activity, null));
        headerView = new HomeCommonHeaderHolder(activity, this);
        personalView = new PersonalHeaderHolder(activity, this);
        articleView = new ArticleHolder(activity,this);
        adapter.addHeader(headerView);
        adapter.addHeader(personalView);

        // Example with 2 headers and 5 inner items: positions 0 and 1 get span 2 (full width), 2
        // to 6 fill rows two at a time, and position 7 onward, the article footer, is full width
        // again.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                /**
                 * 2:在内层adapter的范围之外，各占不同的行
                 * 1：在内层adapter的范围内，和其他项同在一行，占一个span
                 */
                return position < adapter.getHeaderCount() || position >= (adapter.getInnerAdapter().getItemCount() + adapter.getHeaderCount()) ? 2 : 1;
            }
        });

        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.getHeaderCount();
        loadHomeData();

        setToolbarItems(this,0,0,0,0);

        rv.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            // Scroll distance in pixels over which the bar changes; multiplying by density keeps
            // it at 100 dp on any screen.
            private final float maxTitleOffset = 100 * AppConfig.density;
            private final int scrollThreshold = (int) (50 * AppConfig.density);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Only adapter position 0 is measured. Once it scrolls out of view, the bar keeps
                // the last colours computed.
                if (hasBanner && firstVisibleItem == 0) {
                    View itemView = layoutManager.findViewByPosition(firstVisibleItem);
                    if (itemView != null) {
                        // -getTop() is how far the first header has moved up, capped at
                        // maxTitleOffset so ratio never passes 1.
                        int realOffset = (int) Math.min(-itemView.getTop(), maxTitleOffset);
                        // the title bar fades from transparent to white over the last two thirds of the offset
                        if (realOffset > maxTitleOffset / 3) {
                            viewTitleLine.setVisibility(View.VISIBLE);
                            // Example at density 3: maxTitleOffset is 300 and a third is 100, so a
                            // realOffset of 200 gives ratio (200-100)/200 = 0.5. totalOffset is
                            // then 30+112 = 142, the text becomes rgb(113,113,113), the search
                            // fill 246+4 = 250 and the bar alpha 127. At 300, ratio is 1, the text
                            // is black and the alpha is 255.
                            float ratio = (realOffset - maxTitleOffset / 3) / (maxTitleOffset / 3 * 2);
                            int totalOffset = 30 + (int) (225 * ratio);
                            int transColor = Color.rgb(255 - totalOffset, 255 - totalOffset, 255 - totalOffset);
                            tvCity.setTextColor(transColor);
                            // The search box fill moves from 255 down to 246 as ratio goes from 0
                            // to 1.
                            int srcTintColor = 246 + (int) (9 * (1 - ratio));
                            tvSearch.setColors(searchTintColor, Color.rgb(srcTintColor, srcTintColor, srcTintColor));
                            vgCommonTitle.setBackgroundColor(Color.argb((int) (255 * ratio), 255, 255, 255));
                            tintCityArrow(arrowDrawable, transColor);
                        } else {
                            // Within the first third of the offset, the fully transparent look is
                            // restored.
                            tvCity.setTextColor(Color.WHITE);
                            tintCityArrow(arrowDrawable, -1);
                            tvSearch.setColors(searchTintColor, -1);
                            vgCommonTitle.setBackgroundColor(Color.TRANSPARENT);
                            viewTitleLine.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restamps the start time like every other reload trigger; the
                // spinner is stopped in the personal request's onCallback.
                timestamps[0] = System.currentTimeMillis();
                loadHomeData();
            }
        });
    }

    /**
     * One drawable instance is reused, so each call replaces the previous tint. It is also
     * reattached as the label's right-side compound drawable every time.
     */
    private void tintCityArrow(VectorDrawableCompat arrowDrawable, int transColor) {
        tvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        arrowDrawable.setTint(transColor);
    }

    @Override
    public void onResume() {
        super.onResume();
        headerView.setBannerLoop(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Goes through the visibility handling. When the fragment is not hidden, this logs a
        // home_page view and turns the banner loop on; otherwise it turns the loop off.
        onHiddenChanged(isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            StatisManager.getInstance().trackPageView(this, "home_page");
            headerView.setBannerLoop(true);
        } else {
            headerView.setBannerLoop(false);
        }
    }

    /**
     * Sends both requests without one waiting for the other, then asks SearchHotManager for a new
     * random hint. The common callback controls the title bar, header and footer; the personal
     * callback controls the grid items and the refresh spinner.
     */
    private void loadHomeData() {
        timestamps[1] = System.currentTimeMillis();
        SimpleFastCallback httpCallback = new SimpleFastCallback<HomeCommonEntity>() {
            @Override
            protected void onData(int code, HomeCommonEntity data, String message) throws Exception {
                handleHomeData(code, data, message);
            }

            @Override
            public void onCallback(HttpError callback) {
                timestamps[2] = System.currentTimeMillis();//load common endtime
                super.onCallback(callback);
                // Runs whenever onCallback does while the host activity is alive; the cast
                // requires the host to be MainActivity.
                if (!activity.isDestroyed()) {
                    ((MainActivity) activity).restoreFragments();
                }
            }

            protected void handleHomeData(int code, HomeCommonEntity homeCommonEntity,
                                          String message) throws Exception {
                // Writes the field that the scroll listener reads and also keeps a local copy.
                // Null data, a null banner list or an empty one all count as no banner.
                boolean hasBanner = HomeFragment.this.hasBanner = homeCommonEntity != null &&
                        ObjectUtils.getSize(homeCommonEntity.banner) > 0;
                if (!hasBanner) {
                    // Applies the opaque style at once; with hasBanner false, the scroll listener
                    // leaves it alone.
                    resetTitleBar();
                }
                // headerView receives the entity even when it is null.
                headerView.bindHeader(homeCommonEntity);

                if (homeCommonEntity != null && homeCommonEntity.histories != null
                        && ObjectUtils.getSize(homeCommonEntity.histories.list) > 0) {
                    articleView.bindArticles(homeCommonEntity.histories);
                    adapter.addFooter(articleView);
                } else {
                    adapter.removeFooter(articleView);
                }
                // Only the first successful common reply reaches this branch, because slot 3 is
                // never reset.
                if (timestamps[3] == 0) {//load common data first time
                    timestamps[3] = System.currentTimeMillis();
                    TimeReportHelper.reportTiming(null, timestamps, "101");
                }

                // Replays the scroll handler with zero deltas so the bar matches the current
                // scroll position under the new hasBanner value.
                if (scrollListener!=null) {
                    scrollListener.onScrolled(rv,0,0);
                }
            }

            @Override
            public void onError(HttpError statusView, int errorType) {
                super.onError(statusView, errorType);
                // On failure the bar falls back to the opaque style, just as for a reply without a
                // banner.
                resetTitleBar();
            }
        };
        HttpRequest.post(this, ApiUrls.HOME_COMMON_URL, null, httpCallback);

        SimpleFastCallback personCallback = new SimpleFastCallback<HomePersonalEntity>() {

            @Override
            protected void onData(int code, HomePersonalEntity data, String message) throws Exception {
                handlePersonalData(code, data, message);
            }

            protected void handlePersonalData(int code, final HomePersonalEntity personalEntity,
                                              String message) throws Exception {

                //数据状态控制
                if (personalEntity != null) {
                    // A null entity leaves the grid as it was; otherwise the personal header is
                    // rebound before the list is handled.
                    personalView.bindPersonal(personalEntity);

                    final HomePersonalEntity.PersonalListBean personalList = personalEntity.new_list;
                    RecyclerView.Adapter personalAdapter = adapter.getInnerAdapter();
                    // A null list section or an empty list clears the current inner adapter
                    // instead of swapping it.
                    if (personalList!=null && ObjectUtils.getSize(personalList.list) >0) {
                        //处理猜你喜欢类型
                        if (personalList.type == 2) {
                            // 二手车
                            FindcarResultAdapter findcarResultAdapter;
                            // Reuses the current inner adapter when it already has the right
                            // class, otherwise installs a new one on the wrapper. Either way the
                            // click listener is set again, so it captures this reply's list.
                            if (personalAdapter instanceof FindcarResultAdapter) {
                                findcarResultAdapter = (FindcarResultAdapter) personalAdapter;
                                findcarResultAdapter.setItems(personalList.list);
                            } else {
                                findcarResultAdapter = new FindcarResultAdapter(activity, personalList.list);
                                adapter.setInnerAdapter(findcarResultAdapter);
                            }
                            // 二手车点击
                            findcarResultAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position indexes the personalList captured from this reply,
                                    // the same list given to the adapter. The 1-based rank means
                                    // position 0 is logged as "1", and the detail page gets the
                                    // current city's id and name.
                                    CityInfoEntity cityInfo = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
                                    String car_id = personalList.list.get(position).car_id;
                                    CarDetailLauncher.openUsedCarDetail(getActivity(),car_id,"2", cityInfo.city_id,cityInfo.city_name);
                                    StatisManager.getInstance().trackClick(HomeFragment.this,
                                            "mode_new_home","rank",String.valueOf(position+1),
                                            "modeid",personalList.list.get(position).mode_id,
                                            "carid",car_id);

                                }
                            });
                        } else {
                            //新车
                            FindcarListAdapter findcarListAdapter;
                            if (personalAdapter instanceof FindcarListAdapter) {
                                findcarListAdapter = (FindcarListAdapter) personalAdapter;
                                findcarListAdapter.setItems(personalList.list);
                            } else {
                                findcarListAdapter = new FindcarListAdapter(activity, personalList.list);
                                adapter.setInnerAdapter(findcarListAdapter);
                            }

                            findcarListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // New-car items open their detail page by mode_id alone, with
                                    // no city.
                                    String mode_id = personalList.list.get(position).mode_id;
                                    CarDetailLauncher.openCarDetail(activity, mode_id);

                                    StatisManager.getInstance().trackClick(HomeFragment.this,
                                            "mode_new_home","rank",String.valueOf(position+1),
                                            "modeid",mode_id);
                                }
                            });
                        }


                    } else {
                        //没有“可租车”
                        ((BaseRecyclerAdapter) personalAdapter).clear();
                    }
                }
            }

            // Does not call super, so the base callback's error handling is skipped for this
            // request.
            @Override
            public void onError(HttpError statusView, int errorType) {
            }

            @Override
            public void onCallback(HttpError callback) {
                // The spinner is stopped only here, so a refresh ends when the personal reply
                // returns whatever the common one does. The null check covers a reply that arrives
                // after the views were unbound.
                super.onCallback(callback);
                if (refreshLayout !=null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        };
        // Asks for a new random hint on every reload; the answer comes back through onRandomHot.
        HttpRequest.post(null,ApiUrls.HOME_PERSONAL_URL,null,personCallback);
        SearchHotManager.requestRandomHot();

    }

    /**
     * 正式重置标题栏
     */
    private void resetTitleBar() {
        // tvCity is null once the bindings are cleared, so a late error or reply changes nothing.
        if (tvCity != null) {
            tvCity.setTextColor(cityTextColor);
            vgCommonTitle.setBackgroundColor(0xffffffff);
            tvSearch.setColors(searchTintColor,searchTintColor);
            viewTitleLine.setVisibility(View.VISIBLE);
            tintCityArrow(arrowDrawable, -14803426);
        }
    }

    /**
     * Forwards to MainActivity.onSearch with a fixed first argument 3, no statistics bean, the
     * current time and a false final flag.
     */
    public void openCarSearch(int tabselect,int searchtype,String txt,BrandEntity brand,NameValuePair rent,SearchHotEntity carwords) {
        ((MainActivity)activity).onSearch(3,tabselect,searchtype,txt,brand,rent,carwords,null,System.currentTimeMillis(),false);
    }

    @Override
    @OnClick({R.id.tvSearch, R.id.tvCity,R.id.llNoNet})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCity:
                ActivityLauncher.startSelectCityDefault(this, true);
                break;
            case R.id.tvSearch:
                // Rapid repeated taps on the search box are ignored.
                if (!ClickThrottle.isFastClick()) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    IBaseRentModule module = ModuleManager.getInstance().getModule(IBaseRentModule.class);
                    CityInfoEntity cityInfo = module.getCityInfo();
                    // True only when both is_zz and is_u2_zz equal "1"; any other value, or null,
                    // gives false.
                    intent.putExtra("searchshowtab", TextUtils.equals("1", cityInfo.is_zz) && TextUtils.equals("1", cityInfo.is_u2_zz));
                    intent.putExtra("searchfrom", "1");
                    intent.putExtra("searchhotword", randomSearchHot);
                    // Examples: u2_car set with new_car null gives 2; a new_car hint, or no hint
                    // received yet, gives 1.
                    int searchtype = randomSearchHot != null   && randomSearchHot.u2_car != null && randomSearchHot.new_car == null ? 2 : 1;
                    intent.putExtra("searchtype", searchtype);
                    // Request code 100 is the one onActivityResult accepts.
                    startActivityForResult(intent, 100);
                    StatisManager.getInstance().trackClickWithContext(this, "search_bar", "page", "1");
                }
                break;
            case R.id.llNoNet:
                // The no-network retry restamps the start and reruns the same load as a refresh.
                timestamps[0] = System.currentTimeMillis();
                loadHomeData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchHotManager.removeListener(this);
        LocalBroadcastManager.getInstance(AppConfig.getContext()).unregisterReceiver(cityChangeReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips results from other requests, cancelled searches and missing data.
        if (resultCode != Activity.RESULT_OK || requestCode != 100 || data == null) {
            return;
        }

        long searchtime = data.getLongExtra("backtime", 0);
        String searchword = data.getStringExtra("searchtext");
        BrandEntity searchbrand = (BrandEntity) data.getSerializableExtra("searchcar");
        SearchHotEntity from = data.getParcelableExtra("searchhotword");
        // When the search screen leaves out the type or jump source, each defaults to 1.
        int searchtype = data.getIntExtra("searchtype", 1);
        int searchjumpfrom = data.getIntExtra("searchjumpfrom", 1);
        SearchStatisBean searchStatisBean = data.getParcelableExtra("searchstaitsbean");

        ((MainActivity)activity).onSearch(2,searchjumpfrom,searchtype,searchword,searchbrand,null,from,
                searchStatisBean,searchtime,true);
    }

    @Override
    public String getPageName() {
        return "xczz_1";
    }

    @Override
    public void onRandomHot(RandomSearchHotEntity result) {
        // A result that arrives while the view is unbound is dropped, and randomSearchHot keeps
        // its older value.
        if (tvSearch != null) {
            // The new_car hint wins over u2_car. An empty hint text falls back to the default hint
            // string, and so does having neither hint.
            if (result.new_car != null) {
                tvSearch.setHint(TextUtils.isEmpty(result.new_car.text) ? getResources().getString(R.string.search_hinttext) : result.new_car.text);
            } else if (result.u2_car != null) {
                tvSearch.setHint(TextUtils.isEmpty(result.u2_car.text) ? getResources().getString(R.string.search_hinttext) : result.u2_car.text);
            } else {
                tvSearch.setHint(getResources().getString(R.string.search_hinttext));
            }
            randomSearchHot = result;
        }
    }
}
